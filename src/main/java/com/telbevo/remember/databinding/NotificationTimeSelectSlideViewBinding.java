/*
 * Holds typed references to the notification time picker slide view under a FrameLayout root: a
 * text view, a ConstraintLayout, two LoopView wheels from the com.weigan.loopview library and five
 * plain Views. Either inflate method inflates notification_time_select_slide_view and passes the
 * root to bind. bind finds the nine children by id in field order and throws on the first missing
 * one.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.weigan.loopview.LoopView;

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
   * Stores the nine views in bind's order with no checks; bind guarantees each is non-null.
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

  @NonNull
  public static NotificationTimeSelectSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTimeSelectSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root for bind; attaching below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_time_select_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTimeSelectSlideViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the missing id.
    int id;
    // A null lookup breaks to the throw below, skipping the constructor. Only the first missing id
    // in this order is reported.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // view1 to view5 are declared as plain View, so any view class with those ids passes.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.loopView1;
      // Must be a LoopView; a view of another class with this id throws ClassCastException at this
      // assignment.
      LoopView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.loopView2;
      LoopView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if it
      // is not a FrameLayout.
      return new NotificationTimeSelectSlideViewBinding((FrameLayout) rootView, textView, layout, view1, loopView1, view2, view3, loopView2, view4, view5);
    }
    // Converts the id to its resource name, for example a message ending in id/loopView2 when that
    // wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
