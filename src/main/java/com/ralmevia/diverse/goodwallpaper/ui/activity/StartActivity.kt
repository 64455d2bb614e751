package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.os.Handler
import android.os.SystemClock
import com.selvenor.ext.getVersion
import com.selvenor.utils.Internals
import com.selvenor.utils.JsonUtils
import com.selvenor.utils.PhoneUtils
import com.blankj.utilcode.util.b0_2
import com.google.gson.d_2
import com.google.gson.reflect.a_2
import com.gyf.immersionbar.j_2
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
        super.setShowgRowthToast(false)
        // System bar setup
        j_2.u1(this).G0().q1().o(false).l0()
        startTime = SystemClock.elapsedRealtime()
        val binding = dataBinding

        val mLanguage = PhoneUtils.getPhoneLanguage(this)
        b0_2.c().l("language", PhoneUtils.getPhoneLanguage(this))
        ThinkUtil.initThink(this)
        // Every start clears the stored list data, page counts and click positions for the search,
        // popular, classify and collected lists.
        b0_2.c().l(
            "PopularSearchHome",
            ""
        )
        b0_2.c().l(
            "totalPagesSearchHome",
            ""
        )
        b0_2.c().j("clickPositionSearchHome", 0)

        b0_2.c().l(
            "SearchWallpaper",
            ""
        )
        b0_2.c().l(
            "totalPagesSearchWallpaper",
            ""
        )
        b0_2.c().j("clickPositionSearchWallpaper", 0)

        b0_2.c().l(
            "Popular",
            ""
        )
        b0_2.c().l(
            "totalPages",
            ""
        )
        b0_2.c().j("clickPosition", 0)

        b0_2.c().l(
            "Classify",
            ""
        )
        b0_2.c().j("clickPositionClassify", 0)

        b0_2.c().l(
            "ClassifyList",
            ""
        )
        b0_2.c().l(
            "totalPagesClassifyList",
            ""
        )
        b0_2.c().j("clickPositionClassifyList", 0)

        b0_2.c().l(
            "PopularCollected",
            ""
        )
        b0_2.c().l(
            "totalPagesCollected",
            ""
        )
        b0_2.c().j("clickPositionCollected", 0)

        setLogin()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    fun setLogin() {
        b0_2.c().l("version", getVersion())

        if (b0_2.c().g("UserId").isNullOrEmpty()) {
            // Generated only when no id is stored, so it stays the same across launches; the value
            // falls in 100..9998 because the upper bound is exclusive.
            b0_2.c().l("UserId", Random.nextInt(100, 9999).toString())
        }
        DataCache.cacheUserInfo.value = UserInfo()
        DataCache.cacheUserInfo.value!!.user_id = b0_2.c().g("UserId") ?: "99"
        DataCache.cacheUserInfo.value!!.coin = b0_2.c().f("UserCoin", 0)

        StartInitUtils.initSDK()

        // The login id is the Android ID followed by the phone type; it is skipped when no
        // instance exists.
        ThinkUtil.thinkInstance?.let {
            it.login(PhoneUtils.getAndroidID(this) + PhoneUtils.getPhoneType())
        }
        // The index from index.json is inserted on every start, before the emptiness check.
        launch {
            val data = JsonUtils.JsonDataToString(
                this@StartActivity,
                resources.assets.open("index.json")
            )
            val value = d_2().h(
                data,
                WallpaperIndexInfo::class.java
            )
            WallpaperDatabase.getInstance(applicationContext).wallpaperIndex.insert(
                value
            )

            b0_2.c().l("wallpaperInfoVer", "1.0.0")

            // Only whether any row comes back matters; an empty result triggers seeding from the
            // assets.
            val doQueryByLimitOne =
                WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimitOne(
                    arrayOf("id"),
                    20,
                    0
                )

            // Seed the wallpaper table from the bundled assets when it is empty
            if (doQueryByLimitOne.isNullOrEmpty()) {
                // Each of the eleven asset files wallpaper1.json to wallpaper11.json loads in its
                // own child coroutine, so they run concurrently and may finish in any order.
                for (i in 1..11) {
                    launch {
                        val itemType = object : a_2<List<WallpaperInfo>>() {}.type
                        // A missing or unparsable file is caught here, so one bad file does not
                        // stop the other ten from loading.
                        try {
                            val data = JsonUtils.JsonDataToString(
                                this@StartActivity,
                                resources.assets.open("wallpaper$i.json")
                            )
                            val wallpapers = d_2().i(
                                data,
                                itemType
                            ) as List<WallpaperInfo>

                            WallpaperDatabase.getInstance(applicationContext).wallpaper.insert(
                                wallpapers
                            )
                            try {
                                if (DataCache.cacheWallpapers.value.isNullOrEmpty()) {
                                    // Only file 1 fills the in-memory cache, and only while it is
                                    // still empty, so later files never replace it.
                                    if (i == 1) {
                                        DataCache.cacheWallpapers.value = wallpapers
                                    }
                                }
                                // An empty list makes [0] throw; the inner catch absorbs it after
                                // the rows were already inserted.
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

                b0_2.c().l("wallpaperInfoVer", "1.0.0")

            }

            // The outer coroutine does not wait for the seeding children, so the main screen opens
            // 2000 ms after this point even if some files are still being inserted.
            Handler().postDelayed({
                Internals.internalStartActivity(this@StartActivity, MainActivity::class.java)
                finish()
            }, 2000)
        }
    }
}
