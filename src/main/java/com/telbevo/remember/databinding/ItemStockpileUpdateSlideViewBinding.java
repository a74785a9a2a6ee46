/*
 * Holds typed references to the views of the stockpile update slide view: a FrameLayout root over
 * eight text views, a count EditText, two images, a plain View and two ConstraintLayout panels.
 * Either inflate method inflates item_stockpile_update_slide_view and passes the root to bind.
 * bind finds the fourteen children by id in a fixed order and builds the binding only when every
 * lookup succeeds. The getters give role names to the same final fields, so a view reached through
 * a getter and through its field is one object. Nothing changes after construction.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class ItemStockpileUpdateSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout updateItemStockpileUpdateSlideViewLayout1;

  @NonNull
  public final EditText updateItemStockpileUpdateSlideViewEditText1;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView1;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView2;

  @NonNull
  public final TextView updateItemStockpileUpdateSlideViewTextView3;

  @NonNull
  public final ImageView updateItemStockpileUpdateSlideViewImageView1;

  @NonNull
  public final View updateItemStockpileUpdateSlideViewView1;

  @NonNull
  public final ConstraintLayout updateItemStockpileUpdateSlideViewLayout2;

  @NonNull
  public final ImageView updateItemStockpileUpdateSlideViewImageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Stores each argument as given, with no null checks of its own. bind is the caller that
   * guarantees all fourteen are non-null, so code calling this directly must keep that rule
   * itself.
   */
  public ItemStockpileUpdateSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ConstraintLayout updateItemStockpileUpdateSlideViewLayout1,
      @NonNull EditText updateItemStockpileUpdateSlideViewEditText1,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView1,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView2,
      @NonNull TextView updateItemStockpileUpdateSlideViewTextView3,
      @NonNull ImageView updateItemStockpileUpdateSlideViewImageView1,
      @NonNull View updateItemStockpileUpdateSlideViewView1,
      @NonNull ConstraintLayout updateItemStockpileUpdateSlideViewLayout2,
      @NonNull ImageView updateItemStockpileUpdateSlideViewImageView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.updateItemStockpileUpdateSlideViewLayout1 = updateItemStockpileUpdateSlideViewLayout1;
    this.updateItemStockpileUpdateSlideViewEditText1 = updateItemStockpileUpdateSlideViewEditText1;
    this.updateItemStockpileUpdateSlideViewTextView1 = updateItemStockpileUpdateSlideViewTextView1;
    this.updateItemStockpileUpdateSlideViewTextView2 = updateItemStockpileUpdateSlideViewTextView2;
    this.updateItemStockpileUpdateSlideViewTextView3 = updateItemStockpileUpdateSlideViewTextView3;
    this.updateItemStockpileUpdateSlideViewImageView1 = updateItemStockpileUpdateSlideViewImageView1;
    this.updateItemStockpileUpdateSlideViewView1 = updateItemStockpileUpdateSlideViewView1;
    this.updateItemStockpileUpdateSlideViewLayout2 = updateItemStockpileUpdateSlideViewLayout2;
    this.updateItemStockpileUpdateSlideViewImageView2 = updateItemStockpileUpdateSlideViewImageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /*
   * The names StockpileSlideView and its listeners read, over the fields above: four action tabs,
   * the count field (textView3 is the outgoing count that slides away while the field slides in),
   * sub/plus steppers, the current and resulting totals, the confirm button and the panels.
   */
  @NonNull
  public EditText getCountInput() {
    // getCountInput and getEditText both return this one EditText, so a watcher added through one
    // is seen through the other.
    return updateItemStockpileUpdateSlideViewEditText1;
  }

  @NonNull
  public EditText getEditText() {
    return updateItemStockpileUpdateSlideViewEditText1;
  }

  @NonNull
  public TextView getActionAdd() {
    return textView1;
  }

  @NonNull
  public TextView getActionTakeAway() {
    return textView2;
  }

  @NonNull
  public TextView getActionOpen() {
    // The tab getters return textView1, textView2, textView4 and textView5; textView3 is skipped
    // and is reached only through its field.
    return textView4;
  }

  @NonNull
  public TextView getActionUse() {
    return textView5;
  }

  @NonNull
  public TextView getCurrentCount() {
    return updateItemStockpileUpdateSlideViewTextView1;
  }

  @NonNull
  public TextView getResultCount() {
    return updateItemStockpileUpdateSlideViewTextView2;
  }

  @NonNull
  public TextView getConfirm() {
    return updateItemStockpileUpdateSlideViewTextView3;
  }

  @NonNull
  public ImageView getSub() {
    return updateItemStockpileUpdateSlideViewImageView1;
  }

  @NonNull
  public ImageView getPlus() {
    return updateItemStockpileUpdateSlideViewImageView2;
  }

  @NonNull
  public View getDivider() {
    return updateItemStockpileUpdateSlideViewView1;
  }

  @NonNull
  public ConstraintLayout getAdjustPanel() {
    return updateItemStockpileUpdateSlideViewLayout1;
  }

  @NonNull
  public ConstraintLayout getContentLayout() {
    // getAdjustPanel returns updateItemStockpileUpdateSlideViewLayout1 and this method returns
    // updateItemStockpileUpdateSlideViewLayout2, two different ConstraintLayouts.
    return updateItemStockpileUpdateSlideViewLayout2;
  }

  @NonNull
  public FrameLayout getContainer() {
    // Same object as getRoot, but typed as FrameLayout so callers can use FrameLayout methods
    // without a cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockpileUpdateSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockpileUpdateSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. attachToRoot true would make inflate
    // return the parent rather than the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_stockpile_update_slide_view, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockpileUpdateSlideViewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this still holds the id of the view
    // that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the throw. Lookups stop at the first null, so only one missing id is reported, the first
    // in this order.
    missingId: {
      id = R.id.textView1;
      // findChildViewById casts to the declared local type at this assignment, so a view with this
      // id of another class throws ClassCastException rather than breaking out.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewLayout1;
      ConstraintLayout updateItemStockpileUpdateSlideViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewLayout1 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewEditText1;
      EditText updateItemStockpileUpdateSlideViewEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewEditText1 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewTextView1;
      TextView updateItemStockpileUpdateSlideViewTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewTextView1 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewTextView2;
      TextView updateItemStockpileUpdateSlideViewTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewTextView2 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewTextView3;
      TextView updateItemStockpileUpdateSlideViewTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewTextView3 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewImageView1;
      ImageView updateItemStockpileUpdateSlideViewImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewImageView1 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewView1;
      View updateItemStockpileUpdateSlideViewView1 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewView1 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewLayout2;
      ConstraintLayout updateItemStockpileUpdateSlideViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewLayout2 == null) {
        break missingId;
      }

      id = R.id.updateItemStockpileUpdateSlideViewImageView2;
      ImageView updateItemStockpileUpdateSlideViewImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (updateItemStockpileUpdateSlideViewImageView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null; the cast throws ClassCastException if
      // the inflated root is not a FrameLayout.
      return new ItemStockpileUpdateSlideViewBinding((FrameLayout) rootView, textView1, textView2, updateItemStockpileUpdateSlideViewLayout1, updateItemStockpileUpdateSlideViewEditText1, updateItemStockpileUpdateSlideViewTextView1, updateItemStockpileUpdateSlideViewTextView2, updateItemStockpileUpdateSlideViewTextView3, updateItemStockpileUpdateSlideViewImageView1, updateItemStockpileUpdateSlideViewView1, updateItemStockpileUpdateSlideViewLayout2, updateItemStockpileUpdateSlideViewImageView2, textView3, textView4, textView5);
    }
    // getResourceName turns the numeric id into a readable name, so a missing textView2 gives a
    // message ending in id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
