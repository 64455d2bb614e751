/*
 * Base fragment that resets the resource configuration to defaults just before each view is
 * created, so layouts are inflated against default settings rather than the device's.
 */
package com.ralmevia.diverse.goodwallpaper.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.selvenor.base.BaseViewModel
import com.selvenor.base.BaseViewModelFragment

abstract class BaseMainFragment<DB : ViewDataBinding?, VM : BaseViewModel?> :
    BaseViewModelFragment<DB, VM>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //将resource配置重置为默认
        val resources = super.getResources()
        // setToDefaults gives, for example, a font scale of 1.0 whatever the system setting is.
        val newConfig = Configuration()
        newConfig.setToDefaults()
        // Mutates the Resources object obtained from the host, so later lookups through it also
        // see the default configuration.
        resources.updateConfiguration(newConfig, resources.displayMetrics)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
