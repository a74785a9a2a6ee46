package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Binds a reply row: avatar, name, time and content texts, plus a horizontal scroll holding the
 * images layout.
 */
public final class FeedbackReplyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final HorizontalScrollView imageScroll;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    /**
     * imagesLayout is passed apart from imageScroll; both are stored as given, with no check that
     * one sits inside the other.
     */
    public FeedbackReplyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage, @NonNull TextView contentText,
            @NonNull LinearLayout imagesLayout, @NonNull HorizontalScrollView imageScroll,
            @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.imagesLayout = imagesLayout;
        this.imageScroll = imageScroll;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    /**
     * Returns the row's ConstraintLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
