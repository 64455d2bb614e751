/*
 * Builds the home screen binding. The static table assigns sixteen view ids to slots 1–16: a coin
 * card and its count text, four recommend cards with their images, the app bar, refresh layout,
 * PAGView, list and refresh card. mapBindings puts the root RelativeLayout in slot 0. The array
 * constructor casts the slots into the base class and keeps the root itself. No variables are
 * declared, so the rebind cycle only sets and clears one dirty bit.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each recommend card is followed by its image, for example card_recommend1 at 5 and iv1_body
    // at 6, so those slots come in card-then-image pairs. The largest slot, 16, sets the array
    // length to 17.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_data, 1);
    sViewsWithIds.put(R.id.mAppBarLayout, 2);
    sViewsWithIds.put(R.id.card_coin, 3);
    sViewsWithIds.put(R.id.tv_coin_number, 4);
    sViewsWithIds.put(R.id.card_recommend1, 5);
    sViewsWithIds.put(R.id.iv1_body, 6);
    sViewsWithIds.put(R.id.card_recommend2, 7);
    sViewsWithIds.put(R.id.iv2_body, 8);
    sViewsWithIds.put(R.id.card_recommend3, 9);
    sViewsWithIds.put(R.id.iv3_body, 10);
    sViewsWithIds.put(R.id.card_recommend4, 11);
    sViewsWithIds.put(R.id.iv4_body, 12);
    sViewsWithIds.put(R.id.refresh, 13);
    sViewsWithIds.put(R.id.pag_view, 14);
    sViewsWithIds.put(R.id.rv_body, 15);
    sViewsWithIds.put(R.id.card_refresh, 16);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the base constructor's parameter order, not slot order. The six cards come
    // first: the coin card (slot 3), the four recommend cards, then cardRefresh (slot 16).
    // tvCoinValue (slot 4) comes last.
    super(bindingComponent, root, 0, (CardView) bindings[3], (CardView) bindings[5], (CardView) bindings[7], (CardView) bindings[9], (CardView) bindings[11], (CardView) bindings[16], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[12], (CoordinatorLayout) bindings[1], (AppBarLayout) bindings[2], (PAGView) bindings[14], (SmartRefreshLayout) bindings[13], (RecyclerView) bindings[15], (TextView) bindings[4]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's mapping tag is cleared here, and setRootTag then links this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is used, and it stays set until executeBindings runs.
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
    // No variable is declared, so the id and value are ignored and true is returned whatever they
    // are.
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
