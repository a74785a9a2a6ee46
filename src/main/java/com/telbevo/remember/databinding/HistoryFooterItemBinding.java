package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root LinearLayout; none of the footer's children have fields here.
 */
public final class HistoryFooterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HistoryFooterItemBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull View view) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
