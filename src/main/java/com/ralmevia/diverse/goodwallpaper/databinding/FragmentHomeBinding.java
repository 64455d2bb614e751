/*
 * Holds sixteen view references for the home screen as public final fields, each set exactly once
 * by the constructor from arguments a subclass supplies. The class does no lookups of its own and
 * keeps no other state, so every read after construction returns the same view.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

/**
 * Holds the views of the home fragment. imageNature, imageCat, imageDog and imageFree are the
 * images of the four recommend cards (ids iv1_body to iv4_body).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so replacing a view means building
   * a new binding.
   */
  @NonNull
  public final CardView cardCoin;

  @NonNull
  public final CardView cardRecommend1;

  @NonNull
  public final CardView cardRecommend2;

  @NonNull
  public final CardView cardRecommend3;

  @NonNull
  public final CardView cardRecommend4;

  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final ImageView imageNature;

  @NonNull
  public final ImageView imageCat;

  @NonNull
  public final ImageView imageDog;

  @NonNull
  public final ImageView imageFree;

  @NonNull
  public final CoordinatorLayout layoutData;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PAGView pagHeader;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final TextView tvCoinValue;

  /**
   * Parameters follow the order of the ids behind them (iv1_body to iv4_body, pag_view,
   * refresh, tv_coin_number), and the subclass must pass its casts in this same order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardCoin, CardView cardRecommend1, CardView cardRecommend2, CardView cardRecommend3,
      CardView cardRecommend4, CardView cardRefresh, ImageView imageNature, ImageView imageCat,
      ImageView imageDog, ImageView imageFree, CoordinatorLayout layoutData,
      AppBarLayout mAppBarLayout, PAGView pagHeader, SmartRefreshLayout smartRefresh,
      RecyclerView rvBody, TextView tvCoinValue) {
    // The base class receives the observed-field count unchanged; none of the view fields below
    // take part in it.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored as passed. @NonNull is only an annotation, so nothing here rejects a
    // null view. Swapping two arguments of the same type, such as the four recommend CardViews,
    // would still compile and would attach each view to the wrong field.
    this.cardCoin = cardCoin;
    this.cardRecommend1 = cardRecommend1;
    this.cardRecommend2 = cardRecommend2;
    this.cardRecommend3 = cardRecommend3;
    this.cardRecommend4 = cardRecommend4;
    this.cardRefresh = cardRefresh;
    this.imageNature = imageNature;
    this.imageCat = imageCat;
    this.imageDog = imageDog;
    this.imageFree = imageFree;
    this.layoutData = layoutData;
    this.mAppBarLayout = mAppBarLayout;
    this.pagHeader = pagHeader;
    this.smartRefresh = smartRefresh;
    this.rvBody = rvBody;
    this.tvCoinValue = tvCoinValue;
  }
}
