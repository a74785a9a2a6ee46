// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package stats;

public final class ResponseRecorder {
    public static final ResponseRecorder INSTANCE = new ResponseRecorder();

    public void record(String url, network.Response response) {
    }
}
