package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.SelectTypeView;

/**
 * Holds the add-object form. Type, status and level each pair a SelectTypeView with an ImageView
 * icon.
 */
public final class AddObjFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final View typeDivider;

  @NonNull
  public final View typeShadow;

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
   * A Space view only reserves room. It draws nothing and takes no input.
   */
  @NonNull
  public final Space spacerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkValue;

  @NonNull
  public final RecyclerView photoList;

  /**
   * Seven EditText inputs: name, price, count, unit, note, tag and code. Their content is
   * unvalidated text, so the caller must parse and check it.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final EditText countInput;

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

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView imageLabel;

  @NonNull
  public final LinearLayout imageValue;

  /**
   * imageIcon is a LinearLayout, not an ImageView. imageValue is also a LinearLayout. Cast or use
   * them by their declared types.
   */
  @NonNull
  public final LinearLayout imageIcon;

  @NonNull
  public final TextView imageHint;

  @NonNull
  public final TextView saveHint;

  @NonNull
  public final TextView saveLabel;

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
   * The three selectors share the SelectTypeView class. Each one is a distinct instance bound to
   * its own icon.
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

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerHint;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final CardView footerCard;

  /**
   * Fifty-six required views, in field order with the root first. Many share a type, so a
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
      @NonNull TextView footerValue, @NonNull CardView footerCard) {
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
