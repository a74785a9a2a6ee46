package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * 会员弹窗布局绑定
 */
public final class VipMembershipDialogBinding implements ViewBinding {
  /**
   * Root of the membership dialog. The caller supplies the views, and the content container is a
   * ClipRadiusLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final ClipRadiusLayout dialogContentLayout;

  /**
   * The message text comes before the title text here, which is the reverse of
   * UpdateDialogBinding's order.
   */
  public VipMembershipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogMessageText, @NonNull TextView dialogTitleText,
      @NonNull ClipRadiusLayout dialogContentLayout) {
    this.rootView = rootView;
    this.dialogMessageText = dialogMessageText;
    this.dialogTitleText = dialogTitleText;
    this.dialogContentLayout = dialogContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
