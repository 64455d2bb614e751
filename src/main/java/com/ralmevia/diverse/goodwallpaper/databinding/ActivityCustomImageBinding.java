package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.widget.blurview.RealtimeBlurView;

/**
 * Holds the views of the wallpaper preview screen. The fields carry one-letter names, in the
 * alphabetical order of their ids: a blur_view_finish, b card_collected, c card_downlaod,
 * d card_finish, e card_setting, f iv_body, g iv_collected.
 */
public abstract class ActivityCustomImageBinding extends ViewDataBinding {
  @NonNull
  public final RealtimeBlurView a;

  @NonNull
  public final CardView b;

  @NonNull
  public final CardView c;

  @NonNull
  public final CardView d;

  @NonNull
  public final CardView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  /**
   * Parameters are in field-name order, and the subclass must pass its casts in this same order.
   */
  public ActivityCustomImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RealtimeBlurView a, CardView b, CardView c, CardView d, CardView e, ImageView f,
      ImageView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
