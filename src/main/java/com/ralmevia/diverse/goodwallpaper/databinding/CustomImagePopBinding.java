package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;
import com.ralmevia.diverse.goodwallpaper.widget.blurview.RealtimeBlurView;

/**
 * Holds the views of the image viewer's controls. rootLayout is the root FrameLayout, which
 * the Impl clears the layout tag of.
 */
public abstract class CustomImagePopBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView blurViewFinish;

  @NonNull
  public final CardView cardCollected;

  @NonNull
  public final CardView cardDownlaod;

  @NonNull
  public final CardView cardFinish;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final CircleProgressView circleCenter;

  @NonNull
  public final AppCompatImageView ivCollected;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public CustomImagePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurViewFinish, CardView cardCollected, CardView cardDownlaod,
      CardView cardFinish, CardView cardSetting, CircleProgressView circleCenter,
      AppCompatImageView ivCollected, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewFinish = blurViewFinish;
    this.cardCollected = cardCollected;
    this.cardDownlaod = cardDownlaod;
    this.cardFinish = cardFinish;
    this.cardSetting = cardSetting;
    this.circleCenter = circleCenter;
    this.ivCollected = ivCollected;
    this.rootLayout = rootLayout;
  }
}
