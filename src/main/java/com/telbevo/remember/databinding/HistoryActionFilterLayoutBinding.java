/*
 * Binds R.layout.history_action_filter_layout, a LinearLayout holding six option TextViews that
 * bind requires in order, first through sixth. getRoot, getRootLayout and getContainer return that
 * same LinearLayout; getRoot narrows its declared return from View to LinearLayout, which lets
 * HistoryFragmentBinding read the panel without a cast. inflate routes through bind, so an
 * inflated tree missing any option fails at once.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class HistoryActionFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView fourthOptionText;

  @NonNull
  public final TextView fifthOptionText;

  @NonNull
  public final TextView sixthOptionText;

  public HistoryActionFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstOptionText, @NonNull TextView secondOptionText,
      @NonNull TextView thirdOptionText, @NonNull TextView fourthOptionText,
      @NonNull TextView fifthOptionText, @NonNull TextView sixthOptionText) {
    this.rootView = rootView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionText = fourthOptionText;
    this.fifthOptionText = fifthOptionText;
    this.sixthOptionText = sixthOptionText;
  }

  /** The filter panel itself (rootView), as the history loaders name it. */
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Another name for rootView; the same instance as getRoot and getRootLayout.
   */
  public LinearLayout getContainer() {
    return rootView;
  }

  /**
   * Overriding View getRoot with a LinearLayout return type is a covariant override, allowed
   * because LinearLayout is a View; callers holding this concrete binding type get the narrower
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_action_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActionFilterLayoutBinding bind(@NonNull View rootView) {
    // Six lookups run in option order; for example, if the fourth option is absent, id holds
    // R.id.fourthOptionText at the break and the fifth and sixth are never searched.
    int id;
    missingId: {
      id = R.id.firstOptionText;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.secondOptionText;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.thirdOptionText;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      id = R.id.fourthOptionText;
      TextView fourthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fourthOptionText == null) {
        break missingId;
      }

      id = R.id.fifthOptionText;
      TextView fifthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (fifthOptionText == null) {
        break missingId;
      }

      id = R.id.sixthOptionText;
      TextView sixthOptionText = ViewBindings.findChildViewById(rootView, id);
      if (sixthOptionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; since all six are TextViews, swapping
      // two would compile and silently mislabel options.
      return new HistoryActionFilterLayoutBinding((LinearLayout) rootView, firstOptionText, secondOptionText, thirdOptionText, fourthOptionText, fifthOptionText, sixthOptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
