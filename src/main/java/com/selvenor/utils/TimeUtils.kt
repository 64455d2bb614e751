package com.selvenor.utils

object TimeUtils {

    /**
     * Current time in milliseconds, e.g. "1700000000000".
     */
    fun getTimes(): String {
        return System.currentTimeMillis().toString()
    }

    /**
     * Current time in seconds (10 digits), e.g. "1700000000".
     */
    fun getTimes10(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }
}
