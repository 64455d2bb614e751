/*
 * Trims characters at or below space, controls included, from both ends.
 */
package com.selvenor.utils

object StringBUtils {
    /**
     * 去空格
     */
    fun trimUp(str: String): String {
        return str.trim { it <= ' ' }
    }
}
