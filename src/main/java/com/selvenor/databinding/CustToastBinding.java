package com.selvenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toast layout with an icon. The toast code finds tv_hint by id.
 */
public abstract class CustToastBinding extends ViewDataBinding {
  public CustToastBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
