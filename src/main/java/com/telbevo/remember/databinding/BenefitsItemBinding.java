package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * List row binding with a label and a value TextView under one LinearLayout root.
 */
public final class BenefitsItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * The two TextViews must be children of rootView for the binding to describe one row.
     */
    public BenefitsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Returns the row's LinearLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
