package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipImageView;

/**
 * Dialog binding whose root and content are both ConstraintLayouts; keep them apart, since only
 * rootView is returned as the root.
 */
public final class BarcodeDuplicateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ClipImageView clipImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores the given views; it never inflates or checks them, so a mismatched or null
     * argument would surface later on use.
     */
    public BarcodeDuplicateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView cancelText,
            @NonNull ClipImageView clipImage, @NonNull TextView confirmText, @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
        this.clipImage = clipImage;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /**
     * Always returns rootView, never contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
