/*
 * Holds typed references to the feedback screen under a LinearLayout root: a RoundImageView, three
 * image views, five text views, a HorizontalScrollView and two LinearLayouts. bind looks up twelve
 * children by their layout ids. The constructor stores them under positional field names, so which
 * id a field holds is fixed only by argument order. Either inflate method inflates
 * my_feedback_fragment and calls bind, which throws on the first id that is missing.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbevo.remember.R;
import com.telbevo.remember.widget.RoundImageView;

public final class MyFeedbackFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * RoundImageView is the app's own widget from com.telbevo.remember.widget.
   */
  @NonNull
  public final RoundImageView roundImageView;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the view with id myFeedbackViewTitle, not the one with id textView1, which lands in
   * textView4.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView5;

  /**
   * Parameter names follow the layout ids and map to fields by position. For example, the fourth
   * argument, myFeedbackViewTab, becomes linearLayout1.
   */
  public MyFeedbackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView myFeedbackViewIcon, @NonNull ImageView myFeedbackViewDismiss,
      @NonNull TextView myFeedbackViewTitle, @NonNull LinearLayout myFeedbackViewTab,
      @NonNull HorizontalScrollView myFeedbackViewTabScrollView,
      @NonNull TextView myFeedbackViewAll, @NonNull TextView myFeedbackViewRead,
      @NonNull ImageView myFeedbackViewFilter, @NonNull LinearLayout myFeedbackViewNoMore,
      @NonNull TextView textView1, @NonNull ImageView imageView, @NonNull TextView textView2) {
    // Stores every view unchecked; bind is the caller that guarantees none is null.
    this.rootView = rootView;
    this.roundImageView = myFeedbackViewIcon;
    this.imageView1 = myFeedbackViewDismiss;
    this.textView1 = myFeedbackViewTitle;
    this.linearLayout1 = myFeedbackViewTab;
    this.scrollView = myFeedbackViewTabScrollView;
    this.textView2 = myFeedbackViewAll;
    this.textView3 = myFeedbackViewRead;
    this.imageView2 = myFeedbackViewFilter;
    this.linearLayout2 = myFeedbackViewNoMore;
    // From here the layout's textView1, imageView and textView2 go to textView4, imageView3 and
    // textView5, so each field name differs from the id it holds.
    this.textView4 = textView1;
    this.imageView3 = imageView;
    this.textView5 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root comes back for bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_feedback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedbackFragmentBinding bind(@NonNull View rootView) {
    // Stores each id before its lookup, so after a break it names the missing view.
    int id;
    // A null lookup breaks to the throw below. Lookups run in constructor order, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.myFeedbackViewIcon;
      // The view with id myFeedbackViewIcon must be a RoundImageView; another class throws
      // ClassCastException at this assignment.
      RoundImageView myFeedbackViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewIcon == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewDismiss;
      ImageView myFeedbackViewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewDismiss == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewTitle;
      TextView myFeedbackViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewTitle == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewTab;
      LinearLayout myFeedbackViewTab = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewTab == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewTabScrollView;
      HorizontalScrollView myFeedbackViewTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewTabScrollView == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewAll;
      TextView myFeedbackViewAll = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewAll == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewRead;
      TextView myFeedbackViewRead = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewRead == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewFilter;
      ImageView myFeedbackViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewFilter == null) {
        break missingId;
      }

      id = R.id.myFeedbackViewNoMore;
      LinearLayout myFeedbackViewNoMore = ViewBindings.findChildViewById(rootView, id);
      if (myFeedbackViewNoMore == null) {
        break missingId;
      }

      // These locals keep the layout id names textView1 and textView2, though the constructor puts
      // them in fields textView4 and textView5.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast throws ClassCastException if
      // it is not a LinearLayout.
      return new MyFeedbackFragmentBinding((LinearLayout) rootView, myFeedbackViewIcon, myFeedbackViewDismiss, myFeedbackViewTitle, myFeedbackViewTab, myFeedbackViewTabScrollView, myFeedbackViewAll, myFeedbackViewRead, myFeedbackViewFilter, myFeedbackViewNoMore, textView1, imageView, textView2);
    }
    // The id's resource name goes into the message, for example one ending in
    // id/myFeedbackViewNoMore when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
