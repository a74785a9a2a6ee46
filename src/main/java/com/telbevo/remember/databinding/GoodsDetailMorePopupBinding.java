/*
 * Binds an already inflated popup view whose FrameLayout root contains a divider, top and bottom
 * LinearLayouts, an icon and a label. It offers only bind, so the caller inflates the layout
 * itself and passes the root in; getRootLayout and getRoot hand back the same FrameLayout.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;

public final class GoodsDetailMorePopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public GoodsDetailMorePopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  /** Alias: the name callers use for rootView. */
  @NonNull
  public FrameLayout getRootLayout() {
    // Returns the same object as getRoot but typed as FrameLayout, so callers can use FrameLayout
    // methods without a cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailMorePopupBinding bind(@NonNull View rootView) {
    // The divider is only required to be present; it is not kept in the binding.
    int id;
    missingId: {
      // The divider is checked first, so a popup missing it is reported by the divider id even if
      // later views are also absent.
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reaching this return means all five lookups succeeded; the root cast requires a
      // FrameLayout, matching the rootView field type.
      return new GoodsDetailMorePopupBinding((FrameLayout) rootView, topLayout, bottomLayout,
          iconImage, labelText);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
