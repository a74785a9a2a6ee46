package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Binding for the user info page, built only through its constructor with twenty-six views.
 */
public final class UserInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final TextView infoAddressText;

  @NonNull
  public final TextView infoEmailText;

  @NonNull
  public final TextView infoGenderText;

  @NonNull
  public final TextView infoHobbyText;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView infoOccupationText;

  @NonNull
  public final TextView infoPhoneText;

  @NonNull
  public final TextView infoPriceText;

  @NonNull
  public final TextView infoPriceUnitText;

  /**
   * separator and divider are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout layoutInfoTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView mainInfoCard;

  @NonNull
  public final LinearLayout layoutInfoBottom;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView footerText;

  /**
   * The argument order must match the field order below exactly. Swapping two TextView arguments
   * compiles but binds the wrong views.
   */
  public UserInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeText,
      @NonNull EditText editTextName, @NonNull RoundImageView image, @NonNull ImageView image1,
      @NonNull TextView infoAddressText, @NonNull TextView infoEmailText,
      @NonNull TextView infoGenderText, @NonNull TextView infoHobbyText, @NonNull ImageView item,
      @NonNull TextView infoOccupationText, @NonNull TextView infoPhoneText,
      @NonNull TextView infoPriceText, @NonNull TextView infoPriceUnitText,
      @NonNull View separator, @NonNull TextView titleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull LinearLayout layoutInfoTop,
      @NonNull ImageView iconImage, @NonNull View divider, @NonNull CardView mainInfoCard,
      @NonNull LinearLayout layoutInfoBottom, @NonNull TextView actionText,
      @NonNull ImageView actionImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.editTextName = editTextName;
    this.image = image;
    this.image1 = image1;
    this.infoAddressText = infoAddressText;
    this.infoEmailText = infoEmailText;
    this.infoGenderText = infoGenderText;
    this.infoHobbyText = infoHobbyText;
    this.item = item;
    this.infoOccupationText = infoOccupationText;
    this.infoPhoneText = infoPhoneText;
    this.infoPriceText = infoPriceText;
    this.infoPriceUnitText = infoPriceUnitText;
    this.separator = separator;
    this.titleText = titleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.layoutInfoTop = layoutInfoTop;
    this.iconImage = iconImage;
    this.divider = divider;
    this.mainInfoCard = mainInfoCard;
    this.layoutInfoBottom = layoutInfoBottom;
    this.actionText = actionText;
    this.actionImage = actionImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
