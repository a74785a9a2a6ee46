/*
 * Holds typed references to the open-record edit slide view under a FrameLayout root: three
 * EditTexts, four text views, four image views, a plain View and three ConstraintLayout panels.
 * Either inflate method inflates modify_open_record_slide_view and hands the root to bind. bind
 * finds the fifteen children by id in field order and throws on the first one missing. editText1
 * and editText2 are not looked up: the constructor copies the first two EditTexts into them, so
 * each alias is always the same object as its source. The third EditText has no alias.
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

public final class ModifyOpenRecordSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout updateOpenRecordSlideViewLayout1;

  @NonNull
  public final EditText updateOpenRecordSlideViewEditText1;

  @NonNull
  public final TextView updateOpenRecordSlideViewTextView1;

  @NonNull
  public final EditText updateOpenRecordSlideViewEditText2;

  @NonNull
  public final TextView updateOpenRecordSlideViewTextView2;

  @NonNull
  public final ConstraintLayout updateOpenRecordSlideViewLayout2;

  @NonNull
  public final EditText updateOpenRecordSlideViewEditText3;

  @NonNull
  public final ImageView updateOpenRecordSlideViewImageView1;

  @NonNull
  public final ImageView updateOpenRecordSlideViewImageView2;

  @NonNull
  public final TextView updateOpenRecordSlideViewTextView3;

  @NonNull
  public final View updateOpenRecordSlideViewView;

  @NonNull
  public final ImageView updateOpenRecordSlideViewImageView3;

  @NonNull
  public final ImageView updateOpenRecordSlideViewImageView4;

  @NonNull
  public final ConstraintLayout updateOpenRecordSlideViewLayout3;

  /** The names ModifyRecordTextWatcher uses for the opened-count and used-count fields. */
  public final EditText editText1;
  public final EditText editText2;

  /**
   * Takes fifteen views in bind's order and no alias parameters; editText1 and editText2 are
   * derived in the last two assignments.
   */
  public ModifyOpenRecordSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView1,
      @NonNull ConstraintLayout updateOpenRecordSlideViewLayout1,
      @NonNull EditText updateOpenRecordSlideViewEditText1,
      @NonNull TextView updateOpenRecordSlideViewTextView1,
      @NonNull EditText updateOpenRecordSlideViewEditText2,
      @NonNull TextView updateOpenRecordSlideViewTextView2,
      @NonNull ConstraintLayout updateOpenRecordSlideViewLayout2,
      @NonNull EditText updateOpenRecordSlideViewEditText3,
      @NonNull ImageView updateOpenRecordSlideViewImageView1,
      @NonNull ImageView updateOpenRecordSlideViewImageView2,
      @NonNull TextView updateOpenRecordSlideViewTextView3,
      @NonNull View updateOpenRecordSlideViewView,
      @NonNull ImageView updateOpenRecordSlideViewImageView3,
      @NonNull ImageView updateOpenRecordSlideViewImageView4,
      @NonNull ConstraintLayout updateOpenRecordSlideViewLayout3) {
    // Stores each argument unchecked; bind is the caller that ensures none is null.
    this.rootView = rootView;
    this.textView1 = textView1;
    this.updateOpenRecordSlideViewLayout1 = updateOpenRecordSlideViewLayout1;
    this.updateOpenRecordSlideViewEditText1 = updateOpenRecordSlideViewEditText1;
    this.updateOpenRecordSlideViewTextView1 = updateOpenRecordSlideViewTextView1;
    this.updateOpenRecordSlideViewEditText2 = updateOpenRecordSlideViewEditText2;
    this.updateOpenRecordSlideViewTextView2 = updateOpenRecordSlideViewTextView2;
    this.updateOpenRecordSlideViewLayout2 = updateOpenRecordSlideViewLayout2;
    this.updateOpenRecordSlideViewEditText3 = updateOpenRecordSlideViewEditText3;
    this.updateOpenRecordSlideViewImageView1 = updateOpenRecordSlideViewImageView1;
    this.updateOpenRecordSlideViewImageView2 = updateOpenRecordSlideViewImageView2;
    this.updateOpenRecordSlideViewTextView3 = updateOpenRecordSlideViewTextView3;
    this.updateOpenRecordSlideViewView = updateOpenRecordSlideViewView;
    this.updateOpenRecordSlideViewImageView3 = updateOpenRecordSlideViewImageView3;
    this.updateOpenRecordSlideViewImageView4 = updateOpenRecordSlideViewImageView4;
    this.updateOpenRecordSlideViewLayout3 = updateOpenRecordSlideViewLayout3;
    // Copies the reference, not the view, so text set through editText1 shows in
    // updateOpenRecordSlideViewEditText1 and vice versa.
    this.editText1 = updateOpenRecordSlideViewEditText1;
    this.editText2 = updateOpenRecordSlideViewEditText2;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout root typed as View, as ViewBinding requires.
    return rootView;
  }

  @NonNull
  public static ModifyOpenRecordSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and its layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyOpenRecordSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the FrameLayout root, which bind needs;
    // attaching happens below.
    View root = inflater.inflate(R.layout.modify_open_record_slide_view, parent, false);
    // Needs a non-null parent when true; a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All failure handling lives in bind, so inflate throws the same exception for a layout
    // missing an id.
    return bind(root);
  }

  @NonNull
  public static ModifyOpenRecordSlideViewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that was not found.
    int id;
    // Any null lookup breaks to the throw below, skipping the constructor. The order of lookups
    // fixes which missing id gets reported when several are absent.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewLayout1;
      ConstraintLayout updateOpenRecordSlideViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewLayout1 == null) {
        break missingId;
      }

      // The three EditTexts are found by their own ids in the order EditText1, EditText2,
      // EditText3; only the first two later get alias fields.
      id = R.id.updateOpenRecordSlideViewEditText1;
      // findChildViewById casts at this assignment, so a non-EditText view with this id throws
      // ClassCastException instead of breaking out.
      EditText updateOpenRecordSlideViewEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewEditText1 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewTextView1;
      TextView updateOpenRecordSlideViewTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewTextView1 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewEditText2;
      EditText updateOpenRecordSlideViewEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewEditText2 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewTextView2;
      TextView updateOpenRecordSlideViewTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewTextView2 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewLayout2;
      ConstraintLayout updateOpenRecordSlideViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewLayout2 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewEditText3;
      EditText updateOpenRecordSlideViewEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewEditText3 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewImageView1;
      ImageView updateOpenRecordSlideViewImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewImageView1 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewImageView2;
      ImageView updateOpenRecordSlideViewImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewImageView2 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewTextView3;
      TextView updateOpenRecordSlideViewTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewTextView3 == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id passes; only a missing id fails
      // here.
      id = R.id.updateOpenRecordSlideViewView;
      View updateOpenRecordSlideViewView = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewView == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewImageView3;
      ImageView updateOpenRecordSlideViewImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewImageView3 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewImageView4;
      ImageView updateOpenRecordSlideViewImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewImageView4 == null) {
        break missingId;
      }

      id = R.id.updateOpenRecordSlideViewLayout3;
      ConstraintLayout updateOpenRecordSlideViewLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (updateOpenRecordSlideViewLayout3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; casting the root throws ClassCastException
      // if it is not a FrameLayout.
      return new ModifyOpenRecordSlideViewBinding((FrameLayout) rootView, textView1, updateOpenRecordSlideViewLayout1, updateOpenRecordSlideViewEditText1, updateOpenRecordSlideViewTextView1, updateOpenRecordSlideViewEditText2, updateOpenRecordSlideViewTextView2, updateOpenRecordSlideViewLayout2, updateOpenRecordSlideViewEditText3, updateOpenRecordSlideViewImageView1, updateOpenRecordSlideViewImageView2, updateOpenRecordSlideViewTextView3, updateOpenRecordSlideViewView, updateOpenRecordSlideViewImageView3, updateOpenRecordSlideViewImageView4, updateOpenRecordSlideViewLayout3);
    }
    // Turns the saved id into its resource name, so a missing updateOpenRecordSlideViewLayout3
    // gives a message ending in id/updateOpenRecordSlideViewLayout3.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
