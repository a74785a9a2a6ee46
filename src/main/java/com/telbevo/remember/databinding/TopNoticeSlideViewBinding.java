/*
 * Binds the top_notice_slide_view layout: a FrameLayout root with a title TextView, a content
 * ConstraintLayout, a divider view and a message TextView. inflate leads into bind, which finds
 * the four ids in order and throws NullPointerException naming the first one missing.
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

public final class TopNoticeSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout found beneath the root, so it is a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed only as View, so any widget class at id notice_divider satisfies bind.
   */
  @NonNull
  public final View dividerView;

  /**
   * Bound from the id title, while titleText comes from notice_title; keep the two apart when
   * editing the layout.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Stores the four children and the root as given, without checks.
   */
  public TopNoticeSlideViewBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull View dividerView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNoticeSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static TopNoticeSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root, which bind casts.
    View root = inflater.inflate(R.layout.top_notice_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNoticeSlideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids carry a notice_ prefix, except the last lookup, which uses title.
      id = R.id.notice_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.notice_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.notice_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All four lookups succeeded. rootView must be a FrameLayout for this cast.
      return new TopNoticeSlideViewBinding((FrameLayout) rootView, titleText, contentLayout, dividerView, messageText);
    }
    // Reached only through a break; the message names the resource of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
