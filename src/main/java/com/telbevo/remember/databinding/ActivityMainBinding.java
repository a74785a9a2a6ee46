/*
 * Binds the activity_main layout: a ConstraintLayout root with a logo, a content FrameLayout, a
 * bottom bar LinearLayout, an add button icon and label, three plain Views, a nested
 * ConstraintLayout, two avatar views and a user name TextView. inflate creates the tree and passes
 * it to bind, which resolves twelve required children by ID and builds the binding, or throws
 * NullPointerException naming the first absent ID. Every field is final, so the binding reflects
 * the tree as it was at bind time.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoView;

  /**
   * A FrameLayout found by ID like any other child; the binding only references it and places
   * nothing inside it.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView addButtonIcon;

  @NonNull
  public final TextView addButtonLabel;

  /**
   * These three are typed as plain View, so only View methods such as setVisibility or
   * setBackground are available without a cast.
   */
  @NonNull
  public final View navDividerView;

  @NonNull
  public final View navShadowView;

  @NonNull
  public final View navBackgroundView;

  /**
   * A ConstraintLayout nested under the root, distinct from rootView even though both have the
   * same class.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * Typed as the app's own RoundImageView, so code using this field can call RoundImageView
   * members without a cast.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView userNameView;

  /**
   * Root first, then the twelve children in field order; several share the ImageView, TextView or
   * View type, so swapped arguments still compile.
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

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in the inflater call and applied afterwards with addView; the
    // parent is still given so the root gets layout params from it. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result, either because no descendant has this ID or the root is not a ViewGroup,
      // jumps straight past the return below.
      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.addButtonIcon;
      ImageView addButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (addButtonIcon == null) {
        break missingId;
      }

      id = R.id.addButtonLabel;
      TextView addButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (addButtonLabel == null) {
        break missingId;
      }

      id = R.id.navDividerView;
      View navDividerView = ViewBindings.findChildViewById(rootView, id);
      if (navDividerView == null) {
        break missingId;
      }

      id = R.id.navShadowView;
      View navShadowView = ViewBindings.findChildViewById(rootView, id);
      if (navShadowView == null) {
        break missingId;
      }

      id = R.id.navBackgroundView;
      View navBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (navBackgroundView == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      ConstraintLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The root cast is unchecked until here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child lookup has passed.
      return new ActivityMainBinding((ConstraintLayout) rootView, logoView, contentFrame, bottomBar, addButtonIcon, addButtonLabel, navDividerView, navShadowView, navBackgroundView, drawerLayout, avatarIcon, avatarImage, userNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
