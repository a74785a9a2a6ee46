/*
 * Holds typed references to the custom notification sound screen under a LinearLayout root: three
 * image views, an AndroidSwitcher, four text views, five LinearLayouts, an EditorTextView, a plain
 * View and a ConstraintLayout. bind looks up the sixteen children by their layout ids. The
 * constructor stores them under positional field names such as imageView1 and linearLayout3, so
 * which id a field holds follows only from argument order. Either inflate method inflates
 * notification_sound_custom_fragment and calls bind, which throws on the first missing id.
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
import com.telbevo.remember.widget.AndroidSwitcher;
import com.telbevo.remember.widget.EditorTextView;

public final class NotificationSoundCustomFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView2;

  /**
   * AndroidSwitcher is the app's own widget from com.telbevo.remember.widget.
   */
  @NonNull
  public final AndroidSwitcher switcher;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final EditorTextView editorTextView;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Parameters follow the layout ids and land in positional fields. For example, the eleventh,
   * customNotificationConfirmLayout, becomes linearLayout3.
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
    // Stores each argument unchecked; bind is the caller that ensures none is null.
    this.rootView = rootView;
    this.imageView1 = customNotificationBack;
    this.view = customNotificationView;
    this.imageView2 = customNotificationDeleteImageView;
    this.switcher = customNotificationSwitcher;
    this.linearLayout1 = customNotificationDeleteLayout;
    this.textView1 = customNotificationDeleteTextView;
    this.imageView3 = customNotificationSelectImageView;
    this.textView2 = customNotificationSelectTextView;
    this.linearLayout2 = customNotificationSelectLayout;
    // The view with id editTextTextPersonName is held as a TextView in textView3. An EditText
    // there would also satisfy the type, since EditText extends TextView.
    this.textView3 = editTextTextPersonName;
    this.linearLayout3 = customNotificationConfirmLayout;
    this.linearLayout4 = customNotificationReSelectLayout;
    this.textView4 = customNotificationReSelectTextView;
    this.linearLayout5 = customNotificationReSelectLayout2;
    // The view with id textView18 is stored as editorTextView, while the id constraintLayout12
    // goes to layout.
    this.editorTextView = textView18;
    this.layout = constraintLayout12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSoundCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSoundCustomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout root as the return value for bind. A true
    // attachToParent with a null parent throws NullPointerException below.
    View root = inflater.inflate(R.layout.notification_sound_custom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSoundCustomFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was missing.
    int id;
    // Each null lookup breaks to the throw. Lookups run in argument order, so with several ids
    // absent only the first is named.
    missingId: {
      id = R.id.customNotificationBack;
      ImageView customNotificationBack = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationBack == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with id customNotificationView passes.
      id = R.id.customNotificationView;
      View customNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationView == null) {
        break missingId;
      }

      id = R.id.customNotificationDeleteImageView;
      ImageView customNotificationDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationDeleteImageView == null) {
        break missingId;
      }

      // The view with this id must be an AndroidSwitcher; another class throws ClassCastException
      // here rather than breaking out.
      id = R.id.customNotificationSwitcher;
      AndroidSwitcher customNotificationSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationSwitcher == null) {
        break missingId;
      }

      id = R.id.customNotificationDeleteLayout;
      LinearLayout customNotificationDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationDeleteLayout == null) {
        break missingId;
      }

      id = R.id.customNotificationDeleteTextView;
      TextView customNotificationDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationDeleteTextView == null) {
        break missingId;
      }

      id = R.id.customNotificationSelectImageView;
      ImageView customNotificationSelectImageView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationSelectImageView == null) {
        break missingId;
      }

      id = R.id.customNotificationSelectTextView;
      TextView customNotificationSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationSelectTextView == null) {
        break missingId;
      }

      id = R.id.customNotificationSelectLayout;
      LinearLayout customNotificationSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationSelectLayout == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName;
      TextView editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.customNotificationConfirmLayout;
      LinearLayout customNotificationConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationConfirmLayout == null) {
        break missingId;
      }

      id = R.id.customNotificationReSelectLayout;
      LinearLayout customNotificationReSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationReSelectLayout == null) {
        break missingId;
      }

      id = R.id.customNotificationReSelectTextView;
      TextView customNotificationReSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationReSelectTextView == null) {
        break missingId;
      }

      id = R.id.customNotificationReSelectLayout2;
      LinearLayout customNotificationReSelectLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationReSelectLayout2 == null) {
        break missingId;
      }

      // Must be an EditorTextView from com.telbevo.remember.widget; a plain TextView with this id
      // would throw ClassCastException on assignment.
      id = R.id.textView18;
      EditorTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new NotificationSoundCustomFragmentBinding((LinearLayout) rootView, customNotificationBack, customNotificationView, customNotificationDeleteImageView, customNotificationSwitcher, customNotificationDeleteLayout, customNotificationDeleteTextView, customNotificationSelectImageView, customNotificationSelectTextView, customNotificationSelectLayout, editTextTextPersonName, customNotificationConfirmLayout, customNotificationReSelectLayout, customNotificationReSelectTextView, customNotificationReSelectLayout2, textView18, constraintLayout12);
    }
    // The id's resource name goes into the message, for example one ending in
    // id/constraintLayout12 if that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller holds a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
