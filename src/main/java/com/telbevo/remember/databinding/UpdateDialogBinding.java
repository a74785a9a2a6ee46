/*
 * Binds the update_dialog layout: a FrameLayout root with six required children, a
 * ConstraintLayout and five TextViews. Callers either call inflate, which creates the tree and
 * delegates to bind, or call bind on a view they already have. bind resolves the children in a
 * fixed order. It returns a binding holding all of them, or throws a NullPointerException naming
 * the first id not found, leaving later ids unchecked.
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

/**
 * 更新弹窗布局绑定
 */
public final class UpdateDialogBinding implements ViewBinding {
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

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent. The root gets no LayoutParams from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflater can build the root's
    // LayoutParams from it. Attaching is done separately through addView, and attachToParent true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null, the labelled block exits
    // with id still holding that view's id, which the code after the block turns into a resource
    // name for the message.
    missingId: {
      id = R.id.dialogTitleText;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another type throws ClassCastException rather than the missing-view exception.
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialogConfirmPrimaryText;
      TextView dialogConfirmPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmPrimaryText == null) {
        break missingId;
      }

      id = R.id.dialogCancelText;
      TextView dialogCancelText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelText == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      ConstraintLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      id = R.id.dialogConfirmSecondaryText;
      TextView dialogConfirmSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmSecondaryText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Arguments must follow the constructor's parameter
      // order: five of them are TextViews, so a swap would still compile and put views in the
      // wrong fields.
      return new UpdateDialogBinding((FrameLayout) rootView, dialogTitleText, dialogMessageText, dialogConfirmPrimaryText, dialogCancelText, dialogContentLayout, dialogConfirmSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
