package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the scan result screen, the largest here. It holds four ConstraintLayouts, three
 * LinearLayouts, three divider Views and many TextViews.
 */
public final class ScanResultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView flashText;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Arguments follow field order. With 28 positions and many neighbours of one type, a shifted
   * argument still compiles and shows up only as a wrong view at runtime, so keep callers in step
   * with this list.
   */
  public ScanResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView actionText, @NonNull ImageView flashIcon,
      @NonNull ConstraintLayout topLayout, @NonNull TextView flashText,
      @NonNull TextView galleryText, @NonNull RecyclerView resultList,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull EditText codeInput, @NonNull LinearLayout leftLayout,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView doneText, @NonNull TextView noteText,
      @NonNull TextView hintText, @NonNull View dividerTop, @NonNull View dividerMiddle,
      @NonNull View dividerBottom, @NonNull TextView footerText,
      @NonNull ConstraintLayout footerLayout) {
    // rootView, topLayout, bottomLayout and footerLayout are all ConstraintLayout, so only
    // position tells the root apart.
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionText = actionText;
    this.flashIcon = flashIcon;
    this.topLayout = topLayout;
    this.flashText = flashText;
    this.galleryText = galleryText;
    this.resultList = resultList;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.codeInput = codeInput;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerLayout = centerLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.doneText = doneText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns rootView, not any of the inner layouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
