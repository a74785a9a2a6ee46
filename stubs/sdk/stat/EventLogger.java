// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package stat;

public final class EventLogger {
    public static void onEvent(Object bizContext, String category, String name, String value) {
    }

    public static void onException(Object bizContext, String category, String name, Throwable error) {
    }
}
