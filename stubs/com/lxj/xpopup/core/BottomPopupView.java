// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, served by no registry here). Written from
// the project's popups (ChoicePayModelPopWindow, SetWallpaperPopupWindow), not from the library.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup whose getImplLayoutId() sits at the bottom of the window. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
