/*
 * Binds user_feature_item, a LinearLayout row with a TextView, a RoundImageView and a second
 * TextView. inflate creates the row under a parent without attaching it and hands it to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

/**
 * 用户功能列表项布局
 */
public final class UserFeatureItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView subtitleText;

  /** The same view as subtitleText: the unread-feedback label. */
  @NonNull
  public final TextView subtitle;

  /** The same view as image: the unread-feedback dot. */
  @NonNull
  public final RoundImageView avatar;

  public UserFeatureItemBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTitle,
      @NonNull RoundImageView image, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.image = image;
    this.subtitleText = subtitleText;
    // Both pairs of fields share one object each. Text or visibility set through one name
    // overrides whatever was set through the other.
    this.subtitle = subtitleText;
    this.avatar = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeatureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296926;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = 2131297082;
      // The assignment casts to RoundImageView, so a plain ImageView with this id throws
      // ClassCastException instead of the missing-view exception.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297083;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new UserFeatureItemBinding((LinearLayout) rootView, categoryTitle, image,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      LinearLayout parent) {
    // bind runs on the freshly inflated row, so the lookups search only this row and not the
    // parent that was passed in.
    return bind(inflater.inflate(R.layout.user_feature_item, parent, false));
  }
}
