/*
 * Splash screen that resets saved list state, builds the cached user record, starts analytics and
 * SDKs, loads bundled wallpaper data into the database, then opens MainActivity. initView
 * overwrites per-screen preference keys and then calls setLogin. setLogin fills
 * DataCache.cacheUserInfo and runs a coroutine that imports index.json. On an empty wallpaper
 * table, that coroutine launches one child coroutine per wallpaper asset file. The switch to
 * MainActivity is posted two seconds after those children are launched; it does not wait for them
 * to finish.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.os.Handler
import android.os.SystemClock
import com.selvenor.ext.getVersion
import com.selvenor.utils.Internals
import com.selvenor.utils.JsonUtils
import com.selvenor.utils.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityStartBinding
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.StartInitUtils
import com.ralmevia.diverse.goodwallpaper.utils.ThinkUtil
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.StartViewModel
import kotlinx.coroutines.launch
import kotlin.random.Random

class StartActivity : BaseMainActivity<ActivityStartBinding, StartViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_start
    private var curPosition: Int = 0
    private var showPermission: Boolean = false
    private var startTime: Long = 0L

    override fun initView() {
        isShowGrowthToast = false
        // System bar setup
        ImmersionBar.with(this).reset().transparentStatusBar().fitsSystemWindows(false).init()
        startTime = SystemClock.elapsedRealtime()

        // The phone language is stored on every launch, before analytics are initialised.
        SPUtils.getInstance().put("language", PhoneUtils.getPhoneLanguage(this))
        ThinkUtil.initThink(this)
        // Every launch replaces each list screen's cached data and page count with an empty string
        // and its click position with 0, so no list restores the previous session's state.
        SPUtils.getInstance().put(
            "PopularSearchHome",
            ""
        )
        SPUtils.getInstance().put(
            "totalPagesSearchHome",
            ""
        )
        SPUtils.getInstance().put("clickPositionSearchHome", 0)

        SPUtils.getInstance().put(
            "SearchWallpaper",
            ""
        )
        SPUtils.getInstance().put(
            "totalPagesSearchWallpaper",
            ""
        )
        SPUtils.getInstance().put("clickPositionSearchWallpaper", 0)

        SPUtils.getInstance().put(
            "Popular",
            ""
        )
        SPUtils.getInstance().put(
            "totalPages",
            ""
        )
        SPUtils.getInstance().put("clickPosition", 0)

        SPUtils.getInstance().put(
            "Classify",
            ""
        )
        SPUtils.getInstance().put("clickPositionClassify", 0)

        SPUtils.getInstance().put(
            "ClassifyList",
            ""
        )
        SPUtils.getInstance().put(
            "totalPagesClassifyList",
            ""
        )
        SPUtils.getInstance().put("clickPositionClassifyList", 0)

        SPUtils.getInstance().put(
            "PopularCollected",
            ""
        )
        SPUtils.getInstance().put(
            "totalPagesCollected",
            ""
        )
        SPUtils.getInstance().put("clickPositionCollected", 0)

        // Runs only after all the resets above, so nothing it starts can read stale list keys.
        setLogin()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Persists the app version and a user id, fills the cached UserInfo, initialises SDKs and logs
     * in to analytics, then imports asset data and schedules navigation.
     */
    fun setLogin() {
        SPUtils.getInstance().put("version", getVersion())

        if (SPUtils.getInstance().getString("UserId").isNullOrEmpty()) {
            // Random.nextInt(100, 9999) excludes the upper bound, so the id is 100 to 9998. It is
            // written only when no id is stored, so later launches keep the same id.
            SPUtils.getInstance().put("UserId", Random.nextInt(100, 9999).toString())
        }
        // A fresh UserInfo replaces any cached one on each launch. Its coin count comes from
        // preferences and defaults to 0.
        DataCache.cacheUserInfo.value = UserInfo()
        DataCache.cacheUserInfo.value!!.user_id = SPUtils.getInstance().getString("UserId") ?: "99"
        DataCache.cacheUserInfo.value!!.coin = SPUtils.getInstance().getInt("UserCoin", 0)

        StartInitUtils.initSDK()

        ThinkUtil.thinkInstance?.let {
            // The login id is the Android ID concatenated with the phone type. It is skipped when
            // thinkInstance is null.
            it.login(PhoneUtils.getAndroidID(this) + PhoneUtils.getPhoneType())
        }
        launch {
            val data = JsonUtils.JsonDataToString(
                this@StartActivity,
                resources.assets.open("index.json")
            )
            val value = Gson().fromJson(
                data,
                WallpaperIndexInfo::class.java
            )
            // The index is parsed from assets and inserted on every launch, not only the first.
            WallpaperDatabase.getInstance(applicationContext).wallpaperIndex.insert(
                value
            )

            SPUtils.getInstance().put("wallpaperInfoVer", "1.0.0")

            // Only whether this result is null or empty is used; it decides whether to seed the
            // wallpaper table.
            val doQueryByLimitOne =
                WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimitOne(
                    arrayOf("id"),
                    20,
                    0
                )

            // Seed the wallpaper table from the bundled assets when it is empty
            if (doQueryByLimitOne.isNullOrEmpty()) {
                // Imports wallpaper1.json through wallpaper11.json, each in its own coroutine. The
                // outer try keeps a missing or malformed file from stopping the other imports.
                for (i in 1..11) {
                    launch {
                        val itemType = object : TypeToken<List<WallpaperInfo>>() {}.type
                        try {
                            val data = JsonUtils.JsonDataToString(
                                this@StartActivity,
                                resources.assets.open("wallpaper$i.json")
                            )
                            val wallpapers = Gson().fromJson(
                                data,
                                itemType
                            ) as List<WallpaperInfo>

                            WallpaperDatabase.getInstance(applicationContext).wallpaper.insert(
                                wallpapers
                            )
                            try {
                                if (DataCache.cacheWallpapers.value.isNullOrEmpty()) {
                                    // Only file 1's list fills the cache, and only when the cache
                                    // is still empty. If file 1 fails, this loop leaves the cache
                                    // unset.
                                    if (i == 1) {
                                        DataCache.cacheWallpapers.value = wallpapers
                                    }
                                }
                                // On an empty list, wallpapers[0] throws and the inner catch
                                // absorbs it. The resulting strings are discarded either way.
                                val index = wallpapers[0].category
                                "$i name:$index"
                            } catch (e: Exception) {
                                "$i name:${e.message}"
                            }
                        } catch (e: Exception) {
                            "$i name:${e.message}"
                        }
                    }
                }

                // This write happens right after the children are launched, before any of their
                // imports are known to have finished.
                SPUtils.getInstance().put("wallpaperInfoVer", "1.0.0")

            }

            // After 2000 ms MainActivity starts and this activity finishes, so Back does not
            // return to the splash screen.
            Handler().postDelayed({
                Internals.internalStartActivity(this@StartActivity, MainActivity::class.java)
                finish()
            }, 2000)
        }
    }
}
