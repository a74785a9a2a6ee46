/*
 * Binds an already created ConstraintLayout subtree; there is no inflate, so callers pass an
 * existing view to bind. bind looks up thirteen ids in a fixed order. It builds a binding of the
 * root plus ten children: four ImageViews, three TextViews, two EditTexts and a LinearLayout. The
 * first id not found ends the search with a NullPointerException that names it.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserGuestInclude2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView image3;

  /**
   * Parameter names differ from the fields: image becomes avatarImage, categoryTitle1 becomes
   * titleText, textInputEditText becomes nameInput, image2 becomes iconImage and
   * textInputEditText1 becomes inputField.
   */
  public UserGuestInclude2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView categoryTitle, @NonNull ImageView image1,
      @NonNull TextView categoryTitle1, @NonNull TextView subtitleText,
      @NonNull EditText textInputEditText, @NonNull ImageView image2,
      @NonNull LinearLayout contentLayout, @NonNull EditText textInputEditText1,
      @NonNull ImageView image3) {
    this.rootView = rootView;
    this.avatarImage = image;
    this.categoryTitle = categoryTitle;
    this.image1 = image1;
    this.titleText = categoryTitle1;
    this.subtitleText = subtitleText;
    this.nameInput = textInputEditText;
    this.iconImage = image2;
    this.contentLayout = contentLayout;
    this.inputField = textInputEditText1;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuestInclude2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296354;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296356;
      // categoryHeader, and later textView2 and textView3, must exist but are not passed to the
      // binding. Removing any of them from the layout still makes bind throw.
      LinearLayout categoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeader == null) {
        break missingId;
      }

      id = 2131296357;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = 2131296467;
      ImageView editProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (editProfileHeader == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first four ids are found but before the rest are checked.
      ConstraintLayout headerRow = (ConstraintLayout) rootView;

      id = 2131296688;
      TextView editProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTitle == null) {
        break missingId;
      }

      id = 2131296835;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297002;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131297024;
      // The assignment's cast enforces EditText; a view of another type with this id throws
      // ClassCastException rather than the missing-view exception.
      EditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = 2131297073;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131297289;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297296;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131297407;
      EditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = 2131297429;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // By position, editProfileHeader fills the image1 field and editProfileTitle fills the
      // titleText field.
      return new UserGuestInclude2Binding(headerRow, image, categoryTitle,
          editProfileHeader, editProfileTitle, subtitleText, textInputEditText, image2,
          contentLayout, textInputEditText1, image3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
