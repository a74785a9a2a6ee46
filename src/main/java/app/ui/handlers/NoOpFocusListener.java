/*
 * Focus listener that does nothing, whether focus is gained or lost.
 */
package app.ui.handlers;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }
}
