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
 * Binds the custom notify-days slide, whose three EditTexts for day, interval and unit are
 * separate fields.
 */
public final class CustomNotifyDaysSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout daysLayout;

    @NonNull
    public final EditText dayInput;

    @NonNull
    public final EditText intervalInput;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final EditText unitInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    /**
     * Stores the views as given; the three EditTexts share a type, so swapping their arguments
     * compiles yet binds the wrong fields.
     */
    public CustomNotifyDaysSlideViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleText, @NonNull LinearLayout daysLayout, @NonNull EditText dayInput,
            @NonNull EditText intervalInput, @NonNull ImageView arrowImage,
            @NonNull EditText unitInput, @NonNull ImageView iconImage,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.daysLayout = daysLayout;
        this.dayInput = dayInput;
        this.intervalInput = intervalInput;
        this.arrowImage = arrowImage;
        this.unitInput = unitInput;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
    }

    /**
     * Returns the FrameLayout root given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
