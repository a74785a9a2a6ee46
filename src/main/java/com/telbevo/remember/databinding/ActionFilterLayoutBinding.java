/*
 * Binds the action_filter_layout views: a LinearLayout root and five required TextViews. inflate
 * creates the tree and defers to bind, which looks each child up by ID in a fixed order and fails
 * with NullPointerException on the first absent one. getContainer and getRoot return the same root
 * object.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class ActionFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allView;

  @NonNull
  public final TextView doneView;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView statusView;

  public ActionFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView allView,
      @NonNull TextView doneView, @NonNull TextView resetView, @NonNull TextView typeView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.allView = allView;
    this.doneView = doneView;
    this.resetView = resetView;
    this.typeView = typeView;
    this.statusView = statusView;
  }

  /** The panel's row of options (rootView), which fades out once the panel has closed. */
  @NonNull
  public LinearLayout getContainer() {
    return rootView;
  }

  /**
   * getRoot narrows the return type to LinearLayout, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's layout params apply to the
    // root; a true attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.action_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, so the code after it
    // can report which view was absent; for example, with doneView missing, resetView, typeView
    // and statusView are never searched.
    missingId: {
      id = R.id.allView;
      TextView allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.doneView;
      TextView doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      id = R.id.resetView;
      TextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout.
      return new ActionFilterLayoutBinding((LinearLayout) rootView, allView, doneView, resetView, typeView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
