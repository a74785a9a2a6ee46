/*
 * Implements ViewBinding with no fields, constructors or factory methods of its own.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * 用户操作浮窗布局绑定
 */
public final class UserActionPopupBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
