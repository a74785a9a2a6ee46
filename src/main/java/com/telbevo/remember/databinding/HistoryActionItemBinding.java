/*
 * Binds R.layout.history_action_item, a ConstraintLayout row whose fourteen required children bind
 * finds in a fixed sequence before constructing the binding. The constructor receives fifteen
 * views including the root but keeps fourteen: the view found under R.id.divider is checked for
 * presence and then dropped, while dividerView and bottomDivider are stored. A missing child stops
 * the walk and throws a NullPointerException naming its resource.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistoryActionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View bottomDivider;

  /**
   * Parameters mirror the lookup order in bind; the divider parameter sits between footerLayout
   * and bottomDivider and is accepted but not assigned to any field.
   */
  public HistoryActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView detailText, @NonNull TextView statusText,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView amountText, @NonNull TextView remarkText, @NonNull Guideline guideline,
      @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull LinearLayout footerLayout, @NonNull View divider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.detailText = detailText;
    this.statusText = statusText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.remarkText = remarkText;
    this.guideline = guideline;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerLayout = footerLayout;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.history_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActionItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the labeled block turns any null into a jump to the shared
    // throw below, so no partly filled binding is returned.
    int id;
    missingId: {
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

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a ConstraintLayout helper, yet it is still a View with an id, so it is
      // found and required like the other children.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found only to prove it exists: the local is passed to the constructor, which keeps no
      // field for it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Fifteen arguments in constructor order; several are same-typed TextViews or Views, so
      // positional mistakes compile without error.
      return new HistoryActionItemBinding((ConstraintLayout) rootView, titleText, timeText, detailText, statusText, dividerView, contentLayout, amountText, remarkText, guideline, labelText, valueText, footerLayout, divider, bottomDivider);
    }
    // The message is the fixed prefix followed by the resource name, for example the name of
    // R.id.guideline if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
