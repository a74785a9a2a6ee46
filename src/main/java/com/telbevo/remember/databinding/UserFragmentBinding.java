/*
 * Binds user_fragment, a ConstraintLayout whose twelve required children are three ImageViews, a
 * TextView, a LinearLayout, a ScrollView, three ViewStubs, a RoundImageView and two CardViews.
 * inflate creates the tree, optionally adds it to a parent and hands it to bind; bind also works
 * on a tree created elsewhere. bind resolves the children in one fixed order and builds the
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

public final class UserFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the ViewStub itself. Once ViewStub.inflate is called, the stub is replaced in the
   * hierarchy by its layout, so this field then refers to a view no longer in the tree. The
   * inflated view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub featureContainer;

  @NonNull
  public final ViewStub footerLinkContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final CardView primaryInfoCard;

  @NonNull
  public final ViewStub stateContainer;

  @NonNull
  public final CardView statusCard;

  /**
   * Parameter names follow the layout ids, while the fields use other names: backText goes to
   * textView, frontImage to imageView, image to bottomImage and image1 to avatar.
   */
  public UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView backText, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull ViewStub featureContainer,
      @NonNull ViewStub footerLinkContainer, @NonNull ImageView frontImage,
      @NonNull ImageView image, @NonNull RoundImageView image1, @NonNull CardView primaryInfoCard,
      @NonNull ViewStub stateContainer, @NonNull CardView statusCard) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.textView = backText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.featureContainer = featureContainer;
    this.footerLinkContainer = footerLinkContainer;
    this.imageView = frontImage;
    this.bottomImage = image;
    this.avatar = image1;
    this.primaryInfoCard = primaryInfoCard;
    this.stateContainer = stateContainer;
    this.statusCard = statusCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root LayoutParams from that parent.
    // attachToParent true then adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a null result breaks out with id naming the missing
    // view.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.backText;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.featureContainer;
      ViewStub featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.footerLinkContainer;
      ViewStub footerLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerLinkContainer == null) {
        break missingId;
      }

      id = R.id.frontImage;
      ImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      // The cast in this assignment enforces RoundImageView; a plain ImageView with this id throws
      // ClassCastException.
      RoundImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.primaryInfoCard;
      CardView primaryInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoCard == null) {
        break missingId;
      }

      id = R.id.stateContainer;
      ViewStub stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.statusCard;
      CardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      // Neighbouring ImageView and ViewStub arguments can be swapped without a compile error, so
      // the order here alone decides which view each field receives.
      return new UserFragmentBinding((ConstraintLayout) rootView, backImage, backText, contentLayout, scrollView, featureContainer, footerLinkContainer, frontImage, image, image1, primaryInfoCard, stateContainer, statusCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
