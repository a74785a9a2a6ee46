package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the reply feedback screen: a reply list, an empty text, an input and a submit text.
 */
public final class ReplyFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView submitText;

  /**
   * Arguments follow field order. Only the two TextViews share a type, so emptyText and submitText
   * are the pair that can be swapped unnoticed.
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
}
