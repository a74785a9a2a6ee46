// Stand-in for the tracker SDK log, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.common;

public final class TrackerLog {
    public static void log(String tag, String message) {
    }
}
