/*
 * Binds the fragment_preview_images layout: a ConstraintLayout root and six required children.
 * These are a ViewPager2 imagePager, close, next and previous images, a pageText and a
 * bottomLayout. inflate builds the tree and passes it to bind, which finds each id under the root.
 * bind either constructs the binding or throws a NullPointerException naming the first missing id.
 * The constructor also fills bgView, and getRoot and getBackgroundView both hand back the root
 * typed as ConstraintLayout.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.telbevo.remember.R;

public final class FragmentPreviewImagesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final ImageView previousImage;

    @NonNull
    public final TextView pageText;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * bind only finds the pager; its adapter and page callbacks are left to callers.
     */
    @NonNull
    public final ViewPager2 imagePager;

    /** The pager, hidden while an opening transition runs; ViewAnimatorListener shows it at the transition's end. */
    @NonNull
    public final View bgView;

    public FragmentPreviewImagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImage, @NonNull ImageView nextImage,
            @NonNull ImageView previousImage, @NonNull TextView pageText,
            @NonNull ConstraintLayout bottomLayout, @NonNull ViewPager2 imagePager) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.nextImage = nextImage;
        this.previousImage = previousImage;
        this.pageText = pageText;
        this.bottomLayout = bottomLayout;
        this.imagePager = imagePager;
        // bgView has no parameter of its own. It is the same object as imagePager, so visibility
        // or alpha set through either field changes the one pager.
        this.bgView = imagePager;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Declared to return ConstraintLayout rather than View, so callers need no cast to use the
        // root as one.
        return rootView;
    }

    /** The view whose background darkens behind the image (the root), as the preview's drag fade names it. */
    @NonNull
    public final ConstraintLayout getBackgroundView() {
        return rootView;
    }

  @NonNull
  public static FragmentPreviewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view. Attaching happens below
    // only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from closeImage to imagePager; the first null ends the block with id still
    // naming that view.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.previousImage;
      ImageView previousImage = ViewBindings.findChildViewById(rootView, id);
      if (previousImage == null) {
        break missingId;
      }

      id = R.id.pageText;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // All six were found; the root is cast to ConstraintLayout and the constructor derives
      // bgView.
      return new FragmentPreviewImagesBinding((ConstraintLayout) rootView, closeImage, nextImage, previousImage, pageText, bottomLayout, imagePager);
    }
    // A missing imagePager gives a message ending in id/imagePager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
