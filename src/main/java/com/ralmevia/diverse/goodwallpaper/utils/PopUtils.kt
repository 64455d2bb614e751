package com.ralmevia.diverse.goodwallpaper.utils

import android.app.Activity
import com.selvenor.R
import com.selvenor.widget.popwindow.LoadingPopWindow
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup

object PopUtils {

    private var mLoadingPop: BasePopupView? = null
    private var mSettingPop: BasePopupView? = null
    fun dismissLoadingPop() {
        mLoadingPop?.dismiss()
    }

    fun isLoadingPopShow(): Boolean {
        // Returns false until showLoadingPop has built the popup.
        return mLoadingPop?.isShow ?: false
    }

    fun isSettingPopShow(): Boolean {
        return mSettingPop?.isShow ?: false
    }

    fun showLoadingPop(activity: Activity) {
        // The popup is built only on the first call and then reused, so on later calls the
        // activity argument is not used.
        if (mLoadingPop == null) {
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
