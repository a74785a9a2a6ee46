/*
 * Binds the select_image_item layout, whose root is the app's RatioLayout, to an image, a
 * selection mask, an info row, a border view and a check icon. inflate produces the detached root
 * and passes it to bind. bind looks each child up by its snake_case id and builds the binding only
 * when all five are found. A missing child ends in a NullPointerException carrying that child's
 * resource name.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RatioLayout;

public final class SelectImageItemBinding implements ViewBinding {
  /**
   * The root, cast by bind to RatioLayout; getRoot hands it out typed as a plain View.
   */
  @NonNull
  public final RatioLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed only as View, as is borderView, so the layout may use any widget class at these ids.
   */
  @NonNull
  public final View selectedMask;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Assigns fields only, in the same order as bind passes them. Views typed as View and as
   * ImageView sit next to each other, so keep that call in step with this list.
   */
  public SelectImageItemBinding(@NonNull RatioLayout rootView, @NonNull ImageView imageView,
      @NonNull View selectedMask, @NonNull LinearLayout infoLayout, @NonNull View borderView,
      @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedMask = selectedMask;
    this.infoLayout = infoLayout;
    this.borderView = borderView;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent would fail at addView. With false, parent is used only
   * for the root's layout params.
   */
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are snake_case (image_view, selected_mask, info_layout, border_view,
      // check_icon), while the fields are camelCase. The layout file must keep these exact ids.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_mask;
      View selectedMask = ViewBindings.findChildViewById(rootView, id);
      if (selectedMask == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The layout root must be a RatioLayout for this cast to succeed.
      return new SelectImageItemBinding((RatioLayout) rootView, imageView, selectedMask, infoLayout, borderView, checkIcon);
    }
    // Reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
