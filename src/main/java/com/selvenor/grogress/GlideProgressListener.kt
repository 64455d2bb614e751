package com.selvenor.grogress

import c0.i_2
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

abstract class GlideProgressListener<T> {

    open fun onSuccess(
        resource: T?,
        model: Any?,
        target: i_2?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ) {

    }

    open fun onFailed(
        e: GlideException?,
        model: Any?,
        target: i_2?,
        isFirstResource: Boolean
    ) {

    }

    /**
     * The only required override. onSuccess and onFailed default to doing nothing.
     */
    abstract fun onProgress(current: Long, total: Long, percent: Float)

    /**
     * Subclasses may override this default of 1.0f.
     */
    open fun getGranularityPercentages(): Float = 1.0f

}
