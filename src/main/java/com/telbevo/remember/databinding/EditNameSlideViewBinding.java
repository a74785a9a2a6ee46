/*
 * Binds the edit_name_slide_view layout: a FrameLayout root and eight required children. These
 * include the nameInput EditText, action and cancel texts, a hint, a title, an icon, an input row
 * and a divider. inflate creates the tree and hands it to bind, which resolves each id under the
 * root. bind either returns a binding holding them all or throws a NullPointerException naming the
 * first absent id. The nameInput field and getInputEdit give the same EditText under two names.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class EditNameSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Found by its own id anywhere under the root, independent of inputLayout.
     */
    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    public EditNameSlideViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView actionText, @NonNull TextView cancelText, @NonNull LinearLayout inputLayout,
            @NonNull EditText nameInput, @NonNull View dividerView,
            @NonNull TextView hintText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.cancelText = cancelText;
        this.inputLayout = inputLayout;
        this.nameInput = nameInput;
        this.dividerView = dividerView;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    /** The name field (nameInput), under the name the confirm handler uses. */
    @NonNull
    public EditText getInputEdit() {
        return nameInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static EditNameSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind needs. The addView below then attaches it on request, requiring a non-null parent.
    View root = inflater.inflate(R.layout.edit_name_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameSlideViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first and the first null breaks out, so a layout lacking
    // cancelText reports cancelText even if hintText is missing too.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight children were found; only the root is cast, to FrameLayout.
      return new EditNameSlideViewBinding((FrameLayout) rootView, iconImage, actionText, cancelText, inputLayout, nameInput, dividerView, hintText, titleText);
    }
    // The message names the id in full, for example one ending in id/nameInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
