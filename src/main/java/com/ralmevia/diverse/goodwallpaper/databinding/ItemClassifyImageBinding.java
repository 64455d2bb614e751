/*
 * Holds typed references to a list item made of a CardView root, an image, a LinearLayout and a
 * coin count text, all set once by the constructor and marked non-null.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemClassifyImageBinding extends ViewDataBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivBody;

  @NonNull
  public final LinearLayout rlPlus;

  @NonNull
  public final TextView tvCoinNumber;

  /**
   * The CardView argument is kept as the field root, while _root is what the superclass receives.
   */
  public ItemClassifyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root, ImageView ivBody, LinearLayout rlPlus, TextView tvCoinNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivBody = ivBody;
    this.rlPlus = rlPlus;
    this.tvCoinNumber = tvCoinNumber;
  }
}
