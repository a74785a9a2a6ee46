package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Empty search state with a message, a static image and a LottieAnimationView. Which of the image
 * or the animation is shown is left to callers, not decided here.
 */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
