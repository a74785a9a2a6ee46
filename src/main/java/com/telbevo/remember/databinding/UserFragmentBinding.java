package com.telbevo.remember.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Binding for the user page. There is no inflate or bind, so every view must be supplied through
 * the constructor.
 */
public final class UserFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * featureContainer, footerLinkContainer and stateContainer are ViewStubs. After inflation, a
   * stub is replaced in the tree, so these references then point at detached stubs.
   */
  @NonNull
  public final ViewStub featureContainer;

  @NonNull
  public final ViewStub footerLinkContainer;

  @NonNull
  public final ImageView frontImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundImageView image1;

  @NonNull
  public final CardView primaryInfoCard;

  @NonNull
  public final ViewStub stateContainer;

  @NonNull
  public final CardView statusCard;

  /**
   * Stores the thirteen views as given. Nothing verifies that they belong to the same layout as
   * rootView.
   */
  public UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView backText, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull ViewStub featureContainer,
      @NonNull ViewStub footerLinkContainer, @NonNull ImageView frontImage,
      @NonNull ImageView image, @NonNull RoundImageView image1, @NonNull CardView primaryInfoCard,
      @NonNull ViewStub stateContainer, @NonNull CardView statusCard) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backText = backText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.featureContainer = featureContainer;
    this.footerLinkContainer = footerLinkContainer;
    this.frontImage = frontImage;
    this.image = image;
    this.image1 = image1;
    this.primaryInfoCard = primaryInfoCard;
    this.stateContainer = stateContainer;
    this.statusCard = statusCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
