/*
 * Holds typed references to the redeem_code_slide_view layout: an icon, a title, a top and a
 * bottom hint text, an input row with its EditText, a divider and a confirm text under a
 * FrameLayout root. inflate builds the layout and hands the root to bind, which checks the eight
 * children in order and throws naming the first one missing. The constructor also fills three
 * alias fields and getInputEdit returns the code field. Alias and original share the same view
 * objects, so code can use either name.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class RedeemCodeSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topHintText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView bottomHintText;

  /** The names RedeemCodeSlideView uses for topHintText, confirmText and bottomHintText. */
  public final TextView hintText;
  public final TextView submitButton;
  public final TextView subtitleText;

  /**
   * bind passes the views in this order, with the FrameLayout root first.
   */
  public RedeemCodeSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView topHintText,
      @NonNull LinearLayout inputLayout, @NonNull EditText codeInput, @NonNull View divider,
      @NonNull TextView confirmText, @NonNull TextView bottomHintText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.topHintText = topHintText;
    this.inputLayout = inputLayout;
    this.codeInput = codeInput;
    this.divider = divider;
    this.confirmText = confirmText;
    this.bottomHintText = bottomHintText;
    // Each alias is assigned from the same parameter as its primary field, so every pair refers to
    // one view, and a change through either name changes the same widget.
    this.hintText = topHintText;
    this.submitButton = confirmText;
    this.subtitleText = bottomHintText;
  }

  /** The code field (codeInput), which the clear button empties. */
  @NonNull
  public EditText getInputEdit() {
    return codeInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCodeSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams; the layout's root is returned and attached
    // below when asked.
    View root = inflater.inflate(R.layout.redeem_code_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCodeSlideViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topHintText;
      TextView topHintText = ViewBindings.findChildViewById(rootView, id);
      if (topHintText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // divider is typed as plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.bottomHintText;
      TextView bottomHintText = ViewBindings.findChildViewById(rootView, id);
      if (bottomHintText == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root type throws ClassCastException here.
      return new RedeemCodeSlideViewBinding((FrameLayout) rootView, iconImage, titleText, topHintText, inputLayout, codeInput, divider, confirmText, bottomHintText);
    }
    // Turns the id of the failed lookup into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
