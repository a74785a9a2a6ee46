/*
 * Wraps the clip_image_fragment layout, binding only its ConstraintLayout root, so bind needs no
 * child lookups and no missing-id handling.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telbevo.remember.R;

public final class ClipImageFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ClipImageFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ClipImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clip_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipImageFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than ConstraintLayout throws ClassCastException.
    return new ClipImageFragmentBinding((ConstraintLayout) rootView);
  }

}
