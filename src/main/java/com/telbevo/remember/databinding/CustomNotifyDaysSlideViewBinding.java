/*
 * Binds the custom_notify_days_slide_view layout: a FrameLayout root and eight required children.
 * Three of them are EditTexts (dayInput, intervalInput, unitInput), alongside a title, a row
 * layout, two images and a divider. inflate creates the tree and passes it to bind, which resolves
 * each id under the root in a fixed order. bind either returns a binding holding them all or
 * throws a NullPointerException naming the first absent id. The binding only finds these views;
 * reading or checking the entered values is left to callers.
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

public final class CustomNotifyDaysSlideViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout daysLayout;

    /**
     * Each of the three EditTexts is found by its own id anywhere under the root, not through
     * daysLayout, so bind does not depend on which container holds them.
     */
    @NonNull
    public final EditText dayInput;

    @NonNull
    public final EditText intervalInput;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final EditText unitInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View dividerView;

    public CustomNotifyDaysSlideViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleText, @NonNull LinearLayout daysLayout, @NonNull EditText dayInput,
            @NonNull EditText intervalInput, @NonNull ImageView arrowImage,
            @NonNull EditText unitInput, @NonNull ImageView iconImage,
            @NonNull View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.daysLayout = daysLayout;
        this.dayInput = dayInput;
        this.intervalInput = intervalInput;
        this.arrowImage = arrowImage;
        this.unitInput = unitInput;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static CustomNotifyDaysSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifyDaysSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root. The addView below attaches
    // only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_notify_days_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifyDaysSlideViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs from titleText to dividerView. A layout missing both intervalInput and
    // unitInput reports intervalInput, the one met first.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.daysLayout;
      LinearLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.dayInput;
      EditText dayInput = ViewBindings.findChildViewById(rootView, id);
      if (dayInput == null) {
        break missingId;
      }

      id = R.id.intervalInput;
      EditText intervalInput = ViewBindings.findChildViewById(rootView, id);
      if (intervalInput == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.unitInput;
      EditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast to FrameLayout here.
      return new CustomNotifyDaysSlideViewBinding((FrameLayout) rootView, titleText, daysLayout, dayInput, intervalInput, arrowImage, unitInput, iconImage, dividerView);
    }
    // The id left in id when the block was broken becomes a full resource name, such as one ending
    // in id/dayInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
