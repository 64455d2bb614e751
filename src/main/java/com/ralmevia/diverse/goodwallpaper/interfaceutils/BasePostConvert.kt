package com.ralmevia.diverse.goodwallpaper.interfaceutils

/**
 * Implementers compute the sign in getSign().
 */
interface BasePostConvert {
    fun getSign(): String
}
