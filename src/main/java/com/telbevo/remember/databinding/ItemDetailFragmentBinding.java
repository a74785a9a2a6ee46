/*
 * Binds R.layout.item_detail_fragment, a ConstraintLayout screen whose thirty-seven required
 * children bind looks up in a fixed order before building the binding. Some parts are reached
 * through other names: photoLayout doubles as the extra-info container and commentList as the
 * record list, while the remain and open counts, the open section and the edit button are searched
 * with findViewById each time their getter runs and are not required by bind. A missing child
 * stops bind and throws a NullPointerException carrying that child's resource name.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.telbevo.remember.R;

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

  @NonNull
  public final TextView tagLayout;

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

  /**
   * Also returned by getExtraInfoLayout, so code filling the extra-info rows and code using
   * photoLayout act on one LinearLayout.
   */
  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TextView photoCountText;

  /**
   * Same RecyclerView that getRecordList returns; setting an adapter through either name replaces
   * the other's.
   */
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

  /**
   * The FlexboxLayout of the screen; it is a separate view from tagLayout, which is a TextView.
   */
  @NonNull
  public final FlexboxLayout tagFlexLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters follow the order bind finds the views in, with the root first; bind passes all
   * thirty-eight positionally, and many share a type, so a reordering here that is not copied in
   * bind compiles and swaps views silently.
   */
  public ItemDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView tagLayout, @NonNull View divider1,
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

  /** The unused-count line, found in the view tree when read. */
  public TextView getRemainCountText() {
    // Not part of bind's thirty-seven checks, so binding succeeds whether or not remainCountText
    // exists; the search walks the whole root on each call, so callers that read it repeatedly can
    // keep the result.
    return rootView.findViewById(R.id.remainCountText);
  }

  /** The opened-count line, found in the view tree when read. */
  public TextView getOpenCountText() {
    // Like the remain count, the opened count is outside bind's checks; nothing here caches the
    // found view.
    return rootView.findViewById(R.id.openCountText);
  }

  /** The section that shows the open records, found in the view tree when read. */
  public View getOpenLayout() {
    // Declared as View, so callers can toggle visibility but need a cast for layout-specific
    // methods.
    return rootView.findViewById(R.id.openLayout);
  }

  /** The detail rows (dates, reminder after opening) are held in photoLayout. */
  public LinearLayout getExtraInfoLayout() {
    // Returns the field directly: no search, and the same instance bind found under
    // R.id.photoLayout.
    return photoLayout;
  }

  /**
   * The edit button of the selected open record (editRecordImage opens the edit dialog); commentAvatar is the top
   * bar's more button, which ItemDetailRequestCallback gives the goods' popup.
   */
  public ImageView getEditOpenRecord() {
    // The search uses R.id.editRecordImage, an id bind never checks, so the result depends only on
    // whether the inflated tree contains it.
    return rootView.findViewById(R.id.editRecordImage);
  }

  /** The open records are listed in commentList. */
  public RecyclerView getRecordList() {
    // Returns the commentList field, found by bind under R.id.commentList.
    return commentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater does not apply the root's XML layout params; callers that add
   * the root to a container later supply their own.
   */
  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen is inflated detached; with attachToParent true the root is added to parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.item_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, such as one inflated elsewhere, as long as it is a ConstraintLayout
   * containing all required ids.
   */
  @NonNull
  public static ItemDetailFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so the shared throw below can report the one that
    // failed; with thirty-seven checks, a layout edit that drops or renames any of these ids
    // breaks bind for the whole screen.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The typed local makes the tagLayout view a TextView requirement; another class under this
      // id throws ClassCastException rather than the missing-view error.
      id = R.id.tagLayout;
      TextView tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // divider1 and divider2 are required like content views, so removing a purely decorative
      // line from the layout also makes bind throw.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.favoriteCountText;
      TextView favoriteCountText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCountText == null) {
        break missingId;
      }

      // priceLayout is searched before priceIcon and priceText, so if all three are missing the
      // message names priceLayout.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceIcon;
      ImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      LinearLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      // photoList and commentList are both RecyclerViews; bind keeps them apart only by id, so
      // their arguments must not trade places.
      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photoCountText;
      TextView photoCountText = ViewBindings.findChildViewById(rootView, id);
      if (photoCountText == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.commentTitleText;
      TextView commentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleText == null) {
        break missingId;
      }

      id = R.id.commentCountText;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.commentAvatar;
      ImageView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.commentNameText;
      TextView commentNameText = ViewBindings.findChildViewById(rootView, id);
      if (commentNameText == null) {
        break missingId;
      }

      id = R.id.commentContentText;
      TextView commentContentText = ViewBindings.findChildViewById(rootView, id);
      if (commentContentText == null) {
        break missingId;
      }

      // replyLayout and the four reply views after it are all required; a tree lacking any of them
      // fails bind here.
      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.replyTimeText;
      TextView replyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (replyTimeText == null) {
        break missingId;
      }

      id = R.id.replyAvatar;
      ImageView replyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyAvatar == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      // The FlexboxLayout type comes from the flexbox library and is enforced by the typed
      // assignment.
      id = R.id.tagFlexLayout;
      FlexboxLayout tagFlexLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlexLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // footerText is the last check; reaching the return below means all thirty-seven lookups
      // found a view.
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after every lookup, so a tree with all children but
      // another root class throws ClassCastException here.
      return new ItemDetailFragmentBinding((ConstraintLayout) rootView, titleText, coverImage, avatarImage, nameText, tagLayout, divider1, divider2, infoLayout, arrowImage, infoText, iconImage, subtitleText, shareImage, favoriteImage, favoriteCountText, priceLayout, priceIcon, priceText, photoLayout, photoList, photoCountText, commentList, commentTitleText, commentCountText, bottomDivider, commentAvatar, commentNameText, commentContentText, replyLayout, replyText, replyTimeText, replyAvatar, replyIcon, tagFlexLayout, footerLayout, bottomLayout, footerText);
    }
    // For example, if only replyIcon were missing, the thirty-two earlier lookups would succeed
    // and this line would resolve the name of R.id.replyIcon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
