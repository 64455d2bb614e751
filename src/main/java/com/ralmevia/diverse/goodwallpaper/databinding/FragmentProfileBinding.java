package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Holds the views of the profile fragment. layoutNoData is the included layout_no_data and
 * llNoData the LinearLayoutCompat that holds it.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBuy;

  @NonNull
  public final CardView cardSendEmail;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameters follow the order of the views behind them (the include's container for
   * llNoData, refresh for refreshLayout, tv_coin_number for tvCoin), and the subclass must
   * pass its casts in this same order.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBuy, CardView cardSendEmail, CoordinatorLayout layoutData,
      LayoutNoDataBinding layoutNoData, LinearLayoutCompat llNoData, LinearLayout llUserInfo,
      AppBarLayout mAppBarLayout, PAGView pagView, SmartRefreshLayout refreshLayout,
      RecyclerView rvBody, TextView tvCoin, TextView tvCollection, TextView tvDownload,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBuy = cardBuy;
    this.cardSendEmail = cardSendEmail;
    this.layoutData = layoutData;
    this.layoutNoData = layoutNoData;
    this.llNoData = llNoData;
    this.llUserInfo = llUserInfo;
    this.mAppBarLayout = mAppBarLayout;
    this.pagView = pagView;
    this.refreshLayout = refreshLayout;
    this.rvBody = rvBody;
    this.tvCoin = tvCoin;
    this.tvCollection = tvCollection;
    this.tvDownload = tvDownload;
    this.tvUserId = tvUserId;
  }
}
