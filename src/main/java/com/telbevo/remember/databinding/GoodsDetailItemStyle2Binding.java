/*
 * Binds R.layout.goods_detail_item_style2, a row whose root is the custom ClipRadiusLayout and
 * whose nine required children bind resolves in a fixed order before calling the constructor.
 * Unlike the style1 binding, the loading indicator is a LinearProgressIndicator, there is an
 * actionLayout group, and transitionImage is given the favoriteImage object. The opened-units icon
 * is looked up by id when getOpenedImage is called, not at bind time.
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

public final class GoodsDetailItemStyle2Binding implements ViewBinding {
  @NonNull
  public final ClipRadiusLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView coverImage;

  /** The select-mode checkbox (favoriteImage), which ClearImageAnimatorListener fades and clears. */
  @NonNull
  public final ImageView transitionImage;

  /**
   * Parameters run images, texts, containers and finally the root, which differs from the field
   * order; bind passes them positionally, so reordering either side silently swaps same-typed
   * views such as the four ImageViews.
   */
  public GoodsDetailItemStyle2Binding(@NonNull ImageView iconImage,
      @NonNull ImageView thumbnailImage, @NonNull ImageView favoriteImage,
      @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull ConstraintLayout actionLayout,
      @NonNull LinearProgressIndicator loadingIndicator, @NonNull ClipRadiusLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    this.favoriteImage = favoriteImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.loadingIndicator = loadingIndicator;
    this.actionLayout = actionLayout;
    this.coverImage = coverImage;
    // No separate parameter feeds transitionImage; it and favoriteImage are the same ImageView
    // instance.
    this.transitionImage = favoriteImage;
  }

  /** The icon shown while opened units remain (R.id.openedImage). */
  @NonNull
  public ImageView getOpenedImage() {
    // findViewById runs on every call and searches the whole ClipRadiusLayout tree, so bind does
    // not fail when openedImage is absent.
    return rootView.findViewById(R.id.openedImage);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the ClipRadiusLayout root receive layout
    // params suited to that parent before bind runs.
    View root = inflater.inflate(R.layout.goods_detail_item_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemStyle2Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw path below can name exactly which of the
    // nine views stopped the walk; views after the missing one are never looked up.
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LinearProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast to ClipRadiusLayout only after every child has been found, so a tree with
      // all children but a different root class throws ClassCastException instead of the
      // missing-view error.
      return new GoodsDetailItemStyle2Binding(iconImage, thumbnailImage, favoriteImage, coverImage, titleText, subtitleText, priceText, actionLayout, loadingIndicator, (ClipRadiusLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
