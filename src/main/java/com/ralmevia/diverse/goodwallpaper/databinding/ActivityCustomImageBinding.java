/*
 * Gives the wallpaper preview screen typed, final references to its blur view, four cards and two
 * images. ActivityCustomImageBindingImpl pulls these views out of the mapped layout array and
 * passes them here in alphabetical order. This constructor stores each one once, after the
 * superclass is set up. No variables are declared, so the references never change after
 * construction.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.widget.blurview.RealtimeBlurView;

/**
 * Holds the views of the wallpaper preview screen.
 */
public abstract class ActivityCustomImageBinding extends ViewDataBinding {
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
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivCollected;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivityCustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView blurViewFinish, CardView cardCollected, CardView cardDownlaod,
      CardView cardFinish, CardView cardSetting, ImageView ivBody, ImageView ivCollected) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewFinish = blurViewFinish;
    this.cardCollected = cardCollected;
    this.cardDownlaod = cardDownlaod;
    this.cardFinish = cardFinish;
    this.cardSetting = cardSetting;
    this.ivBody = ivBody;
    this.ivCollected = ivCollected;
  }
}
