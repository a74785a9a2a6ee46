/*
 * Implements ViewBinding without any view fields, inflate or bind; getRoot returns null.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ToastViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
