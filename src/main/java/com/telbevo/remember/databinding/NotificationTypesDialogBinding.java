/*
 * Holds typed references to the views of the notification_types_dialog layout, so dialog code can
 * reach each one without its own lookups. Callers either use one of the two inflate overloads,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that view's resource. Only when every lookup succeeds does it call the
 * constructor, which sets the final fields once. The binding keeps no other state, and getRoot and
 * getRootContent both hand back the same root object.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * Each public field stands for one view in the layout, so changing an id or a view type in the XML
 * means changing the matching field, constructor parameter and lookup in bind together.
 */
public final class NotificationTypesDialogBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the inflated root to FrameLayout before passing it here, so
   * the layout's root element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final ImageView firstOptionIcon;

  @NonNull
  public final TextView firstOptionTitle;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final ImageView secondOptionIcon;

  @NonNull
  public final TextView secondOptionTitle;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  @NonNull
  public final TextView thirdOptionSubtitle;

  @NonNull
  public final TextView thirdOptionTitle;

  @NonNull
  public final ClipRadiusLayout clipContainer;

  @NonNull
  public final LinearLayout fourthOptionLayout;

  @NonNull
  public final ImageView fourthOptionIcon;

  /**
   * Holds the TextView that bind finds under R.id.fourthOptionSubtitle; bind does no lookup of a
   * view with a rightButton id.
   */
  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView fourthOptionTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView bottomIcon;

  /**
   * Parameters follow the order in which bind passes the views. Many of them share a type, mostly
   * TextView, LinearLayout and ImageView, so two arguments of the same type swapped in a call
   * would still compile but wire the wrong views.
   */
  public NotificationTypesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView descriptionText,
      @NonNull LinearLayout firstOptionLayout, @NonNull ImageView firstOptionIcon,
      @NonNull TextView firstOptionTitle, @NonNull LinearLayout secondOptionLayout,
      @NonNull ImageView secondOptionIcon, @NonNull TextView secondOptionTitle,
      @NonNull LinearLayout thirdOptionLayout, @NonNull TextView thirdOptionSubtitle,
      @NonNull TextView thirdOptionTitle, @NonNull ClipRadiusLayout clipContainer,
      @NonNull LinearLayout fourthOptionLayout, @NonNull ImageView fourthOptionIcon,
      @NonNull TextView fourthOptionSubtitle, @NonNull TextView fourthOptionTitle,
      @NonNull TextView titleText, @NonNull ConstraintLayout buttonBar,
      @NonNull LinearLayout closeLayout, @NonNull ImageView closeIcon, @NonNull TextView closeText,
      @NonNull ImageView bottomIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionIcon = firstOptionIcon;
    this.firstOptionTitle = firstOptionTitle;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionIcon = secondOptionIcon;
    this.secondOptionTitle = secondOptionTitle;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionSubtitle = thirdOptionSubtitle;
    this.thirdOptionTitle = thirdOptionTitle;
    this.clipContainer = clipContainer;
    this.fourthOptionLayout = fourthOptionLayout;
    this.fourthOptionIcon = fourthOptionIcon;
    // The fourthOptionSubtitle argument is stored under the name rightButton, so code that reads
    // rightButton gets the view bound to R.id.fourthOptionSubtitle.
    this.rightButton = fourthOptionSubtitle;
    this.fourthOptionTitle = fourthOptionTitle;
    this.titleText = titleText;
    this.buttonBar = buttonBar;
    this.closeLayout = closeLayout;
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.bottomIcon = bottomIcon;
  }

  /** Alias: the name callers use for rootView. */
  @NonNull
  public FrameLayout getRootContent() {
    // Returns the same object as getRoot, but typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Typed as View to satisfy the ViewBinding interface; the object returned is the FrameLayout
    // held in rootView.
    return rootView;
  }

  @NonNull
  public static NotificationTypesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is attached
    // nowhere; the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTypesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's
    // LayoutParams from parent while still returning the layout's own root. Attachment is then
    // done by hand below, so bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.notification_types_dialog, parent, false);
    if (attachToParent) {
      // Runs before bind, so if a required view is missing the root has already been added to
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTypesDialogBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so when the block below is left by break
    // it names the view that could not be found.
    int id;
    // Labelled block: each failed lookup breaks out to the error code that follows it, and only a
    // complete set of views reaches the return inside.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first one in
      // this sequence is reported.
      id = R.id.confirmButton;
      // A null result means no view under rootView carries this id, and binding stops here.
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.firstOptionLayout;
      LinearLayout firstOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLayout == null) {
        break missingId;
      }

      id = R.id.firstOptionIcon;
      ImageView firstOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionIcon == null) {
        break missingId;
      }

      id = R.id.firstOptionTitle;
      TextView firstOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionTitle == null) {
        break missingId;
      }

      id = R.id.secondOptionLayout;
      LinearLayout secondOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLayout == null) {
        break missingId;
      }

      id = R.id.secondOptionIcon;
      ImageView secondOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionIcon == null) {
        break missingId;
      }

      id = R.id.secondOptionTitle;
      TextView secondOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionTitle == null) {
        break missingId;
      }

      id = R.id.thirdOptionLayout;
      LinearLayout thirdOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionLayout == null) {
        break missingId;
      }

      id = R.id.thirdOptionSubtitle;
      TextView thirdOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.thirdOptionTitle;
      TextView thirdOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionTitle == null) {
        break missingId;
      }

      id = R.id.clipContainer;
      ClipRadiusLayout clipContainer = ViewBindings.findChildViewById(rootView, id);
      if (clipContainer == null) {
        break missingId;
      }

      id = R.id.fourthOptionLayout;
      LinearLayout fourthOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionLayout == null) {
        break missingId;
      }

      id = R.id.fourthOptionIcon;
      ImageView fourthOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionIcon == null) {
        break missingId;
      }

      id = R.id.fourthOptionSubtitle;
      // Looked up under fourthOptionSubtitle and passed to the constructor, which stores it as
      // rightButton.
      TextView fourthOptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.fourthOptionTitle;
      TextView fourthOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionTitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.buttonBar;
      ConstraintLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is another type fails with
      // ClassCastException even when every child was found.
      return new NotificationTypesDialogBinding((FrameLayout) rootView, confirmButton, descriptionText, firstOptionLayout, firstOptionIcon, firstOptionTitle, secondOptionLayout, secondOptionIcon, secondOptionTitle, thirdOptionLayout, thirdOptionSubtitle, thirdOptionTitle, clipContainer, fourthOptionLayout, fourthOptionIcon, fourthOptionSubtitle, fourthOptionTitle, titleText, buttonBar, closeLayout, closeIcon, closeText, bottomIcon);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form, so
    // the message points at the id entry of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that handle binding failures
    // must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
