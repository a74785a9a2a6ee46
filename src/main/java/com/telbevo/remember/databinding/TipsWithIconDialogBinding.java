/*
 * Resolves the tips_with_icon_dialog layout, with its ConstraintLayout root, into the same four
 * text fields as a plain tips dialog plus a ClipImageView icon. inflate leads into bind, which
 * checks the text views before the icon. With several ids missing, the first text view's id is the
 * one reported. The constructor assigns iconImage first, which has no effect on behavior, since
 * every field is final and set once.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.widget.ClipImageView;
import com.telbevo.remember.R;

/**
 * Binding for the tips dialog with an icon above its message.
 */
public final class TipsWithIconDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  /**
   * The app's ClipImageView. Any other class at id iconImage makes bind throw ClassCastException
   * instead of the missing-id error.
   */
  @NonNull
  public final ClipImageView iconImage;

  /**
   * Performs no lookups or checks, so callers other than bind must pass views that belong to one
   * tree.
   */
  public TipsWithIconDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView confirmText, @NonNull TextView cancelText,
      @NonNull ClipImageView iconImage) {
    this.iconImage = iconImage;
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsWithIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static TipsWithIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the dialog's ConstraintLayout root and not parent.
    View root = inflater.inflate(R.layout.tips_with_icon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsWithIconDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block. The code after it runs only in that case, using
    // the id set just before the failed lookup.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // Looked up last, after all four TextViews have been found.
      id = R.id.iconImage;
      ClipImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new TipsWithIconDialogBinding((ConstraintLayout) rootView, titleText, messageText, confirmText, cancelText,
          iconImage);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
