/*
 * Holds typed references to the qrcode_purchase_dialog layout: an image view, an amount text, a
 * hint text and a title under a ConstraintLayout root. inflate builds the layout and passes the
 * root to bind. bind finds the four children in order and either constructs the binding or throws
 * naming the first missing id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class QrcodePurchaseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  /**
   * Here the image comes first and the root last, unlike the field order; bind passes the views in
   * this same order, so the two must change together.
   */
  public QrcodePurchaseDialogBinding(@NonNull ImageView qrcodeImage,
      @NonNull TextView amountText, @NonNull TextView hintText, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.hintText = hintText;
    this.qrcodeImage = qrcodeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrcodePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrcodePurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes LayoutParams; the returned view is the layout's root, attached by
    // hand below if asked.
    View root = inflater.inflate(R.layout.qrcode_purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrcodePurchaseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so a layout missing it is reported under this id even if the
      // texts are missing too.
      id = R.id.qrcodeImage;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout as the last argument, matching the constructor's order.
      return new QrcodePurchaseDialogBinding(qrcodeImage, amountText, hintText, titleText, (ConstraintLayout) rootView);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
