// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, served by no registry here). Written from
// the project's popups (LoadingPopWindow, DownloadProgressPopWindow), not from the library.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup whose getImplLayoutId() sits in the middle of the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
