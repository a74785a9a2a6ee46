/*
 * Binds the sound_select_dialog layout: a ConstraintLayout root with a header LinearLayout, a
 * title, a LinearLayout for sound entries, and play and close buttons. Both inflate methods end in
 * bind. bind looks the five ids up in order and, if one is absent, throws NullPointerException
 * naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class SoundSelectDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView titleText;

  /**
   * A LinearLayout rather than a RecyclerView; this binding adds nothing to it.
   */
  @NonNull
  public final LinearLayout soundList;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Stores the resolved views without any lookup or check.
   */
  public SoundSelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout header, @NonNull TextView titleText, @NonNull LinearLayout soundList,
      @NonNull ImageView playButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.soundList = soundList;
    this.playButton = playButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent for layout params.
   */
  @NonNull
  public static SoundSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static SoundSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's ConstraintLayout root itself, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.sound_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here. The statement after the block then reports the id stored
    // just before that lookup.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.soundList;
      LinearLayout soundList = ViewBindings.findChildViewById(rootView, id);
      if (soundList == null) {
        break missingId;
      }

      // playButton is checked before closeButton, so when both are missing only playButton is
      // named.
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new SoundSelectDialogBinding((ConstraintLayout) rootView, header, titleText, soundList, playButton, closeButton);
    }
    // Reached only after a break; turns the missing numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
