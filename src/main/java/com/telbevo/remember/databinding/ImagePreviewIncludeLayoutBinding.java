/*
 * Binds R.layout.image_preview_include_layout, a FrameLayout around one PinchImageView that bind
 * requires under R.id.image_view. getImageContainer returns the same FrameLayout as getRoot and
 * the rootView field, typed as FrameLayout.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.PinchImageView;

public final class ImagePreviewIncludeLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PinchImageView imageView;

  public ImagePreviewIncludeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PinchImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  /** The frame that a pull-down drag moves (rootView); a tap slides it back. */
  @NonNull
  public FrameLayout getImageContainer() {
    // No lookup: the container is the root object itself, so moving it moves the whole bound tree
    // including imageView.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewIncludeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the FrameLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.image_preview_include_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewIncludeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // The child must be a PinchImageView; a plain ImageView under this id fails the typed
      // assignment with ClassCastException.
      PinchImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImagePreviewIncludeLayoutBinding((FrameLayout) rootView, imageView);
    }
    // There is one lookup, so a failure here always names R.id.image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
