package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Detail screen binding holding 37 direct view references besides the root. They include two
 * RecyclerViews, for photos and for comments, and a FlexboxLayout.
 */
public final class ItemDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * tagLayout and tagFlexLayout are separate containers of different types. Changing the children
   * of one does not affect the other.
   */
  @NonNull
  public final LinearLayout tagLayout;

  /**
   * divider1 and divider2 are both plain Views. Only their order in the constructor tells them
   * apart.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final TextView favoriteCountText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ImageView priceIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout photoLayout;

  /**
   * photoList and commentList are both RecyclerViews. Each needs its own adapter and layout
   * manager before it shows anything.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView photoCountText;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView commentTitleText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView commentAvatar;

  @NonNull
  public final TextView commentNameText;

  @NonNull
  public final TextView commentContentText;

  /**
   * The reply views form a group separate from the comment views, even though they use similar
   * avatar, text and icon types.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView replyTimeText;

  @NonNull
  public final ImageView replyAvatar;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final FlexboxLayout tagFlexLayout;

  /**
   * footerLayout, bottomLayout, infoLayout and replyLayout share a type. Swapping them in the
   * constructor compiles and silently binds the wrong container.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Takes 38 arguments in field declaration order, root first. Many neighbours share a type, so
   * keep this order in step with the fields when adding or removing a view.
   */
  public ItemDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull LinearLayout tagLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull ConstraintLayout infoLayout, @NonNull ImageView arrowImage,
      @NonNull TextView infoText, @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull ImageView shareImage, @NonNull ImageView favoriteImage,
      @NonNull TextView favoriteCountText, @NonNull LinearLayout priceLayout,
      @NonNull ImageView priceIcon, @NonNull TextView priceText, @NonNull LinearLayout photoLayout,
      @NonNull RecyclerView photoList, @NonNull TextView photoCountText,
      @NonNull RecyclerView commentList, @NonNull TextView commentTitleText,
      @NonNull TextView commentCountText, @NonNull View bottomDivider,
      @NonNull ImageView commentAvatar, @NonNull TextView commentNameText,
      @NonNull TextView commentContentText, @NonNull ConstraintLayout replyLayout,
      @NonNull TextView replyText, @NonNull TextView replyTimeText,
      @NonNull ImageView replyAvatar, @NonNull ImageView replyIcon,
      @NonNull FlexboxLayout tagFlexLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.tagLayout = tagLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.infoLayout = infoLayout;
    this.arrowImage = arrowImage;
    this.infoText = infoText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.favoriteCountText = favoriteCountText;
    this.priceLayout = priceLayout;
    this.priceIcon = priceIcon;
    this.priceText = priceText;
    this.photoLayout = photoLayout;
    this.photoList = photoList;
    this.photoCountText = photoCountText;
    this.commentList = commentList;
    this.commentTitleText = commentTitleText;
    this.commentCountText = commentCountText;
    this.bottomDivider = bottomDivider;
    this.commentAvatar = commentAvatar;
    this.commentNameText = commentNameText;
    this.commentContentText = commentContentText;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.replyTimeText = replyTimeText;
    this.replyAvatar = replyAvatar;
    this.replyIcon = replyIcon;
    this.tagFlexLayout = tagFlexLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
