// Stand-in for a piece of an outside SDK that PreviewImageLoader's library kinds call (not served here): only the called members, no outside work.
package request;

public class RequestConfig {
    public Request request;
    public HttpUrl httpUrl;

    public static class Request {
        public String getExtProperty(String key) {
            return null;
        }
    }

    public static class HttpUrl {
        public String getUrlString() {
            return null;
        }
    }
}
