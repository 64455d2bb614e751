package com.selvenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the progress dialog layout, which no code reads a view of.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
  public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
