/*
 * Holds typed references to the popup's three target cards, their three price labels and the
 * cancel label, so callers reach each view without a lookup. A subclass finds the views in the
 * inflated layout and passes them up through the constructor.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the set-wallpaper popup.
 */
public abstract class PopSetWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardSetHome;

  @NonNull
  public final CardView cardSetHomeAndLock;

  @NonNull
  public final CardView cardSetLock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHomeAndLockPrice;

  @NonNull
  public final TextView tvHomePrice;

  @NonNull
  public final TextView tvLockPrice;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public PopSetWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSetHome, CardView cardSetHomeAndLock, CardView cardSetLock, TextView tvCancel,
      TextView tvHomeAndLockPrice, TextView tvHomePrice, TextView tvLockPrice) {
    // The base keeps the binding component, the root view and the count of observed fields; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here and never changes after construction, since every field is
    // final.
    this.cardSetHome = cardSetHome;
    this.cardSetHomeAndLock = cardSetHomeAndLock;
    this.cardSetLock = cardSetLock;
    this.tvCancel = tvCancel;
    this.tvHomeAndLockPrice = tvHomeAndLockPrice;
    this.tvHomePrice = tvHomePrice;
    this.tvLockPrice = tvLockPrice;
  }
}
