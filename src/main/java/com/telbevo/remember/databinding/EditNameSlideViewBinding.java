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
 * Binds the edit-name slide, including the nameInput EditText and the action and cancel texts.
 */
public final class EditNameSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    /**
     * actionText and cancelText are both TextViews, so their order in the arguments is not checked
     * by type.
     */
    public EditNameSlideViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView actionText, @NonNull TextView cancelText, @NonNull LinearLayout inputLayout,
            @NonNull EditText nameInput, @NonNull View dividerView,
            @NonNull TextView hintText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.cancelText = cancelText;
        this.inputLayout = inputLayout;
        this.nameInput = nameInput;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    /**
     * Returns the FrameLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
