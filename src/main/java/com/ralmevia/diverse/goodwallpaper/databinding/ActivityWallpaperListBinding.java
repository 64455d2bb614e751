package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

/**
 * Holds the views of one category's wallpaper list. Every field is assigned once in the
 * constructor and is never null.
 */
public abstract class ActivityWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRefresh;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvBody;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivityWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRefresh, PAGView pagView, SmartRefreshLayout refresh, RecyclerView rvBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRefresh = cardRefresh;
    this.pagView = pagView;
    this.refresh = refresh;
    this.rvBody = rvBody;
  }
}
