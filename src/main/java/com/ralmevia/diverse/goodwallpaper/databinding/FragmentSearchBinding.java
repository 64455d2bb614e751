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

/**
 * Holds the views of the search fragment. Every field is assigned once in the constructor and
 * is never null.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Parameters follow the order of the ids behind them (refresh for refreshLayout), and the
   * subclass must pass its casts in this same order.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRefresh, CardView cardSearch, CoordinatorLayout layoutData,
      AppBarLayout mAppBarLayout, PAGView pagView, SmartRefreshLayout refreshLayout,
      RecyclerView rvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRefresh = cardRefresh;
    this.cardSearch = cardSearch;
    this.layoutData = layoutData;
    this.mAppBarLayout = mAppBarLayout;
    this.pagView = pagView;
    this.refreshLayout = refreshLayout;
    this.rvBody = rvBody;
  }
}
