/*
 * Gives the search screen typed, final references to its cards, input field, refresh layout, list,
 * PAGView and no-data area. The subclass passes them in alphabetical order. layoutNoData is itself
 * a binding, for the included no-data layout, while llNoData is the LinearLayout that contains
 * that include.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

/**
 * Holds the views of the search screen.
 */
public abstract class ActivitySearchWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final EditText editInput;

  /**
   * This is a nested binding rather than a view. The subclass tracks it as observed local field 0
   * and forwards invalidation and lifecycle calls to it.
   */
  @NonNull
  public final LayoutNoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivitySearchWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRefresh, CardView cardSearch, EditText editInput,
      LayoutNoDataBinding layoutNoData, LinearLayout llNoData, PAGView pagView,
      SmartRefreshLayout refresh, RecyclerView rvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRefresh = cardRefresh;
    this.cardSearch = cardSearch;
    this.editInput = editInput;
    this.layoutNoData = layoutNoData;
    this.llNoData = llNoData;
    this.pagView = pagView;
    this.refresh = refresh;
    this.rvBody = rvBody;
  }
}
