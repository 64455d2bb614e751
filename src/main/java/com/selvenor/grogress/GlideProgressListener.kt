/*
 * Callback base for Glide loads that report progress. Subclasses must implement onProgress.
 * onSuccess and onFailed do nothing unless overridden, and getGranularityPercentages returns 1.0f
 * unless overridden.
 */
package com.selvenor.grogress

import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

abstract class GlideProgressListener<T> {

    open fun onSuccess(
        resource: T?,
        model: Any?,
        target: Target<T>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) {

    }

    open fun onFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>?,
        isFirstResource: Boolean
    ) {

    }

    abstract fun onProgress(current: Long, total: Long, percent: Float)

    open fun getGranularityPercentages(): Float = 1.0f

}
