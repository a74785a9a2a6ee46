/*
 * Wraps R.layout.goods_detail_image_layout in a ViewBinding whose FrameLayout root must contain a
 * ClipImageView under R.id.goods_image. Both inflate overloads finish in bind, which finds that
 * child and builds the binding, or throws when it is absent.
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
import com.telbevo.remember.widget.ClipImageView;

public final class GoodsDetailImageLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ClipImageView clipImageView;

  public GoodsDetailImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ClipImageView clipImageView) {
    this.rootView = rootView;
    this.clipImageView = clipImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when a parent is given, so the parent only
    // supplies layout params for the root; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.goods_detail_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw statement serve the lookup: break skips the return, and id
    // still holds the id that was not found.
    missingId: {
      id = R.id.goods_image;
      ClipImageView clipImageView = ViewBindings.findChildViewById(rootView, id);
      if (clipImageView == null) {
        break missingId;
      }

      return new GoodsDetailImageLayoutBinding((FrameLayout) rootView, clipImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
