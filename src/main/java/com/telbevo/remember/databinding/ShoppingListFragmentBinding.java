/*
 * Maps the shopping_list_fragment layout to typed fields: a back button, a TabLayout, add and sort
 * buttons, an empty-state LinearLayout and a RecyclerView, all under a LinearLayout root. inflate
 * creates the detached tree and hands it to bind. bind resolves the six ids in turn and builds the
 * binding only when all of them exist; otherwise it throws NullPointerException with the missing
 * id's resource name.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.R;

public final class ShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A Material Components TabLayout. The layout must use that class at id tabLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView addButton;

  /**
   * A plain LinearLayout, not an included binding, so its own children are not resolved here.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A RecyclerView; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView sortButton;

  /**
   * Assigns the seven references as given; there are no lookups or checks.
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

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. A non-null parent also supplies layout
   * params for the root during inflation.
   */
  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root comes back and bind can cast it.
    View root = inflater.inflate(R.layout.shopping_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // has failed. id then names that lookup.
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

      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // All six children were found. The root must be a LinearLayout for this cast.
      return new ShoppingListFragmentBinding((LinearLayout) rootView, backButton, tabLayout, addButton, emptyLayout, itemList, sortButton);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
