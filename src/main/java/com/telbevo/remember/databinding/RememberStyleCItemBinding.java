/*
 * Holds typed references to the remember_style_c_item layout: a title and a subtitle text, cover,
 * icon and badge images and a FlexboxLayout for tags, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the six children in order and throws a NullPointerException
 * naming the first id it cannot find. getTagText and getThumbnailImage return subtitleText and
 * coverImage under other names, so code written against those names shares views with the plain
 * fields.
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
import com.telbevo.remember.R;

public final class RememberStyleCItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FlexboxLayout tagsLayout;

  /**
   * Parameter order matches the fields and the call in bind.
   */
  public RememberStyleCItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull TextView subtitleText,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage,
      @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.tagsLayout = tagsLayout;
  }

  /** The goods name text, as DisplayGoodsAdapter names it (the same view as subtitleText). */
  @NonNull
  public TextView getTagText() {
    return subtitleText;
  }

  /**
   * The edit-mode selection mark, as DisplayGoodsAdapter names it (the same view as coverImage,
   * which style C shows for nothing else).
   */
  @NonNull
  public ImageView getThumbnailImage() {
    return coverImage;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // Covariant override returning ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RememberStyleCItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberStyleCItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own root is returned for binding; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.remember_style_c_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberStyleCItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The view under this id must be a FlexboxLayout, or the assignment throws
      // ClassCastException instead of the missing-view message.
      id = R.id.tagsLayout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's root element must be.
      return new RememberStyleCItemBinding((ConstraintLayout) rootView, titleText, coverImage, subtitleText, iconImage, badgeImage, tagsLayout);
    }
    // Names the id that was being looked up when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
