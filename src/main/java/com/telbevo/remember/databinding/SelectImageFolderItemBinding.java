/*
 * Implements ViewBinding with no view fields and no inflate or bind methods; getRoot returns null.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SelectImageFolderItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
