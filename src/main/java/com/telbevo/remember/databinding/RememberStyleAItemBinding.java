/*
 * Holds typed references to the remember_style_a_item layout: title, subtitle, count and tag
 * texts, cover, icon, badge and thumbnail images, a circular progress indicator from Material
 * Components and a FlexboxLayout for tags, under a ConstraintLayout root. Both inflate overloads
 * end in bind, which finds the ten children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. getRoot returns the root already typed as ConstraintLayout.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telbevo.remember.R;

public final class RememberStyleAItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView tagText;

  /**
   * Material's CircularProgressIndicator; the binding only holds it, so progress values are set by
   * whoever uses the item.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * A FlexboxLayout from the Google flexbox library; tag views, if any, are added to it outside
   * this binding.
   */
  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Parameter order matches both the field order and the call in bind.
   */
  public RememberStyleAItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView coverImage,
      @NonNull ImageView iconImage, @NonNull TextView countText, @NonNull ImageView badgeImage,
      @NonNull TextView tagText, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull ImageView thumbnailImage, @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.tagText = tagText;
    this.progressIndicator = progressIndicator;
    this.thumbnailImage = thumbnailImage;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberStyleAItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item has no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberStyleAItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root comes back and can be bound; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.remember_style_a_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberStyleAItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // findChildViewById returns its generic type through an unchecked cast, so a view of another
      // type under this id throws ClassCastException on this line instead of producing the
      // missing-view message.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      // Same rule as above: the view with this id must be a FlexboxLayout, or the assignment
      // throws ClassCastException.
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's root element must be.
      return new RememberStyleAItemBinding((ConstraintLayout) rootView, titleText, subtitleText, coverImage, iconImage, countText, badgeImage, tagText, progressIndicator, thumbnailImage, tagsLayout);
    }
    // Names the id of the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
