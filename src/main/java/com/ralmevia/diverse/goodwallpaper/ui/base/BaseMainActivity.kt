/*
 * Base activity that binds a shared title bar from each page's root binding, makes its back area
 * close the page, and keeps the cached user info across recreation. onSaveInstanceState writes
 * DataCache.cacheUserInfo.value into the bundle under "userInfo", and onCreate reads it back from
 * that bundle.
 */
package com.ralmevia.diverse.goodwallpaper.ui.base

import android.os.Bundle
import com.selvenor.base.BaseViewModel
import com.selvenor.base.BaseViewModelActivity
import com.selvenor.ext.throttleClicks
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.LayoutBaseTitleBinding
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import androidx.databinding.ViewDataBinding

abstract class BaseMainActivity<DB : ViewDataBinding?, VM : BaseViewModel?> :
    BaseViewModelActivity<DB, VM>() {
    /**
     * Stays uninitialised when binding fails in initData, so reading it on such a page throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleBinding: LayoutBaseTitleBinding
    override var isShowGrowthToast = true

    override fun initData() {
        super.initData()

        // Binding throws when the root lacks the title views or dataBinding is null; the empty
        // catch lets pages without the title bar start normally.
        try {
            titleBinding = LayoutBaseTitleBinding.bind(dataBinding!!.root)
            titleBinding.rlFinishBaseTitle.throttleClicks {
                finish()
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Only a non-null saved value replaces the cache, so a bundle without the key leaves
            // the current cache untouched.
            if (savedInstanceState.getSerializable("userInfo") != null) {
                DataCache.cacheUserInfo.value = savedInstanceState.getSerializable("userInfo") as UserInfo
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Whatever is cached is stored, null included.
        outState.putSerializable("userInfo", DataCache.cacheUserInfo.value)
    }
}
