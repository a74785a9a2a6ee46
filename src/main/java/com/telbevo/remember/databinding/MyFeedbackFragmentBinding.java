package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Holds references to the feedback list screen's header, tab strip and empty-state views.
 */
public final class MyFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RoundImageView is the app's own widget from com.telbevo.remember.widget.
   */
  @NonNull
  public final RoundImageView myFeedbackViewIcon;

  @NonNull
  public final ImageView myFeedbackViewDismiss;

  @NonNull
  public final TextView myFeedbackViewTitle;

  @NonNull
  public final LinearLayout myFeedbackViewTab;

  @NonNull
  public final HorizontalScrollView myFeedbackViewTabScrollView;

  @NonNull
  public final TextView myFeedbackViewAll;

  @NonNull
  public final TextView myFeedbackViewRead;

  @NonNull
  public final ImageView myFeedbackViewFilter;

  @NonNull
  public final LinearLayout myFeedbackViewNoMore;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  /**
   * Thirteen positional arguments. myFeedbackViewAll and myFeedbackViewRead are both TextViews and
   * sit side by side, so swapping them compiles silently.
   */
  public MyFeedbackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView myFeedbackViewIcon, @NonNull ImageView myFeedbackViewDismiss,
      @NonNull TextView myFeedbackViewTitle, @NonNull LinearLayout myFeedbackViewTab,
      @NonNull HorizontalScrollView myFeedbackViewTabScrollView,
      @NonNull TextView myFeedbackViewAll, @NonNull TextView myFeedbackViewRead,
      @NonNull ImageView myFeedbackViewFilter, @NonNull LinearLayout myFeedbackViewNoMore,
      @NonNull TextView textView1, @NonNull ImageView imageView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.myFeedbackViewIcon = myFeedbackViewIcon;
    this.myFeedbackViewDismiss = myFeedbackViewDismiss;
    this.myFeedbackViewTitle = myFeedbackViewTitle;
    this.myFeedbackViewTab = myFeedbackViewTab;
    this.myFeedbackViewTabScrollView = myFeedbackViewTabScrollView;
    this.myFeedbackViewAll = myFeedbackViewAll;
    this.myFeedbackViewRead = myFeedbackViewRead;
    this.myFeedbackViewFilter = myFeedbackViewFilter;
    this.myFeedbackViewNoMore = myFeedbackViewNoMore;
    this.textView1 = textView1;
    this.imageView = imageView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
