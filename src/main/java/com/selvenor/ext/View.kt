/*
 * Data-binding adapters that let layouts set throttled clicks and visibility through XML
 * attributes. With requireAll = false, a layout may set any subset of an adapter's attributes.
 */
package com.selvenor.ext

import androidx.databinding.BindingAdapter

object View {

    @BindingAdapter(value = ["throttleClicks"],  requireAll = false)
    @JvmStatic
    fun setThrottleClicks(
        view: android.view.View,
        throttleClicks: Runnable?
    ) {
        // A null Runnable is accepted, and the block passed in then simply runs nothing.
        view.throttleClicks {
            throttleClicks?.run()
        }

    }
    @BindingAdapter(value = ["visibleOrInvisible","visibleOrGone" ],  requireAll = false)
    @JvmStatic
    fun setViewVisible(
        view: android.view.View,
        visibleOrInvisible: Boolean?,
        visibleOrGone: Boolean?
    ) {
        // A null attribute leaves visibility unchanged. If both attributes are set, visibleOrGone
        // runs second and wins, so true and false gives GONE.
        visibleOrInvisible?.let {
            view.visibility = if (visibleOrInvisible) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }
        visibleOrGone?.let {
            view.visibility = if (visibleOrGone) android.view.View.VISIBLE else android.view.View.GONE
        }

    }
}
