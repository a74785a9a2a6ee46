// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package app.image2;

public final class PushEventReporter {
    public static void report(android.content.Context context, String event, com.heytap.msp.push.mode.DataMessage message) {
    }
}
