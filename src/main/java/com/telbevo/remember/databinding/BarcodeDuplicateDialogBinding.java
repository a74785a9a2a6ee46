/*
 * Gives typed access to the barcode_duplicate_dialog layout: a ConstraintLayout root and six
 * required children, including a ClipImageView from the app's widget package and the cancel and
 * confirm texts. inflate builds the tree and passes it to bind. bind resolves every id under the
 * root and either returns a binding holding them all or throws a NullPointerException naming the
 * first missing id.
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
import com.telbevo.remember.widget.ClipImageView;

public final class BarcodeDuplicateDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView cancelText;

    /**
     * Typed as the app's ClipImageView. If the view carrying this id is of another class, the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ClipImageView clipImage;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public BarcodeDuplicateDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView cancelText,
            @NonNull ClipImageView clipImage, @NonNull TextView confirmText, @NonNull TextView messageText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
        this.clipImage = clipImage;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BarcodeDuplicateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDuplicateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent without being attached. The addView below attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_duplicate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDuplicateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order here, contentLayout first and titleText last, decides which id is reported when
    // several are missing, because the first null breaks out with id still set.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.clipImage;
      ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is not searched for as a child; it is cast to ConstraintLayout and stored as
      // rootView.
      return new BarcodeDuplicateDialogBinding((ConstraintLayout) rootView, contentLayout, cancelText, clipImage, confirmText, messageText, titleText);
    }
    // Reached only through a break; a missing confirmText, for example, gives a message ending in
    // id/confirmText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
