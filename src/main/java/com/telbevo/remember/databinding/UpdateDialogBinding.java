package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 更新弹窗布局绑定
 */
public final class UpdateDialogBinding implements ViewBinding {
  /**
   * Root of the update dialog. There is no inflate or bind here, so the caller must construct this
   * binding with views it has already found.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final TextView dialogConfirmPrimaryText;

  @NonNull
  public final TextView dialogCancelText;

  @NonNull
  public final ConstraintLayout dialogContentLayout;

  @NonNull
  public final TextView dialogConfirmSecondaryText;

  public UpdateDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogTitleText,
      @NonNull TextView dialogMessageText, @NonNull TextView dialogConfirmPrimaryText,
      @NonNull TextView dialogCancelText, @NonNull ConstraintLayout dialogContentLayout,
      @NonNull TextView dialogConfirmSecondaryText) {
    this.rootView = rootView;
    this.dialogTitleText = dialogTitleText;
    this.dialogMessageText = dialogMessageText;
    this.dialogConfirmPrimaryText = dialogConfirmPrimaryText;
    this.dialogCancelText = dialogCancelText;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogConfirmSecondaryText = dialogConfirmSecondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
