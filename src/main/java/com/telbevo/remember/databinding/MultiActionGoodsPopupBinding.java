/*
 * A ViewBinding with no view fields whose getRoot always returns null.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MultiActionGoodsPopupBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
