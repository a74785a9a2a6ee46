/*
 * Binds a list row made of a LinearLayout root and two text views. It has no bind method: the
 * single inflate method inflates, looks up both children by id and builds the binding in one step.
 * A missing id makes it throw a NullPointerException that names the first one absent.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;

public final class LrItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView lrItemLayoutTextView1;

  @NonNull
  public final TextView lrItemLayoutTextView2;

  /**
   * Stores both views unchecked; inflate is the caller that ensures neither is null.
   */
  public LrItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lrItemLayoutTextView1, @NonNull TextView lrItemLayoutTextView2) {
    this.rootView = rootView;
    this.lrItemLayoutTextView1 = lrItemLayoutTextView1;
    this.lrItemLayoutTextView2 = lrItemLayoutTextView2;
  }

  /** The row's value. */
  public TextView getTextView1() {
    return lrItemLayoutTextView1;
  }

  /** The row's label. */
  public TextView getTextView2() {
    return lrItemLayoutTextView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Inflates the item layout without attaching it to the parent and binds its text views.
  @NonNull
  public static LrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      LinearLayout parent) {
    // parent is passed only for layout params. attachToRoot false keeps root as the row itself,
    // and attaching is left to the caller.
    View root = inflater.inflate(2131492965, parent, false);
    int id;
    missingId: {
      id = R.id.lrItemLayoutTextView1;
      TextView lrItemLayoutTextView1 = ViewBindings.findChildViewById(root, id);
      if (lrItemLayoutTextView1 == null) {
        break missingId;
      }

      id = R.id.lrItemLayoutTextView2;
      TextView lrItemLayoutTextView2 = ViewBindings.findChildViewById(root, id);
      if (lrItemLayoutTextView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LrItemLayoutBinding((LinearLayout) root, lrItemLayoutTextView1,
          lrItemLayoutTextView2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
