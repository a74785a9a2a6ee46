/*
 * Holds typed references to the remember_style_b_item layout, whose root is the app's
 * ClipRadiusLayout. Inside it are cover, icon, badge and thumbnail images, title, subtitle and
 * price texts, a content ConstraintLayout and a Material linear progress indicator. Both inflate
 * overloads end in bind, which resolves the nine children in order and throws naming the first id
 * missing. getTagText and getCountText return subtitleText and priceText under other names, so
 * callers that use them share views with the plain fields.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipRadiusLayout;

public final class RememberStyleBItemBinding implements ViewBinding {
  @NonNull
  public final ClipRadiusLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Images come first, then texts, the content layout, the progress indicator and the root last;
   * bind calls this with the same order, so both change together.
   */
  public RememberStyleBItemBinding(@NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ImageView badgeImage, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull ConstraintLayout contentLayout,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ClipRadiusLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.progressIndicator = progressIndicator;
    this.contentLayout = contentLayout;
    this.thumbnailImage = thumbnailImage;
  }

  /** The goods name text, as DisplayGoodsAdapter names it (the same view as subtitleText). */
  @NonNull
  public TextView getTagText() {
    // Returns the subtitleText field itself; no new lookup is made.
    return subtitleText;
  }

  /** The remaining-count text, as DisplayGoodsAdapter names it (the same view as priceText). */
  @NonNull
  public TextView getCountText() {
    // Returns the priceText field, so text set here replaces text set through priceText.
    return priceText;
  }

  @Override
  @NonNull
  public final ClipRadiusLayout getRoot() {
    // Covariant override: callers get the ClipRadiusLayout without a cast.
    return rootView;
  }

  @NonNull
  public static RememberStyleBItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberStyleBItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the returned view is the item's own root, attached below
    // when requested.
    View root = inflater.inflate(R.layout.remember_style_b_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberStyleBItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The view under this id must be a LinearProgressIndicator; another type throws
      // ClassCastException here instead of producing the missing-view message.
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Casts the root to ClipRadiusLayout as the last argument, so the layout's root element must
      // be that widget.
      return new RememberStyleBItemBinding(coverImage, iconImage, badgeImage, thumbnailImage, titleText, subtitleText, priceText, contentLayout, progressIndicator, (ClipRadiusLayout) rootView);
    }
    // Names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
