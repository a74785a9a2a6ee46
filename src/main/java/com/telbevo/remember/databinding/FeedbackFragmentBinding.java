/*
 * Binds the feedback_fragment layout: a LinearLayout root and eight required children. These
 * include a RecyclerView listView, an emptyText, a back image, a submit text, and header and
 * content layouts. inflate creates the tree and hands it to bind, which resolves every id under
 * the root. bind either returns a binding holding them all or throws a NullPointerException naming
 * the first id it missed.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class FeedbackFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView submitText;

    /**
     * A RecyclerView that bind only finds, so it has no adapter or layout manager until the caller
     * provides them.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    public FeedbackFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
            @NonNull TextView emptyText, @NonNull ImageView iconImage,
            @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView submitText, @NonNull RecyclerView listView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.submitText = submitText;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. The addView below attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from backImage to titleText. The first null breaks out with id still on that
    // view, so a layout missing listView and titleText reports listView.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All eight children were found; the root is cast to LinearLayout.
      return new FeedbackFragmentBinding((LinearLayout) rootView, backImage, emptyText, iconImage, headerLayout, contentLayout, submitText, listView, titleText);
    }
    // getResourceName expands the id, for example to a name ending in id/submitText when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
