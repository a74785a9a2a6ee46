/*
 * A ViewBinding holding no views and offering no inflate or bind; getRoot answers null.
 */
package com.telbevo.remember.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonQuestionItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }

}
