/*
 * Gives typed access to the search_tag_filter_slide_view layout: a FrameLayout root with title,
 * subtitle, action and count texts, a ClipRadiusLayout, a RecyclerView of items and a divider.
 * Both inflate overloads funnel into bind, which resolves the children in declaration order. If a
 * child is not found, bind throws NullPointerException carrying the resource name of the first one
 * missing. getRecycler returns the itemList field itself, so both names reach the same
 * RecyclerView.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.ClipRadiusLayout;

public final class SearchTagFilterSlideViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as the app's ClipRadiusLayout. The view with id clipLayout must be that class or a
   * subclass, otherwise the assignment in bind throws ClassCastException instead of reaching the
   * missing-id error.
   */
  @NonNull
  public final ClipRadiusLayout clipLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countText;

  /**
   * Declared only as View, so any widget class with id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Plain assignment of views that bind has already resolved; nothing is looked up or checked
   * here.
   */
  public SearchTagFilterSlideViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull ClipRadiusLayout clipLayout,
      @NonNull TextView subtitleText, @NonNull TextView actionText,
      @NonNull RecyclerView itemList, @NonNull TextView countText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.clipLayout = clipLayout;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.itemList = itemList;
    this.countText = countText;
    this.divider = divider;
  }

  /** Alias: the name callers use for itemList. */
  @NonNull
  public RecyclerView getRecycler() {
    return itemList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTagFilterSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. When attaching, addView is called on
   * parent after inflation, and a non-null parent also supplies the root's layout params.
   */
  @NonNull
  public static SearchTagFilterSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own FrameLayout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.search_tag_filter_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTagFilterSlideViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the id of the failed lookup in id
    // for the message after the block.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clipLayout;
      ClipRadiusLayout clipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. rootView must be a FrameLayout for this cast
      // to work.
      return new SearchTagFilterSlideViewBinding((FrameLayout) rootView, titleText, clipLayout, subtitleText, actionText, itemList, countText, divider);
    }
    // Reached only through a break; the message carries the resource name of the first child that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
