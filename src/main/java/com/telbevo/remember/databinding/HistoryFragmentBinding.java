package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
   * This is a nested binding, not a view. Reach its children through its fields and its root
   * through getRoot.
   */
  @NonNull
  public final HistoryActionFilterLayoutBinding filterLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final CardView searchCard;

  /**
   * Takes an already built filter binding, so the included layout must be bound before this
   * constructor runs.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
