/*
 * Binds the views of a popup layout. The static table maps seven view ids to slots 1–7 of an array
 * that mapBindings fills from the inflated tree, and slot 0 holds the root FrameLayout. The
 * constructor casts those slots and hands them to the base class. No variables or observable
 * fields are declared, so the dirty flag is the only state: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings only clears it.
 */
package com.ralmevia.diverse.goodwallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.king.view.circleprogressview.CircleProgressView;
import com.ralmevia.diverse.goodwallpaper.R;
import com.ralmevia.diverse.goodwallpaper.widget.blurview.RealtimeBlurView;

public class CustomImagePopBindingImpl extends CustomImagePopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot. The highest slot is 7, so the array that
        // mapBindings builds needs length 8, the value passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_finish, 1);
        sViewsWithIds.put(R.id.blur_view_finish, 2);
        sViewsWithIds.put(R.id.circle_center, 3);
        sViewsWithIds.put(R.id.card_setting, 4);
        sViewsWithIds.put(R.id.card_downlaod, 5);
        sViewsWithIds.put(R.id.card_collected, 6);
        sViewsWithIds.put(R.id.iv_collected, 7);
    }

    public CustomImagePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CustomImagePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order: the blur view from
        // slot 2 comes first and the root FrameLayout from slot 0 comes last.
        super(bindingComponent, root, 0
            , (RealtimeBlurView) bindings[2]
            , (CardView) bindings[6]
            , (CardView) bindings[5]
            , (CardView) bindings[1]
            , (CardView) bindings[4]
            , (CircleProgressView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit in use, and setting it keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
