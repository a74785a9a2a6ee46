/*
 * Holds typed references to the notification sound settings screen under a LinearLayout root:
 * seven LinearLayout rows, a back image, an AndroidSwitcher and four text views. bind looks up the
 * thirteen children by snake_case ids. The constructor stores them under positional field names;
 * for example, the view with id back becomes imageView. Either inflate method inflates
 * notification_sound_fragment and calls bind, which throws on the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.AndroidSwitcher;

public final class NotificationSoundFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * AndroidSwitcher comes from com.telbevo.remember.widget.
   */
  @NonNull
  public final AndroidSwitcher switcher;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Arguments map to fields by position. notificationMagicSwitch is a LinearLayout stored in
   * linearLayout5, while the AndroidSwitcher comes from notificationCustomedSwitcher and goes to
   * switcher.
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
    // Stores every argument unchecked; bind ensures none is null.
    this.rootView = rootView;
    this.linearLayout1 = notificationSelect;
    this.imageView = notificationBack;
    this.linearLayout2 = notificationCustomed;
    this.switcher = notificationCustomedSwitcher;
    this.linearLayout3 = notificationMagic;
    this.textView1 = notificationMagicInfo;
    this.textView2 = notificationMagicName;
    this.linearLayout4 = notificationMagicParentView;
    this.textView3 = notificationMagicSound;
    this.linearLayout5 = notificationMagicSwitch;
    this.linearLayout6 = notificationMagicView;
    // The view with id text_view13 lands in textView4, not a field named after it.
    this.textView4 = textView13;
    this.linearLayout7 = textViewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root itself for bind. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.notification_sound_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSoundFragmentBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it names the missing view.
    int id;
    // A null lookup breaks to the throw below. The lookups follow constructor order and stop at
    // the first missing id.
    missingId: {
      id = R.id.notification_select;
      LinearLayout notificationSelect = ViewBindings.findChildViewById(rootView, id);
      if (notificationSelect == null) {
        break missingId;
      }

      // This lookup uses the id back, without the notification_ prefix most ids here share, though
      // its local is notificationBack.
      id = R.id.back;
      ImageView notificationBack = ViewBindings.findChildViewById(rootView, id);
      if (notificationBack == null) {
        break missingId;
      }

      id = R.id.notification_customed;
      LinearLayout notificationCustomed = ViewBindings.findChildViewById(rootView, id);
      if (notificationCustomed == null) {
        break missingId;
      }

      id = R.id.notification_customed_switcher;
      // The view with this id must be an AndroidSwitcher; another class throws ClassCastException
      // at this assignment.
      AndroidSwitcher notificationCustomedSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (notificationCustomedSwitcher == null) {
        break missingId;
      }

      id = R.id.notification_magic;
      LinearLayout notificationMagic = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagic == null) {
        break missingId;
      }

      id = R.id.notification_magic_info;
      TextView notificationMagicInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicInfo == null) {
        break missingId;
      }

      id = R.id.notification_magic_name;
      TextView notificationMagicName = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicName == null) {
        break missingId;
      }

      id = R.id.notification_magic_parent_view;
      LinearLayout notificationMagicParentView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicParentView == null) {
        break missingId;
      }

      id = R.id.notification_magic_sound;
      TextView notificationMagicSound = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicSound == null) {
        break missingId;
      }

      id = R.id.notification_magic_switch;
      LinearLayout notificationMagicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicSwitch == null) {
        break missingId;
      }

      id = R.id.notification_magic_view;
      LinearLayout notificationMagicView = ViewBindings.findChildViewById(rootView, id);
      if (notificationMagicView == null) {
        break missingId;
      }

      id = R.id.text_view13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // text_view_line is bound as a LinearLayout and stored in linearLayout7, so the view must be
      // a LinearLayout or subclass.
      id = R.id.text_view_line;
      LinearLayout textViewLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new NotificationSoundFragmentBinding((LinearLayout) rootView, notificationSelect, notificationBack, notificationCustomed, notificationCustomedSwitcher, notificationMagic, notificationMagicInfo, notificationMagicName, notificationMagicParentView, notificationMagicSound, notificationMagicSwitch, notificationMagicView, textView13, textViewLine);
    }
    // The message names the id, for example one ending in id/notification_magic_view if that row
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
