/*
 * Checks one cold start under Robolectric: a coin count is put in preferences, AppHost.launch
 * empties the database and follows the launcher's activities, then the screen, the seeded tables,
 * the cached user and the application singleton are checked.
 */
package com.ralmevia.diverse.goodwallpaper

import com.blankj.utilcode.util.SPUtils
import com.ralmevia.diverse.goodwallpaper.base.WallpaperApplication
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.ui.activity.MainActivity
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    /** The start seeds the tables from the assets, sets the user and opens Main after 2 s. */
    @Test
    fun startSeedsTablesAndOpensMain() {
        // Written before launch, so the user the start builds must take 12 as its coin count.
        SPUtils.getInstance().put("UserCoin", 12)
        val screen = AppHost.launch()
        assertTrue(screen is MainActivity)
        assertTrue(AppHost.texts(screen).containsAll(listOf("Home", "Categories", "Search", "Profile")))
        val db = WallpaperDatabase.getInstance(AppHost.app)
        // Seeding can still run after Main shows, so the count is polled instead of read once.
        assertTrue(AppHost.waitFor { runBlocking { db.wallpaper.getAllCount() } == 290 })
        assertEquals(1, runBlocking { db.wallpaperIndex.findAll() }!!.size)
        val user = DataCache.cacheUserInfo.value!!
        assertEquals(SPUtils.getInstance().getString("UserId"), user.user_id)
        // The id is kept as a string in preferences and must parse to a number in this range.
        assertTrue(user.user_id!!.toInt() in 100..9998)
        assertEquals(12, user.coin)
        // the application the code reaches through getInstance is the running one, with its client
        assertSame(AppHost.app, WallpaperApplication.getInstance())
        WallpaperApplication.getInstance().getOkHttpClient()
    }
}
