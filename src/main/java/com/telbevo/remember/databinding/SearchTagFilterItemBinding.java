/*
 * Binds the search_tag_filter_item layout, a LinearLayout root holding a tag icon and a tag text,
 * through the usual inflate-then-bind path. bind throws NullPointerException naming whichever of
 * the two ids it fails to find first.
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

public final class SearchTagFilterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final ImageView tagIcon;

  /**
   * The parameter order is tagIcon, rootView, tagText, which differs from the field order. bind
   * passes its arguments in this same order, and any new caller must do so too.
   */
  public SearchTagFilterItemBinding(@NonNull ImageView tagIcon, @NonNull LinearLayout rootView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.tagIcon = tagIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTagFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent with addView after inflation, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static SearchTagFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_tag_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTagFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // tagIcon is checked before tagText, so when both ids are missing only tagIcon is reported.
    missingId: {
      id = R.id.tagIcon;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SearchTagFilterItemBinding(tagIcon, (LinearLayout) rootView, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
