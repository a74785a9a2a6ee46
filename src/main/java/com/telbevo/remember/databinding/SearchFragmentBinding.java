package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the search screen; every field is set once in the constructor and never
 * reassigned, so a binding stays tied to one inflated view tree.
 */
public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Nested binding for an included layout, so its views are reached through this object rather
   * than directly.
   */
  @NonNull
  public final HistorySearchIncludeBinding historyLayout;

  /**
   * Also a nested binding for an included layout, kept whole instead of flattened into this class.
   */
  @NonNull
  public final IncludeSearchEmptyBinding emptyLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ActionSortLayoutBinding sortLayout;

  @NonNull
  public final ImageView filterButton;

  /**
   * Arguments are stored as given; nothing here checks them or looks them up, so the caller must
   * pass views from the same tree.
   */
  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TabLayout tabLayout, @NonNull ImageView searchIcon,
      @NonNull HistorySearchIncludeBinding historyLayout,
      @NonNull IncludeSearchEmptyBinding emptyLayout, @NonNull ImageView clearButton,
      @NonNull EditText searchInput, @NonNull RecyclerView resultList,
      @NonNull ActionSortLayoutBinding sortLayout, @NonNull ImageView filterButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.historyLayout = historyLayout;
    this.emptyLayout = emptyLayout;
    this.clearButton = clearButton;
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.sortLayout = sortLayout;
    this.filterButton = filterButton;
  }

  /**
   * Returns the top layout, which is what callers attach to a window or parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
