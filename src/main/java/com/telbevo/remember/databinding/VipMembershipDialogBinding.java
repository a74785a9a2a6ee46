/*
 * Binds vip_membership_dialog: a ConstraintLayout root with a ClipRadiusLayout and two TextViews.
 * inflate builds the tree, optionally attaches it and calls bind. bind looks up the three children
 * in order and returns a binding, or throws a NullPointerException naming the first missing id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * 会员弹窗布局绑定
 */
public final class VipMembershipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogMessageText;

  @NonNull
  public final TextView dialogTitleText;

  @NonNull
  public final ClipRadiusLayout dialogContentLayout;

  /**
   * The message text comes before the title in these parameters. Both are TextViews, so swapped
   * arguments compile and put each text in the other's field.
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

  @NonNull
  public static VipMembershipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipMembershipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false with a real parent yields LayoutParams from that parent. The optional addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipMembershipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialogMessageText;
      TextView dialogMessageText = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessageText == null) {
        break missingId;
      }

      id = R.id.dialogTitleText;
      TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleText == null) {
        break missingId;
      }

      id = R.id.dialogContentLayout;
      // The cast in this assignment requires the view under this id to be a ClipRadiusLayout; any
      // other layout class throws ClassCastException.
      ClipRadiusLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      return new VipMembershipDialogBinding((ConstraintLayout) rootView, dialogMessageText, dialogTitleText, dialogContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
