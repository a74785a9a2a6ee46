/*
 * Inflates or wraps the barcode_display_slide_view layout and keeps the FrameLayout root plus nine
 * required child views in final fields, so callers read fields instead of searching by id again.
 * Both inflate overloads end in bind. bind looks each id up under the root in a fixed order. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. bind only finds views; it sets no text, images or listeners.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class BarcodeDisplaySlideViewBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the view it is given to FrameLayout,
     * so the layout's root element has to be one.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout slideContainer;

    /**
     * Stores the given views as they are, without checks; bind is the usual caller and passes
     * views it has already found.
     */
    public BarcodeDisplaySlideViewBinding(@NonNull FrameLayout rootView, @NonNull TextView subtitleText,
            @NonNull CardView cardView, @NonNull TextView timeText, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull LinearLayout actionsLayout,
            @NonNull View dividerView, @NonNull FrameLayout slideContainer) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.timeText = timeText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionsLayout = actionsLayout;
        this.dividerView = dividerView;
        this.slideContainer = slideContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BarcodeDisplaySlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes cannot be turned into LayoutParams, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDisplaySlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root gets LayoutParams from parent but is added only by
    // the explicit addView below. Passing attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.barcode_display_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDisplaySlideViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break out of the missingId block it still names
    // the absent view.
    int id;
    missingId: {
      // Lookups stop at the first null. If timeText and iconImage were both absent, only timeText
      // would be reported.
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.slideContainer;
      FrameLayout slideContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideContainer == null) {
        break missingId;
      }

      return new BarcodeDisplaySlideViewBinding((FrameLayout) rootView, subtitleText, cardView, timeText, contentLayout, titleText, iconImage, actionsLayout, dividerView, slideContainer);
    }
    // getResourceName gives the id's package:type/entry name, so a missing timeText produces a
    // message ending in id/timeText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
