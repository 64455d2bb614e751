/*
 * Keeps one shared loading popup, built with XPopup, and reports whether it is on screen.
 * showLoadingPop builds the popup for the calling activity and then shows it. dismissLoadingPop
 * and isLoadingPopShow work on that stored popup. When no popup has been created yet, they do
 * nothing or return false. The setting popup is only read here, through isSettingPopShow.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.app.Activity
import com.selvenor.R
import com.selvenor.widget.popwindow.LoadingPopWindow
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

object PopUtils {

    /**
     * Null until the first showLoadingPop call, and replaced whenever a different activity asks
     * for the popup.
     */
    private var mLoadingPop: BasePopupView? = null
    private var mSettingPop: BasePopupView? = null
    fun dismissLoadingPop() {
        mLoadingPop?.dismiss()
    }

    fun isLoadingPopShow(): Boolean {
        // A popup that was never created counts as not showing.
        return mLoadingPop?.isShow ?: false
    }

    fun isSettingPopShow(): Boolean {
        return mSettingPop?.isShow ?: false
    }

    fun showLoadingPop(activity: Activity) {
        // The popup is built for the activity that asks and reused while that activity asks again.
        if (mLoadingPop?.activity != activity) {
            // Tapping outside or pressing back closes the popup, so callers should check
            // isLoadingPopShow rather than assume it is still up.
            mLoadingPop = XPopup.Builder(activity)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .navigationBarColor(ColorUtils.getColor(R.color.background_color))
                .isViewMode(false)
                .asCustom(LoadingPopWindow(activity, ""))
        }
        mLoadingPop?.show()
    }

    fun showSettingPop(activity: Activity) {

    }

}
