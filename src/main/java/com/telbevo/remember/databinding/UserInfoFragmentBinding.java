/*
 * Binds user_info_fragment, a ConstraintLayout with twenty-five required children: fourteen
 * TextViews, an EditText, a RoundImageView, four ImageViews, two plain Views, two LinearLayouts
 * and a CardView. inflate creates the tree and may attach it to a parent before handing it to
 * bind, which resolves the children by id in one fixed order. The binding is built only if all are
 * found. The first missing id ends the search with a NullPointerException that names it, and later
 * ids are not checked.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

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
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * binding; the same holds for divider.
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
   * Twenty-six parameters, many sharing a type (TextView, ImageView, View). The compiler cannot
   * catch a swap among them, so callers must follow this exact order.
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

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no LayoutParams from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can build the root's LayoutParams from
    // it. Attaching happens separately below, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. The labelled block breaks out on the first
    // null with id unchanged, and the code after the block turns it into a resource name for the
    // error.
    int id;
    missingId: {
      id = R.id.badgeText;
      // Like every lookup here, this searches all descendants of the root but not the root itself.
      // If an id repeats, the first match in that search is returned.
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts the found view to RoundImageView, so a plain ImageView under this id
      // throws ClassCastException, not the missing-view exception. image1 below accepts any
      // ImageView.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.infoAddressText;
      TextView infoAddressText = ViewBindings.findChildViewById(rootView, id);
      if (infoAddressText == null) {
        break missingId;
      }

      id = R.id.infoEmailText;
      TextView infoEmailText = ViewBindings.findChildViewById(rootView, id);
      if (infoEmailText == null) {
        break missingId;
      }

      id = R.id.infoGenderText;
      TextView infoGenderText = ViewBindings.findChildViewById(rootView, id);
      if (infoGenderText == null) {
        break missingId;
      }

      id = R.id.infoHobbyText;
      TextView infoHobbyText = ViewBindings.findChildViewById(rootView, id);
      if (infoHobbyText == null) {
        break missingId;
      }

      id = R.id.item;
      // item must be an ImageView; a TextView with this id would fail the cast.
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.infoOccupationText;
      TextView infoOccupationText = ViewBindings.findChildViewById(rootView, id);
      if (infoOccupationText == null) {
        break missingId;
      }

      id = R.id.infoPhoneText;
      TextView infoPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (infoPhoneText == null) {
        break missingId;
      }

      id = R.id.infoPriceText;
      TextView infoPriceText = ViewBindings.findChildViewById(rootView, id);
      if (infoPriceText == null) {
        break missingId;
      }

      id = R.id.infoPriceUnitText;
      TextView infoPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (infoPriceUnitText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Lookups typed as View never fail on type, only on absence.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.layoutInfoTop;
      // The LinearLayout lookups, this one and layoutInfoBottom, require that class or a subclass.
      LinearLayout layoutInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTop == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mainInfoCard;
      // CardView here is the androidx class, so a card of a different class under this id fails
      // the cast.
      CardView mainInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (mainInfoCard == null) {
        break missingId;
      }

      id = R.id.layoutInfoBottom;
      LinearLayout layoutInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoBottom == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. The cast runs
      // only after all twenty-five lookups succeed.
      return new UserInfoFragmentBinding((ConstraintLayout) rootView, badgeText, editTextName, image, image1, infoAddressText, infoEmailText, infoGenderText, infoHobbyText, item, infoOccupationText, infoPhoneText, infoPriceText, infoPriceUnitText, separator, titleText, labelText, valueText, layoutInfoTop, iconImage, divider, mainInfoCard, layoutInfoBottom, actionText, actionImage, footerText);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry. The
    // message therefore reads "Missing required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
