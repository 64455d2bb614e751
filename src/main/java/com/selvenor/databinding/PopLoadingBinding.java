package com.selvenor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the loading popup. contentLayout sits directly in the root
 * RelativeLayout, so its layout params are RelativeLayout.LayoutParams.
 */
public abstract class PopLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView tvContentConfirmSurePop;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public PopLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView loadingIcon, TextView tvContentConfirmSurePop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.loadingIcon = loadingIcon;
    this.tvContentConfirmSurePop = tvContentConfirmSurePop;
  }
}
