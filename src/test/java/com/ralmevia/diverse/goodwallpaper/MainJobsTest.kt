// Tabs and exit, Home category cards, Home feed and coin count, Classify rows.
package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.ralmevia.diverse.goodwallpaper.adapter.ClassifyMainAdapter
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.MainActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.WallpaperListActivity
import com.ralmevia.diverse.goodwallpaper.ui.fragment.ClassifyFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.HomeFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.ProfileFragment
import com.ralmevia.diverse.goodwallpaper.ui.fragment.SearchFragment
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainJobsTest {
    /**
     * A getter rather than a stored value, so every use asks WallpaperDatabase.getInstance for the
     * instance bound to AppHost.app and no test keeps its own reference.
     */
    private val db get() = WallpaperDatabase.getInstance(AppHost.app)

    /** The listed categories in index.json order, without "popular" and "anime". */
    private val listed = listOf("Best of nature", "Cat", "Dog", "Free", "City", "Space", "Ocean", "Flowers", "Mountains")

    /**
     * Runs before every test. clear() also drops UserCoin, so a test that needs a coin count must
     * put it after this runs and before launching.
     */
    @Before
    fun noSnapshot() {
        // The SP store outlives a test in this JVM; a screen snapshot left by another test would be restored.
        SPUtils.getInstance().clear()
    }

    /**
     * Blocks until the wallpaper table reports 290 rows, so the later page, category and load-more
     * assertions see the full data set. The assertTrue fails the test if AppHost.waitFor reports
     * that the count never arrived.
     */
    private fun launchMain(): MainActivity {
        val main = AppHost.launch() as MainActivity
        assertTrue(AppHost.waitFor { runBlocking { db.wallpaper.getAllCount() } == 290 })
        return main
    }

    /**
     * single throws unless exactly one fragment is visible, so every call also checks that the
     * tabs hide each other's fragments. Because F is reified, the cast is checked and fails on the
     * wrong fragment type.
     */
    private inline fun <reified F : Fragment> FragmentActivity.shown(): F =
        supportFragmentManager.fragments.single { it.isVisible } as F

    /**
     * Dispatches only an ACTION_DOWN event, one per call, so each call counts as one press for the
     * double-back rule.
     */
    private fun backKey(main: Activity) = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))


    /**
     * True only when an actual bitmap has been set; a drawable of any other type, or none, counts
     * as not loaded yet.
     */
    private fun hasBitmap(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap != null

    /**
     * nextStartedActivity removes the oldest recorded start, so consecutive calls return
     * consecutive intents. The !! fails the test if nothing was started.
     */
    private fun started(): android.content.Intent = shadowOf(AppHost.app).nextStartedActivity!!

    /** Each tab shows its fragment alone; back once toasts and stays, twice within 2 s exits. */
    @Test
    fun tabsSwitchFragmentsAndBackTwiceExits() {
        val main = launchMain()
        assertTrue(main.shown<Fragment>() is HomeFragment)
        // The list ends on radio_home, so Home is the shown fragment again when the back-key
        // checks begin.
        val tabs = listOf(
            R.id.radio_sort to ClassifyFragment::class.java, R.id.radio_search to SearchFragment::class.java,
            R.id.radio_collect to ProfileFragment::class.java, R.id.radio_home to HomeFragment::class.java
        )
        for ((id, fragment) in tabs) {
            main.findViewById<View>(id).performClick()
            // The idle lets the fragment transaction commit before visibility is read.
            AppHost.idle(200)
            assertEquals(fragment, main.shown<Fragment>().javaClass)
        }

        backKey(main)
        assertEquals(main.getString(R.string.back_again_string), AppHost.toast())
        assertFalse(main.isFinishing)
        // Waiting 2100 ms goes past the 2 s window. The next press therefore raises the toast
        // count to 2 instead of exiting, and only the press right after it finishes.
        AppHost.idle(2100)
        backKey(main) // more than 2 s later: counts as a first press again
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        backKey(main)
        assertTrue(main.isFinishing)
    }

    /** The saved state: Main brought back after its process died gets back the user it saved. */
    @Test
    fun mainBackAfterProcessDeathHasItsUser() {
        val main = launchMain()
        val user = DataCache.cacheUserInfo.value!!
        val state = Bundle()
        // Picks the controller that owns this activity and runs it through pause,
        // saveInstanceState into the bundle and stop, the steps an activity goes through before
        // its process is killed.
        AppHost.controllers.last { it.get() === main }.pause().saveInstanceState(state).stop()
        DataCache.cacheUserInfo.value = null // gone with the process
        // setup(state) creates a new MainActivity with the saved bundle. Since the cache was set
        // to null just before, a matching user id and coin count can only have come from that
        // bundle.
        AppHost.controllers += Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(state)
        assertEquals(user.user_id, DataCache.cacheUserInfo.value?.user_id)
        assertEquals(user.coin, DataCache.cacheUserInfo.value?.coin)
    }

    /** The four cards show their category's first wallpaper, and a tap opens that category's list. */
    @Test
    fun homeCardsShowTheirCategoryAndOpenItsList() {
        val home = launchMain().shown<HomeFragment>().requireView()
        val images = listOf(R.id.iv1_body, R.id.iv2_body, R.id.iv3_body, R.id.iv4_body).map { home.findViewById<ImageView>(it) }
        // The card images load asynchronously, so all four must hold bitmaps before any card is
        // tapped.
        assertTrue(AppHost.waitFor { images.all(::hasBitmap) })
        val cards = listOf(R.id.card_recommend1, R.id.card_recommend2, R.id.card_recommend3, R.id.card_recommend4)
        // zip pairs each card with the first four names of listed, in order.
        for ((card, type) in cards.zip(listOf("Best of nature", "Cat", "Dog", "Free"))) {
            home.findViewById<View>(card).performClick()
            // Each started() consumes the intent, so the next pass of the loop reads the intent
            // from its own card's tap.
            val intent = started()
            assertEquals(WallpaperListActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("type"))
        }
    }

    private fun feed(home: View) = home.findViewById<RecyclerView>(R.id.rv_body).adapter as WallpaperImageAdapter

    private fun ids(home: View) = feed(home).data.map { it.id }

    /** A random page of 20, the refresh button shows another page, load-more appends an unused page; coins show. */
    @Test
    fun homeFeedRefreshesAndAppendsUnusedPageAndShowsCoins() {
        // Put after noSnapshot cleared SP and before launch, so the Home coin label starts from
        // 37.
        SPUtils.getInstance().put("UserCoin", 37)
        val home = launchMain().shown<HomeFragment>().requireView()
        assertEquals("37", home.findViewById<TextView>(R.id.tv_coin_number).text.toString())
        assertTrue(AppHost.waitFor { feed(home).itemCount == 20 })
        val first = ids(home)
        assertEquals(20, first.toSet().size)

        // Refresh draws again from every page, so the same page comes back 1 time in 14: a few taps show another.
        var tries = 0
        // tries++ < 5 is checked before the increment, so at most five refresh taps are made. The
        // result of waitFor is ignored because the loop condition checks the ids again.
        while (ids(home) == first && tries++ < 5) {
            AppHost.idle(600)
            home.findViewById<View>(R.id.card_refresh).performClick()
            AppHost.waitFor(2000) { ids(home) != first }
        }
        val second = ids(home)
        assertEquals(20, second.size)
        assertNotEquals(first, second)

        // autoLoadMore starts a load-more from code and returns whether it started one.
        assertTrue(home.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
        assertTrue(AppHost.waitFor { feed(home).itemCount == 40 })
        // The new page is appended after the current 20, and all 40 ids must be distinct.
        assertEquals(second, ids(home).take(20))
        assertEquals(40, ids(home).toSet().size)
    }

    /** Load-more never repeats a page, and goes on until every wallpaper has shown, the tail included. */
    @Test
    fun homeFeedLoadMoreShowsEveryWallpaperOnceThenStops() {
        val home = launchMain().shown<HomeFragment>().requireView()
        val refresh = home.findViewById<SmartRefreshLayout>(R.id.refresh)
        assertTrue(AppHost.waitFor { feed(home).itemCount == 20 })
        var rounds = 0
        // 290 rows at 20 per page are 14 full pages plus a tail of 10, so 14 load-mores follow the
        // first page. The cap of 20 rounds ends the loop if loading never stops.
        while (rounds++ < 20) {
            val before = feed(home).itemCount
            AppHost.idle(400)
            // A load that does not start is taken as the end of the feed.
            if (!refresh.autoLoadMore()) break
            assertTrue(AppHost.waitFor { feed(home).itemCount > before })
        }
        val shown = ids(home)
        assertEquals(290, shown.size)
        assertEquals(290, shown.toSet().size)
    }

    /**
     * The result of waitFor is ignored, so an empty adapter shows up in the caller's assertions.
     * The final idle lets the RecyclerView lay out its rows so view holders exist.
     */
    private fun classify(main: MainActivity): Pair<RecyclerView, ClassifyMainAdapter> {
        main.findViewById<View>(R.id.radio_sort).performClick()
        AppHost.idle(200)
        val rows = main.shown<ClassifyFragment>().requireView().findViewById<RecyclerView>(R.id.rv_body)
        val adapter = rows.adapter as ClassifyMainAdapter
        AppHost.waitFor { adapter.itemCount > 0 }
        AppHost.idle(300)
        return rows to adapter
    }

    /** A row of 15 thumbnails per listed category; a thumbnail opens the detail, "more" the category list. */
    @Test
    fun classifyRowsOpenDetailAndCategoryList() {
        val (rows, adapter) = classify(launchMain())
        assertEquals(listed, adapter.data.map { it.name })
        for (row in adapter.data) {
            val child = row.childInfo!!
            assertEquals(15, child.size)
            assertTrue(child.all { it.category == row.name })
            assertEquals(15, child.map { it.id }.toSet().size)
        }

        // Adapter position 1 is "Cat" in listed order, and its title is shown in upper case.
        val rowView = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("CAT", rowView.findViewById<TextView>(R.id.tv_name).text.toString())
        val strip = rowView.findViewById<RecyclerView>(R.id.rv_child)
        assertEquals(15, strip.adapter!!.itemCount)
        // getChildAt(1) is the second laid-out child, not necessarily adapter position 1. The
        // expected wallpaper is therefore looked up through getChildAdapterPosition below.
        val thumb = strip.getChildAt(1)
        assertTrue(AppHost.waitFor { hasBitmap(thumb.findViewById(R.id.iv_body)) })

        thumb.performClick()
        var intent = started()
        assertEquals(CustomImageActivity::class.java.name, intent.component!!.className)
        val expected = adapter.data[1].childInfo!![strip.getChildAdapterPosition(thumb)]
        val info = intent.getParcelableExtra<WallpaperInfo>("info")!!
        assertEquals(expected.id, info.id)
        assertEquals(expected.url, info.url)

        rowView.findViewById<View>(R.id.ll_more).performClick()
        intent = started()
        assertEquals(WallpaperListActivity::class.java.name, intent.component!!.className)
        assertEquals("Cat", intent.getStringExtra("type"))
    }

    /** A listed category gets a row from 15 wallpapers on, none with 14. */
    @Test
    fun classifyRowNeedsFifteenWallpapers() {
        val main = launchMain()
        // Raw SQL on the writable database changes categories without going through the DAO.
        val sql = db.openHelper.writableDatabase
        // City keeps 14 of its 20, Space 15: the moved rows go to a category no index entry lists.
        val moved = listOf("City" to 6, "Space" to 5).flatMap { (name, n) ->
            runBlocking { db.wallpaper.doQueryByLimit(arrayOf("category", name), n, 0) }!!.map { it.id to name }
        }
        moved.forEach { (id, _) -> sql.execSQL("UPDATE WallpaperInfo SET category = 'Elsewhere' WHERE id = ?", arrayOf(id)) }
        // The database outlives the test, so finally restores the moved rows even when an
        // assertion fails.
        try {
            val (_, adapter) = classify(main)
            // City, left with 14, loses its row. Space, left with 15, keeps its row, and that row
            // has exactly 15 thumbnails.
            assertEquals(listed - "City", adapter.data.map { it.name })
            assertEquals(15, adapter.data.single { it.name == "Space" }.childInfo!!.size)
        } finally {
            moved.forEach { (id, name) -> sql.execSQL("UPDATE WallpaperInfo SET category = ? WHERE id = ?", arrayOf(name, id)) }
        }
    }
}
