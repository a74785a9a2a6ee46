/*
 * Binds R.layout.history_search_include, a ConstraintLayout with a title, a clear text and a
 * FlexboxLayout of tags, all three required by bind. getHistoryTags returns the tagLayout field
 * and getRootLayout the root, so callers get the same objects as the public fields under other
 * names.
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

import com.google.android.flexbox.FlexboxLayout;
import com.telbevo.remember.R;

public final class HistorySearchIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final FlexboxLayout tagLayout;

  public HistorySearchIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView clearText,
      @NonNull FlexboxLayout tagLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clearText = clearText;
    this.tagLayout = tagLayout;
  }

  /** The flex row holding the history chips (tagLayout). */
  @NonNull
  public FlexboxLayout getHistoryTags() {
    // Returns the field itself, so views added to or removed from this FlexboxLayout show in
    // tagLayout too; they are one object.
    return tagLayout;
  }

  /** The history panel itself, as SearchFragment names it. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySearchIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySearchIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the inflated root itself, not the parent
    // that an attached inflate call would return.
    View root = inflater.inflate(R.layout.history_search_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySearchIncludeBinding bind(@NonNull View rootView) {
    // Lookups go title, clear text, tag row; the first null sets which id appears in the
    // exception.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clearText;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      // The tag row must be a FlexboxLayout from the flexbox library; another class under this id
      // fails the typed assignment.
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      return new HistorySearchIncludeBinding((ConstraintLayout) rootView, titleText, clearText, tagLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
