/*
 * Application subclass that, on creation, publishes itself and its context through the companion
 * and registers lifecycle callbacks that count started activities to track moves between
 * background and foreground. It also gives each process its own WebView data directory on Android
 * 9 and later, and configures LogUtils with output switched off. When the app returns to the
 * foreground, ThinkUtil is initialized again. A single OkHttpClient is created on first use and
 * shared by every caller of getOkHttpClient.
 */
package com.ralmevia.diverse.goodwallpaper.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.selvenor.common.BaseApplication
import com.blankj.utilcode.util.LogUtils
import com.ralmevia.diverse.goodwallpaper.utils.CommonUtils
import com.ralmevia.diverse.goodwallpaper.utils.ThinkUtil
import okhttp3.OkHttpClient

class WallpaperApplication : BaseApplication() {
    var currActivity: Activity? = null
    var isInitKeep = false
    /**
     * The lazy delegate is synchronized by default, so concurrent first calls still build only one
     * client.
     */
    private val mOkHttpClient: OkHttpClient by lazy { OkHttpClient() }
    private var countInActivity = 0

    private var countActivity = 0//计算应用打开的Activity数量
    private var isBackground = false//判断应用是否已切后台。true已切后台，false未切后台

    fun getOkHttpClient(): OkHttpClient {
        return mOkHttpClient
    }

    /**
     * 监听应用所有activity生命周期，并在回调接口里计算Activity数量并判断应用从前台切入后台
     */
    private fun initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(
            object : ActivityLifecycleCallbacks {

                @SuppressLint("SuspiciousIndentation")
                override fun onActivityStarted(activity: Activity) {
                    //应用内已打开的Activity数量 +1
                    countActivity++
                    //应用内已打开且没有被销毁的Activity数量 +1
                    countInActivity++
                    activity.toString()
                }

                override fun onActivityStopped(activity: Activity) {
                    //应用内已打开的Activity数量 -1
                    countActivity--
                    //应用切入后台
                    if (countActivity <= 0 && !isBackground) {
                        isBackground = true
                    }
                }

                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                }

                override fun onActivityResumed(activity: Activity) {
                    //应用从后台切入前台
                    if (countActivity == 1 && isBackground) {
                        ThinkUtil.initThink(this@WallpaperApplication)
                        isBackground = false
                        if (CommonUtils.isNotFastClick()) {
                            activity.localClassName.contains("StartActivity")
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    countInActivity++
                }

                override fun onActivityDestroyed(activity: Activity) {
                    countInActivity--
                }
            })
    }

    fun initKeep() {
    }

    override fun onCreate() {
        super.onCreate()
        // Storing instance here makes getInstance return this running application rather than
        // building another.
        context = applicationContext
        instance = this
        initBackgroundCallBack()
        //android 9.0上的webview提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = getProcessName()
            try {
                // WebView rejects a suffix once it has been used in the process; catching that
                // lets startup continue without a per-process directory.
                WebView.setDataDirectorySuffix(processName)
            } catch (_: Throwable) {
            }
        }
        initKeep()
        // With both the log and console switches off, LogUtils calls print nothing; the remaining
        // settings only matter if a switch is turned on.
        LogUtils.getConfig().setLogSwitch(false).setConsoleSwitch(false).setGlobalTag(null).setLogHeadSwitch(true).setLog2FileSwitch(false).setDir("")
                .setFilePrefix("").setFileExtension(".log").setBorderSwitch(true).setSingleTagSwitch(true).setConsoleFilter(LogUtils.D).setFileFilter(LogUtils.D).setStackDeep(1).setStackOffset(0).setSaveDays(1)
    }


    companion object {
        //应用上下文
        var context: Context? = null
        private var instance: WallpaperApplication? = null

        /**
         * 单例模式
         */
        @Synchronized
        fun getInstance(): WallpaperApplication {
            // The running application stores itself in onCreate; a new instance is built only when
            // none is stored, and the call is synchronized so concurrent callers get the same one.
            if (instance == null) {
                instance = WallpaperApplication()
            }
            return instance!!
        }
    }

}
