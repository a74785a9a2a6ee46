/*
 * Supplies two shared click listeners, built once in the static block with modes 1 and 0; both
 * route to handlers whose bodies are empty, so a view given either one takes the click and does
 * nothing with it.
 */
package app.ui.handlers;

import android.view.View;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int mode;
    public static final ClickActionListener2 IGNORE_CLICK;
    public static final ClickActionListener2 CONSUME_CLICK;

    static {
        IGNORE_CLICK = new ClickActionListener2(1);
        CONSUME_CLICK = new ClickActionListener2(0);
    }

    public ClickActionListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onShowClick(v);
                break;
            case 1:
            default:
                onHideClick(v);
        }
    }

    private final void onHideClick(View v) {
    }

    private final void onShowClick(View v) {
    }
}
