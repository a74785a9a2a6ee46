package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the About screen's views. The root is stored apart from its children, so getRoot returns
 * the outer ConstraintLayout, not any child view.
 */
public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Argument order differs from field order: the root comes last here. Callers must pass the root
   * as the fifth argument.
   */
  public AboutFragmentBinding(@NonNull ImageView iconView, @NonNull TextView titleView,
      @NonNull TextView versionView, @NonNull TextView descriptionView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.versionView = versionView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
