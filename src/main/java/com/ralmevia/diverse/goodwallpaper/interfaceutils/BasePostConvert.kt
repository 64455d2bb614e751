package com.ralmevia.diverse.goodwallpaper.interfaceutils

/**
 * Implementers supply sign as a read-only value, since no setter is declared.
 */
interface BasePostConvert {
    val sign: String
}
