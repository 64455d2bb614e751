/*
 * Builds the search screen binding. mapBindings places seven listed views in slots 1–7 and the
 * root RelativeLayout in slot 0, and the array constructor casts them into FragmentSearchBinding's
 * fields. No variables or observable fields exist, so the binding's state is a single dirty bit
 * that invalidateAll sets, hasPendingBindings tests and executeBindings clears.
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
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots run 1–7 with the root at 0, hence length 8 in the call to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_data, 1);
    sViewsWithIds.put(R.id.mAppBarLayout, 2);
    sViewsWithIds.put(R.id.card_search, 3);
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.pag_view, 5);
    sViewsWithIds.put(R.id.rv_body, 6);
    sViewsWithIds.put(R.id.card_refresh, 7);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two CardViews are passed in base parameter order: card_refresh from slot 7 comes before
    // card_search from slot 3. Swapping them would still compile but would bind the wrong card.
    super(bindingComponent, root, 0, (CardView) bindings[7], (CardView) bindings[3], (CoordinatorLayout) bindings[1], (AppBarLayout) bindings[2], (PAGView) bindings[5], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[6]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it here.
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
    // Any id is accepted and nothing is stored, because the layout declares no variables.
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
