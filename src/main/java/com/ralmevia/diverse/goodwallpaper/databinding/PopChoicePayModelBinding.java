package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the payment method popup.
 */
public abstract class PopChoicePayModelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardPayCard;

  @NonNull
  public final CardView cardPaypal;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public PopChoicePayModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardPayCard, CardView cardPaypal, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPayCard = cardPayCard;
    this.cardPaypal = cardPaypal;
    this.tvCancel = tvCancel;
  }
}
