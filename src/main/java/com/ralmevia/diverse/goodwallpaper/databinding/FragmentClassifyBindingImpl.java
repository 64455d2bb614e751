/*
 * Builds the classify screen binding from an inflated view tree. mapBindings places the six ids
 * listed in the static table into slots 1–6 and the root RelativeLayout into slot 0, and the array
 * constructor passes these to FragmentClassifyBinding. No variables are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmevia.diverse.goodwallpaper.R;

import org.libpag.PAGView;

@SuppressWarnings("unchecked")
public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must stay below the array length 7 passed to mapBindings; adding an id at slot
    // 7 would need that length raised to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_data, 1);
    sViewsWithIds.put(R.id.mAppBarLayout, 2);
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.pag_view, 4);
    sViewsWithIds.put(R.id.rv_body, 5);
    sViewsWithIds.put(R.id.card_refresh, 6);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is zero because the layout observes nothing. The casts follow the base
    // parameter order, so cardRefresh comes from slot 6 while layoutData comes from slot 1.
    super(bindingComponent, root, 0, (CardView) bindings[6], (CoordinatorLayout) bindings[1], (AppBarLayout) bindings[2], (PAGView) bindings[4], (SmartRefreshLayout) bindings[3], (RecyclerView) bindings[5]);
    // The root is kept in this class rather than in the base, and its tag is cleared once mapping
    // has read it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The mDirtyFlags initializer has already run once super returned, so this call overwrites its
    // all-ones value with 0x1 and requests the first rebind.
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
