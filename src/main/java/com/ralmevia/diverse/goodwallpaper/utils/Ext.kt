package com.ralmevia.diverse.goodwallpaper.utils

import android.os.SystemClock
import android.view.View
import java.util.concurrent.ConcurrentHashMap

val actionCache = arrayListOf<String>()

private const val CACHE_SIZE = 64
private val KEY_MILLIS_MAP = ConcurrentHashMap<String, Long>(CACHE_SIZE)

/**
 * Runs only once 64 keys are stored. The sweep then drops the entries stored before [curTime],
 * which isValid passes as the start of the interval, so keys still inside it stay.
 */
private fun clearIfNecessary(curTime: Long) {
    if (KEY_MILLIS_MAP.size < CACHE_SIZE) {
        return
    }

    val keyMillisIterator = KEY_MILLIS_MAP.entries.iterator()
    while (keyMillisIterator.hasNext()) {
        val entry = keyMillisIterator.next()
        if (curTime > entry.value) {
            keyMillisIterator.remove()
        }
    }
}

fun View.clickNoRepeat(interval: Long = 1000, action: ((View) -> Unit)) {
    this.setOnClickListener {
      if (this.isValid(interval)) {
        action(it)
        return@setOnClickListener
      }
    }
}

/**
 * Returns false if the same object was seen again within [duration] milliseconds.
 */
fun Any.isValid(duration: Long = 500): Boolean {
    val curTime = SystemClock.elapsedRealtime()

    clearIfNecessary(curTime - duration)

    // Keyed by hash code text, so objects with equal hash codes share one timestamp.
    val keyId = this.hashCode().toString()

    val lastClickTime = KEY_MILLIS_MAP.get(keyId)
    val valid = lastClickTime == null || (curTime - lastClickTime > duration)
    // The time is stored even on a rejected call, so repeated taps keep pushing the blocked window
    // forward.
    KEY_MILLIS_MAP[keyId] = curTime

    return valid
}
