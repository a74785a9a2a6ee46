// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package progress;

public class RequestTracker {
    public static final int STATUS_END = 2;

    public void setStatus(int status) {
    }
}
