/*
 * Holds typed references to the reply_feedback_fragment layout: a back button, an input field, a
 * RecyclerView list, an empty-state text and a submit text under a ConstraintLayout root. inflate
 * builds the layout and hands its root to bind. bind looks up the five children in order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class ReplyFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText inputText;

  /**
   * The binding holds the RecyclerView but sets no adapter or layout manager, so the screen code
   * must supply both before the list shows anything.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView submitText;

  /**
   * Parameter order matches the fields and bind's call.
   */
  public ReplyFeedbackFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EditText inputText, @NonNull RecyclerView replyList,
      @NonNull TextView emptyText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputText = inputText;
    this.replyList = replyList;
    this.emptyText = emptyText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes LayoutParams; the layout's own root is returned and attached
    // below when asked.
    View root = inflater.inflate(R.layout.reply_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyFeedbackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.replyList;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
      return new ReplyFeedbackFragmentBinding((ConstraintLayout) rootView, backButton, inputText, replyList, emptyText, submitText);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
