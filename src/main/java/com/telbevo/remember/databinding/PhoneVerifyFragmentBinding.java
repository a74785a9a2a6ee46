/*
 * Holds typed references to the views of the phone_verify_fragment layout: a back button and logo
 * image, a title, a label and an input field for the phone number, a label, a timer text and an
 * input for the code. inflate builds the layout and hands its root to bind. bind finds each child
 * by id in a fixed order and either constructs the binding or throws a NullPointerException naming
 * the first id it could not find. Several field names differ from their layout ids, so bind is the
 * one place that ties them together.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class PhoneVerifyFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeTimerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookup order in bind, not the order of the field declarations, so
   * a new view must be added in the matching slot in both places.
   */
  public PhoneVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView logoImage, @NonNull TextView titleText,
      @NonNull TextView phoneLabel, @NonNull EditText phoneInput, @NonNull TextView codeLabel,
      @NonNull TextView codeTimerText, @NonNull EditText codeInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.codeTimerText = codeTimerText;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToRoot is false so the returned view is the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.phone_verify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerifyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is backButton but the layout id is back; renaming either side needs this line to
      // change too.
      id = R.id.back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      // titleText is bound to verify_title, while the id title below goes to codeLabel.
      id = R.id.verify_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // codeLabel takes the view with the plain id title, not an id named for the code field.
      id = R.id.title;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.verify_code_timer;
      TextView codeTimerText = ViewBindings.findChildViewById(rootView, id);
      if (codeTimerText == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PhoneVerifyFragmentBinding((ConstraintLayout) rootView, backButton, logoImage, titleText, phoneLabel, phoneInput, codeLabel, codeTimerText, codeInput);
    }
    // id still holds the value from the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
