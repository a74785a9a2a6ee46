/*
 * Gives typed access to the add_obj_fragment layout: a ConstraintLayout root and sixty-two
 * required descendants, among them EditText inputs, three SelectTypeView selectors, a
 * RecyclerView, a CardView, a Space and several plain Views. inflate builds the tree and calls
 * bind. bind searches for each descendant by ID in field order, stops at the first one absent and
 * throws NullPointerException with its resource name, and otherwise casts the root and passes
 * everything to the constructor. All fields are final, so the binding keeps pointing at the views
 * found at bind time even if the tree later changes.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.SelectTypeView;

public final class AddObjFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the sixty-two other fields are its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The name group has a container, two ImageViews and a label, plus nameInput further down; each
   * is found by its own ID.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * typeDivider, typeShadow and dividerView are plain Views, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View typeDivider;

  @NonNull
  public final View typeShadow;

  /**
   * dateLayout, dateLabel, dateValue, dateIcon and dateHint are grouped here; tvDate and ivDate at
   * the end of the list are separate lookups with their own IDs.
   */
  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView dateHint;

  /**
   * A platform Space takes up layout room but draws nothing, so setting a background on it shows
   * nothing.
   */
  @NonNull
  public final Space spacerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkValue;

  /**
   * A RecyclerView displays no items until an adapter is set; nothing here sets one.
   */
  @NonNull
  public final RecyclerView photoList;

  /**
   * Six EditText fields start here, and codeInput and inputExpDays make eight in all; getText
   * returns the current Editable, so reads reflect the text at the time of the call.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText countInput;

  /**
   * The unit is an EditText here, unlike unitValue in AddGoodsItemFragmentBinding, which is a
   * TextView.
   */
  @NonNull
  public final EditText unitInput;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagHint;

  /**
   * codeInput, codeLabel and codeValue are an EditText and two TextViews; only codeInput takes
   * typed text.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeValue;

  /**
   * imageLayout and imageIcon are LinearLayouts here, as is imageValue, while imageLabel and
   * imageHint are TextViews; the same names have other types in AddGoodsItemFragmentBinding, so
   * code shared between the two must not assume one type.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final LinearLayout imageValue;

  @NonNull
  public final LinearLayout imageIcon;

  @NonNull
  public final TextView imageHint;

  /**
   * saveHint and saveLabel are TextViews and saveLayout a LinearLayout; unlike
   * AddGoodsItemFragmentBinding, this save group has no ImageView field.
   */
  @NonNull
  public final TextView saveHint;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final LinearLayout saveLayout;

  /**
   * The delete group matches the one in AddGoodsItemFragmentBinding by name and type: a
   * LinearLayout, two TextViews and an ImageView.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView deleteHint;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The three SelectTypeView fields use the app's own widget class, so their members can be called
   * without a cast; each is followed in the field list by an ImageView.
   */
  @NonNull
  public final SelectTypeView typeSelector;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final SelectTypeView statusSelector;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final SelectTypeView levelSelector;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout detailValue;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerLabel;

  /**
   * footerLayout is the second ConstraintLayout besides rootView, and footerCard below is an
   * androidx CardView.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerHint;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final CardView footerCard;

  /**
   * All four fields from here are LinearLayouts, isNaturalMonth included; each holds a view
   * reference that is non-null once bind has built the binding.
   */
  @NonNull
  public final LinearLayout openDateLayout;

  @NonNull
  public final LinearLayout afterOpenExpiredDaysLayout;

  @NonNull
  public final LinearLayout openCountLayout;

  @NonNull
  public final LinearLayout isNaturalMonth;

  /**
   * inputExpDays is an EditText, btnToggle and tvDate are TextViews and ivDate an ImageView; these
   * last four close both the constructor parameters and the lookups in bind, and a new field must
   * join all three lists at the same place.
   */
  @NonNull
  public final EditText inputExpDays;

  @NonNull
  public final TextView btnToggle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivDate;

  /**
   * Sixty-four required views, in field order with the root first. Many share a type, so a
   * misordered argument compiles but binds the wrong view.
   */
  public AddObjFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout nameLayout, @NonNull ImageView nameIcon, @NonNull ImageView nameArrow,
      @NonNull TextView nameLabel, @NonNull LinearLayout typeLayout, @NonNull View typeDivider,
      @NonNull View typeShadow, @NonNull LinearLayout dateLayout, @NonNull TextView dateLabel,
      @NonNull TextView dateValue, @NonNull ImageView dateIcon, @NonNull TextView dateHint,
      @NonNull Space spacerView, @NonNull View dividerView, @NonNull TextView remarkLabel,
      @NonNull TextView remarkValue, @NonNull RecyclerView photoList, @NonNull EditText nameInput,
      @NonNull EditText priceInput, @NonNull EditText countInput, @NonNull EditText unitInput,
      @NonNull EditText noteInput, @NonNull EditText tagInput, @NonNull LinearLayout tagLayout,
      @NonNull TextView tagHint, @NonNull EditText codeInput, @NonNull TextView codeLabel,
      @NonNull TextView codeValue, @NonNull LinearLayout imageLayout, @NonNull TextView imageLabel,
      @NonNull LinearLayout imageValue, @NonNull LinearLayout imageIcon,
      @NonNull TextView imageHint, @NonNull TextView saveHint, @NonNull TextView saveLabel,
      @NonNull LinearLayout saveLayout, @NonNull LinearLayout deleteLayout,
      @NonNull TextView deleteLabel, @NonNull TextView deleteHint, @NonNull ImageView deleteIcon,
      @NonNull SelectTypeView typeSelector, @NonNull ImageView typeIcon,
      @NonNull SelectTypeView statusSelector, @NonNull ImageView statusIcon,
      @NonNull SelectTypeView levelSelector, @NonNull ImageView levelIcon,
      @NonNull LinearLayout detailLayout, @NonNull LinearLayout detailValue,
      @NonNull ImageView footerIcon, @NonNull TextView footerLabel,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerHint,
      @NonNull TextView footerValue, @NonNull CardView footerCard,
      @NonNull LinearLayout openDateLayout,
      @NonNull LinearLayout afterOpenExpiredDaysLayout,
      @NonNull LinearLayout openCountLayout,
      @NonNull LinearLayout isNaturalMonth,
      @NonNull EditText inputExpDays,
      @NonNull TextView btnToggle,
      @NonNull TextView tvDate,
      @NonNull ImageView ivDate) {
    // Plain field stores with no checks; the @NonNull annotations are not enforced at run time, so
    // a caller other than bind could pass null.
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameIcon = nameIcon;
    this.nameArrow = nameArrow;
    this.nameLabel = nameLabel;
    this.typeLayout = typeLayout;
    this.typeDivider = typeDivider;
    this.typeShadow = typeShadow;
    this.dateLayout = dateLayout;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.dateIcon = dateIcon;
    this.dateHint = dateHint;
    this.spacerView = spacerView;
    this.dividerView = dividerView;
    this.remarkLabel = remarkLabel;
    this.remarkValue = remarkValue;
    this.photoList = photoList;
    this.nameInput = nameInput;
    this.priceInput = priceInput;
    this.countInput = countInput;
    this.unitInput = unitInput;
    this.noteInput = noteInput;
    this.tagInput = tagInput;
    this.tagLayout = tagLayout;
    this.tagHint = tagHint;
    this.codeInput = codeInput;
    this.codeLabel = codeLabel;
    this.codeValue = codeValue;
    this.imageLayout = imageLayout;
    this.imageLabel = imageLabel;
    this.imageValue = imageValue;
    this.imageIcon = imageIcon;
    this.imageHint = imageHint;
    this.saveHint = saveHint;
    this.saveLabel = saveLabel;
    this.saveLayout = saveLayout;
    this.deleteLayout = deleteLayout;
    this.deleteLabel = deleteLabel;
    this.deleteHint = deleteHint;
    this.deleteIcon = deleteIcon;
    this.typeSelector = typeSelector;
    this.typeIcon = typeIcon;
    this.statusSelector = statusSelector;
    this.statusIcon = statusIcon;
    this.levelSelector = levelSelector;
    this.levelIcon = levelIcon;
    this.detailLayout = detailLayout;
    this.detailValue = detailValue;
    this.footerIcon = footerIcon;
    this.footerLabel = footerLabel;
    this.footerLayout = footerLayout;
    this.footerHint = footerHint;
    this.footerValue = footerValue;
    this.footerCard = footerCard;
    this.openDateLayout = openDateLayout;
    this.afterOpenExpiredDaysLayout = afterOpenExpiredDaysLayout;
    this.openCountLayout = openCountLayout;
    this.isNaturalMonth = isNaturalMonth;
    this.inputExpDays = inputExpDays;
    this.btnToggle = btnToggle;
    this.tvDate = tvDate;
    this.ivDate = ivDate;
  }

  /**
   * Returns the root typed as View; the rootView field keeps the ConstraintLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped by the inflater, since it has no
   * container to build layout params from.
   */
  @NonNull
  public static AddObjFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddObjFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it; addView below does the adding and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.add_obj_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree whose root is a ConstraintLayout and that contains all sixty-two IDs;
   * it does not inflate anything.
   */
  @NonNull
  public static AddObjFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup and read only after a break, where it identifies the
    // lookup that returned null.
    missingId: {
      // First lookup: a tree without nameLayout fails here and no other ID is searched.
      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameIcon;
      ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.nameArrow;
      ImageView nameArrow = ViewBindings.findChildViewById(rootView, id);
      if (nameArrow == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeDivider;
      View typeDivider = ViewBindings.findChildViewById(rootView, id);
      if (typeDivider == null) {
        break missingId;
      }

      id = R.id.typeShadow;
      View typeShadow = ViewBindings.findChildViewById(rootView, id);
      if (typeShadow == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateHint;
      TextView dateHint = ViewBindings.findChildViewById(rootView, id);
      if (dateHint == null) {
        break missingId;
      }

      // A Space is looked up like any other view; if the element under spacerView is another
      // class, the generic assignment throws ClassCastException.
      id = R.id.spacerView;
      Space spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.remarkLabel;
      TextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.remarkValue;
      TextView remarkValue = ViewBindings.findChildViewById(rootView, id);
      if (remarkValue == null) {
        break missingId;
      }

      // With photoList missing, the sixteen lookups before it have run and the forty-five after it
      // are skipped.
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.priceInput;
      EditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      // Among the EditText lookups, a missing countInput leaves unitInput, noteInput and tagInput
      // unchecked.
      id = R.id.countInput;
      EditText countInput = ViewBindings.findChildViewById(rootView, id);
      if (countInput == null) {
        break missingId;
      }

      id = R.id.unitInput;
      EditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.noteInput;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.tagInput;
      EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagHint;
      TextView tagHint = ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      // codeInput comes after the tag views, not with the other EditTexts, so it is checked
      // twenty-sixth.
      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.codeValue;
      TextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageLabel;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.imageValue;
      LinearLayout imageValue = ViewBindings.findChildViewById(rootView, id);
      if (imageValue == null) {
        break missingId;
      }

      // The local type is LinearLayout, matching the field; changing one without the other fails
      // to compile at the constructor call.
      id = R.id.imageIcon;
      LinearLayout imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageHint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      id = R.id.saveHint;
      TextView saveHint = ViewBindings.findChildViewById(rootView, id);
      if (saveHint == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      // The delete lookups run after the save group; either group failing reports only its first
      // absent view.
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.deleteLabel;
      TextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.deleteHint;
      TextView deleteHint = ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // Only presence and class are tested; no selector state is read or set during binding.
      id = R.id.typeSelector;
      SelectTypeView typeSelector = ViewBindings.findChildViewById(rootView, id);
      if (typeSelector == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.statusSelector;
      SelectTypeView statusSelector = ViewBindings.findChildViewById(rootView, id);
      if (statusSelector == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.levelSelector;
      SelectTypeView levelSelector = ViewBindings.findChildViewById(rootView, id);
      if (levelSelector == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      // detailLayout and detailValue share the LinearLayout type, so confusing their IDs here
      // would compile and bind the two the wrong way round.
      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailValue;
      LinearLayout detailValue = ViewBindings.findChildViewById(rootView, id);
      if (detailValue == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // footerLayout is found after footerIcon and footerLabel even though it is a
      // ConstraintLayout container; lookup order follows the field list, not nesting.
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerHint;
      TextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      id = R.id.footerValue;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = R.id.footerCard;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // From openDateLayout on, the lookups follow the fields declared last; a missing
      // openDateLayout leaves the seven after it unchecked.
      id = R.id.openDateLayout;
      LinearLayout openDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (openDateLayout == null) {
        break missingId;
      }

      // Duplicate IDs in the tree are not detected; the search returns the first match it reaches.
      id = R.id.afterOpenExpiredDaysLayout;
      LinearLayout afterOpenExpiredDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterOpenExpiredDaysLayout == null) {
        break missingId;
      }

      id = R.id.openCountLayout;
      LinearLayout openCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCountLayout == null) {
        break missingId;
      }

      id = R.id.isNaturalMonth;
      LinearLayout isNaturalMonth = ViewBindings.findChildViewById(rootView, id);
      if (isNaturalMonth == null) {
        break missingId;
      }

      // inputExpDays is the eighth EditText and the only one looked up after the footer views.
      id = R.id.inputExpDays;
      EditText inputExpDays = ViewBindings.findChildViewById(rootView, id);
      if (inputExpDays == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      TextView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // ivDate is the last lookup; reaching the return below means all sixty-two were found.
      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after every child lookup, so a root of
      // another class throws ClassCastException here.
      return new AddObjFragmentBinding((ConstraintLayout) rootView, nameLayout, nameIcon, nameArrow, nameLabel, typeLayout, typeDivider, typeShadow, dateLayout, dateLabel, dateValue, dateIcon, dateHint, spacerView, dividerView, remarkLabel, remarkValue, photoList, nameInput, priceInput, countInput, unitInput, noteInput, tagInput, tagLayout, tagHint, codeInput, codeLabel, codeValue, imageLayout, imageLabel, imageValue, imageIcon, imageHint, saveHint, saveLabel, saveLayout, deleteLayout, deleteLabel, deleteHint, deleteIcon, typeSelector, typeIcon, statusSelector, statusIcon, levelSelector, levelIcon, detailLayout, detailValue, footerIcon, footerLabel, footerLayout, footerHint, footerValue, footerCard, openDateLayout, afterOpenExpiredDaysLayout, openCountLayout, isNaturalMonth, inputExpDays, btnToggle, tvDate, ivDate);
    }
    // getResourceName turns the int ID back into package:type/entry text, so a missing tvDate
    // reads as ...:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; code that wants to recover from a mismatched layout has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
