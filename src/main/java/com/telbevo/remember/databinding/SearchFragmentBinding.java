/*
 * Holds direct references to the views of the search_fragment layout, so a screen can use them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or hand an already inflated root straight to bind. bind
 * resolves each child id in a fixed order and builds the binding only when every one is present.
 * Three of the children are included layouts, and each is wrapped in its own binding class instead
 * of being stored as a raw view. Once built, every field is final and points into the one view
 * tree that getRoot returns.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.R;

public final class SearchFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast by bind from the root it was given; getRoot returns this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Built by handing the view with id historyLayout to HistorySearchIncludeBinding.bind, so
   * callers reach the include's inner views through this object rather than through a plain View.
   */
  @NonNull
  public final HistorySearchIncludeBinding historyLayout;

  /**
   * Like historyLayout, this is a nested binding made from the view with id emptyLayout, not the
   * raw view.
   */
  @NonNull
  public final IncludeSearchEmptyBinding emptyLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView resultList;

  /**
   * A nested binding made from the view with id sortLayout; it is the third include wrapped this
   * way.
   */
  @NonNull
  public final ActionSortLayoutBinding sortLayout;

  @NonNull
  public final ImageView filterButton;

  /** Opens the barcode scanner; the scanned code is searched for (SearchActionLambda's scan kind). */
  @NonNull
  public final ImageView scanButton;

  /**
   * Only stores references; it does no lookup and no null check, so any caller other than bind
   * must pass views that come from the same tree.
   */
  public SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull TabLayout tabLayout, @NonNull ImageView searchIcon,
      @NonNull HistorySearchIncludeBinding historyLayout,
      @NonNull IncludeSearchEmptyBinding emptyLayout, @NonNull ImageView clearButton,
      @NonNull EditText searchInput, @NonNull RecyclerView resultList,
      @NonNull ActionSortLayoutBinding sortLayout, @NonNull ImageView filterButton,
      @NonNull ImageView scanButton) {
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
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are generated for the
   * root and the tree stays detached.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it, while attaching is
   * done afterwards with addView. When attachToParent is true, parent must not be null, because
   * addView is called on it.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView and throws NullPointerException naming the first
   * id that is missing. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break only when a lookup returns null. At that point id still
    // holds that lookup's id, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      // The include's root is found and null-checked first; only then is it passed to the nested
      // binding, which resolves the include's own children.
      HistorySearchIncludeBinding binding_historyLayout = HistorySearchIncludeBinding.bind(historyLayout);

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      IncludeSearchEmptyBinding binding_emptyLayout = IncludeSearchEmptyBinding.bind(emptyLayout);

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      ActionSortLayoutBinding binding_sortLayout = ActionSortLayoutBinding.bind(sortLayout);

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.scanButton;
      ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must follow the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new SearchFragmentBinding((ConstraintLayout) rootView, backButton, tabLayout, searchIcon, binding_historyLayout, binding_emptyLayout, clearButton, searchInput, resultList, binding_sortLayout, filterButton, scanButton);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
