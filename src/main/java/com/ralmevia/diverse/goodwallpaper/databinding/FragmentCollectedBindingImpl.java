/*
 * Builds the collected screen binding, which nests a layout_no_data binding inside its own. The
 * static tables tell mapBindings to put the include's binding in slot 2, the view that holds it in
 * slot 1, the root in slot 0 and six more views in slots 3–8. The nested binding is registered as
 * local field 0, so its changes set bit 0x1 here. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass the same call on to it, which keeps parent and
 * child in step.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmevia.diverse.goodwallpaper.R;

import org.libpag.PAGView;

@SuppressWarnings("unchecked")
public class FragmentCollectedBindingImpl extends FragmentCollectedBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The view in slot 1 contains an include of layout_no_data, and that include's binding goes
    // into slot 2. The IncludedLayouts size of 9 matches the array length given to mapBindings.
    sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_data, 3);
    sViewsWithIds.put(R.id.mAppBarLayout, 4);
    sViewsWithIds.put(R.id.refresh, 5);
    sViewsWithIds.put(R.id.pag_view, 6);
    sViewsWithIds.put(R.id.rv_body, 7);
    sViewsWithIds.put(R.id.card_refresh, 8);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentCollectedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FragmentCollectedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for includeEmpty, whose changes arrive in
    // onFieldChange.
    super(bindingComponent, root, 1, (CardView) bindings[8], (CoordinatorLayout) bindings[3], (LayoutNoDataBinding) bindings[2], (LinearLayoutCompat) bindings[1], (AppBarLayout) bindings[4], (PAGView) bindings[6], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[7]);
    // Registers includeEmpty as contained in this binding. It must run after super, because super
    // is what sets the field.
    setContainedBinding(this.includeEmpty);
    this.llNoData.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the layout's own flag; bit 0x1 is left for includeEmpty and is set only through
      // onChangeLayoutNoData.
      mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so a full refresh also reaches the included
    // layout's bindings.
    includeEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent counts as pending while the included binding is pending, even when its own flags
    // are zero.
    if (includeEmpty.hasPendingBindings()) {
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
    // Forwarded so the included layout observes under the same lifecycle as the parent.
    includeEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Only local field 0 exists, so any other id falls through to false.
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
    // This binding's flags are cleared first, and then executeBindingsOn runs the included
    // binding's pending work.
    executeBindingsOn(includeEmpty);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeEmpty
      flag 1 (0x2L): null
  flag mapping end*/
}
