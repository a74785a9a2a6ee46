/*
 * Binds the agreement_fragment layout: a LinearLayout root with a nested LinearLayout and an
 * ImageView. inflate creates the tree and passes it to bind, which finds both children by ID,
 * casts the root and builds the binding, or throws NullPointerException naming the first absent
 * ID.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class AgreementFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A second LinearLayout found beneath the root; it is a different object from rootView though
   * both share the class.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView logoView;

  public AgreementFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView logoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.logoView = logoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.agreement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AgreementFragmentBinding((LinearLayout) rootView, contentLayout, logoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
