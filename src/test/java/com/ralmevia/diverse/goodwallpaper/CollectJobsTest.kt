// Like / un-like, download, set wallpaper, Profile, and the coin gate they rest on.
package com.ralmevia.diverse.goodwallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPUtils
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperCollectedImageAdapter
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperDownloadImageAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.MainActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.PurchasePlusActivity
import com.ralmevia.diverse.goodwallpaper.ui.fragment.ProfileFragment
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.widget.popwindow.SetWallpaperPopupWindow
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.abs

/**
 * Each test starts the app through AppHost with a chosen coin balance and opens details directly
 * from rows read out of the seeded database. It then checks the effects in several places: the
 * coin balance in DataCache and in SPUtils, the gallery rows recorded by the shadow content
 * resolver, the images kept by WallpaperRecorder, and the lists on the Profile tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectJobsTest {
    /**
     * These are getters rather than stored values, so every use goes through AppHost.app and
     * reaches the application Robolectric made for the current test.
     */
    private val app get() = AppHost.app
    private val sp get() = SPUtils.getInstance()
    private val db get() = WallpaperDatabase.getInstance(app)

    /**
     * The SP keys and WallpaperRecorder's static map would carry over from an earlier test.
     * freeAndBoughtWallpapersCostNothing compares the exact buy string, and withoutEnoughCoins
     * expects it to be "".
     */
    @Before
    fun clean() {
        // The SP store outlives a test in this JVM (AppHost.launch gives each test an empty database).
        sp.remove("BuyWallpaperIdString")
        // The map lives in a companion object, so it is shared by every test in the JVM until it
        // is cleared here.
        WallpaperRecorder.set.clear()
    }

    /** The heart toggles with its toast, a reopened detail shows it liked, and Profile → Likes follows. */
    @Test
    fun likeAndUnlikeToggleTheHeartAndProfileLikes() {
        // Zero coins is enough here, because liking is not gated by coins. The Likes tab has to
        // start empty so the later list comparison is exact.
        val profile = profile(launch(0))
        profile.dataBinding.tvCollection.performClick()
        assertTrue(AppHost.waitFor { noData(profile) && shown(profile).isEmpty() })

        // Index 0 is the first Cat row. Every call reads a new object from the database.
        val info = seeded("Cat")
        val detail = detail(info)
        // This is polled rather than read once, so a heart icon set some time after the detail
        // starts still counts.
        assertTrue(AppHost.waitFor { heart(detail) == R.mipmap.icon_shouchang_off_32 })
        detail.dataBinding.cardCollected.performClick()
        assertTrue(AppHost.waitFor { AppHost.toast() == "Added to LIKES" })
        assertEquals(R.mipmap.icon_shouchang_on_32, heart(detail))
        // Profile stays alive under the detail, so this checks that its list follows the like
        // without the tab being reopened.
        assertTrue(AppHost.waitFor { shown(profile) == listOf(info.img_id) && !noData(profile) })

        // A freshly read copy of the same row, so the liked heart has to come from stored state,
        // not from the object that was clicked earlier.
        val again = detail(seeded("Cat"))
        assertTrue(AppHost.waitFor { heart(again) == R.mipmap.icon_shouchang_on_32 })
        again.dataBinding.cardCollected.performClick()
        assertTrue(AppHost.waitFor { AppHost.toast() == "Removed from LIKES" })
        assertEquals(R.mipmap.icon_shouchang_off_32, heart(again))
        assertTrue(AppHost.waitFor { shown(profile).isEmpty() && noData(profile) })
        // Un-liking removes the row from the table, not just from the list.
        assertEquals(0, runBlocking { db.wallpaperCollected.getAllCount() })
    }

    /** A priced wallpaper with enough coins is saved to the gallery, charged, bought and listed in Downloads. */
    @Test
    fun downloadSavesToGalleryChargesAndListsInDownloads() {
        val profile = profile(launch(20))
        assertTrue(AppHost.waitFor { noData(profile) })
        // This takes the second Cat row. The range 2..9 means 20 coins always cover it and the
        // balance visibly drops; for example, price 5 leaves 15.
        val info = seeded("Cat", 1)
        val detail = detail(info)
        val price = info.coin
        assertTrue(price in 2..9)

        detail.dataBinding.cardDownlaod.performClick()
        // The save to the gallery can take a while, so the wait is 10 s instead of the default 5
        // s.
        assertTrue(AppHost.waitFor(10000) { AppHost.toast() == app.getString(R.string.save_success_string) })

        // The shadow resolver records every insert and update. There must be exactly one insert
        // into the external images URI, and exactly one update, which clears IS_PENDING.
        val gallery = shadowOf(app.contentResolver)
        val row = gallery.insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.contentValues
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(Environment.DIRECTORY_PICTURES, row.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals(0, gallery.updateStatements.single().contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        // The charge must show both in the live user value and in the persisted "UserCoin".
        assertEquals(20 - price, DataCache.cacheUserInfo.value!!.coin)
        assertEquals(20 - price, sp.getInt("UserCoin"))
        // BuyWallpaperIdString is a comma-joined list of ids, so the bought id must appear as one
        // of its parts.
        assertTrue(sp.getString("BuyWallpaperIdString").split(",").contains(info.id))
        assertTrue(AppHost.waitFor { shown(profile) == listOf(info.img_id) && !noData(profile) })
        assertEquals("${20 - price}", profile.dataBinding.tvCoin.text.toString())
        // No activity was started, so the coin shop did not open.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    /** The sheet shows "-price"; home, lock and both each set that image through WallpaperManager and charge. */
    @Test
    fun setWallpaperSheetShowsPriceAndSetsHomeLockOrBoth() {
        launch(30)
        // This is the expected balance, lowered by each case's price as the loop goes on.
        var coins = 30
        // Each case gives the category, the sheet button to tap, and the colour expected at pixel
        // (45, 80) of that wallpaper.
        val cases = listOf(
            Triple("Cat", R.id.card_set_home, Color.rgb(0xc9, 0x8a, 0x4b)),
            Triple("Dog", R.id.card_set_lock, Color.rgb(0x8b, 0x6a, 0x4f)),
            Triple("Best of nature", R.id.card_set_home_and_lock, Color.rgb(0x3e, 0x7d, 0x4a)),
        )
        // This tracks, for each flag, the colour that should be there now. Later cases overwrite
        // earlier ones. After Cat on home only FLAG_SYSTEM is expected and FLAG_LOCK must stay
        // null. Dog on lock then fills FLAG_LOCK, and the both-button case replaces both.
        val colors = mutableMapOf<Int, Int>()
        for ((category, card, color) in cases) {
            val info = seeded(category)
            val detail = detail(info)
            val price = info.coin
            detail.dataBinding.cardSetting.performClick()
            val sheet = sheet(detail)!!
            // Each of the sheet's three buttons shows the same price with a minus sign.
            assertEquals(listOf("-$price", "-$price", "-$price"), AppHost.texts(sheet).filter { it.startsWith("-") })

            sheet.findViewById<View>(card).performClick()
            coins -= price
            // The charge is already visible right after the tap, before the wallpaper is set.
            assertEquals(coins, DataCache.cacheUserInfo.value!!.coin)
            assertEquals(coins, sp.getInt("UserCoin"))
            if (card != R.id.card_set_lock) colors[WallpaperManager.FLAG_SYSTEM] = color
            if (card != R.id.card_set_home) colors[WallpaperManager.FLAG_LOCK] = color
            // The category is the failure message. The wait needs both the toast and the sheet
            // gone from the window.
            assertTrue(category, AppHost.waitFor(10000) { AppHost.toast() == "Set Success!" && sheet(detail) == null })
            for (which in listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)) {
                val bitmap = WallpaperRecorder.set.get(which)
                if (colors[which] == null) assertNull(bitmap) else {
                    // Every bitmap the app sets is expected at 90×160, whichever flag it went to.
                    assertEquals(90 to 160, bitmap!!.width to bitmap.height)
                    assertTrue("$category $which", near(colors[which]!!, bitmap.getPixel(45, 80)))
                }
            }
            // Without this reset, the next case's wait could match this case's "Set Success!"
            // toast.
            ShadowToast.reset()
        }
    }

    /** Without enough coins, download and each set button open the coin shop and change nothing. */
    @Test
    fun withoutEnoughCoinsDownloadAndSetOpenTheCoinShop() {
        // A balance of one coin, which the test expects to be below the Dog wallpaper's price.
        launch(1)
        val info = seeded("Dog")
        val detail = detail(info)
        detail.dataBinding.cardDownlaod.performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the latest tap.
        assertEquals(PurchasePlusActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        detail.dataBinding.cardSetting.performClick()
        val sheet = sheet(detail)!!
        for (card in listOf(R.id.card_set_home, R.id.card_set_lock, R.id.card_set_home_and_lock)) {
            sheet.findViewById<View>(card).performClick()
            assertEquals(PurchasePlusActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        // This gives any late background work time to run before the test checks that nothing
        // changed.
        AppHost.idle(500)
        assertEquals(1, DataCache.cacheUserInfo.value!!.coin)
        assertEquals(1, sp.getInt("UserCoin"))
        // The key was removed in clean(), so "" means nothing was bought.
        assertEquals("", sp.getString("BuyWallpaperIdString"))
        assertEquals(0, runBlocking { db.wallpaperDownload.getAllCount() })
        assertNull(WallpaperRecorder.set.get(WallpaperManager.FLAG_SYSTEM))
        assertNull(WallpaperRecorder.set.get(WallpaperManager.FLAG_LOCK))
    }

    /** The coin gate's price rules: the Free category and ids in BuyWallpaperIdString cost 0 and pass with no coins. */
    @Test
    fun freeAndBoughtWallpapersCostNothing() {
        launch(0)
        val bought = seeded("Dog", 3)
        // The leading comma matches the form the app stores. The list holds a Cat id that is never
        // opened and the Dog row that is.
        val buys = ",${seeded("Cat", 7).id},${bought.id}"
        sp.put("BuyWallpaperIdString", buys)
        // Index 2 of Free and the bought Dog row each have to cost 0 even though the balance is 0.
        for (info in listOf(seeded("Free", 2), bought)) {
            val detail = detail(info)
            detail.dataBinding.cardSetting.performClick()
            assertEquals(listOf("-0", "-0", "-0"), AppHost.texts(sheet(detail)!!).filter { it.startsWith("-") })
            detail.dataBinding.cardDownlaod.performClick()
            assertTrue(info.category, AppHost.waitFor(10000) { AppHost.toast() == app.getString(R.string.save_success_string) })
            assertTrue(shadowOf(app).nextStartedActivity == null)
            // The balance stays at 0, so neither download charged anything.
            assertEquals(0, DataCache.cacheUserInfo.value!!.coin)
            ShadowToast.reset()
        }
        // Free and already-bought wallpapers leave the buy list exactly as it was.
        assertEquals(buys, sp.getString("BuyWallpaperIdString"))
        // Both free downloads are recorded, so there are exactly two rows.
        assertEquals(2, runBlocking { db.wallpaperDownload.getAllCount() })
    }

    /** The user id and coins show, both empty tabs show the empty view, feedback opens a mailto: intent. */
    @Test
    fun profileShowsUserCoinsEmptyTabsAndFeedbackMail() {
        val profile = profile(launch(37))
        // The shown id must be the one kept under "UserId" in SP.
        assertEquals(sp.getString("UserId"), profile.dataBinding.tvUserId.text.toString())
        assertEquals("37", profile.dataBinding.tvCoin.text.toString())
        assertTrue(AppHost.waitFor { noData(profile) })
        profile.dataBinding.tvCollection.performClick()
        // The adapter type shows the tab really switched to Likes before emptiness is judged.
        assertTrue(AppHost.waitFor { profile.dataBinding.rvBody.adapter is WallpaperCollectedImageAdapter && noData(profile) })

        profile.dataBinding.cardSendEmail.performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    /** Profile paging: Downloads and Likes show 20, then 40 distinct after load-more, then the rest. */
    @Test
    fun profileTabsPageTwentyAtATimeWithoutDuplicates() {
        val main = launch(0)
        // These are the first 45 rows, at offset 0. That is 45 = 20 + 20 + 5, so three pages with
        // a short last one.
        val all = runBlocking { db.wallpaper.doQueryByAllLimit(45, 0) }!!
        // Each createTime is one greater than the one before, so the last row is the newest.
        val times = all.indices.map { "${1_700_000_000_000L + it}" }
        runBlocking {
            // Both tables get the same rows, so Downloads and Likes should page identically.
            db.wallpaperDownload.insert(all.zip(times) { w, t -> WallpaperDownloadInfo().apply { id = w.id; img_id = w.img_id!!; url = w.url; avg_color = w.avg_color; createTime = t } })
            db.wallpaperCollected.insert(all.zip(times) { w, t -> WallpaperCollectedInfo().apply { id = w.id; img_id = w.img_id!!; url = w.url; avg_color = w.avg_color; createTime = t } })
        }
        // The order both tabs are expected to show: the highest createTime first.
        val newestFirst = all.map { it.img_id }.reversed()
        val profile = profile(main)
        assertTrue(AppHost.waitFor { shown(profile) == newestFirst.take(20) && !noData(profile) })
        pageThrough(profile, newestFirst)
        // This keeps the Downloads list so the wait below can tell that the Likes data has
        // replaced it, even though both show the same ids.
        val startLikes = profile.mAdapter.data
        profile.dataBinding.tvCollection.performClick()
        assertTrue(AppHost.waitFor { profile.mAdapter.data !== startLikes && shown(profile) == newestFirst.take(20) })
        pageThrough(profile, newestFirst)
    }

    /**
     * Pages 20 → 40 → 45 and requires exact order, so a repeated or skipped page fails.
     */
    private fun pageThrough(profile: ProfileFragment, newestFirst: List<String?>) {
        loadMore(profile)
        assertTrue(AppHost.waitFor { shown(profile).size >= 40 })
        // A short pause after reaching 40 lets any second append land before the exact comparison.
        AppHost.idle(300)
        assertEquals(newestFirst.take(40), shown(profile))
        loadMore(profile)
        assertTrue(AppHost.waitFor { shown(profile).size >= 45 })
        assertEquals(newestFirst, shown(profile))
    }

    /**
     * The coins are stored before the start so the app picks them up when it launches. The wait
     * ensures all 290 wallpapers are seeded.
     */
    private fun launch(coins: Int): MainActivity {
        sp.put("UserCoin", coins)
        val main = AppHost.launch() as MainActivity
        assertTrue(AppHost.waitFor { runBlocking { db.wallpaper.getAllCount() } == 290 })
        return main
    }

    /**
     * Reads one row where category equals the given value, at offset index.
     */
    private fun seeded(category: String, index: Int = 0): WallpaperInfo =
        runBlocking { db.wallpaper.doQueryByLimit(arrayOf("category", category), 1, index) }!!.single()

    /** Opens the detail as the grids do: the grid card has shown the price (getCoinNumber) before it passes "info". */
    private fun detail(info: WallpaperInfo): CustomImageActivity {
        // The result is not used; only the read itself matters, matching what the grids do.
        info.getCoinNumber
        val intent = Intent(app, CustomImageActivity::class.java).putExtra("info", info)
        val detail = AppHost.start(intent) as CustomImageActivity
        // Gives the detail time to finish loading before the caller taps anything.
        AppHost.idle(300)
        return detail
    }

    /** Shows the Profile tab the way a tap on the tab bar does. */
    private fun profile(main: MainActivity): ProfileFragment {
        main.findViewById<RadioButton>(R.id.radio_collect).performClick()
        AppHost.idle(300)
        // The tab must hold exactly one ProfileFragment, otherwise single() throws.
        return main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
    }

    /**
     * Returns the img_ids of whichever tab's adapter is current, or an empty list if there is no
     * adapter yet.
     */
    private fun shown(profile: ProfileFragment): List<String?> = when (val adapter = profile.dataBinding.rvBody.adapter) {
        is WallpaperCollectedImageAdapter -> adapter.data.map { it.img_id }
        is WallpaperDownloadImageAdapter -> adapter.data.map { it.img_id }
        else -> emptyList()
    }

    private fun noData(profile: ProfileFragment) = profile.dataBinding.llNoData.visibility == View.VISIBLE

    /** A pull up at the list's end, as SmartRefreshLayout runs it; waits until the footer is back at rest. */
    private fun loadMore(profile: ProfileFragment) {
        val layout = profile.dataBinding.refreshLayout
        // Runs the main looper's pending and delayed tasks for one second of looper time before
        // the pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // autoLoadMore returns false when the layout refuses to load, so a refused pull fails the
        // test here.
        assertTrue(layout.autoLoadMore())
        assertTrue(AppHost.waitFor { layout.state == RefreshState.None })
    }

    /**
     * The popup adds itself as a direct child of the detail's decor view. It returns null once the
     * sheet is dismissed.
     */
    private fun sheet(detail: CustomImageActivity): SetWallpaperPopupWindow? =
        (detail.window.decorView as ViewGroup).let { decor -> (0 until decor.childCount).map { decor.getChildAt(it) } }
            .filterIsInstance<SetWallpaperPopupWindow>().firstOrNull()

    /** Which heart icon the detail shows. */
    private fun heart(detail: CustomImageActivity): Int? {
        // Returns null when the image view holds no bitmap drawable.
        val shown = (detail.dataBinding.ivCollected.drawable as? BitmapDrawable)?.bitmap ?: return null
        // Returns the id whose bitmap has the same pixels as the shown one, or null if neither
        // matches.
        return listOf(R.mipmap.icon_shouchang_on_32, R.mipmap.icon_shouchang_off_32)
            .firstOrNull { (ContextCompat.getDrawable(detail, it) as BitmapDrawable).bitmap.sameAs(shown) }
    }

    /**
     * Compares red, green and blue (shifts 16, 8, 0) and ignores alpha. Each channel may differ by
     * at most 4; for example, expected 0xc9 and actual 0xcc differ by 3, which passes.
     */
    private fun near(expected: Int, actual: Int) = listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) <= 4 }
}
