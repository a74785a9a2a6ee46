/*
 * Watches text edits in an add-item fragment and, once an edit is finished, asks the fragment to
 * refresh one of two hints, chosen by the mode given at construction. Only afterTextChanged does
 * any work: the before-change and during-change callbacks return without effect for every mode.
 * Modes 0 and 1 refresh the open hint, and mode 2 or any other value refreshes the expired hint.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbevo.remember.ui.fragment.AddObjFragment;

public final class AddObjTextWatcher implements TextWatcher {

    /**
     * Fixed at construction, so one watcher instance always refreshes the same hint.
     */
    public final int mode;
    public final AddObjFragment fragment;

    public AddObjTextWatcher(AddObjFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void stubFirst(CharSequence s, int start, int count, int after) {}
    private void stubSecond(CharSequence s, int start, int count, int after) {}

    private void stubThird(CharSequence s, int start, int before, int count) {}
    private void stubFourth(CharSequence s, int start, int before, int count) {}

    private void stubFifth(CharSequence s, int start, int before, int count) {}
    private void stubSixth(CharSequence s, int start, int before, int count) {}
    private void stubSeventh(CharSequence s, int start, int before, int count) {}
    private void stubEighth(CharSequence s, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 2:
            case 3:
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
            case 1:
                this.fragment.updateOpenHint();
                return;
            case 2:
            // Any mode other than 0 or 1, for example 3 or 7, falls through to here, so every edit
            // refreshes one of the two hints.
            default:
                this.fragment.updateExpiredHint();
                return;
        }
    }
}
