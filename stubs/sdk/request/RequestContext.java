// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package request;

public class RequestContext {
    public progress.RequestTracker tracker;
    public String seqNo;
    public RequestConfig config;
}
