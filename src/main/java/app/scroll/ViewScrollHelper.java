/*
 * Wraps a view in ViewHelperBase as an ExtendedRefreshCallback, adding no behavior.
 */
package app.scroll;

import android.view.View;

import base.ViewHelperBase;

import app.ui.refresh.ExtendedRefreshCallback;

public final class ViewScrollHelper extends ViewHelperBase implements ExtendedRefreshCallback {
    public ViewScrollHelper(View v){
        super(v);
    }
}
