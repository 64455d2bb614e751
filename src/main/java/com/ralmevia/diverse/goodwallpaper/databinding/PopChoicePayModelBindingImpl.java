/*
 * Binds the payment method popup. mapBindings fills a four-slot array with the root LinearLayout
 * at slot 0 and the two cards and the cancel text at the slots in sViewsWithIds. The constructor
 * passes them to the superclass. No variables are bound, so mDirtyFlags is the only binding state;
 * invalidateAll sets it and executeBindings clears it.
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
public class PopChoicePayModelBindingImpl extends PopChoicePayModelBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 are not in field order: card_paypal takes slot 1 and card_pay_card takes slot
    // 2.
    sViewsWithIds.put(R.id.card_paypal, 1);
    sViewsWithIds.put(R.id.card_pay_card, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public PopChoicePayModelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the highest slot (3) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public PopChoicePayModelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument, cardPayCard, therefore reads slot 2, and cardPaypal reads slot 1.
    // Swapping them still compiles, because both are CardView.
    super(bindingComponent, root, 0, (CardView) bindings[2], (CardView) bindings[1], (TextView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  /**
   * Example: right after construction the flag is 0x1 and this returns true; after executeBindings
   * the flag is 0 and this returns false.
   */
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
