package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding holding only the root FrameLayout and the name TextView.
 */
public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView nameText;

    /**
     * Both views are stored as given, with no null check at runtime despite the annotations.
     */
    public CategoryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.nameText = nameText;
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
