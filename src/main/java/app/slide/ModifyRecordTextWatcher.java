/*
 * Text watcher that keeps a number typed into one of the dialog's two fields within bounds, and
 * rewrites the field when the typed value falls outside them. Kind 0 checks editText1 against the
 * dialog's limit count. Any other kind checks editText2 against its currentOpenedCount. The before
 * and on callbacks do nothing.
 */
package app.slide;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbevo.remember.databinding.ModifyOpenRecordSlideViewBinding;

import Utils.NumberParser;

import app.util2.ViewUtils2;

public final class ModifyRecordTextWatcher implements TextWatcher {
    public final int kind;
    public final ModifyOpenRecordDialog owner;

    public ModifyRecordTextWatcher(ModifyOpenRecordDialog modifyOpenRecordDialog, int i) {
        this.kind = i;
        this.owner = modifyOpenRecordDialog;
    }

    private final void beforeLimitChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void beforeOpenedChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onLimitChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onOpenedChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                ModifyOpenRecordDialog modifyOpenRecordDialog = this.owner;
                // Only acts while the field has focus, so text set from code on an unfocused field
                // is left as it is.
                if (((ModifyOpenRecordSlideViewBinding) modifyOpenRecordDialog.getBinding()).editText1.hasFocus()) {
                    Integer num = NumberParser.parseOrNull(String.valueOf(editable));
                    if (num != null) {
                        // Bounds the value to 1 through limitCount: with a limit of 5, typing 9
                        // gives minInt 5 and then maxInt 5, so the field becomes 5; typing 0 gives
                        // 1.
                        int iMaxInt = ViewUtils2.maxInt(1, ViewUtils2.minInt(modifyOpenRecordDialog.getLimitCount(), num));
                        // The rewrite fires this watcher again, but the new text already equals
                        // its bounded value, so no further rewrite follows. Text that does not
                        // parse is left alone.
                        if (num.intValue() != iMaxInt) {
                            ((ModifyOpenRecordSlideViewBinding) modifyOpenRecordDialog.getBinding()).editText1.setTextKeepState(String.valueOf(iMaxInt));
                            break;
                        }
                    }
                }
                break;
            default:
                ModifyOpenRecordDialog modifyOpenRecordDialog2 = this.owner;
                if (((ModifyOpenRecordSlideViewBinding) modifyOpenRecordDialog2.getBinding()).editText2.hasFocus()) {
                    Integer num2 = NumberParser.parseOrNull(String.valueOf(editable));
                    if (num2 != null) {
                        int i = modifyOpenRecordDialog2.currentOpenedCount;
                        int iMinInt = ViewUtils2.minInt(i, num2);
                        // Same bounding, with currentOpenedCount as the upper limit; a count below
                        // 1 still yields 1 because maxInt runs last.
                        int iMaxInt2 = ViewUtils2.maxInt(1, iMinInt);
                        if (num2.intValue() != iMaxInt2) {
                            ((ModifyOpenRecordSlideViewBinding) modifyOpenRecordDialog2.getBinding()).editText2.setTextKeepState(String.valueOf(iMaxInt2));
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }
}
