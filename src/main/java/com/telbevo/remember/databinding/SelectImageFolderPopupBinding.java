package com.telbevo.remember.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the folder picker popup; it keeps only the root and the folder list.
 */
public final class SelectImageFolderPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout folderList;

  /**
   * Both views are stored unchanged; nothing verifies that the list sits inside the root.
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
}
