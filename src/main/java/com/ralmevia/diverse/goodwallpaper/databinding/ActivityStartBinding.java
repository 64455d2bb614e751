package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screen, which has no view the code touches.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  public ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
