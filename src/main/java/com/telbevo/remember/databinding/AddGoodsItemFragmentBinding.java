/*
 * Gives typed access to the add_goods_item_fragment layout: a ConstraintLayout root and fifty-five
 * required descendants, among them EditText inputs, a RecyclerView, a ScrollView, a CardView and
 * many label, icon and container views. inflate builds the tree and calls bind. bind looks up each
 * descendant by ID in field order, stops at the first one not found and throws
 * NullPointerException with that ID's resource name, and otherwise hands all views to the
 * constructor. The binding keeps strong final references to every view, so they stay reachable as
 * long as the binding is.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class AddGoodsItemFragmentBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and every other field was found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The name, price and count groups each have container and label fields and, further down, an
   * EditText; they are bound separately, so the binding gives no way to reach one from another
   * except through the view tree.
   */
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

  /**
   * countIcon is declared before countLabel and countLayout, unlike the name and price groups that
   * list the container first; the constructor and bind use the same order.
   */
  @NonNull
  public final ImageView countIcon;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Plain View fields, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * A second ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView tagLabel;

  /**
   * tagValue, remarkValue and unitValue are TextViews, not EditTexts, so setText shows a value but
   * the binding offers no typed input through them.
   */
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
   * A RecyclerView shows nothing until an adapter is set on it; this binding sets none.
   */
  @NonNull
  public final RecyclerView photoList;

  /**
   * The EditText fields hold user input; read the text when it is needed, since getText reflects
   * what is typed at the time of the call.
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
   * Types here do not follow the names: imageLayout and imageIcon are TextViews, while imageLabel
   * and imageValue are LinearLayouts. Code must treat them by their declared types; bind assigns
   * each lookup to these same types.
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

  /**
   * saveLayout and deleteLayout are LinearLayouts, so setOnClickListener on them works as on any
   * View; this binding attaches no listeners itself.
   */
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
   * A platform ScrollView allows only one direct child, so any views added to it at run time must
   * go inside that child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * statusLayout and statusContainer are both LinearLayouts with statusLabel and statusValue
   * between them in the field order; only their IDs tell them apart.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusValue;

  /**
   * footerLayout is a third ConstraintLayout, after rootView and cardContainer.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * An androidx CardView, so card methods such as setRadius and setCardElevation are available on
   * this field.
   */
  @NonNull
  public final CardView footerCard;

  /**
   * The last three fields close both the constructor's parameter list and bind's lookup order; a
   * new field must be added at the same position in all three places.
   */
  @NonNull
  public final EditText amountInput;

  @NonNull
  public final LinearLayout attachGoodsInfo;

  /**
   * Not the same object as the field of this name in AddObjFragmentBinding; both are found by the
   * same R.id constant but in different inflated layouts.
   */
  @NonNull
  public final LinearLayout openCountLayout;

  /**
   * Fifty-six required views. Argument order follows field order, with the root first. Swapping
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
      @NonNull CardView footerCard,
      @NonNull EditText amountInput,
      @NonNull LinearLayout attachGoodsInfo,
      @NonNull LinearLayout openCountLayout) {
    // Assignment order does not matter here; only the parameter order has to match the call in
    // bind.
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
    this.amountInput = amountInput;
    this.attachGoodsInfo = attachGoodsInfo;
    this.openCountLayout = openCountLayout;
  }

  /**
   * Returns the ConstraintLayout typed as View, as the interface requires; use the rootView field
   * to keep the narrower type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so its layout_ attributes
   * are dropped; callers that will place it in a container should use the three-argument form.
   */
  @NonNull
  public static AddGoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGoodsItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; actual attachment happens by
    // addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_goods_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a ConstraintLayout and every
   * ID below is present beneath it.
   */
  @NonNull
  public static AddGoodsItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block it still
    // holds the ID that was not found.
    missingId: {
      // The first lookup; if the tree lacks nameLayout, none of the later IDs are searched.
      id = R.id.nameLayout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.countIcon;
      ImageView countIcon = ViewBindings.findChildViewById(rootView, id);
      if (countIcon == null) {
        break missingId;
      }

      id = R.id.countLabel;
      TextView countLabel = ViewBindings.findChildViewById(rootView, id);
      if (countLabel == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      // Each lookup only checks presence and, through the assignment, class; two views sharing an
      // ID would return whichever the search reaches first.
      id = R.id.dividerOne;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.tagLabel;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.tagValue;
      TextView tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      id = R.id.remarkLayout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.photoLabel;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      // If photoList were absent, every earlier lookup would already have run and every later one,
      // from nameInput on, would be skipped.
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      // The EditText lookups start here in the middle of the list, so a missing nameInput hides
      // whether priceInput through tagInput exist.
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

      id = R.id.countInput;
      EditText countInput = ViewBindings.findChildViewById(rootView, id);
      if (countInput == null) {
        break missingId;
      }

      id = R.id.remarkInput;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.tagInput;
      EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = R.id.tagHint;
      TextView tagHint = ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      LinearLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unitValue;
      TextView unitValue = ViewBindings.findChildViewById(rootView, id);
      if (unitValue == null) {
        break missingId;
      }

      // Assigning to TextView inserts a class check; an element with this ID that is not a
      // TextView throws ClassCastException here rather than NullPointerException.
      id = R.id.imageLayout;
      TextView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageLabel;
      LinearLayout imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.imageValue;
      LinearLayout imageValue = ViewBindings.findChildViewById(rootView, id);
      if (imageValue == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      TextView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageHint;
      TextView imageHint = ViewBindings.findChildViewById(rootView, id);
      if (imageHint == null) {
        break missingId;
      }

      // Names are not checked against types: saveHint must be a TextView and saveIcon an ImageView
      // in the inflated tree, or the assignment throws.
      id = R.id.saveHint;
      TextView saveHint = ViewBindings.findChildViewById(rootView, id);
      if (saveHint == null) {
        break missingId;
      }

      id = R.id.saveIcon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.saveLayout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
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

      // Only the first missing view is reported: with both scrollView and footerCard absent, the
      // message names scrollView, and footerCard is reported only once scrollView is present.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // A LinearLayout between two TextView lookups; an element of another class under this ID is
      // rejected by the assignment, not by the null check.
      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusValue;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerLabel;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footerCard;
      CardView footerCard = ViewBindings.findChildViewById(rootView, id);
      if (footerCard == null) {
        break missingId;
      }

      // amountInput is the last EditText and is looked up after the footer views, matching its
      // late place in the field list.
      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.attachGoodsInfo;
      LinearLayout attachGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (attachGoodsInfo == null) {
        break missingId;
      }

      // openCountLayout is the last lookup; getting past it means all fifty-five descendants were
      // found.
      id = R.id.openCountLayout;
      LinearLayout openCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (openCountLayout == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root of another class throws
      // ClassCastException at this point.
      return new AddGoodsItemFragmentBinding((ConstraintLayout) rootView, nameLayout, nameLabel, priceLayout, priceLabel, priceIcon, countIcon, countLabel, countLayout, dividerOne, dividerTwo, cardContainer, tagLabel, tagValue, tagLayout, remarkLabel, remarkValue, remarkLayout, photoLabel, photoList, nameInput, priceInput, countInput, remarkInput, tagInput, tagHint, unitLayout, unitLabel, unitValue, imageLayout, imageLabel, imageValue, imageIcon, imageHint, saveHint, saveIcon, saveLayout, deleteLayout, deleteLabel, deleteHint, deleteIcon, scrollView, detailLabel, detailIcon, detailLayout, statusLayout, statusLabel, statusContainer, statusValue, footerLayout, footerLabel, footerContainer, footerCard, amountInput, attachGoodsInfo, openCountLayout);
    }
    // getResourceName expands the integer ID to package:type/entry, so a missing tagHint is
    // reported as ...:id/tagHint.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that want to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
