/*
 * Binds an existing ConstraintLayout subtree through bind alone. Three TextView ids must all be
 * present, but only the subtitle is kept. A missing one throws a NullPointerException naming its
 * id.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserGuestIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  public UserGuestIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuestIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296711;
      // imageHeader and imageHeader2 are checked only for presence and type; neither reaches the
      // binding.
      TextView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = 2131296725;
      TextView imageHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader2 == null) {
        break missingId;
      }

      id = 2131296835;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new UserGuestIncludeBinding((ConstraintLayout) rootView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
