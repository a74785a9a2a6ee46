package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * Binding for the tag filter slide view; all fields are final and set only in the constructor.
 */
public final class SearchTagFilterSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ClipRadiusLayout clipLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  /**
   * Stores the given views without checks; the caller keeps them consistent with one inflated
   * layout.
   */
  public SearchTagFilterSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull ClipRadiusLayout clipLayout,
      @NonNull TextView subtitleText, @NonNull TextView actionText,
      @NonNull RecyclerView itemList, @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clipLayout = clipLayout;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.itemList = itemList;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
