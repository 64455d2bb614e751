/*
 * Binds the set-wallpaper popup to its inflated root. The static table maps each view id to an
 * array slot, mapBindings fills an array by that table, and the second constructor casts each slot
 * into the base fields. There are no variables or expressions, so a rebind only clears the dirty
 * flag.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.R;

@SuppressWarnings("unchecked")
public class PopSetWallpaperBindingImpl extends PopSetWallpaperBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots are array indices. Slot 0 holds the root LinearLayout, so the ids start at 1. A new
    // view needs a new slot, a larger array size in the first constructor and a matching cast in
    // the second.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_set_home, 1);
    sViewsWithIds.put(R.id.tv_home_price, 2);
    sViewsWithIds.put(R.id.card_set_lock, 3);
    sViewsWithIds.put(R.id.tv_lock_price, 4);
    sViewsWithIds.put(R.id.card_set_home_and_lock, 5);
    sViewsWithIds.put(R.id.tv_home_and_lock_price, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public PopSetWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the highest slot (7) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public PopSetWallpaperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order: tvCancel is slot 7
    // but is passed fourth.
    super(bindingComponent, root, 0, (CardView) bindings[1], (CardView) bindings[5], (CardView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1L is the only flag. Any nonzero value makes hasPendingBindings report true until
      // executeBindings resets it to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // It reports every variable id as set but stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
