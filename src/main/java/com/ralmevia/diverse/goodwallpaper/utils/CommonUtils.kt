package com.ralmevia.diverse.goodwallpaper.utils

import android.os.SystemClock

object CommonUtils {

    /**
     * Smallest gap, in milliseconds, between two calls that isNotFastClick lets through.
     */
    private const val MIN_CLICK_DELAY_TIME = 1000L

    /**
     * Starts one full gap in the past, so the first call always passes.
     */
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    /**
     * 随机取一个未加载过的页码
     *
     * Returns a random 1-based page in 1..total that is not in [used]. The list is only read; the
     * callers add the page once they have queried it.
     *
     * When no such page is left (every page used, or total <= 0) it returns the first page past
     * total that is not in [used]. Pages past total hold only the rows that count / 20 drops (fewer
     * than 20), or none, so the query comes back short or empty and the callers stop loading more.
     * The result is never below 1, so (page - 1) * 20 is never a negative offset.
     */
    fun getDifRandomInt(total: Int, used: MutableList<Int>): Int {
        val free = (1..total).filter { it !in used }
        if (free.isNotEmpty()) {
            return free.random()
        }
        var page = maxOf(total, 0) + 1
        while (page in used) {
            page++
        }
        return page
    }

    /**
     * 防止快速重复调用
     *
     * True when at least MIN_CLICK_DELAY_TIME has passed since the last call that returned true;
     * only a call that passes moves the window on.
     */
    fun isNotFastClick(): Boolean {
        val curClickTime = SystemClock.elapsedRealtime()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime
            return true
        }
        return false
    }
}
