package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the QR image, text views and action text of this screen to a LinearLayout root.
 */
public final class BindWechatGzhFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores each view as passed; nothing is looked up or checked here.
     */
    public BindWechatGzhFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrImage,
            @NonNull TextView actionText, @NonNull TextView descText, @NonNull TextView hintText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.qrImage = qrImage;
        this.actionText = actionText;
        this.descText = descText;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout root given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
