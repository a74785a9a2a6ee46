/*
 * Resolves the many child views of the select_image_slide_view layout once, into final fields, so
 * camera, crop, thumbnail and caption controls can be used by their types. Control goes from
 * inflate to bind to the constructor. bind walks the ids one by one and, at the first one absent,
 * leaves its labeled block and throws NullPointerException with that id's resource name. The
 * object does not change after construction, and every field points into the tree under the
 * FrameLayout that getRoot returns. getCameraLayout and getClipRootLayout return existing fields
 * rather than doing new lookups.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipRadiusLayout;

public final class SelectImageSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A RecyclerView found by id thumbList; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView editButton;

  /**
   * getCameraLayout returns this field, so changing how toolbar is resolved also changes what that
   * accessor gives.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final ConstraintLayout cropPanel;

  /**
   * A CameraX PreviewView from androidx.camera.view. The layout must declare that class at id
   * previewView, or bind throws ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView switchCameraButton;

  /**
   * An androidx CardView. Any other class at id captureCard fails the typed assignment in bind.
   */
  @NonNull
  public final CardView captureCard;

  /**
   * getClipRootLayout returns this same object, so both names always refer to one
   * ClipRadiusLayout.
   */
  @NonNull
  public final ClipRadiusLayout clipLayout;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView galleryButton;

  /**
   * Typed only as View, as are overlayView and footerView, so bind accepts any widget class at
   * these ids.
   */
  @NonNull
  public final View gridLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View overlayView;

  /**
   * A FrameLayout child that is a different object from rootView. bind finds it beneath the root
   * and never takes the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View footerView;

  /**
   * Takes the root, then the children in the order bind looks them up. With this many parameters
   * of repeated types, swapping two ImageViews or two TextViews still compiles, so keep bind's
   * call in step with this list.
   */
  public SelectImageSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView thumbList, @NonNull ConstraintLayout bottomBar,
      @NonNull ImageView closeButton, @NonNull ImageView rotateButton,
      @NonNull ImageView deleteButton, @NonNull ImageView editButton,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView shareButton,
      @NonNull ImageView cropButton, @NonNull ConstraintLayout cropPanel,
      @NonNull PreviewView previewView, @NonNull ImageView flashButton,
      @NonNull ImageView switchCameraButton, @NonNull CardView captureCard,
      @NonNull ClipRadiusLayout clipLayout, @NonNull ImageView captureButton,
      @NonNull TextView timerText, @NonNull ImageView galleryButton, @NonNull View gridLine,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull View overlayView, @NonNull FrameLayout container, @NonNull View footerView) {
    this.rootView = rootView;
    this.thumbList = thumbList;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.rotateButton = rotateButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.toolbar = toolbar;
    this.shareButton = shareButton;
    this.cropButton = cropButton;
    this.cropPanel = cropPanel;
    this.previewView = previewView;
    this.flashButton = flashButton;
    this.switchCameraButton = switchCameraButton;
    this.captureCard = captureCard;
    this.clipLayout = clipLayout;
    this.captureButton = captureButton;
    this.timerText = timerText;
    this.galleryButton = galleryButton;
    this.gridLine = gridLine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.overlayView = overlayView;
    this.container = container;
    this.footerView = footerView;
  }

  /** Alias: the name callers use for toolbar. */
  @NonNull
  public ConstraintLayout getCameraLayout() {
    return toolbar;
  }

  /** Alias: the name callers use for clipLayout. */
  @NonNull
  public ClipRadiusLayout getClipRootLayout() {
    return clipLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attachment; the result is a detached tree.
   */
  @NonNull
  public static SelectImageSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params even though attaching is
   * deferred. If attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static SelectImageSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout's FrameLayout root rather than
    // parent.
    View root = inflater.inflate(R.layout.select_image_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout root of select_image_slide_view. Any other root either misses
   * an id or fails the final cast.
   */
  @NonNull
  public static SelectImageSlideViewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block. The statement after the block is
    // therefore reached only on failure, and the return inside it only on success.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first one in this
      // sequence is reported.
      id = R.id.thumbList;
      RecyclerView thumbList = ViewBindings.findChildViewById(rootView, id);
      if (thumbList == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rotateButton;
      ImageView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.cropButton;
      ImageView cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.cropPanel;
      ConstraintLayout cropPanel = ViewBindings.findChildViewById(rootView, id);
      if (cropPanel == null) {
        break missingId;
      }

      // If the view at previewView is not a PreviewView, this assignment throws ClassCastException
      // instead of going down the missing-id path.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.captureCard;
      CardView captureCard = ViewBindings.findChildViewById(rootView, id);
      if (captureCard == null) {
        break missingId;
      }

      id = R.id.clipLayout;
      ClipRadiusLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.captureButton;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.gridLine;
      View gridLine = ViewBindings.findChildViewById(rootView, id);
      if (gridLine == null) {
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

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Built only after every lookup succeeds. rootView must be a FrameLayout for this cast to
      // work.
      return new SelectImageSlideViewBinding((FrameLayout) rootView, thumbList, bottomBar, closeButton, rotateButton, deleteButton, editButton, toolbar, shareButton, cropButton, cropPanel, previewView, flashButton, switchCameraButton, captureCard, clipLayout, captureButton, timerText, galleryButton, gridLine, titleText, subtitleText, hintText, overlayView, container, footerView);
    }
    // Only reached through a break. id still holds the failed lookup's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
