package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the add/edit goods item form. It stores labels, inputs, icons and containers for name,
 * price, count, tag, remark, unit, image, save, delete, detail, status and footer.
 */
public final class AddGoodsItemFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView tagValue;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkValue;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final TextView photoLabel;

  /**
   * A RecyclerView for photos. It needs an adapter and a layout manager set before it shows any
   * rows.
   */
  @NonNull
  public final RecyclerView photoList;

  /**
   * The four EditText fields hold raw user text. Any numeric meaning for price or count must be
   * parsed by the caller.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final TextView tagHint;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView unitValue;

  /**
   * Types here do not match the names. imageLayout is a TextView, imageLabel and imageValue are
   * LinearLayouts, and imageIcon is a TextView. Code using these fields must go by the declared
   * types.
   */
  @NonNull
  public final TextView imageLayout;

  @NonNull
  public final LinearLayout imageLabel;

  @NonNull
  public final LinearLayout imageValue;

  @NonNull
  public final TextView imageIcon;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final TextView saveHint;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView deleteHint;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The ScrollView is a separate field from the root, so scrolling the form does not move the
   * footer layout or the card.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final CardView footerCard;

  /**
   * Fifty-three required views. Argument order follows field order, with the root first. Swapping
   * two arguments of the same type compiles but binds the wrong view.
   */
  public AddGoodsItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout nameLayout, @NonNull TextView nameLabel,
      @NonNull LinearLayout priceLayout, @NonNull TextView priceLabel,
      @NonNull ImageView priceIcon, @NonNull ImageView countIcon, @NonNull TextView countLabel,
      @NonNull LinearLayout countLayout, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView tagLabel,
      @NonNull TextView tagValue, @NonNull LinearLayout tagLayout, @NonNull TextView remarkLabel,
      @NonNull TextView remarkValue, @NonNull LinearLayout remarkLayout,
      @NonNull TextView photoLabel, @NonNull RecyclerView photoList, @NonNull EditText nameInput,
      @NonNull EditText priceInput, @NonNull EditText countInput, @NonNull EditText remarkInput,
      @NonNull EditText tagInput, @NonNull TextView tagHint, @NonNull LinearLayout unitLayout,
      @NonNull TextView unitLabel, @NonNull TextView unitValue, @NonNull TextView imageLayout,
      @NonNull LinearLayout imageLabel, @NonNull LinearLayout imageValue, @NonNull TextView imageIcon,
      @NonNull TextView imageHint, @NonNull TextView saveHint, @NonNull ImageView saveIcon,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout deleteLayout,
      @NonNull TextView deleteLabel, @NonNull TextView deleteHint, @NonNull ImageView deleteIcon,
      @NonNull ScrollView scrollView, @NonNull TextView detailLabel, @NonNull ImageView detailIcon,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout statusLayout,
      @NonNull TextView statusLabel, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusValue, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView footerLabel, @NonNull LinearLayout footerContainer,
      @NonNull CardView footerCard) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameLabel = nameLabel;
    this.priceLayout = priceLayout;
    this.priceLabel = priceLabel;
    this.priceIcon = priceIcon;
    this.countIcon = countIcon;
    this.countLabel = countLabel;
    this.countLayout = countLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.cardContainer = cardContainer;
    this.tagLabel = tagLabel;
    this.tagValue = tagValue;
    this.tagLayout = tagLayout;
    this.remarkLabel = remarkLabel;
    this.remarkValue = remarkValue;
    this.remarkLayout = remarkLayout;
    this.photoLabel = photoLabel;
    this.photoList = photoList;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.countInput = countInput;
    this.remarkInput = remarkInput;
    this.tagInput = tagInput;
    this.tagHint = tagHint;
    this.unitLayout = unitLayout;
    this.unitLabel = unitLabel;
    this.unitValue = unitValue;
    this.imageLayout = imageLayout;
    this.imageLabel = imageLabel;
    this.imageValue = imageValue;
    this.imageIcon = imageIcon;
    this.imageHint = imageHint;
    this.saveHint = saveHint;
    this.saveIcon = saveIcon;
    this.saveLayout = saveLayout;
    this.deleteLayout = deleteLayout;
    this.deleteLabel = deleteLabel;
    this.deleteHint = deleteHint;
    this.deleteIcon = deleteIcon;
    this.scrollView = scrollView;
    this.detailLabel = detailLabel;
    this.detailIcon = detailIcon;
    this.detailLayout = detailLayout;
    this.statusLayout = statusLayout;
    this.statusLabel = statusLabel;
    this.statusContainer = statusContainer;
    this.statusValue = statusValue;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
    this.footerContainer = footerContainer;
    this.footerCard = footerCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
