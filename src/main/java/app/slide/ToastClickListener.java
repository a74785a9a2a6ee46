/*
 * Click listener whose kind picks a localized toast: kinds 0 and 1 show different strings through
 * the shared ToastMessenger instance. Kind 2 and every other value leave the click with no visible
 * effect.
 */
package app.slide;

import app.toast.ToastMessenger;

import android.view.View;

import app.slide2.SlidePanel;
import app.util2.AppUtilsKt;

public final class ToastClickListener implements View.OnClickListener {
    public final int kind;

    public ToastClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ToastMessenger.getInstance().showText(AppUtilsKt.getLocalizedString(2131821010));
                return;
            }
            case 1: {
                ToastMessenger.getInstance().showText(AppUtilsKt.getLocalizedString(2131821113));
                return;
            }
            // Kind 2 and the default case consume the click without showing anything.
            case 2:
                break;
            default: {
                int i = SlidePanel.NO_FLAG;
                break;
            }
        }
    }
}
