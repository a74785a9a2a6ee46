/*
 * Wraps a view in ViewHelperBase as a RefreshCallbackAdapter, adding no behavior.
 */
package app.scroll;

import android.view.View;

import base.ViewHelperBase;

import app.ui.refresh.RefreshCallbackAdapter;

public final class AltViewScrollHelper extends ViewHelperBase implements RefreshCallbackAdapter {
    public AltViewScrollHelper(View v){
        super(v);
    }
}
