/*
 * Binds item_retry_request, whose root is itself the TextView. inflate always inflates the layout
 * unattached, adds it to parent only when asked, and hands the root to bind, which checks it for
 * null and casts it.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telbevo.remember.R;

/**
 * Holds the retry chip shown in place of a goods item's tags. The layout is a single TextView, so
 * the binding has no child fields.
 */
public final class ItemRetryRequestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRetryRequestBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the value passed to
    // bind is the inflated TextView, not parent.
    View root = inflater.inflate(R.layout.item_retry_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetryRequestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new ItemRetryRequestBinding((TextView) rootView);
  }
}
