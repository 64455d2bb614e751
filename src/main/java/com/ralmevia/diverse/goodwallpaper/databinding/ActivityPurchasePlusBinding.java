package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the coin purchase screen. Every field is assigned once in the
 * constructor and is never null.
 */
public abstract class ActivityPurchasePlusBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBuy;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivityPurchasePlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBuy, RecyclerView rvBody, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBuy = cardBuy;
    this.rvBody = rvBody;
    this.tvUserId = tvUserId;
  }
}
