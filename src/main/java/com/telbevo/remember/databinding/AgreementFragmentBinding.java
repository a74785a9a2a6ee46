package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the agreement screen. The content layout sits inside the root, so text added to it scrolls
 * or lays out with the root.
 */
public final class AgreementFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoView;

  /**
   * The root comes first, then the content container, then the logo.
   */
  public AgreementFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
