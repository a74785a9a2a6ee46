/*
 * Binds the barcode_input_slide_view layout: a FrameLayout root and seven required children, among
 * them an EditText plus an icon, action, hint and title. inflate creates the tree and always hands
 * it to bind. bind finds each id under the root and throws a NullPointerException naming the first
 * one absent. Otherwise it returns a binding whose final fields keep pointing at that one tree.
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

public final class BarcodeInputSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Found by its own id anywhere under the root rather than through inputLayout, so it is bound
     * whichever container holds it.
     */
    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    public BarcodeInputSlideViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
            @NonNull TextView actionText, @NonNull TextView hintText, @NonNull LinearLayout inputLayout,
            @NonNull EditText inputEdit, @NonNull View dividerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.actionText = actionText;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BarcodeInputSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeInputSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the return value the inflated
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.barcode_input_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeInputSlideViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks out with that id. So for a layout
    // lacking hintText, the message names hintText even if later ids are missing too.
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

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All seven children were found; only now is the root cast to FrameLayout.
      return new BarcodeInputSlideViewBinding((FrameLayout) rootView, iconImage, actionText, hintText, inputLayout, inputEdit, dividerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
