package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the feedback screen: a header, content and RecyclerView list, with emptyText kept next to
 * the list.
 */
public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * Views are stored as given; headerLayout and the root are both LinearLayouts, so keep their
     * argument order straight.
     */
    public FeedbackFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull TextView emptyText, @NonNull ImageView iconImage,
            @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView submitText, @NonNull RecyclerView listView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.submitText = submitText;
        this.listView = listView;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout root, not contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
