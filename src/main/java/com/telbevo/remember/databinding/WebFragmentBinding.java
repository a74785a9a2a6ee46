package com.telbevo.remember.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 网页页面布局绑定
 */
public final class WebFragmentBinding implements ViewBinding {
  /**
   * Binding for the web page. The WebView is held in the field named image.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final WebView image;

  /**
   * Views are stored as given. This binding neither inflates nor checks a layout.
   */
  public WebFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView categoryTitle, @NonNull WebView image) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.categoryTitle = categoryTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
