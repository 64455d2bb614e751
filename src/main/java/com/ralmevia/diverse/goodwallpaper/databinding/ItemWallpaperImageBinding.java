package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one wallpaper card, where the card itself is the root.
 */
public abstract class ItemWallpaperImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final ImageView ivCollected;

  @NonNull
  public final LinearLayout rlPlus;

  @NonNull
  public final TextView tvCoinNumber;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ItemWallpaperImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, ImageView ivBody, ImageView ivCollected, LinearLayout rlPlus,
      TextView tvCoinNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.ivBody = ivBody;
    this.ivCollected = ivCollected;
    this.rlPlus = rlPlus;
    this.tvCoinNumber = tvCoinNumber;
  }
}
