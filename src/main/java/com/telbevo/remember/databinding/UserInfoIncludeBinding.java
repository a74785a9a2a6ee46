/*
 * Binds an existing ConstraintLayout subtree holding a RoundImageView, two TextViews and an
 * ImageView; there is no inflate, only bind on a view the caller already has. bind finds the four
 * children by id in order and builds the binding. It throws a NullPointerException naming the
 * first id not found.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.widget.RoundImageView;

public final class UserInfoIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final TextView subtitleText;

  /**
   * title2 holds an ImageView, and the lookup in bind casts to that type, so a TextView with that
   * id fails with ClassCastException.
   */
  @NonNull
  public final ImageView title2;

  public UserInfoIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull TextView itemText, @NonNull TextView subtitleText, @NonNull ImageView title2) {
    this.rootView = rootView;
    this.image = image;
    this.itemText = itemText;
    this.subtitleText = subtitleText;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296388;
      // The assignment's cast enforces RoundImageView; a plain ImageView with this id throws
      // ClassCastException.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296943;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = 2131297023;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297422;
      ImageView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new UserInfoIncludeBinding((ConstraintLayout) rootView, image, itemText, subtitleText,
          title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
