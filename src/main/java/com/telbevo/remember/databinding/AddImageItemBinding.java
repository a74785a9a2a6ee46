/*
 * Binds the add_image_item layout, whose root is the app's RatioLayout, to three children: two
 * ImageViews and a ClipImageView. inflate creates the tree and calls bind, which finds each child
 * by ID and throws NullPointerException naming the first one missing.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipImageView;
import com.telbevo.remember.widget.RatioLayout;

public final class AddImageItemBinding implements ViewBinding {
  @NonNull
  public final RatioLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Found under the ID add_image_iamge rather than an ID matching the field name, so renaming that
   * ID means changing the lookup in bind as well.
   */
  @NonNull
  public final ClipImageView clipImage;

  @NonNull
  public final ImageView overlayIcon;

  public AddImageItemBinding(@NonNull RatioLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ClipImageView clipImage, @NonNull ImageView overlayIcon) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.clipImage = clipImage;
    this.overlayIcon = overlayIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView, done just when
    // attachToParent is true and then needing a non-null parent.
    View root = inflater.inflate(R.layout.add_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.add_image_iamge;
      ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.overlayIcon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      // Casts the root to RatioLayout; a root of any other class throws ClassCastException here.
      return new AddImageItemBinding((RatioLayout) rootView, imageIcon, clipImage, overlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
