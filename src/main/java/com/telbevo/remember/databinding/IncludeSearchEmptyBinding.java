/*
 * Binds R.layout.include_search_empty, a ConstraintLayout with a message TextView, an ImageView
 * and a LottieAnimationView, all required by bind. Several getters return these same objects under
 * other names: getEmptyHint and getRootLayout both return the root, getEmptyTitle the image,
 * getEmptySubtitle the message text and getEmptyAnimation the animation view.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telbevo.remember.R;

public final class IncludeSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LottieAnimationView animationView;

  public IncludeSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull ImageView emptyImage,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.emptyImage = emptyImage;
    this.animationView = animationView;
  }

  /** The loading animation. */
  public LottieAnimationView getEmptyAnimation() {
    // Returns the stored field; starting or stopping the animation through it acts on the view in
    // the bound tree.
    return animationView;
  }

  /** The no-result picture. */
  public ImageView getEmptyTitle() {
    return emptyImage;
  }

  /** The no-result message. */
  public TextView getEmptySubtitle() {
    return messageText;
  }

  /** The whole empty-state panel. */
  public ConstraintLayout getEmptyHint() {
    // Same object as getRootLayout and getRoot; hiding it hides the message, image and animation
    // with it.
    return rootView;
  }

  /** The empty/loading panel itself, as SearchFragment names it. */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the ConstraintLayout root itself, which bind expects.
    View root = inflater.inflate(R.layout.include_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run message, image, animation; a tree lacking only the animation view reports
      // R.id.animationView after the first two succeed.
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      // The Lottie view type is enforced by the typed assignment, so another view class here
      // throws ClassCastException instead of the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new IncludeSearchEmptyBinding((ConstraintLayout) rootView, messageText, emptyImage, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
