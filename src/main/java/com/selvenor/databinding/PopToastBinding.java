package com.selvenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the popup toast layout. The toast code finds tv_hint by id.
 */
public abstract class PopToastBinding extends ViewDataBinding {
  public PopToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
