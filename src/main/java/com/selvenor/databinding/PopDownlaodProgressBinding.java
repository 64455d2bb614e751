package com.selvenor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;

/**
 * Holds the views of the download progress popup. contentLayout sits directly in the root
 * RelativeLayout, so its layout params are RelativeLayout.LayoutParams.
 */
public abstract class PopDownlaodProgressBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleCenter;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvContentConfirmSurePop;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public PopDownlaodProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleCenter, LinearLayout contentLayout, ImageView ivLoading,
      TextView tvContentConfirmSurePop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleCenter = circleCenter;
    this.contentLayout = contentLayout;
    this.ivLoading = ivLoading;
    this.tvContentConfirmSurePop = tvContentConfirmSurePop;
  }
}
