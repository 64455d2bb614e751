package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the circle progress layout, which no code reads a view of.
 */
public abstract class LayoutCircleProgressBinding extends ViewDataBinding {
  public LayoutCircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
