/*
 * Binds R.layout.history_fragment: a LinearLayout with back and search images, a title, a filter
 * panel, a RecyclerView of history and a search card. The filter panel is an included layout, so
 * bind wraps it in its own HistoryActionFilterLayoutBinding, and getOptionsLayout reaches that
 * panel's root through the nested binding. The filter button is not captured; getFilterImage
 * searches for it on each call.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding rather than a View: it gives typed access to the six filter options inside
   * the included layout.
   */
  @NonNull
  public final HistoryActionFilterLayoutBinding filterLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final CardView searchCard;

  public HistoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView searchImage, @NonNull TextView titleText,
      @NonNull HistoryActionFilterLayoutBinding filterLayout,
      @NonNull RecyclerView historyList, @NonNull CardView searchCard) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchImage = searchImage;
    this.titleText = titleText;
    this.filterLayout = filterLayout;
    this.historyList = historyList;
    this.searchCard = searchCard;
  }

  /** The button that shows and hides the filter panel. */
  @NonNull
  public ImageView getFilterImage() {
    // Found with findViewById each time, so bind neither requires nor caches filterImage.
    return rootView.findViewById(R.id.filterImage);
  }

  /** The filter options panel (the filter layout's root), as the history handlers name it. */
  public LinearLayout getOptionsLayout() {
    // getRoot of the nested binding is declared to return LinearLayout, so this compiles without a
    // cast and returns the filter layout's root.
    return filterLayout.getRoot();
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens detached; the nested filter binding is created inside bind, so inflate
    // needs no extra step for it.
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // Binding the included panel can itself throw: a missing option inside it is reported with
      // that option's id, and historyList and searchCard are then never checked.
      HistoryActionFilterLayoutBinding binding_filterLayout = HistoryActionFilterLayoutBinding.bind(filterLayout);

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      // The nested binding, not the raw filterLayout view, is what the constructor stores.
      return new HistoryFragmentBinding((LinearLayout) rootView, backImage, searchImage, titleText, binding_filterLayout, historyList, searchCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
