package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.ClipRadiusLayout;

/**
 * Holds the views of the notification types dialog under a FrameLayout root. Every field is final
 * and set once, so a binding stays tied to the one view tree it was built with.
 */
public final class NotificationTypesDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final LinearLayout firstOptionLayout;

  @NonNull
  public final ImageView firstOptionIcon;

  @NonNull
  public final TextView firstOptionTitle;

  @NonNull
  public final LinearLayout secondOptionLayout;

  @NonNull
  public final ImageView secondOptionIcon;

  @NonNull
  public final TextView secondOptionTitle;

  @NonNull
  public final LinearLayout thirdOptionLayout;

  @NonNull
  public final TextView thirdOptionSubtitle;

  @NonNull
  public final TextView thirdOptionTitle;

  @NonNull
  public final ClipRadiusLayout clipContainer;

  @NonNull
  public final LinearLayout fourthOptionLayout;

  @NonNull
  public final ImageView fourthOptionIcon;

  @NonNull
  public final TextView fourthOptionSubtitle;

  @NonNull
  public final TextView fourthOptionTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout buttonBar;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final ImageView bottomIcon;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews or LinearLayouts still
   * compiles but binds the wrong view. Only the third and fourth options take a subtitle, and the
   * third takes no icon.
   */
  public NotificationTypesDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView descriptionText,
      @NonNull LinearLayout firstOptionLayout, @NonNull ImageView firstOptionIcon,
      @NonNull TextView firstOptionTitle, @NonNull LinearLayout secondOptionLayout,
      @NonNull ImageView secondOptionIcon, @NonNull TextView secondOptionTitle,
      @NonNull LinearLayout thirdOptionLayout, @NonNull TextView thirdOptionSubtitle,
      @NonNull TextView thirdOptionTitle, @NonNull ClipRadiusLayout clipContainer,
      @NonNull LinearLayout fourthOptionLayout, @NonNull ImageView fourthOptionIcon,
      @NonNull TextView fourthOptionSubtitle, @NonNull TextView fourthOptionTitle,
      @NonNull TextView titleText, @NonNull ConstraintLayout buttonBar,
      @NonNull LinearLayout closeLayout, @NonNull ImageView closeIcon, @NonNull TextView closeText,
      @NonNull ImageView bottomIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.firstOptionLayout = firstOptionLayout;
    this.firstOptionIcon = firstOptionIcon;
    this.firstOptionTitle = firstOptionTitle;
    this.secondOptionLayout = secondOptionLayout;
    this.secondOptionIcon = secondOptionIcon;
    this.secondOptionTitle = secondOptionTitle;
    this.thirdOptionLayout = thirdOptionLayout;
    this.thirdOptionSubtitle = thirdOptionSubtitle;
    this.thirdOptionTitle = thirdOptionTitle;
    // clipContainer is typed as ClipRadiusLayout, so a plain layout cannot be passed in its place.
    this.clipContainer = clipContainer;
    this.fourthOptionLayout = fourthOptionLayout;
    this.fourthOptionIcon = fourthOptionIcon;
    this.fourthOptionSubtitle = fourthOptionSubtitle;
    this.fourthOptionTitle = fourthOptionTitle;
    this.titleText = titleText;
    this.buttonBar = buttonBar;
    this.closeLayout = closeLayout;
    this.closeIcon = closeIcon;
    this.closeText = closeText;
    this.bottomIcon = bottomIcon;
  }

  /**
   * Returns the outermost FrameLayout, the view a dialog should attach.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
