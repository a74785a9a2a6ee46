/*
 * One listener class serves four ModifyOpenRecordDialog buttons, choosing the dialog action by the
 * integer code given at construction.
 */
package app.slide;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final ModifyOpenRecordDialog fragment;

    public final int action;

    public ButtonClickListener(ModifyOpenRecordDialog fragment, int record) {
        this.action = record;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ModifyOpenRecordDialog.increaseUsed(this.fragment);
                break;
            case 1:
                ModifyOpenRecordDialog.decreaseOpened(this.fragment);
                break;
            case 2:
                ModifyOpenRecordDialog.increaseOpened(this.fragment);
                break;
            // Any code other than 0, 1 or 2 lands here, so 3 and out-of-range values both call
            // decreaseUsed.
            default:
                ModifyOpenRecordDialog.decreaseUsed(this.fragment);
                break;
        }
    }
}
