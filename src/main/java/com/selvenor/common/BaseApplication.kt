/*
 * Keeps the running Application in a companion field from the moment onCreate starts, so code with
 * no Context of its own can reach it through context or appContext.
 */
package com.selvenor.common

import android.app.Application
import android.content.Context
import u0.AppInitializer

/**
 * Description : Application
 */
open class BaseApplication : Application() {
    companion object {
        lateinit var context: Application

        val appContext: Context
            get() = context

    }
    override fun onCreate() {
        super.onCreate()
        // Assigned before setup so anything setup calls can already read context; any read of this
        // lateinit before here throws.
        context = this
        AppInitializer.setup(context) // 初始化工具类

    }
}
