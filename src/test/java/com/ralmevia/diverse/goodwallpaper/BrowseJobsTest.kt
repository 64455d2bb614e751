// Category list, Search tab feed and keyword search, wallpaper detail.
package com.ralmevia.diverse.goodwallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.CustomImageActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.MainActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.SearchWallpaperActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.WallpaperListActivity
import com.ralmevia.diverse.goodwallpaper.ui.fragment.SearchFragment
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowseJobsTest {

    /** The app from the launcher, once its start has seeded the 290 wallpapers and brought up Main (a busy machine may need more than the 2 s). */
    private fun home(): MainActivity {
        var top = AppHost.launch()
        AppHost.waitFor(15000) { top = AppHost.followAll(); top is MainActivity }
        val db = WallpaperDatabase.getInstance(AppHost.app)
        assertTrue(AppHost.waitFor { runBlocking { db.wallpaper.getAllCount() } == 290 })
        return top as MainActivity
    }

    /** Taps a Home category card (card_recommend1..4) and brings up the list it opens. */
    private fun openCategory(main: MainActivity, card: Int): WallpaperListActivity {
        main.findViewById<View>(card).performClick()
        val list = AppHost.followAll() as WallpaperListActivity
        AppHost.waitFor { list.mAdapter.data.size == 20 }
        assertEquals(20, list.mAdapter.data.size)
        return list
    }

    /** The Search tab's search card, tapped on Main: the keyword search screen. */
    private fun openSearch(main: MainActivity): SearchWallpaperActivity {
        main.findViewById<View>(R.id.radio_search).performClick()
        AppHost.idle()
        main.findViewById<View>(R.id.card_search).performClick()
        return AppHost.followAll() as SearchWallpaperActivity
    }

    private fun controllerOf(activity: Activity) = AppHost.controllers.last { it.get() === activity }

    private val RecyclerView.items: List<WallpaperInfo> get() = (adapter as WallpaperImageAdapter).data

    /** Pulls the footer as a person does; false when the layout offers no more data. */
    private fun loadMore(refresh: SmartRefreshLayout): Boolean {
        AppHost.waitFor { refresh.state == RefreshState.None }
        val started = refresh.autoLoadMore()
        if (started) AppHost.waitFor { refresh.state == RefreshState.None }
        return started
    }

    /** Opens the grid's first wallpaper, sends the screen to the background, closes the detail, then leaves the screen. */
    private fun leaveAfterDetail(screen: Activity, grid: RecyclerView) {
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppHost.followAll() as CustomImageActivity
        controllerOf(screen).pause().saveInstanceState(Bundle()).stop()
        detail.dataBinding.cardFinish.performClick()
        controllerOf(screen).restart().resume()
        screen.findViewById<View>(R.id.rl_finish_base_title).performClick()
    }

    private fun ids(list: List<WallpaperInfo>) = list.map { it.id }

    /** A Home card opens its category's list; load-more appends the unused page, refresh shows one page again. */
    @Test
    fun categoryListShowsItsWallpapersAndPages() {
        val list = openCategory(home(), R.id.card_recommend2)
        assertEquals("Cat", list.findViewById<TextView>(R.id.tv_title).text.toString())
        val first = ids(list.mAdapter.data)
        assertTrue(list.mAdapter.data.all { it.category == "Cat" })
        assertEquals(20, first.toSet().size)

        // Cat has 40 wallpapers: load-more appends the other page; the next finds none and ends the list.
        assertTrue(loadMore(list.dataBinding.refresh))
        assertTrue(AppHost.waitFor { list.mAdapter.data.size == 40 })
        val all = ids(list.mAdapter.data)
        assertEquals(first, all.take(20))
        assertEquals(40, all.toSet().size)
        assertTrue(list.mAdapter.data.all { it.category == "Cat" })
        assertTrue(loadMore(list.dataBinding.refresh))
        assertEquals(40, list.mAdapter.data.size)
        assertFalse(loadMore(list.dataBinding.refresh))

        // A pull replaces the list with one whole page and starts the taken pages anew.
        list.dataBinding.refresh.autoRefresh()
        assertTrue(AppHost.waitFor { list.mAdapter.data.size == 20 })
        val page = ids(list.mAdapter.data)
        assertTrue(page == all.take(20) || page == all.drop(20))
        assertTrue(loadMore(list.dataBinding.refresh))
        assertTrue(AppHost.waitFor { list.mAdapter.data.size == 40 })
        assertEquals(all.toSet(), ids(list.mAdapter.data).toSet())

        // So does the refresh button.
        list.dataBinding.cardRefresh.performClick()
        assertTrue(AppHost.waitFor { list.mAdapter.data.size == 20 })
        AppHost.waitFor { list.dataBinding.refresh.state == RefreshState.None }
        val again = ids(list.mAdapter.data)
        assertTrue(again == all.take(20) || again == all.drop(20))

        // A category of fewer than 20 (popular has 15) shows them all.
        val popular = AppHost.start(Intent(AppHost.app, WallpaperListActivity::class.java).putExtra("type", "popular"))
        assertTrue(AppHost.waitFor { (popular as WallpaperListActivity).mAdapter.data.size == 15 })
    }

    /**
     * The saved list: a list recreated after going to the background shows what it showed; a
     * saved list of one category is never shown by a new list of another one.
     */
    @Test
    fun savedListComesBackOnlyToItsOwnCategory() {
        val main = home()
        val cat = openCategory(main, R.id.card_recommend2)
        assertTrue(loadMore(cat.dataBinding.refresh))
        assertTrue(AppHost.waitFor { cat.mAdapter.data.size == 40 })
        val shown = ids(cat.mAdapter.data)

        val again = controllerOf(cat).recreate().get() as WallpaperListActivity
        assertTrue(AppHost.waitFor { again.mAdapter.data.size == 40 })
        assertEquals(shown, ids(again.mAdapter.data))

        // The Cat list opens a wallpaper and goes to the background, then the user leaves it.
        leaveAfterDetail(again, again.dataBinding.rvBody)
        assertTrue(again.isFinishing)

        val dog = openCategory(main, R.id.card_recommend3)
        assertEquals("Dog", dog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(dog.mAdapter.data.all { it.category == "Dog" })
    }

    /** The Search tab shows a random page of 20; its search card opens the keyword search, which lists the matches. */
    @Test
    fun searchTabFeedAndKeywordSearch() {
        val main = home()
        main.findViewById<View>(R.id.radio_search).performClick()
        AppHost.idle()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        assertTrue(AppHost.waitFor { tab.dataBinding.rvBody.items.size == 20 })
        assertEquals(20, ids(tab.dataBinding.rvBody.items).toSet().size)

        tab.dataBinding.cardSearch.performClick()
        val search = AppHost.followAll() as SearchWallpaperActivity
        assertEquals("SEARCH", search.findViewById<TextView>(R.id.tv_title).text.toString())
        search.dataBinding.editInput.setText("city")
        search.dataBinding.editInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val grid = search.dataBinding.rvBody
        assertTrue(AppHost.waitFor { grid.items.size == 20 })
        assertEquals(View.VISIBLE, grid.visibility)
        assertEquals(View.GONE, search.dataBinding.llNoData.visibility)

        // 20 City wallpapers match by category and 3 anime ones by their alt text ("anime city" ...).
        assertTrue(loadMore(search.dataBinding.refresh))
        assertTrue(AppHost.waitFor { grid.items.size == 23 })
        assertTrue(grid.items.all { "city" in it.alt!!.lowercase() || it.category == "City" })
        assertEquals(3, grid.items.count { it.category == "anime" })
        assertFalse(loadMore(search.dataBinding.refresh))

        // Recreated (a rotation), the screen shows the same matches and load-more goes on after page 2.
        val again = controllerOf(search).recreate().get() as SearchWallpaperActivity
        assertTrue(AppHost.waitFor { again.dataBinding.rvBody.items.size == 23 })
        loadMore(again.dataBinding.refresh)
        AppHost.idle()
        assertEquals(23, again.dataBinding.rvBody.items.size)
    }

    /** The search's other answers: blank input is refused with a toast; no match shows the no-data view. */
    @Test
    fun searchRefusesBlankAndShowsNotFound() {
        val search = openSearch(home())
        val input = search.dataBinding.editInput

        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idle()
        assertEquals("please input search_content", AppHost.toast())
        assertEquals(0, search.dataBinding.rvBody.items.size)

        input.setText("zzqx")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppHost.waitFor { search.dataBinding.llNoData.visibility == View.VISIBLE })
        assertEquals(View.GONE, search.dataBinding.rvBody.visibility)
        assertTrue("NOT FOUND" in AppHost.texts(search))

        // A later search that matches brings the grid back.
        input.setText("Nebula")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppHost.waitFor { search.dataBinding.rvBody.items.size == 4 })
        assertEquals(View.VISIBLE, search.dataBinding.rvBody.visibility)
        assertEquals(View.GONE, search.dataBinding.llNoData.visibility)
    }

    /** The saved results: after a search went to the background and was left, a new search screen opens empty. */
    @Test
    fun newSearchScreenShowsNoEarlierResults() {
        val main = home()
        val first = openSearch(main)
        first.dataBinding.editInput.setText("nebula")
        first.dataBinding.editInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(AppHost.waitFor { first.dataBinding.rvBody.items.size == 4 })
        AppHost.idle()

        leaveAfterDetail(first, first.dataBinding.rvBody)
        controllerOf(first).pause()
        assertTrue(first.isFinishing)

        main.findViewById<View>(R.id.card_search).performClick()
        val second = AppHost.followAll() as SearchWallpaperActivity
        AppHost.idle(500)
        assertEquals("", second.dataBinding.editInput.text.toString())
        assertEquals(0, second.dataBinding.rvBody.items.size)
    }

    /** A tap in a grid opens the detail of that wallpaper, which shows its image; back finishes it. */
    @Test
    fun detailShowsTheWallpaperAndGoesBack() {
        val list = openCategory(home(), R.id.card_recommend3)
        AppHost.idle()
        val tapped = list.mAdapter.data[1]
        list.dataBinding.rvBody.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = AppHost.followAll() as CustomImageActivity
        assertEquals(tapped.id, detail.intent.getParcelableExtra<WallpaperInfo>("info")!!.id)
        val image = detail.dataBinding.ivBody
        assertTrue(AppHost.waitFor { image.scaleType == ImageView.ScaleType.FIT_CENTER })

        val shown = (image.drawable as BitmapDrawable).bitmap
        val asset = AppHost.app.assets.open(tapped.url!!.removePrefix("file:///android_asset/")).use {
            BitmapFactory.decodeStream(it)
        }
        assertEquals(asset.width, shown.width)
        assertEquals(asset.height, shown.height)
        for ((x, y) in listOf(0 to 0, asset.width / 2 to asset.height / 2, asset.width - 1 to asset.height - 1)) {
            assertEquals(asset.getPixel(x, y), shown.getPixel(x, y))
        }
        val other = AppHost.app.assets.open("images/cat.png").use { BitmapFactory.decodeStream(it) }
        assertNotEquals(other.getPixel(45, 80), shown.getPixel(45, 80))

        detail.dataBinding.cardFinish.performClick()
        assertTrue(detail.isFinishing)
    }
}
