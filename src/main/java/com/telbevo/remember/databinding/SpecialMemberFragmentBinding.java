package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Binding for the member screen, with two recycler lists, a card, an info block and a custom round
 * avatar image.
 */
public final class SpecialMemberFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final RecyclerView benefitList;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView shareButton;

  /**
   * Stores all seventeen views unchecked; several TextView and RecyclerView parameters sit next to
   * each other, so swapped arguments would still compile.
   */
  public SpecialMemberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View statusBar,
      @NonNull RoundImageView avatarImage, @NonNull ImageView editButton,
      @NonNull RecyclerView benefitList, @NonNull CardView cardView,
      @NonNull TextView levelText, @NonNull View divider,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView pointsText, @NonNull TextView expireText,
      @NonNull RecyclerView historyList, @NonNull View footerView, @NonNull TextView tipText,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusBar = statusBar;
    this.avatarImage = avatarImage;
    this.editButton = editButton;
    this.benefitList = benefitList;
    this.cardView = cardView;
    this.levelText = levelText;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.pointsText = pointsText;
    this.expireText = expireText;
    this.historyList = historyList;
    this.footerView = footerView;
    this.tipText = tipText;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
