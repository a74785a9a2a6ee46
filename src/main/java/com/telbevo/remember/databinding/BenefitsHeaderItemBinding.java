/*
 * Wraps the benefits_header_item layout, whose LinearLayout root is the only view bound; with no
 * child ids to resolve, bind does no lookups.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telbevo.remember.R;

public final class BenefitsHeaderItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public BenefitsHeaderItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BenefitsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are left unapplied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.benefits_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitsHeaderItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView rather than at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new BenefitsHeaderItemBinding((LinearLayout) rootView);
  }

}
