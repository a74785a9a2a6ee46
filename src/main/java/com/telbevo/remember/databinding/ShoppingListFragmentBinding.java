package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the shopping list screen; the empty-state layout and the item list are separate
 * views.
 */
public final class ShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView sortButton;

  /**
   * Stores the seven views as given, with no lookups or checks.
   */
  public ShoppingListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TabLayout tabLayout, @NonNull ImageView addButton,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView itemList,
      @NonNull ImageView sortButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.addButton = addButton;
    this.emptyLayout = emptyLayout;
    this.itemList = itemList;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
