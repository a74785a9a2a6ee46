/*
 * Holds typed references to one feedback row under a ConstraintLayout root: two RoundImageViews,
 * five text views and one image view. bind looks up eight children by snake_case ids and passes
 * them to the constructor. The constructor's parameter names follow another scheme, so the mapping
 * to the id-named fields is by position alone. Either inflate method inflates my_feedback_item and
 * calls bind, which throws on the first missing id.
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

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

public final class MyFeedbackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final RoundImageView newDot;

  @NonNull
  public final TextView newReplyText;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final ImageView replyLogo;

  @NonNull
  public final TextView userNameText;

  /**
   * Order must match bind's call. For example, the sixth parameter, feedbackItemTime2, is the
   * replay_text view and is stored in replayText.
   */
  public MyFeedbackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView feedbackItemIcon1, @NonNull TextView feedbackItemTitle1,
      @NonNull TextView feedbackItemTime1, @NonNull RoundImageView feedbackItemIcon2,
      @NonNull TextView feedbackItemTitle2, @NonNull TextView feedbackItemTime2,
      @NonNull ImageView feedbackItemMark, @NonNull TextView couponItemTime) {
    this.rootView = rootView;
    this.avatarImage = feedbackItemIcon1;
    this.contentText = feedbackItemTitle1;
    this.dateTimeText = feedbackItemTime1;
    this.newDot = feedbackItemIcon2;
    this.newReplyText = feedbackItemTitle2;
    this.replayText = feedbackItemTime2;
    this.replyLogo = feedbackItemMark;
    // couponItemTime, the last parameter, carries the user_name_text view.
    this.userNameText = couponItemTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is not attached and its layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root for bind. Attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_feedback_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    // Any null lookup breaks to the throw, so the constructor runs only with all eight views
    // present.
    missingId: {
      id = R.id.avatar_image;
      // The view with id avatar_image must be a RoundImageView; another class throws
      // ClassCastException at this assignment.
      RoundImageView feedbackItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemIcon1 == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView feedbackItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemTitle1 == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView feedbackItemTime1 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemTime1 == null) {
        break missingId;
      }

      id = R.id.new_dot;
      RoundImageView feedbackItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemIcon2 == null) {
        break missingId;
      }

      id = R.id.new_reply_text;
      TextView feedbackItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemTitle2 == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView feedbackItemTime2 = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemTime2 == null) {
        break missingId;
      }

      id = R.id.reply_logo;
      ImageView feedbackItemMark = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItemMark == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView couponItemTime = ViewBindings.findChildViewById(rootView, id);
      if (couponItemTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MyFeedbackItemBinding((ConstraintLayout) rootView, feedbackItemIcon1, feedbackItemTitle1, feedbackItemTime1, feedbackItemIcon2, feedbackItemTitle2, feedbackItemTime2, feedbackItemMark, couponItemTime);
    }
    // The message gets the id's resource name, for example one ending in id/reply_logo if that
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
