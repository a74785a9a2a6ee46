// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package anet.channel;

public final class GlobalAppRuntimeInfo {
    public static java.util.List getBucketInfo() {
        return null;
    }

    public static boolean isAppBackground() {
        return false;
    }
}
