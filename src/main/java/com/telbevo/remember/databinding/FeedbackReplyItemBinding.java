/*
 * Binds the feedback_reply_item layout: a ConstraintLayout root and seven required children. Among
 * them are the app's RoundImageView avatar, a HorizontalScrollView, an imagesLayout LinearLayout,
 * and name, time and content texts. inflate builds the tree and passes it to bind, which finds
 * each id under the root. bind either returns a binding with all fields set or throws a
 * NullPointerException naming the first missing id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

public final class FeedbackReplyItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as the app's RoundImageView; another class under this id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView contentText;

    /**
     * Found by its own id anywhere under the root, independently of imageScroll; bind adds no
     * images to it.
     */
    @NonNull
    public final LinearLayout imagesLayout;

    @NonNull
    public final HorizontalScrollView imageScroll;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    public FeedbackReplyItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage, @NonNull TextView contentText,
            @NonNull LinearLayout imagesLayout, @NonNull HorizontalScrollView imageScroll,
            @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.imagesLayout = imagesLayout;
        this.imageScroll = imageScroll;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FeedbackReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the item root for bind. The addView below attaches only
    // on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackReplyItemBinding bind(@NonNull View rootView) {
    int id;
    // avatarImage is sought first and timeText last. A null result breaks out with id still set,
    // so the first absent view is the one reported.
    missingId: {
      id = R.id.avatarImage;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.imagesLayout;
      LinearLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.imageScroll;
      HorizontalScrollView imageScroll = ViewBindings.findChildViewById(rootView, id);
      if (imageScroll == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all seven children are found.
      return new FeedbackReplyItemBinding((ConstraintLayout) rootView, avatarImage, contentText, imagesLayout, imageScroll, iconImage, nameText, timeText);
    }
    // For example, a missing nameText gives a message ending in id/nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
