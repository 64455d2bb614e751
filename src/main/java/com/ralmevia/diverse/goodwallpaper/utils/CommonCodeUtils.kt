package com.ralmevia.diverse.goodwallpaper.utils

object CommonCodeUtils {

    /**
     * app_key of the pay requests and the order status query, and the key their signature is
     * computed with (NetUtils.convertPaypalSign). It is a setting: the System property
     * "pay.app_key", or the placeholder below when unset, in the style of BaseConstant.bundle_id.
     */
    fun getPaypalAppKey(): String {
        return System.getProperty("pay.app_key") ?: "YOUR_PAYPAL_APP_KEY"
    }
}
