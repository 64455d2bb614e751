/*
 * Holds typed references to a list item's llMore LinearLayout, rvChild RecyclerView and tvName
 * TextView, each set once in the constructor.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemClassifyMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in alphabetical field order, which a subclass's casts must match.
   */
  public ItemClassifyMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore, RecyclerView rvChild, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.rvChild = rvChild;
    this.tvName = tvName;
  }
}
