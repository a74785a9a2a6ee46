/*
 * Binds the select_image_folder_popup layout, whose FrameLayout root holds one required
 * LinearLayout with id folderList. Both inflate methods lead into bind, which throws
 * NullPointerException naming folderList when that view is absent.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class SelectImageFolderPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout folderList;

  /**
   * Stores the two views as given. bind is the only shown caller, and it passes the root it was
   * handed together with the LinearLayout it found beneath that root.
   */
  public SelectImageFolderPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout folderList) {
    this.rootView = rootView;
    this.folderList = folderList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageFolderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static SelectImageFolderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout root itself is returned and passed on to bind.
    View root = inflater.inflate(R.layout.select_image_folder_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageFolderPopupBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means folderList was not found.
    missingId: {
      id = R.id.folderList;
      LinearLayout folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SelectImageFolderPopupBinding((FrameLayout) rootView, folderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
