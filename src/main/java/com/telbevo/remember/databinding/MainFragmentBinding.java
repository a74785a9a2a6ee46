/*
 * Holds typed references to the main fragment's views under a ConstraintLayout root: two
 * TabLayouts, many image buttons, text views, an app ViewSwitcher, the panel FrameLayout, two
 * ViewStubs, and a SmartRefreshLayout and RecyclerView for the list. Either inflate method
 * inflates main_fragment and passes the root to bind. bind looks up the twenty-nine children by id
 * in a fixed order and throws on the first absent one. The layout2 field and several getters are
 * second names for fields already held; frameLayout, layout2, getLayout2 and getActionInnerLayout
 * all reach one FrameLayout. All references are final and set once in the constructor.
 */
package com.telbevo.remember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telbevo.remember.R;
import com.telbevo.remember.widget.ViewSwitcher;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds references to every view of the main fragment (the goods list). viewStub1 and viewStub2
 * keep the ViewStub objects themselves (the filter and sort panels); a stub removes itself from the
 * hierarchy when inflated, so these fields never point at the inflated content.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with id view2 passes the lookup.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final View tabCover;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  /**
   * Typed ImageView, so the view with id view3 must be an ImageView or subclass; another class
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView view3;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TabLayout tabLayout2;

  /**
   * frameLayout is the only aliased field: layout2 is filled from it, and two getters return it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /** frameLayout, under the name the select-bar animator (MainFragmentAnimatorListener) reads. */
  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final ViewStub viewStub1;

  @NonNull
  public final ViewStub viewStub2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView9;

  /** Opens search (MainFragmentAction kind 1). */
  @NonNull
  public final ImageView searchButton;

  /**
   * Parameters follow bind's lookup order. There is no layout2 parameter, since layout2 is derived
   * from frameLayout at the end.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View view2,
      @NonNull ImageView imageView13,
      @NonNull ImageView imageView3,
      @NonNull ImageView imageView14,
      @NonNull ImageView imageView15,
      @NonNull ImageView imageView2,
      @NonNull TabLayout tabLayout1,
      @NonNull View tabCover,
      @NonNull LinearLayout layout3,
      @NonNull ImageView imageView1,
      @NonNull ViewSwitcher viewSwitcher,
      @NonNull TextView textView1,
      @NonNull TextView textView2,
      @NonNull ImageView imageView4,
      @NonNull ImageView imageView5,
      @NonNull ImageView imageView6,
      @NonNull ImageView imageView7,
      @NonNull ImageView view3,
      @NonNull ImageView imageView10,
      @NonNull ImageView imageView11,
      @NonNull ImageView imageView12,
      @NonNull TabLayout tabLayout2,
      @NonNull FrameLayout frameLayout,
      @NonNull ViewStub viewStub1,
      @NonNull ViewStub viewStub2,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView9,
      @NonNull ImageView searchButton) {
    // Stores each reference unchecked; bind is the caller that guarantees every one is non-null.
    this.rootView = rootView;
    this.view2 = view2;
    this.imageView13 = imageView13;
    this.imageView3 = imageView3;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.tabLayout1 = tabLayout1;
    this.tabCover = tabCover;
    this.layout3 = layout3;
    this.imageView1 = imageView1;
    this.viewSwitcher = viewSwitcher;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.view3 = view3;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.tabLayout2 = tabLayout2;
    this.frameLayout = frameLayout;
    this.viewStub1 = viewStub1;
    this.viewStub2 = viewStub2;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.imageView9 = imageView9;
    this.searchButton = searchButton;
    // Assigned after all parameters, from frameLayout, so layout2 == frameLayout always holds and
    // bind never looks layout2 up.
    this.layout2 = frameLayout;
  }

  /** The filter and sort panel container (frameLayout), which the action animators size. */
  @NonNull
  public FrameLayout getActionInnerLayout() {
    // Same object as getLayout2 and the layout2 field.
    return frameLayout;
  }

  /** The goods list, as the list handlers name it. */
  public RecyclerView getMainRecycler() {
    // Declared without @NonNull, but the field it returns is filled only with a non-null view from
    // bind.
    return recyclerView;
  }

  /** The empty-list picture (imageView9), shown when the list has no goods. */
  @NonNull
  public ImageView getLinearLayout() {
    return imageView9;
  }

  /** The white header row (layout3), shaded when the list is empty. */
  @NonNull
  public LinearLayout getView1() {
    // Returns layout3, the binding's only LinearLayout field.
    return layout3;
  }

  /** The sort button. */
  public ImageView getSort() {
    return imageView14;
  }

  /** The filter button. */
  public ImageView getFilter() {
    return imageView13;
  }

  /** The bar that takes the title bar's place while goods are being picked. */
  public FrameLayout getLayout2() {
    // Returns frameLayout, the same object that getActionInnerLayout and the layout2 field give.
    return frameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root as a plain View, as the ViewBinding interface requires.
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ConstraintLayout root itself;
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all lookups, so inflate fails with the same NullPointerException when the layout
    // lacks an id.
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each null result breaks out of this block to the throw below. Lookups run in constructor
    // order and stop at the first missing view.
    missingId: {
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // TabLayout comes from the Material Components library; the two tab layouts are separate
      // views with ids tabLayout1 and tabLayout2.
      id = R.id.tabLayout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tabCover;
      View tabCover = ViewBindings.findChildViewById(rootView, id);
      if (tabCover == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // ViewSwitcher is the app's class from com.telbevo.remember.widget, not the framework one,
      // so the view with this id must be that class.
      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // bind runs from inflate right after inflation, while both stubs are still ViewStub objects
      // in the hierarchy, which this typed lookup requires.
      id = R.id.viewStub1;
      ViewStub viewStub1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub1 == null) {
        break missingId;
      }

      id = R.id.viewStub2;
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      // SmartRefreshLayout comes from the com.scwang smart refresh library. The RecyclerView is
      // looked up separately from rootView below, not through this view.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, view2, imageView13, imageView3, imageView14, imageView15, imageView2, tabLayout1, tabCover, layout3, imageView1, viewSwitcher, textView1, textView2, imageView4, imageView5, imageView6, imageView7, view3, imageView10, imageView11, imageView12, tabLayout2, frameLayout, viewStub1, viewStub2, refreshLayout, recyclerView, imageView9, searchButton);
    }
    // Converts the saved id to its resource name, so a missing searchButton gives a message ending
    // in id/searchButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever holds a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
