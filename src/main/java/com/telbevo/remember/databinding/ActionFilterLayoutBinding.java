package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the filter bar's views. Each label is a separate TextView, so tapping one filter does not
 * affect the others.
 */
public final class ActionFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allView;

  @NonNull
  public final TextView doneView;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView statusView;

  /**
   * Every argument is required. The root LinearLayout must be the parent of the five labels it is
   * stored with.
   */
  public ActionFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allView,
      @NonNull TextView doneView, @NonNull TextView resetView, @NonNull TextView typeView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.allView = allView;
    this.doneView = doneView;
    this.resetView = resetView;
    this.typeView = typeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
