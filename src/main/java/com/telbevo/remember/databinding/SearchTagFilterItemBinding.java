package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one tag filter row; the row layout itself is the root.
 */
public final class SearchTagFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView tagIcon;

  /**
   * The icon comes first in the argument list, unlike the field order, so callers must match this
   * signature rather than the field layout.
   */
  public SearchTagFilterItemBinding(@NonNull ImageView tagIcon, @NonNull LinearLayout rootView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
