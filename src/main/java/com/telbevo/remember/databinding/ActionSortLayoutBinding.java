/*
 * Wraps an already inflated sort panel whose root is a LinearLayout. The panel holds five sort
 * options, for name, date, price, count and other, each made of a LinearLayout row, an ImageView
 * and a TextView label. bind finds all fifteen children by ID, stopping at the first one not found
 * and throwing NullPointerException with its resource name; otherwise it casts the root and builds
 * the binding. getContainer and getRoot return the same root.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;

public final class ActionSortLayoutBinding implements ViewBinding {
  /**
   * The root the binding was made from; every other field is one of its descendants.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The name option's row; the icon and label below are looked up separately, so the binding
   * itself does not record that they sit inside this row.
   */
  @NonNull
  public final LinearLayout sortNameLayout;

  @NonNull
  public final ImageView sortNameIcon;

  @NonNull
  public final TextView sortNameLabel;

  @NonNull
  public final LinearLayout sortDateLayout;

  @NonNull
  public final ImageView sortDateIcon;

  @NonNull
  public final TextView sortDateLabel;

  @NonNull
  public final LinearLayout sortPriceLayout;

  @NonNull
  public final ImageView sortPriceIcon;

  @NonNull
  public final TextView sortPriceLabel;

  @NonNull
  public final LinearLayout sortCountLayout;

  @NonNull
  public final ImageView sortCountIcon;

  @NonNull
  public final TextView sortCountLabel;

  @NonNull
  public final LinearLayout sortOtherLayout;

  @NonNull
  public final ImageView sortOtherIcon;

  @NonNull
  public final TextView sortOtherLabel;

  /**
   * Takes the root first, then each option as layout, icon, label, in the order name, date, price,
   * count, other; bind passes them in exactly that order.
   */
  public ActionSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortNameLayout, @NonNull ImageView sortNameIcon,
      @NonNull TextView sortNameLabel, @NonNull LinearLayout sortDateLayout,
      @NonNull ImageView sortDateIcon, @NonNull TextView sortDateLabel,
      @NonNull LinearLayout sortPriceLayout, @NonNull ImageView sortPriceIcon,
      @NonNull TextView sortPriceLabel, @NonNull LinearLayout sortCountLayout,
      @NonNull ImageView sortCountIcon, @NonNull TextView sortCountLabel,
      @NonNull LinearLayout sortOtherLayout, @NonNull ImageView sortOtherIcon,
      @NonNull TextView sortOtherLabel) {
    this.rootView = rootView;
    this.sortNameLayout = sortNameLayout;
    this.sortNameIcon = sortNameIcon;
    this.sortNameLabel = sortNameLabel;
    this.sortDateLayout = sortDateLayout;
    this.sortDateIcon = sortDateIcon;
    this.sortDateLabel = sortDateLabel;
    this.sortPriceLayout = sortPriceLayout;
    this.sortPriceIcon = sortPriceIcon;
    this.sortPriceLabel = sortPriceLabel;
    this.sortCountLayout = sortCountLayout;
    this.sortCountIcon = sortCountIcon;
    this.sortCountLabel = sortCountLabel;
    this.sortOtherLayout = sortOtherLayout;
    this.sortOtherIcon = sortOtherIcon;
    this.sortOtherLabel = sortOtherLabel;
  }

  /** The panel's column of sort options (rootView), which fades out once the panel has closed. */
  @NonNull
  public LinearLayout getContainer() {
    return rootView;
  }

  /**
   * Returns the same object as getContainer, typed as View to match the interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The view must already be inflated; bind does not inflate or attach anything. IDs here use
   * underscores, such as sort_name_layout, while the fields use camel case, so renaming a field
   * does not touch the ID it is looked up by.
   */
  @NonNull
  public static ActionSortLayoutBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Lookups run in field order and only the first missing ID is reported, so if both
      // sort_name_icon and sort_price_label were absent the message would name sort_name_icon.
      id = R.id.sort_name_layout;
      LinearLayout sortNameLayout = ViewBindings.findChildViewById(view, id);
      if (sortNameLayout == null) {
        break missingId;
      }

      id = R.id.sort_name_icon;
      ImageView sortNameIcon = ViewBindings.findChildViewById(view, id);
      if (sortNameIcon == null) {
        break missingId;
      }

      id = R.id.sort_name_label;
      TextView sortNameLabel = ViewBindings.findChildViewById(view, id);
      if (sortNameLabel == null) {
        break missingId;
      }

      id = R.id.sort_date_layout;
      LinearLayout sortDateLayout = ViewBindings.findChildViewById(view, id);
      if (sortDateLayout == null) {
        break missingId;
      }

      id = R.id.sort_date_icon;
      ImageView sortDateIcon = ViewBindings.findChildViewById(view, id);
      if (sortDateIcon == null) {
        break missingId;
      }

      id = R.id.sort_date_label;
      TextView sortDateLabel = ViewBindings.findChildViewById(view, id);
      if (sortDateLabel == null) {
        break missingId;
      }

      // A view with a matching ID but a different class, say a TextView under sort_price_layout,
      // is not caught by the null check; the generic assignment fails with ClassCastException
      // instead.
      id = R.id.sort_price_layout;
      LinearLayout sortPriceLayout = ViewBindings.findChildViewById(view, id);
      if (sortPriceLayout == null) {
        break missingId;
      }

      id = R.id.sort_price_icon;
      ImageView sortPriceIcon = ViewBindings.findChildViewById(view, id);
      if (sortPriceIcon == null) {
        break missingId;
      }

      id = R.id.sort_price_label;
      TextView sortPriceLabel = ViewBindings.findChildViewById(view, id);
      if (sortPriceLabel == null) {
        break missingId;
      }

      id = R.id.sort_count_layout;
      LinearLayout sortCountLayout = ViewBindings.findChildViewById(view, id);
      if (sortCountLayout == null) {
        break missingId;
      }

      id = R.id.sort_count_icon;
      ImageView sortCountIcon = ViewBindings.findChildViewById(view, id);
      if (sortCountIcon == null) {
        break missingId;
      }

      id = R.id.sort_count_label;
      TextView sortCountLabel = ViewBindings.findChildViewById(view, id);
      if (sortCountLabel == null) {
        break missingId;
      }

      id = R.id.sort_other_layout;
      LinearLayout sortOtherLayout = ViewBindings.findChildViewById(view, id);
      if (sortOtherLayout == null) {
        break missingId;
      }

      id = R.id.sort_other_icon;
      ImageView sortOtherIcon = ViewBindings.findChildViewById(view, id);
      if (sortOtherIcon == null) {
        break missingId;
      }

      id = R.id.sort_other_label;
      TextView sortOtherLabel = ViewBindings.findChildViewById(view, id);
      if (sortOtherLabel == null) {
        break missingId;
      }

      // The root cast needs the view passed to bind to be a LinearLayout; any other class throws
      // ClassCastException before the binding exists.
      return new ActionSortLayoutBinding((LinearLayout) view, sortNameLayout, sortNameIcon,
          sortNameLabel, sortDateLayout, sortDateIcon, sortDateLabel, sortPriceLayout,
          sortPriceIcon, sortPriceLabel, sortCountLayout, sortCountIcon, sortCountLabel,
          sortOtherLayout, sortOtherIcon, sortOtherLabel);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // ...:id/sort_other_label.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
