// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.manifest;

public final class UrlFetcher {
    public static String getTokenKey(PushPlatform platform) {
        return null;
    }

    public static int getVersion() {
        return 0;
    }

    public static void onTokenSaved(android.content.Context context) {
    }
}
