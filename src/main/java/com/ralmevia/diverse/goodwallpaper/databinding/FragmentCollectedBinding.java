package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

/**
 * Holds the views of the collected fragment. includeEmpty is the included layout_no_data and
 * llNoData the LinearLayoutCompat that holds it.
 */
public abstract class FragmentCollectedBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final LayoutNoDataBinding includeEmpty;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PAGView pagRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Parameters follow the order of the views behind them (the include, its container,
   * pag_view and refresh for includeEmpty, llNoData, pagRefresh and refreshLayout), and the
   * subclass must pass its casts in this same order.
   */
  public FragmentCollectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRefresh, CoordinatorLayout layoutData, LayoutNoDataBinding includeEmpty,
      LinearLayoutCompat llNoData, AppBarLayout mAppBarLayout, PAGView pagRefresh,
      SmartRefreshLayout refreshLayout, RecyclerView rvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRefresh = cardRefresh;
    this.layoutData = layoutData;
    this.includeEmpty = includeEmpty;
    this.llNoData = llNoData;
    this.mAppBarLayout = mAppBarLayout;
    this.pagRefresh = pagRefresh;
    this.refreshLayout = refreshLayout;
    this.rvBody = rvBody;
  }
}
