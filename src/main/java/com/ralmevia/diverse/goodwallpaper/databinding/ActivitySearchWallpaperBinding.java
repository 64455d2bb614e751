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
 * Holds the views of the search screen. The fields carry one-letter names, in the
 * alphabetical order of their ids: a card_refresh, b card_search, c edit_input,
 * d layout_no_data (the included empty view), e ll_no_data, f pag_view, g refresh, h rv_body.
 */
public abstract class ActivitySearchWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final CardView a;

  @NonNull
  public final CardView b;

  @NonNull
  public final EditText c;

  @NonNull
  public final LayoutNoDataBinding d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final PAGView f;

  @NonNull
  public final SmartRefreshLayout g;

  @NonNull
  public final RecyclerView h;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivitySearchWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView a, CardView b, EditText c, LayoutNoDataBinding d, LinearLayout e, PAGView f,
      SmartRefreshLayout g, RecyclerView h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }
}
