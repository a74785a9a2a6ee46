package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.RoundImageView;

/**
 * Holds the main screen. The content frame hosts the page body, and the bottom bar, the add button
 * and the three navigation views form the lower bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView addButtonIcon;

  @NonNull
  public final TextView addButtonLabel;

  @NonNull
  public final View navDividerView;

  @NonNull
  public final View navShadowView;

  @NonNull
  public final View navBackgroundView;

  /**
   * This is a ConstraintLayout, not a DrawerLayout, despite the name. The avatar and user name
   * views sit inside it.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * Uses the app's own RoundImageView, so this binding depends on that widget class.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView userNameView;

  /**
   * All thirteen views are required. The navigation divider, shadow and background are plain
   * Views, used only for drawing.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoView,
      @NonNull FrameLayout contentFrame, @NonNull LinearLayout bottomBar,
      @NonNull ImageView addButtonIcon, @NonNull TextView addButtonLabel,
      @NonNull View navDividerView, @NonNull View navShadowView, @NonNull View navBackgroundView,
      @NonNull ConstraintLayout drawerLayout, @NonNull ImageView avatarIcon,
      @NonNull RoundImageView avatarImage, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.contentFrame = contentFrame;
    this.bottomBar = bottomBar;
    this.addButtonIcon = addButtonIcon;
    this.addButtonLabel = addButtonLabel;
    this.navDividerView = navDividerView;
    this.navShadowView = navShadowView;
    this.navBackgroundView = navBackgroundView;
    this.drawerLayout = drawerLayout;
    this.avatarIcon = avatarIcon;
    this.avatarImage = avatarImage;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
