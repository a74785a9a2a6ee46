/*
 * Binds one item view whose root is a ConstraintLayout, holding its title text and its switch.
 * bind checks the title, a scroll layout and the switch in that order and keeps only the title and
 * the switch. There is no inflate method, so callers inflate the item elsewhere and pass its root
 * to bind, which throws naming the first view it could not find.
 */
package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.AndroidSwitcher;

/**
 * 通知项视图绑定类
 */

public final class NotifyItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AndroidSwitcher switchView;

  public NotifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull AndroidSwitcher switchView
  ) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error path below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Required by the layout but not kept in the binding
      id = R.id.scrollLayout;
      View scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.switchView;
      AndroidSwitcher switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means an item whose root is another type fails with
      // ClassCastException even when all three children exist.
      return new NotifyItemBinding((ConstraintLayout) rootView, titleText, switchView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
