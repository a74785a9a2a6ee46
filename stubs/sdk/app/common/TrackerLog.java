// Stand-in for the tracker SDK log (not served here): only the members the merged SDK branches call; does no work.
package app.common;

public final class TrackerLog {
    public static void log(String tag, String message) {
    }
}
