/*
 * Binds web_fragment: a LinearLayout root with an ImageView, a TextView and a WebView. inflate
 * builds the tree, optionally attaches it to a parent and delegates to bind. bind finds the three
 * children in order and returns the binding, or throws a NullPointerException naming the first
 * missing id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

/**
 * 网页页面布局绑定
 */
public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView categoryTitle;

  /**
   * The lookup for the id image casts to WebView, so another view type under that id throws
   * ClassCastException.
   */
  @NonNull
  public final WebView image;

  public WebFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView categoryTitle, @NonNull WebView image) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.categoryTitle = categoryTitle;
    this.image = image;
  }

  /** The page title view, under the name WebChromeHandler uses (the categoryTitle view). */
  @NonNull
  public TextView getTitleText() {
    return categoryTitle;
  }

  /** The WebView (the image field), under the name the web screen's handlers use. */
  @NonNull
  public WebView getWebView() {
    return image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams from it. The manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.image;
      WebView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new WebFragmentBinding((LinearLayout) rootView, btnBack, categoryTitle, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
