/*
 * Binds R.layout.history_search_item, a LinearLayout row with an icon and a tag TextView, both
 * required by bind. The constructor stores the root and icon but not the tag text; getTitleText
 * finds that TextView again with findViewById when called, and getDeleteIcon returns the icon
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistorySearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameter order is icon, root, tag, which bind matches; the tag argument is not assigned.
   */
  public HistorySearchItemBinding(@NonNull ImageView iconImage, @NonNull LinearLayout rootView,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  /** The chip's root row, as SearchFragment and its handlers name it. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /** The chip text: the layout's "tag" view. */
  @NonNull
  public TextView getTitleText() {
    // bind already checked the tag view, so on an unchanged tree this search finds the same
    // TextView bind saw.
    return rootView.findViewById(R.id.tag);
  }

  /** The delete icon (iconImage), shown on a long press. */
  @NonNull
  public ImageView getDeleteIcon() {
    return iconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is searched first, so if both children are missing the message names the icon's
      // id.
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new HistorySearchItemBinding(iconImage, (LinearLayout) rootView, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
