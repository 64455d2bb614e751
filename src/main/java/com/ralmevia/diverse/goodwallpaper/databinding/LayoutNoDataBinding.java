package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the empty-list placeholder, included by the collected, profile and search
 * layouts.
 */
public abstract class LayoutNoDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmpty;

  /**
   * tvEmpty is the view with id tv_no_data_content.
   */
  public LayoutNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
  }
}
