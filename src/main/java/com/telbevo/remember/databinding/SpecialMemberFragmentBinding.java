/*
 * Resolves the special_member_fragment layout into typed fields: header controls, a RoundImageView
 * avatar, two RecyclerViews, a CardView, several texts and plain marker views, all under a
 * ConstraintLayout root. Construction goes from inflate to bind to the constructor. bind checks
 * each id in turn, leaves its labeled block at the first null and throws NullPointerException
 * naming that id. getAgreementCheck returns the backButton field itself, so both names reach one
 * ImageView. After construction nothing is looked up again.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

public final class SpecialMemberFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * getAgreementCheck also returns this field, so any change to how this view is bound affects
   * both accessors.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Typed only as View, as are divider and footerView, so any widget class at these ids satisfies
   * bind.
   */
  @NonNull
  public final View statusBar;

  /**
   * The app's RoundImageView. A different class at id avatarImage makes bind throw
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final ImageView editButton;

  /**
   * One of two RecyclerViews, alongside historyList; this binding attaches no adapter to either.
   */
  @NonNull
  public final RecyclerView benefitList;

  /**
   * An androidx CardView; the layout must use that class at id cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout found beneath the root, so it is a different object from rootView.
   */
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
   * Assigns the fields in parameter order without lookups. Neighbouring parameters share types
   * such as TextView and View, so a swapped argument would still compile.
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

  /** The membership-agreement tick (backButton), which ClickActionListener 0 toggles. */
  @NonNull
  public ImageView getAgreementCheck() {
    return backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static SpecialMemberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it when
   * attaching.
   */
  @NonNull
  public static SpecialMemberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the fragment layout's ConstraintLayout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.special_member_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of special_member_fragment; otherwise a lookup
   * misses or the final cast fails.
   */
  @NonNull
  public static SpecialMemberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block, skipping the return, and id keeps the id of
    // that lookup.
    missingId: {
      // The lookups follow field order, so with several ids missing, only the earliest in this
      // sequence is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.benefitList;
      RecyclerView benefitList = ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.expireText;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor
      // exactly.
      return new SpecialMemberFragmentBinding((ConstraintLayout) rootView, backButton, statusBar, avatarImage, editButton, benefitList, cardView, levelText, divider, infoLayout, nameText, pointsText, expireText, historyList, footerView, tipText, shareButton);
    }
    // Only reached through a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
