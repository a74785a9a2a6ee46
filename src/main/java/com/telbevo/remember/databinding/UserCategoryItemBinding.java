/*
 * Binds user_category_item, a LinearLayout row with an ImageView and a TextView. inflate creates
 * the row under the given parent without attaching it and finds both children by id. It returns
 * the binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;

/**
 * 用户功能分类列表项布局
 */
public final class UserCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  /**
   * The icon comes before the root in these parameters, unlike the field order, so callers must
   * pass arguments in exactly this order.
   */
  public UserCategoryItemBinding(@NonNull ImageView itemIcon, @NonNull LinearLayout rootView,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      LinearLayout parent) {
    // Giving the parent with attach false lets the row take LayoutParams from that LinearLayout.
    // Adding the row to it is left to the caller.
    View root = inflater.inflate(R.layout.user_category_item, parent, false);
    int id;
    missingId: {
      id = 2131296744;
      ImageView itemIcon = ViewBindings.findChildViewById(root, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = 2131296926;
      TextView itemLabel = ViewBindings.findChildViewById(root, id);
      if (itemLabel == null) {
        break missingId;
      }

      return new UserCategoryItemBinding(itemIcon, (LinearLayout) root, itemLabel);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
