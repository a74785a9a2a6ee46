/*
 * Binds R.layout.history_footer_item, whose LinearLayout root must contain lineView and view. bind
 * checks both in that order, but the constructor keeps only the root, so the binding exposes
 * getRoot alone.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistoryFooterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * lineView and view are received for the presence check done by bind and are not stored.
   */
  public HistoryFooterItemBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lineView is missing, the exception names it even when view is missing too, because
      // lineView is searched first.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws after both children were
      // found.
      return new HistoryFooterItemBinding((LinearLayout) rootView, lineView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
