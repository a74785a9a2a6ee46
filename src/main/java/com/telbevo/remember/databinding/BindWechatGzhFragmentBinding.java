/*
 * Binds its fragment layout: a LinearLayout root with five required children, the ImageView
 * qrImage and four TextViews for action, description, hint and title. inflate creates the tree and
 * passes it to bind. bind resolves each id under the root and throws a NullPointerException naming
 * the first absent one. Otherwise it returns a binding whose final fields stay tied to that tree.
 * No content is set here.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telbevo.remember.R;

public final class BindWechatGzhFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    public BindWechatGzhFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrImage,
            @NonNull TextView actionText, @NonNull TextView descText, @NonNull TextView hintText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.qrImage = qrImage;
        this.actionText = actionText;
        this.descText = descText;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static BindWechatGzhFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindWechatGzhFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root. The addView below attaches it
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.bind_wechat_gzh_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindWechatGzhFragmentBinding bind(@NonNull View rootView) {
    int id;
    // qrImage is sought first and titleText last; the first null breaks out with id still holding
    // that view's id.
    missingId: {
      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only the root is cast, to LinearLayout; the children already have their types from the
      // assignments above.
      return new BindWechatGzhFragmentBinding((LinearLayout) rootView, qrImage, actionText, descText, hintText, titleText);
    }
    // The message carries the full name, for example one ending in id/hintText when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
