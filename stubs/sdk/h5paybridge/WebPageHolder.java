// Stand-in for the Alipay SDK's H5 pay web view, which is not available here: only the members
// WebPageClient reads. Nothing in the app creates one.
package h5paybridge;

import android.view.View;

public class WebPageHolder {
    public Object state;
    public View refreshButton;
}
