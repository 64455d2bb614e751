package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevia.diverse.goodwallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.libpag.PAGView;

@SuppressWarnings("unchecked")
public class ActivitySearchWallpaperBindingImpl extends ActivitySearchWallpaperBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Size 9 matches the bindings array. The include sits inside the view in slot 1, and its
    // binding takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 2 are the root, the LinearLayout and the include, so the named ids start at 3.
    sViewsWithIds.put(R.id.card_search, 3);
    sViewsWithIds.put(R.id.edit_input, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.pag_view, 6);
    sViewsWithIds.put(R.id.rv_body, 7);
    sViewsWithIds.put(R.id.card_refresh, 8);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ActivitySearchWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the highest slot (8) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivitySearchWallpaperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for layoutNoData, the included layout_no_data.
    super(bindingComponent, root, 1, (CardView) bindings[8], (CardView) bindings[3], (EditText) bindings[4], (LayoutNoDataBinding) bindings[2], (LinearLayout) bindings[1], (PAGView) bindings[6], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[7]);
    setContainedBinding(this.layoutNoData);
    // The container carries a tag because it holds the include. The tag is cleared just like the
    // root's.
    this.llNoData.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    layoutNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutNoData.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeLayoutNoData((LayoutNoDataBinding) object, fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeLayoutNoData(LayoutNoDataBinding binding, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(layoutNoData);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutNoData
      flag 1 (0x2L): null
  flag mapping end*/
}
