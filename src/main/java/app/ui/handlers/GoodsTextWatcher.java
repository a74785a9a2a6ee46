/*
 * Refreshes an AddGoodsItemsFragment after one of its text fields changes. Variants 0, 1 and 2 all
 * recompute the date difference, and any other variant updates the countdown instead.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.telbevo.remember.ui.fragment.AddGoodsItemsFragment;

public final class GoodsTextWatcher implements TextWatcher {
    public final int variant;
    public final AddGoodsItemsFragment fragment;

    public GoodsTextWatcher(AddGoodsItemsFragment addGoodsItemsFragment, int i) {
        this.variant = i;
        this.fragment = addGoodsItemsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs only once the Editable already holds the new text.
        switch (this.variant) {
            case 0:
                AddGoodsItemsFragment.refreshDateDiff(fragment);
                return;
            case 1:
                AddGoodsItemsFragment.refreshDateDiff(fragment);
                return;
            case 2:
                AddGoodsItemsFragment.refreshDateDiff(fragment);
                return;
            default:
                fragment.updateCountdown();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Nothing is done before or during a change; only afterTextChanged reacts.
        int i4 = this.variant;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.variant;
    }
}
