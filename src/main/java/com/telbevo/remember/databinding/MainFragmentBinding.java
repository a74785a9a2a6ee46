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
 * Holds references to every view of the main fragment. mainMultiActionBottomLayout and
 * mainMultiActionTopLayout keep the ViewStub objects themselves. A stub removes itself from the
 * hierarchy when inflated, so these fields never point at the inflated content.
 */
public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout screenFrameLayout;

  @NonNull
  public final View mainPopupMaskView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView mainMoreBtn;

  @NonNull
  public final LinearLayout mainLog;

  @NonNull
  public final ImageView mainNotification;

  @NonNull
  public final ImageView mainViewType;

  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ViewStub mainMultiActionBottomLayout;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ImageView mainCalendarFoldBtn;

  @NonNull
  public final ConstraintLayout subTaskViewLayout;

  @NonNull
  public final ImageView multiActionClose;

  @NonNull
  public final ImageView goodsAddBtn;

  @NonNull
  public final ImageView multiActionToTea;

  @NonNull
  public final ImageView multiActionDelete;

  @NonNull
  public final ImageView multiActionEdit;

  @NonNull
  public final View supernateSubTaskView;

  @NonNull
  public final ImageView multiActionRefresh;

  @NonNull
  public final ImageView multiActionExport;

  @NonNull
  public final RecyclerView subTaskView;

  @NonNull
  public final SmartRefreshLayout mainRefreshLayout;

  @NonNull
  public final ImageView multiActionSelectAll;

  /**
   * This is the app's own ViewSwitcher from com.telbevo.remember.widget, not
   * android.widget.ViewSwitcher. The import decides which class is meant.
   */
  @NonNull
  public final ViewSwitcher slideViewSwitcher;

  @NonNull
  public final TextView logTextView;

  @NonNull
  public final TextView multiActionText;

  @NonNull
  public final ImageView multiActionMore;

  @NonNull
  public final ViewStub mainMultiActionTopLayout;

  @NonNull
  public final ImageView favoriteOpenStatus;

  @NonNull
  public final ConstraintLayout multiActionLayout;

  @NonNull
  public final View subTaskViewPlaceHolder;

  /**
   * Takes 32 positional arguments, 15 of them ImageViews and two of them TabLayouts, so callers
   * must keep this exact order. Two adjacent ImageViews passed the other way round still compile
   * and silently bind the wrong button. No argument is null-checked here.
   */
  public MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout screenFrameLayout, @NonNull View mainPopupMaskView,
      @NonNull TabLayout tabLayout, @NonNull ImageView mainMoreBtn, @NonNull LinearLayout mainLog,
      @NonNull ImageView mainNotification, @NonNull ImageView mainViewType,
      @NonNull TabLayout tabLayout2, @NonNull ViewStub mainMultiActionBottomLayout,
      @NonNull ImageView addBtn, @NonNull ImageView mainCalendarFoldBtn,
      @NonNull ConstraintLayout subTaskViewLayout, @NonNull ImageView multiActionClose,
      @NonNull ImageView goodsAddBtn, @NonNull ImageView multiActionToTea,
      @NonNull ImageView multiActionDelete, @NonNull ImageView multiActionEdit,
      @NonNull View supernateSubTaskView, @NonNull ImageView multiActionRefresh,
      @NonNull ImageView multiActionExport, @NonNull RecyclerView subTaskView,
      @NonNull SmartRefreshLayout mainRefreshLayout, @NonNull ImageView multiActionSelectAll,
      @NonNull ViewSwitcher slideViewSwitcher, @NonNull TextView logTextView,
      @NonNull TextView multiActionText, @NonNull ImageView multiActionMore,
      @NonNull ViewStub mainMultiActionTopLayout, @NonNull ImageView favoriteOpenStatus,
      @NonNull ConstraintLayout multiActionLayout, @NonNull View subTaskViewPlaceHolder) {
    this.rootView = rootView;
    this.screenFrameLayout = screenFrameLayout;
    this.mainPopupMaskView = mainPopupMaskView;
    this.tabLayout = tabLayout;
    this.mainMoreBtn = mainMoreBtn;
    this.mainLog = mainLog;
    this.mainNotification = mainNotification;
    this.mainViewType = mainViewType;
    this.tabLayout2 = tabLayout2;
    this.mainMultiActionBottomLayout = mainMultiActionBottomLayout;
    this.addBtn = addBtn;
    this.mainCalendarFoldBtn = mainCalendarFoldBtn;
    this.subTaskViewLayout = subTaskViewLayout;
    this.multiActionClose = multiActionClose;
    this.goodsAddBtn = goodsAddBtn;
    this.multiActionToTea = multiActionToTea;
    this.multiActionDelete = multiActionDelete;
    this.multiActionEdit = multiActionEdit;
    this.supernateSubTaskView = supernateSubTaskView;
    this.multiActionRefresh = multiActionRefresh;
    this.multiActionExport = multiActionExport;
    this.subTaskView = subTaskView;
    this.mainRefreshLayout = mainRefreshLayout;
    this.multiActionSelectAll = multiActionSelectAll;
    this.slideViewSwitcher = slideViewSwitcher;
    this.logTextView = logTextView;
    this.multiActionText = multiActionText;
    this.multiActionMore = multiActionMore;
    this.mainMultiActionTopLayout = mainMultiActionTopLayout;
    this.favoriteOpenStatus = favoriteOpenStatus;
    this.multiActionLayout = multiActionLayout;
    this.subTaskViewPlaceHolder = subTaskViewPlaceHolder;
  }

  /**
   * Returns the ConstraintLayout given as rootView, unchanged on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.screenFrameLayout;
      FrameLayout screenFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenFrameLayout == null) {
        break missingId;
      }

      id = R.id.mainPopupMaskView;
      View mainPopupMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mainPopupMaskView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.mainMoreBtn;
      ImageView mainMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMoreBtn == null) {
        break missingId;
      }

      id = R.id.mainLog;
      LinearLayout mainLog = ViewBindings.findChildViewById(rootView, id);
      if (mainLog == null) {
        break missingId;
      }

      id = R.id.mainNotification;
      ImageView mainNotification = ViewBindings.findChildViewById(rootView, id);
      if (mainNotification == null) {
        break missingId;
      }

      id = R.id.mainViewType;
      ImageView mainViewType = ViewBindings.findChildViewById(rootView, id);
      if (mainViewType == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.mainMultiActionBottomLayout;
      ViewStub mainMultiActionBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMultiActionBottomLayout == null) {
        break missingId;
      }

      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.mainCalendarFoldBtn;
      ImageView mainCalendarFoldBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainCalendarFoldBtn == null) {
        break missingId;
      }

      id = R.id.subTaskViewLayout;
      ConstraintLayout subTaskViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTaskViewLayout == null) {
        break missingId;
      }

      id = R.id.multiActionClose;
      ImageView multiActionClose = ViewBindings.findChildViewById(rootView, id);
      if (multiActionClose == null) {
        break missingId;
      }

      id = R.id.goodsAddBtn;
      ImageView goodsAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddBtn == null) {
        break missingId;
      }

      id = R.id.multiActionToTea;
      ImageView multiActionToTea = ViewBindings.findChildViewById(rootView, id);
      if (multiActionToTea == null) {
        break missingId;
      }

      id = R.id.multiActionDelete;
      ImageView multiActionDelete = ViewBindings.findChildViewById(rootView, id);
      if (multiActionDelete == null) {
        break missingId;
      }

      id = R.id.multiActionEdit;
      ImageView multiActionEdit = ViewBindings.findChildViewById(rootView, id);
      if (multiActionEdit == null) {
        break missingId;
      }

      id = R.id.supernateSubTaskView;
      View supernateSubTaskView = ViewBindings.findChildViewById(rootView, id);
      if (supernateSubTaskView == null) {
        break missingId;
      }

      id = R.id.multiActionRefresh;
      ImageView multiActionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (multiActionRefresh == null) {
        break missingId;
      }

      id = R.id.multiActionExport;
      ImageView multiActionExport = ViewBindings.findChildViewById(rootView, id);
      if (multiActionExport == null) {
        break missingId;
      }

      id = R.id.subTaskView;
      RecyclerView subTaskView = ViewBindings.findChildViewById(rootView, id);
      if (subTaskView == null) {
        break missingId;
      }

      id = R.id.mainRefreshLayout;
      SmartRefreshLayout mainRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainRefreshLayout == null) {
        break missingId;
      }

      id = R.id.multiActionSelectAll;
      ImageView multiActionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (multiActionSelectAll == null) {
        break missingId;
      }

      id = R.id.slideViewSwitcher;
      ViewSwitcher slideViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (slideViewSwitcher == null) {
        break missingId;
      }

      id = R.id.logTextView;
      TextView logTextView = ViewBindings.findChildViewById(rootView, id);
      if (logTextView == null) {
        break missingId;
      }

      id = R.id.multiActionText;
      TextView multiActionText = ViewBindings.findChildViewById(rootView, id);
      if (multiActionText == null) {
        break missingId;
      }

      id = R.id.multiActionMore;
      ImageView multiActionMore = ViewBindings.findChildViewById(rootView, id);
      if (multiActionMore == null) {
        break missingId;
      }

      id = R.id.mainMultiActionTopLayout;
      ViewStub mainMultiActionTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMultiActionTopLayout == null) {
        break missingId;
      }

      id = R.id.favoriteOpenStatus;
      ImageView favoriteOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOpenStatus == null) {
        break missingId;
      }

      id = R.id.multiActionLayout;
      ConstraintLayout multiActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiActionLayout == null) {
        break missingId;
      }

      id = R.id.subTaskViewPlaceHolder;
      View subTaskViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (subTaskViewPlaceHolder == null) {
        break missingId;
      }

      return new MainFragmentBinding((ConstraintLayout) rootView, screenFrameLayout, mainPopupMaskView, tabLayout, mainMoreBtn, mainLog, mainNotification, mainViewType, tabLayout2, mainMultiActionBottomLayout, addBtn, mainCalendarFoldBtn, subTaskViewLayout, multiActionClose, goodsAddBtn, multiActionToTea, multiActionDelete, multiActionEdit, supernateSubTaskView, multiActionRefresh, multiActionExport, subTaskView, mainRefreshLayout, multiActionSelectAll, slideViewSwitcher, logTextView, multiActionText, multiActionMore, mainMultiActionTopLayout, favoriteOpenStatus, multiActionLayout, subTaskViewPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
