package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weigan.loopview.LoopView;

/**
 * Binds the notification time picker slide view, built from two LoopView wheels from
 * com.weigan.loopview.
 */
public final class NotificationTimeSelectSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View view1;

  @NonNull
  public final LoopView loopView1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final LoopView loopView2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The order of the plain Views matters. view1 comes before loopView1, view2 and view3 sit
   * between the wheels, and view4 and view5 follow loopView2. All five share the View type, so
   * misordering compiles.
   */
  public NotificationTimeSelectSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView, @NonNull ConstraintLayout layout, @NonNull View view1,
      @NonNull LoopView loopView1, @NonNull View view2, @NonNull View view3,
      @NonNull LoopView loopView2, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.textView = textView;
    this.layout = layout;
    this.view1 = view1;
    this.loopView1 = loopView1;
    this.view2 = view2;
    this.view3 = view3;
    this.loopView2 = loopView2;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
