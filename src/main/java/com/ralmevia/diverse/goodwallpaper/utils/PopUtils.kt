package com.ralmevia.diverse.goodwallpaper.utils

import android.app.Activity
import com.selvenor.R
import com.selvenor.widget.popwindow.LoadingPopWindow
import com.blankj.utilcode.util.h_2
import com.lxj.xpopup.core.BasePopupView
import u1.a_2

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
            mLoadingPop = a_2.a_3(activity)
                .c(true)
                .b(true)
                .e(true)
                .h(h_2.a(R.color.background_color))
                .g(false)
                .a(LoadingPopWindow(activity, ""))
        }
        mLoadingPop?.show()
    }

    fun showSettingPop(activity: Activity) {

    }

}
