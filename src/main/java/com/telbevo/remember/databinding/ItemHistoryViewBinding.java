/*
 * Binds R.layout.item_history_view, a ConstraintLayout whose bind requires seven children by id.
 * The constructor keeps four of them, iconImage, titleText, contentLayout and divider, plus the
 * root; the views passed as actionText, time and year are checked for presence and then not
 * stored. getContent returns contentLayout under a second name.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class ItemHistoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Eight parameters in the order bind supplies them; actionText, time and year have no matching
   * fields.
   */
  public ItemHistoryViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull View divider, @NonNull TextView time,
      @NonNull View year) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  /** The item list container, as HistoryItemDetailAdapter names it. */
  @NonNull
  public LinearLayout getContent() {
    // Returns the field itself, found once by bind, so adding children through getContent or
    // contentLayout changes the same LinearLayout.
    return contentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only if attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryViewBinding bind(@NonNull View rootView) {
    // Seven lookups run in the order below; the local names differ from the resource ids, so the
    // id variable, not the local, tells which view the exception names.
    int id;
    missingId: {
      id = R.id.bottomView;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.buttonView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.items;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.search_in;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      // This lookup's result must be a TextView; it is passed to the constructor as time and not
      // kept.
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.side_view;
      View year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new ItemHistoryViewBinding((ConstraintLayout) rootView, actionText, iconImage, titleText, contentLayout, divider, time, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
