/*
 * Holds typed references to six views of the classify screen layout, each assigned once in the
 * constructor and declared non-null. A subclass finds the views and passes them in, while the base
 * ViewDataBinding receives the component, the root and the observable-field count.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Parameters run in alphabetical field order, cardRefresh through rvBody, so a caller must match
   * that order rather than the layout's slot order.
   */
  public FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRefresh, CoordinatorLayout layoutData, AppBarLayout mAppBarLayout,
      PAGView pagView, SmartRefreshLayout refresh, RecyclerView rvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRefresh = cardRefresh;
    this.layoutData = layoutData;
    this.mAppBarLayout = mAppBarLayout;
    this.pagView = pagView;
    this.refresh = refresh;
    this.rvBody = rvBody;
  }
}
