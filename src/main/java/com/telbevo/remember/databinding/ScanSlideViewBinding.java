/*
 * Holds typed references to the scan_slide_view layout: back, flash, gallery and camera-switch
 * image buttons, a bottom row, hint, status and title texts, the app's MarkDotView, an overlay
 * view, a CameraX PreviewView and a content layout, under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the twelve children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The binding holds only view references,
 * so any camera setup for the PreviewView happens in the code that uses it.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.MarkDotView;

public final class ScanSlideViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MarkDotView markDotView;

  /**
   * Typed as plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView statusText;

  /**
   * CameraX's PreviewView; the binding only stores it and starts no camera.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameter order matches the fields and the call in bind.
   */
  public ScanSlideViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView flashButton, @NonNull ImageView galleryButton,
      @NonNull ImageView switchCameraButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView hintText, @NonNull MarkDotView markDotView, @NonNull View overlayView,
      @NonNull TextView statusText, @NonNull PreviewView previewView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.galleryButton = galleryButton;
    this.switchCameraButton = switchCameraButton;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.markDotView = markDotView;
    this.overlayView = overlayView;
    this.statusText = statusText;
    this.previewView = previewView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the layout's own root is returned and attached below when
    // requested.
    View root = inflater.inflate(R.layout.scan_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSlideViewBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.markDotView;
      // The view under this id must be a MarkDotView, or the assignment throws ClassCastException
      // instead of the missing-view message.
      MarkDotView markDotView = ViewBindings.findChildViewById(rootView, id);
      if (markDotView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.previewView;
      // Same rule for the camera preview: a view of another type under this id throws
      // ClassCastException here.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which the layout's root element must be.
      return new ScanSlideViewBinding((ConstraintLayout) rootView, backButton, flashButton, galleryButton, switchCameraButton, bottomLayout, hintText, markDotView, overlayView, statusText, previewView, titleText, contentLayout);
    }
    // Names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
