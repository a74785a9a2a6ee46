/*
 * Binds R.layout.history_year_item, a ConstraintLayout with a right and a left line view and a
 * year TextView. bind requires all three, but the binding stores only the root and yearText.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistoryYearItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView yearText;

  /**
   * rightLineView and leftLineView come in only because bind passes them; neither is assigned to a
   * field.
   */
  public HistoryYearItemBinding(@NonNull ConstraintLayout rootView, @NonNull View rightLineView,
      @NonNull View leftLineView, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but detached gives the ConstraintLayout root parent-appropriate
    // layout params; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.history_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryYearItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run right line, left line, year; for example, a tree with only yearText present
      // reports R.id.rightLineView.
      id = R.id.rightLineView;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = R.id.leftLineView;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.yearText;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // Lookups are done; the cast requires a ConstraintLayout root.
      return new HistoryYearItemBinding((ConstraintLayout) rootView, rightLineView, leftLineView, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
