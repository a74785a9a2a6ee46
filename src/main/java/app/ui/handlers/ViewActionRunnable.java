package app.ui.handlers;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Posted action on a view: mode 0 re-enables it; other modes do nothing (a library's kind, taken out).
 */
public final class ViewActionRunnable implements Runnable {
    public final View view;
    public final int mode;

    public ViewActionRunnable(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.setEnabled(true);
                break;
            case 1:
            default:
        }
    }
}
