/*
 * Binds R.layout.goods_detail_item_style1, whose ConstraintLayout root holds nine required
 * children that bind looks up one by one before building the binding. Two further views, the date
 * text and the opened icon, are not captured at bind time; their getters search the root with
 * findViewById on every call. transitionImage holds no view of its own but is given the coverImage
 * object in the constructor, so code using either field changes the same ImageView.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telbevo.remember.R;

public final class GoodsDetailItemStyle1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView coverImage;

  /** The select-mode checkbox (coverImage), which ClearImageAnimatorListener fades and clears. */
  @NonNull
  public final ImageView transitionImage;

  @NonNull
  public final View dividerView;

  public GoodsDetailItemStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ImageView thumbnailImage, @NonNull ImageView favoriteImage,
      @NonNull TextView priceText, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ImageView coverImage, @NonNull View dividerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.favoriteImage = favoriteImage;
    this.priceText = priceText;
    this.loadingIndicator = loadingIndicator;
    this.coverImage = coverImage;
    this.dividerView = dividerView;
    // Set from the coverImage argument rather than from a separate parameter, which is why the
    // constructor takes ten views but fills eleven view fields.
    this.transitionImage = coverImage;
  }

  /** The expiry date text (R.id.dateText). */
  @NonNull
  public TextView getDateText() {
    // Looked up afresh on each call, so bind does not require dateText to exist; callers that read
    // it often can keep the result instead of searching again.
    return rootView.findViewById(R.id.dateText);
  }

  /** The icon shown while opened units remain (R.id.openedImage). */
  @NonNull
  public ImageView getOpenedImage() {
    // Same on-demand lookup as getDateText; the openedImage id is not among bind's checks either.
    return rootView.findViewById(R.id.openedImage);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailItemStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater builds layout params for the ConstraintLayout root from
    // that parent; attachToParent true with a null parent reaches parent.addView and throws.
    View root = inflater.inflate(R.layout.goods_detail_item_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemStyle1Binding bind(@NonNull View rootView) {
    // id holds the last resource id tried, so after a break it names the view that was not found;
    // for example, if titleText and iconImage resolve but subtitleText does not, the exception
    // reports the name of R.id.subtitleText.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // The generic result of findChildViewById is assigned to a CircularProgressIndicator local,
      // so a different view class under this id fails with ClassCastException rather than the
      // missing-view error.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new GoodsDetailItemStyle1Binding((ConstraintLayout) rootView, titleText, iconImage, subtitleText, thumbnailImage, favoriteImage, priceText, loadingIndicator, coverImage, dividerView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
