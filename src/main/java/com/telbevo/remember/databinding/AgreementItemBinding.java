/*
 * Implements ViewBinding through a single getRoot override and keeps no view references.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class AgreementItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
