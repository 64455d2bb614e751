/*
 * Binds one wallpaper card item. mapBindings walks the inflated card and fills a five-slot array,
 * with the card itself at slot 0 and the four child views at the slots given by sViewsWithIds. The
 * constructor passes those slots straight through in order, so each slot index matches its
 * parameter position. The only binding state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.R;

@SuppressWarnings("unchecked")
public class ItemWallpaperImageBindingImpl extends ItemWallpaperImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The root card always takes slot 0, so the ids fill slots 1 to 4.
    sViewsWithIds.put(R.id.iv_body, 1);
    sViewsWithIds.put(R.id.iv_collected, 2);
    sViewsWithIds.put(R.id.rl_plus, 3);
    sViewsWithIds.put(R.id.tv_coin_number, 4);
  }

  public ItemWallpaperImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the highest slot (4) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemWallpaperImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here slot order and parameter order coincide, from 0 to 4. Giving a new id the next slot and
    // the next parameter together keeps the casts lined up.
    super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4]);
    // Clears the card's layout tag after mapping has read it; setRootTag then stores this binding
    // on the root.
    this.cardRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are tracked (the local field count is 0), so a change notification never
   * triggers a rebind.
   */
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
