package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one product in the purchase grid, where the LinearLayout itself is the root.
 */
public abstract class ItemPurchaseProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoreTips;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ItemPurchaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, TextView tvMoney, TextView tvMoreTips, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.tvMoney = tvMoney;
    this.tvMoreTips = tvMoreTips;
    this.tvNumber = tvNumber;
  }
}
