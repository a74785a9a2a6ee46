package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationPermissionSlideviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  /**
   * Stores the three views as given. view is typed only as View.
   */
  public NotificationPermissionSlideviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
