package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.widget.AndroidSwitcher;

/**
 * Binds the notification sound settings screen. The notificationMagic views form nested
 * LinearLayouts holding the info, name and sound labels.
 */
public final class NotificationSoundFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout notificationSelect;

  @NonNull
  public final ImageView notificationBack;

  @NonNull
  public final LinearLayout notificationCustomed;

  /**
   * AndroidSwitcher comes from com.telbevo.remember.widget.
   */
  @NonNull
  public final AndroidSwitcher notificationCustomedSwitcher;

  @NonNull
  public final LinearLayout notificationMagic;

  @NonNull
  public final TextView notificationMagicInfo;

  @NonNull
  public final TextView notificationMagicName;

  @NonNull
  public final LinearLayout notificationMagicParentView;

  @NonNull
  public final TextView notificationMagicSound;

  @NonNull
  public final LinearLayout notificationMagicSwitch;

  @NonNull
  public final LinearLayout notificationMagicView;

  @NonNull
  public final TextView textView13;

  /**
   * textViewLine is a LinearLayout, not a TextView, despite its name.
   */
  @NonNull
  public final LinearLayout textViewLine;

  /**
   * There are seven LinearLayouts besides the root and four TextViews, all positional.
   * notificationMagicInfo, notificationMagicName and notificationMagicSound are adjacent
   * TextViews, so their order must match the fields.
   */
  public NotificationSoundFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSelect, @NonNull ImageView notificationBack,
      @NonNull LinearLayout notificationCustomed,
      @NonNull AndroidSwitcher notificationCustomedSwitcher,
      @NonNull LinearLayout notificationMagic, @NonNull TextView notificationMagicInfo,
      @NonNull TextView notificationMagicName,
      @NonNull LinearLayout notificationMagicParentView,
      @NonNull TextView notificationMagicSound, @NonNull LinearLayout notificationMagicSwitch,
      @NonNull LinearLayout notificationMagicView, @NonNull TextView textView13,
      @NonNull LinearLayout textViewLine) {
    this.rootView = rootView;
    this.notificationSelect = notificationSelect;
    this.notificationBack = notificationBack;
    this.notificationCustomed = notificationCustomed;
    this.notificationCustomedSwitcher = notificationCustomedSwitcher;
    this.notificationMagic = notificationMagic;
    this.notificationMagicInfo = notificationMagicInfo;
    this.notificationMagicName = notificationMagicName;
    this.notificationMagicParentView = notificationMagicParentView;
    this.notificationMagicSound = notificationMagicSound;
    this.notificationMagicSwitch = notificationMagicSwitch;
    this.notificationMagicView = notificationMagicView;
    this.textView13 = textView13;
    this.textViewLine = textViewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
