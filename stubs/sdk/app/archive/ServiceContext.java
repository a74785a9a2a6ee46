// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.archive;

public final class ServiceContext {
    public static android.content.Context appContext;

    public static void launch(opensdk.OpenApi api, android.app.Activity activity, android.os.Bundle params) {
    }
}
