// Stand-in for the Alipay SDK's H5 page view, which is not available here: only the members
// WebChromeHandler reads. Nothing in the app creates one.
package webpage;

import android.widget.ProgressBar;

public class WebPageHolder {
    public Object host;
    public final Settings settings = new Settings();
    public ProgressBar progressBar;
    private String url;

    public String getUrl() {
        return url;
    }

    /** Stand-in for the page's display settings. */
    public static class Settings {
        public boolean showProgress;
    }
}
