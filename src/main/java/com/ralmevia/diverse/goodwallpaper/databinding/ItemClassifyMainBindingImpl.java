/*
 * Builds a list item binding whose root LinearLayout sits in slot 0, with llMore, tvName and
 * rvChild in slots 1–3 as mapped by the static table. The array constructor passes the three child
 * views to the base class and keeps the root in its own field. The one dirty bit is set by
 * invalidateAll and cleared by executeBindings, with nothing bound in between.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmevia.diverse.goodwallpaper.R;

@SuppressWarnings("unchecked")
public class ItemClassifyMainBindingImpl extends ItemClassifyMainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_more, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.rv_child, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public ItemClassifyMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemClassifyMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Base parameter order differs from slot order: rvChild comes from slot 3 before tvName from
    // slot 2.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x1 and schedules the first rebind.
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
    // No observable fields are registered, so no change ever marks this binding dirty.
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
