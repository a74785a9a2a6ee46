package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one final reference per view of a slide layout, all set once in the constructor and never
 * reassigned, so one instance always points at one inflated view tree.
 */
public final class BarcodeDisplaySlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout slideContainer;

    /**
     * Takes every view already found; the constructor does no lookup or null check, so callers
     * must pass views from the same inflated layout.
     */
    public BarcodeDisplaySlideViewBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitleText,
            @NonNull CardView cardView, @NonNull TextView timeText, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull LinearLayout actionsLayout,
            @NonNull View dividerView, @NonNull FrameLayout slideContainer) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.timeText = timeText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionsLayout = actionsLayout;
        this.dividerView = dividerView;
        this.slideContainer = slideContainer;
    }

    /**
     * Returns the same FrameLayout passed as rootView, which is the view to attach to a parent or
     * window.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
