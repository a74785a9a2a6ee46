package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the input slide's views, including the EditText that takes the typed value, as fixed final
 * fields.
 */
public final class BarcodeInputSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order must match the field list; the views are stored as given, with no validation.
     */
    public BarcodeInputSlideViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView actionText, @NonNull TextView hintText, @NonNull LinearLayout inputLayout,
            @NonNull EditText inputEdit, @NonNull View dividerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    /**
     * Returns the FrameLayout root supplied to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
