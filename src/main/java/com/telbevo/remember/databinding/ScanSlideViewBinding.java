package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.MarkDotView;

/**
 * Binding for the scan slide view. It has a CameraX PreviewView for the camera feed and a
 * MarkDotView. Back, flash, gallery and switch camera are ImageViews.
 */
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

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Arguments follow field order. The four ImageViews come first as back, flash, gallery, switch
   * camera, and swapping them compiles but wires the wrong button.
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

  /**
   * Returns the outer ConstraintLayout, not contentLayout, which has the same type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
