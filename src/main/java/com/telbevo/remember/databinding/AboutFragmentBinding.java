/*
 * Gives typed access to the views of the about_fragment layout. inflate builds the tree from
 * R.layout.about_fragment, optionally adds it to a parent, and hands the root to bind. bind finds
 * the four required children by ID and passes them with the root to the constructor, or throws
 * NullPointerException naming the first ID it could not find. The fields are final and set once,
 * so the binding never re-reads the tree.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView versionView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Unlike the other parameters, the root comes last here; bind also passes it last, so the two
   * must change together.
   */
  public AboutFragmentBinding(@NonNull ImageView iconView, @NonNull TextView titleView,
      @NonNull TextView versionView, @NonNull TextView descriptionView,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.versionView = versionView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done below by addView, and only when asked. When attachToParent is true the parent is
    // dereferenced, so it must be non-null then.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      return new AboutFragmentBinding(iconView, titleView, versionView, descriptionView, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
