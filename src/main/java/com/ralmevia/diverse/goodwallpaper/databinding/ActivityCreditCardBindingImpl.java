/*
 * Builds an ActivityCreditCardBinding from an inflated credit card layout. The static table maps
 * fifteen view ids to array slots, and the first constructor asks mapBindings for a 16-slot array.
 * The second constructor casts each slot into a superclass field and keeps slot 0 as rootLayout. A
 * single dirty bit tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the object's lock.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.R;

@SuppressWarnings("unchecked")
public class ActivityCreditCardBindingImpl extends ActivityCreditCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts, so no nested bindings are created.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root LinearLayout, and the ids fill slots 1 to 15 in layout order.
    sViewsWithIds.put(R.id.pay_mouth, 1);
    sViewsWithIds.put(R.id.edit_first_name, 2);
    sViewsWithIds.put(R.id.rl_clean_first_name, 3);
    sViewsWithIds.put(R.id.edit_last_name, 4);
    sViewsWithIds.put(R.id.rl_clean_last_name, 5);
    sViewsWithIds.put(R.id.edit_card_number, 6);
    sViewsWithIds.put(R.id.rl_clean_number, 7);
    sViewsWithIds.put(R.id.edit_cvc, 8);
    sViewsWithIds.put(R.id.rl_clean_cvc, 9);
    sViewsWithIds.put(R.id.card_choice_year, 10);
    sViewsWithIds.put(R.id.tv_period, 11);
    sViewsWithIds.put(R.id.rl_clean_period, 12);
    sViewsWithIds.put(R.id.edit_email_number, 13);
    sViewsWithIds.put(R.id.rl_clean_email_number, 14);
    sViewsWithIds.put(R.id.btn_commit, 15);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The array is built inline as the argument because this(...) must be the constructor's first
   * statement.
   */
  public ActivityCreditCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the highest slot (15) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ActivityCreditCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the slot mapped above; for example, edit_first_name is slot 2 and
    // becomes editFirstName. A wrong slot would throw ClassCastException or bind the wrong view.
    super(bindingComponent, root, 0, (TextView) bindings[15], (CardView) bindings[10], (EditText) bindings[6], (EditText) bindings[8], (EditText) bindings[13], (EditText) bindings[2], (EditText) bindings[4], (TextView) bindings[1], (RelativeLayout) bindings[9], (RelativeLayout) bindings[14], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (RelativeLayout) bindings[12], (TextView) bindings[11]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Mapping is finished, so the layout tag the root carried for it is cleared.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // This runs after the all-ones initializer of mDirtyFlags, leaving just bit 0x1 set and
    // scheduling the first rebind.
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
      // Any nonzero flag counts as pending, including the all-ones start value.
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
