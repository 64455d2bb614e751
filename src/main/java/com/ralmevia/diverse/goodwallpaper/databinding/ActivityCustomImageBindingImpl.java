/*
 * Turns an inflated wallpaper preview layout into an ActivityCustomImageBinding. Seven view ids
 * map to slots 1 to 7, with slot 0 being the RelativeLayout root, and the constructors cast those
 * slots into the superclass fields. One dirty bit records a pending rebind: invalidateAll sets it
 * and asks for a rebind, and hasPendingBindings checks it. executeBindings only clears it, since
 * nothing is bound to data.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmevia.diverse.goodwallpaper.R;
import com.ralmevia.diverse.goodwallpaper.widget.blurview.RealtimeBlurView;

@SuppressWarnings("unchecked")
public class ActivityCustomImageBindingImpl extends ActivityCustomImageBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout, not the field names: iv_body is slot 1 and
    // iv_collected is slot 7.
    sViewsWithIds.put(R.id.iv_body, 1);
    sViewsWithIds.put(R.id.card_finish, 2);
    sViewsWithIds.put(R.id.blur_view_finish, 3);
    sViewsWithIds.put(R.id.card_downlaod, 4);
    sViewsWithIds.put(R.id.card_setting, 5);
    sViewsWithIds.put(R.id.card_collected, 6);
    sViewsWithIds.put(R.id.iv_collected, 7);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivityCustomImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the highest slot (7) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ActivityCustomImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow parameter order; for example, blurViewFinish comes from slot 3.
    super(bindingComponent, root, 0, (RealtimeBlurView) bindings[3], (CardView) bindings[6], (CardView) bindings[4], (CardView) bindings[2], (CardView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[7]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Mapping is done, so the root's layout tag is dropped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has set every flag bit by now. This call narrows the flags to 0x1 and
    // schedules the first pass.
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
      // Clearing under the same lock as hasPendingBindings keeps the two from reading and writing
      // the flags at once.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
