/*
 * Binds R.layout.item_open_record_layout, a ConstraintLayout row with a cover and a status image,
 * a title and a time text, a CircularProgressIndicator and a divider. bind requires all six in
 * that order and the constructor stores every one of them; getRootLayout returns the root typed as
 * ConstraintLayout, the same object as getRoot.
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

public final class ItemOpenRecordLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final View divider;

  /**
   * Parameters run in the same order as bind's lookups, so the two ImageViews and two TextViews
   * line up only if both sides keep that order.
   */
  public ItemOpenRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView statusImage,
      @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull View divider) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.progressIndicator = progressIndicator;
    this.divider = divider;
  }

  /** The root layout, as OpenRecordAdapter names it. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    // getRoot is declared to return View, while this gives the ConstraintLayout type directly;
    // both return the same instance.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root rather than the parent,
    // which bind relies on for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.item_open_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenRecordLayoutBinding bind(@NonNull View rootView) {
    // For example, a row missing only the progress indicator passes the first four lookups and
    // exits with id set to R.id.progressIndicator.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The Material progress indicator type is enforced by the typed local; another view class
      // under this id throws ClassCastException.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemOpenRecordLayoutBinding((ConstraintLayout) rootView, coverImage, statusImage, titleText, timeText, progressIndicator, divider);
    }
    // The resource name replaces the raw number in the message, so the failure shows which layout
    // id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
