/*
 * Binds R.layout.goods_tag_item, whose root must be a SlideItemViewGroup holding a content
 * ConstraintLayout, two texts, an icon and an action text. bind finds those children by id, stops
 * at the first one missing and reports it, then builds the binding. The deleteLayout field is not
 * a child: it is the root cast again, so it and rootView refer to one object.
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
import com.telbevo.remember.widget.SlideItemViewGroup;

public final class GoodsTagItemBinding implements ViewBinding {
  @NonNull
  public final SlideItemViewGroup rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SlideItemViewGroup deleteLayout;

  @NonNull
  public final TextView actionText;

  public GoodsTagItemBinding(@NonNull SlideItemViewGroup rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull SlideItemViewGroup deleteLayout, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.deleteLayout = deleteLayout;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the optional addView below is the one place the row
    // joins the parent.
    View root = inflater.inflate(R.layout.goods_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content group is looked up under R.id.layout; the first failing lookup in this order
      // decides which id the exception names.
      id = R.id.layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.show_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out; the cast fails with
      // ClassCastException if the root is not a SlideItemViewGroup, before tag_text is even
      // checked.
      SlideItemViewGroup deleteLayout = (SlideItemViewGroup) rootView;

      id = R.id.tag_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same instance as
      // deleteLayout.
      return new GoodsTagItemBinding((SlideItemViewGroup) rootView, contentLayout, titleText, subtitleText, iconImage, deleteLayout, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
