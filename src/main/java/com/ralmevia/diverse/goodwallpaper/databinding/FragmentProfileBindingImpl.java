/*
 * Builds the profile screen binding with a nested layout_no_data binding. mapBindings fills
 * fifteen slots: the root in 0, the include's container view in 1, the included binding in 2, and
 * twelve listed views in 3–14. The nested binding is local field 0 and marks bit 0x1 when it
 * reports a change, while bit 0x2 is the layout's own flag. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner all reach the nested binding as well as this one.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Slot 1's view wraps an include of layout_no_data whose binding lands in slot 2. The 15
    // passed here and to mapBindings must both exceed the largest slot, which is 14.
    sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_data, 3);
    sViewsWithIds.put(R.id.mAppBarLayout, 4);
    sViewsWithIds.put(R.id.card_send_email, 5);
    sViewsWithIds.put(R.id.ll_user_info, 6);
    sViewsWithIds.put(R.id.tv_user_id, 7);
    sViewsWithIds.put(R.id.card_buy, 8);
    sViewsWithIds.put(R.id.tv_coin_number, 9);
    sViewsWithIds.put(R.id.tv_download, 10);
    sViewsWithIds.put(R.id.tv_collection, 11);
    sViewsWithIds.put(R.id.refresh, 12);
    sViewsWithIds.put(R.id.pag_view, 13);
    sViewsWithIds.put(R.id.rv_body, 14);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is declared, for layoutNoData. Casts follow the base parameter order rather
    // than slot order: card_buy from slot 8 comes before card_send_email from slot 5, and the four
    // TextViews come from slots 9, 11, 10 and 7. Swapping two casts of the same type would still
    // compile but would bind the wrong view.
    super(bindingComponent, root, 1, (CardView) bindings[8], (CardView) bindings[5], (CoordinatorLayout) bindings[3], (LayoutNoDataBinding) bindings[2], (LinearLayoutCompat) bindings[1], (LinearLayout) bindings[6], (AppBarLayout) bindings[4], (PAGView) bindings[13], (SmartRefreshLayout) bindings[12], (RecyclerView) bindings[14], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[7]);
    // This must follow super, which sets layoutNoData; it registers that binding as contained in
    // this one.
    setContainedBinding(this.layoutNoData);
    this.llNoData.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the nested binding as well makes a full refresh reach both layouts.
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
    // Pending work in the nested binding also counts as pending here.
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
    // The nested binding gets the same lifecycle owner as the parent.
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
    // This binding's flags are cleared before the nested binding runs its own pending bindings.
    executeBindingsOn(layoutNoData);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutNoData
      flag 1 (0x2L): null
  flag mapping end*/
}
