// Stand-in for the Alipay SDK's H5 pay page, which is not available here: only the members
// WebChromeHandler reads. Nothing in the app creates one.
package webpage;

import android.app.Activity;
import android.widget.TextView;

public class WebPageState {
    public Activity activity;
    public TitleBar titleBar;

    /** Stand-in for the page's title bar. */
    public static class TitleBar {
        public TextView title;
    }
}
