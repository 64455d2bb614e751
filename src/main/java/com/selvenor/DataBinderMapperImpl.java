/*
 * Maps layout resource ids and root-view tags to the binding classes for eight layouts. A static
 * table turns each layout resource id into a small internal id. getDataBinder switches on that id
 * and checks the root view's tag against the expected "layout/<name>_0" string before building the
 * matching binding. getLayoutId does the reverse lookup, from tag to resource id, through
 * LayoutTagMap, and convertBrIdToString reads BrIdNames. collectDependencies returns a one-element
 * list holding the library's base adapters mapper.
 */
package com.selvenor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvenor.databinding.CustNoIconToastBindingImpl;
import com.selvenor.databinding.CustSuccessToastBindingImpl;
import com.selvenor.databinding.CustToastBindingImpl;
import com.selvenor.databinding.DialogUploadingBindingImpl;
import com.selvenor.databinding.PopDownlaodProgressBindingImpl;
import com.selvenor.databinding.PopLoadingBindingImpl;
import com.selvenor.databinding.PopToastBindingImpl;
import com.selvenor.databinding.ProgressDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean a layout this mapper does not own.
     */
    private static final int LAYOUT_CUSTNOICONTOAST = 1;
    private static final int LAYOUT_CUSTSUCCESSTOAST = 2;
    private static final int LAYOUT_CUSTTOAST = 3;
    private static final int LAYOUT_DIALOGUPLOADING = 4;
    private static final int LAYOUT_POPDOWNLAODPROGRESS = 5;
    private static final int LAYOUT_POPLOADING = 6;
    private static final int LAYOUT_POPTOAST = 7;
    private static final int LAYOUT_PROGRESSDIALOG = 8;
    /**
     * Filled once in the static block below with one entry per layout, matching the initial
     * capacity of 8.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_no_icon_toast, LAYOUT_CUSTNOICONTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_success_toast, LAYOUT_CUSTSUCCESSTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cust_toast, LAYOUT_CUSTTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_uploading, LAYOUT_DIALOGUPLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_downlaod_progress, LAYOUT_POPDOWNLAODPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_loading, LAYOUT_POPLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_toast, LAYOUT_POPTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.pop_loading yields 6 and reaches the LAYOUT_POPLOADING case, while
        // a layout id from elsewhere yields 0, skips the switch and returns null.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // For a known layout, an untagged root view throws a RuntimeException instead of
            // returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(internalId) {
                case  LAYOUT_CUSTNOICONTOAST: {
                    // Only the "_0" tag form is accepted. Any other tag on a known layout throws
                    // IllegalArgumentException naming the layout and the tag received, and the
                    // other seven cases follow the same pattern.
                    if ("layout/cust_no_icon_toast_0".equals(tag)) {
                        return new CustNoIconToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cust_no_icon_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTSUCCESSTOAST: {
                    if ("layout/cust_success_toast_0".equals(tag)) {
                        return new CustSuccessToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cust_success_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTTOAST: {
                    if ("layout/cust_toast_0".equals(tag)) {
                        return new CustToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cust_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGUPLOADING: {
                    if ("layout/dialog_uploading_0".equals(tag)) {
                        return new DialogUploadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_uploading is invalid. Received: " + tag);
                }
                case  LAYOUT_POPDOWNLAODPROGRESS: {
                    if ("layout/pop_downlaod_progress_0".equals(tag)) {
                        return new PopDownlaodProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_downlaod_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_POPLOADING: {
                    if ("layout/pop_loading_0".equals(tag)) {
                        return new PopLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_POPTOAST: {
                    if ("layout/pop_toast_0".equals(tag)) {
                        return new PopToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_toast is invalid. Received: " + tag);
                }
                case  LAYOUT_PROGRESSDIALOG: {
                    if ("layout/progress_dialog_0".equals(tag)) {
                        return new ProgressDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never out of
        // range.
        if (views == null || views.length == 0) {
            return null;
        }
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) {
            // Only the first view's tag is checked. No case here builds a binding from several
            // views, so a tagged view of a known layout still returns null.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sized for the single dependency added next.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag-to-resource direction. Its keys must equal the tag strings checked in
     * getDataBinder, or getLayoutId and getDataBinder would disagree about the same layout.
     */
    public abstract static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutTags;
        static {
            layoutTags = new HashMap<String, Integer>(8);
            layoutTags.put("layout/cust_no_icon_toast_0", R.layout.cust_no_icon_toast);
            layoutTags.put("layout/cust_success_toast_0", R.layout.cust_success_toast);
            layoutTags.put("layout/cust_toast_0", R.layout.cust_toast);
            layoutTags.put("layout/dialog_uploading_0", R.layout.dialog_uploading);
            layoutTags.put("layout/pop_downlaod_progress_0", R.layout.pop_downlaod_progress);
            layoutTags.put("layout/pop_loading_0", R.layout.pop_loading);
            layoutTags.put("layout/pop_toast_0", R.layout.pop_toast);
            layoutTags.put("layout/progress_dialog_0", R.layout.progress_dialog);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // A matching tag returns its resource id, so "layout/pop_toast_0" gives
        // R.layout.pop_toast. An unknown tag gives null, which becomes 0 before unboxing, so the
        // method never throws on a miss.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key. Only id 0 is registered, so
        // convertBrIdToString(0) gives "_all" and any other id gives null.
        String tmpVal = BrIdNames.brNames.get(localId);
        return tmpVal;
    }

    public abstract static class BrIdNames {
        /**
         * Holds a single entry, so its initial capacity is 1.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(1);
        static {
            brNames.put(0, "_all");
        }
    }
}
