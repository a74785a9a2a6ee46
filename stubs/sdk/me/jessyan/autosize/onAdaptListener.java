// Stand-in for AndroidAutoSize (me.jessyan:autosize, not available here): the listener called
// around each screen adaptation.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
