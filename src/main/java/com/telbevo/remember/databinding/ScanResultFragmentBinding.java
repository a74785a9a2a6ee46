/*
 * Holds typed references to the many views of the scan_result_fragment layout, from the back
 * button and title area through the result list and code input down to the dividers and footer,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves each child in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. Beyond the
 * fields, six accessor methods return existing fields under other names. getRightLayout and
 * getProblemShelfLife both return rightText, so the two names refer to one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class ScanResultFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView flashText;

  @NonNull
  public final TextView galleryText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  /**
   * The three dividers are typed as plain View, so any view type under their ids passes the
   * lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * A long list in which many parameters share a type; bind passes them in exactly this order, and
   * a swap between two TextViews or two LinearLayouts would compile but bind the wrong views.
   */
  public ScanResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull TextView actionText, @NonNull ImageView flashIcon,
      @NonNull ConstraintLayout topLayout, @NonNull TextView flashText,
      @NonNull TextView galleryText, @NonNull RecyclerView resultList,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull EditText codeInput, @NonNull LinearLayout leftLayout,
      @NonNull TextView leftText, @NonNull TextView rightText, @NonNull LinearLayout centerLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView doneText, @NonNull TextView noteText,
      @NonNull TextView hintText, @NonNull View dividerTop, @NonNull View dividerMiddle,
      @NonNull View dividerBottom, @NonNull TextView footerText,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.actionText = actionText;
    this.flashIcon = flashIcon;
    this.topLayout = topLayout;
    this.flashText = flashText;
    this.galleryText = galleryText;
    this.resultList = resultList;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.codeInput = codeInput;
    this.leftLayout = leftLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.centerLayout = centerLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.doneText = doneText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
  }

  /** The rows of quick-feedback choices (leftLayout), whose selected options are sent as tags. */
  @NonNull
  public LinearLayout getScreenLocation() {
    // No lookup happens here; this is the leftLayout field, non-null once the binding exists.
    return leftLayout;
  }

  /** The right option of the action row, as the screen names it. */
  @NonNull
  public TextView getRightLayout() {
    // rightText is also what getProblemShelfLife returns, so a click listener set through one name
    // replaces one set through the other.
    return rightText;
  }

  /** The problem tags the report picks from: name, shelf life, brand and image. */
  public TextView getProblemName() {
    // The four problem accessors map to leftText, rightText, actionText and noteText in turn; each
    // of those is also a public field.
    return leftText;
  }

  public TextView getProblemShelfLife() {
    // Same object as getRightLayout returns.
    return rightText;
  }

  public TextView getProblemBrand() {
    // actionText is also reachable as a public field, so both paths change the same view.
    return actionText;
  }

  public TextView getProblemImage() {
    // Returns noteText, which is also a public field of the binding.
    return noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back for binding; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.scan_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path can name the view that was missing.
    int id;
    // Lookups run in this fixed order and stop at the first missing view, so only that one is
    // reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.flashIcon;
      ImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.flashText;
      TextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      id = R.id.resultList;
      // The view under this id must be a RecyclerView, or the assignment throws ClassCastException
      // instead of the missing-view message.
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.codeInput;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.centerLayout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.doneText;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerMiddle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with another root type fails here after all
      // lookups passed.
      return new ScanResultFragmentBinding((ConstraintLayout) rootView, backButton, titleText, subtitleText, countText, actionText, flashIcon, topLayout, flashText, galleryText, resultList, bottomLayout, cancelText, confirmText, codeInput, leftLayout, leftText, rightText, centerLayout, bottomBarLayout, doneText, noteText, hintText, dividerTop, dividerMiddle, dividerBottom, footerText, footerLayout);
    }
    // Resolves the failed id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
