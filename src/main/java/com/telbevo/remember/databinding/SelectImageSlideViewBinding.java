package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * Binding for the image selection slide view, covering camera preview, capture controls, crop
 * panel, thumbnails and text.
 */
public final class SelectImageSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView cropButton;

  @NonNull
  public final ConstraintLayout cropPanel;

  /**
   * Camera preview surface from the CameraX view library, held like any other view here.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final CardView captureCard;

  /**
   * Custom clipping layout from the app's own widget package.
   */
  @NonNull
  public final ClipRadiusLayout clipLayout;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView galleryButton;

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

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View footerView;

  /**
   * Takes all 26 views in one call and only stores them, so argument order must match this
   * signature exactly; several parameters share a type and a swap would compile without error.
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

  /**
   * Returns the outer frame layout, not the inner container field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
