package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the splash screen; the root is a linear layout that holds one frame container.
 */
public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * The container comes before the root in the argument list, the reverse of the field order.
   */
  public SplashActivityBinding(@NonNull FrameLayout container, @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
