/*
 * Holds typed references to the children of the unit_fragment layout, whose root is a
 * LinearLayout. inflate builds the tree without a parent and looks up each required child by id in
 * a fixed order. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;

public final class UnitFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  public UnitFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView secondImage, @NonNull TextView title,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.image = image;
    this.secondImage = secondImage;
    this.title = title;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root are not turned into LayoutParams.
    // The container that later receives the root supplies them instead.
    View root = inflater.inflate(R.layout.unit_fragment, null, false);
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the one that
    // failed, and the code after the block can name it in the message.
    missingId: {
      id = 2131296342;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296391;
      ImageView secondImage = ViewBindings.findChildViewById(root, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297296;
      TextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = 2131297309;
      // The title container must be present, or inflate throws here, but it is not kept in the
      // binding.
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(root, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131297361;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UnitFragmentBinding((LinearLayout) root, image, secondImage, title, recyclerView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
