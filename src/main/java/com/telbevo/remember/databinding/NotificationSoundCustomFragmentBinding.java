package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.AndroidSwitcher;
import com.telbevo.remember.widget.EditorTextView;

/**
 * Binds the custom notification sound screen, including its delete, select, confirm and reselect
 * rows.
 */
public final class NotificationSoundCustomFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView customNotificationBack;

  @NonNull
  public final View customNotificationView;

  @NonNull
  public final ImageView customNotificationDeleteImageView;

  /**
   * AndroidSwitcher is the app's own widget from com.telbevo.remember.widget.
   */
  @NonNull
  public final AndroidSwitcher customNotificationSwitcher;

  @NonNull
  public final LinearLayout customNotificationDeleteLayout;

  @NonNull
  public final TextView customNotificationDeleteTextView;

  @NonNull
  public final ImageView customNotificationSelectImageView;

  @NonNull
  public final TextView customNotificationSelectTextView;

  @NonNull
  public final LinearLayout customNotificationSelectLayout;

  /**
   * Declared as TextView despite its name, so EditText-only methods need a cast.
   */
  @NonNull
  public final TextView editTextTextPersonName;

  @NonNull
  public final LinearLayout customNotificationConfirmLayout;

  @NonNull
  public final LinearLayout customNotificationReSelectLayout;

  @NonNull
  public final TextView customNotificationReSelectTextView;

  @NonNull
  public final LinearLayout customNotificationReSelectLayout2;

  /**
   * Typed as the app's EditorTextView, not android.widget.TextView.
   */
  @NonNull
  public final EditorTextView textView18;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  /**
   * Positional arguments include five LinearLayouts besides the root, four TextViews and three
   * ImageViews. Each Layout/TextView pair must follow this exact order, since same-typed swaps
   * compile and bind the wrong row.
   */
  public NotificationSoundCustomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customNotificationBack, @NonNull View customNotificationView,
      @NonNull ImageView customNotificationDeleteImageView,
      @NonNull AndroidSwitcher customNotificationSwitcher,
      @NonNull LinearLayout customNotificationDeleteLayout,
      @NonNull TextView customNotificationDeleteTextView,
      @NonNull ImageView customNotificationSelectImageView,
      @NonNull TextView customNotificationSelectTextView,
      @NonNull LinearLayout customNotificationSelectLayout,
      @NonNull TextView editTextTextPersonName,
      @NonNull LinearLayout customNotificationConfirmLayout,
      @NonNull LinearLayout customNotificationReSelectLayout,
      @NonNull TextView customNotificationReSelectTextView,
      @NonNull LinearLayout customNotificationReSelectLayout2,
      @NonNull EditorTextView textView18, @NonNull ConstraintLayout constraintLayout12) {
    this.rootView = rootView;
    this.customNotificationBack = customNotificationBack;
    this.customNotificationView = customNotificationView;
    this.customNotificationDeleteImageView = customNotificationDeleteImageView;
    this.customNotificationSwitcher = customNotificationSwitcher;
    this.customNotificationDeleteLayout = customNotificationDeleteLayout;
    this.customNotificationDeleteTextView = customNotificationDeleteTextView;
    this.customNotificationSelectImageView = customNotificationSelectImageView;
    this.customNotificationSelectTextView = customNotificationSelectTextView;
    this.customNotificationSelectLayout = customNotificationSelectLayout;
    this.editTextTextPersonName = editTextTextPersonName;
    this.customNotificationConfirmLayout = customNotificationConfirmLayout;
    this.customNotificationReSelectLayout = customNotificationReSelectLayout;
    this.customNotificationReSelectTextView = customNotificationReSelectTextView;
    this.customNotificationReSelectLayout2 = customNotificationReSelectLayout2;
    this.textView18 = textView18;
    this.constraintLayout12 = constraintLayout12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
