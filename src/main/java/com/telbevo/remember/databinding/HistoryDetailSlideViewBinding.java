/*
 * Implements ViewBinding through a lone getRoot override and holds no view fields.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HistoryDetailSlideViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
