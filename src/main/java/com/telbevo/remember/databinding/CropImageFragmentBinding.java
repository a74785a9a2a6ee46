/*
 * Binds the crop_image_fragment layout: a ConstraintLayout root and six required children. These
 * include the app's CropCubeView and PinchImageView widgets, two ImageViews (rotateImage,
 * sourceImage), and confirm and title texts. inflate builds the tree and hands it to bind, which
 * finds each id under the root. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. Nothing here sets images, listeners or crop
 * state.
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

import com.telbevo.remember.R;
import com.telbevo.remember.widget.CropCubeView;
import com.telbevo.remember.widget.PinchImageView;

public final class CropImageFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView confirmText;

    /**
     * Typed as the app's CropCubeView; a view of another class under this id makes bind throw
     * ClassCastException on assignment.
     */
    @NonNull
    public final CropCubeView cropCube;

    @NonNull
    public final ImageView rotateImage;

    @NonNull
    public final PinchImageView pinchImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView sourceImage;

    public CropImageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmText,
            @NonNull CropCubeView cropCube, @NonNull ImageView rotateImage,
            @NonNull PinchImageView pinchImage, @NonNull TextView titleText,
            @NonNull ImageView sourceImage) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.cropCube = cropCube;
        this.rotateImage = rotateImage;
        this.pinchImage = pinchImage;
        this.titleText = titleText;
        this.sourceImage = sourceImage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what bind receives. Attaching happens below only
    // when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.crop_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null ends the block with id on that view; lookups run confirmText first and
    // sourceImage last.
    missingId: {
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.cropCube;
      CropCubeView cropCube = ViewBindings.findChildViewById(rootView, id);
      if (cropCube == null) {
        break missingId;
      }

      id = R.id.rotateImage;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.pinchImage;
      PinchImageView pinchImage = ViewBindings.findChildViewById(rootView, id);
      if (pinchImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sourceImage;
      ImageView sourceImage = ViewBindings.findChildViewById(rootView, id);
      if (sourceImage == null) {
        break missingId;
      }

      // The six children are typed already; only the root is cast, to ConstraintLayout.
      return new CropImageFragmentBinding((ConstraintLayout) rootView, confirmText, cropCube, rotateImage, pinchImage, titleText, sourceImage);
    }
    // A missing pinchImage, for instance, gives a message ending in id/pinchImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
