/*
 * Holds typed references to the privacy_dialog layout's ConstraintLayout root, its confirm button,
 * its content text and its title, so dialog code can set text and listeners on them. Both inflate
 * overloads end in bind, which checks the three children in order, builds the binding when all are
 * present and otherwise throws naming the first missing id.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the order bind passes them. All three children are TextViews, so a swap
   * between them would compile and silently exchange the fields.
   */
  public PrivacyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; attachment happens by hand below,
    // so bind still receives the layout's root.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of the privacy_dialog layout; a view tree without the three ids fails at the
   * first one missing.
   */
  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's root element must be.
      return new PrivacyDialogBinding((ConstraintLayout) rootView, confirmButton, contentText, titleText);
    }
    // Builds the exception message from the resource name of the id that was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
