/*
 * Shows a two-column grid of wallpapers read from the local WallpaperDatabase in pages of 20 rows.
 * Each page number comes from CommonUtils.getDifRandomInt, which is given the page count and the
 * list of pages already shown. initView first tries to restore the earlier list, the shown pages
 * and the clicked position from the SPUtils keys that onSaveInstanceState writes; without a saved
 * list it loads one page from the database. The refresh button and pull-to-refresh clear the shown
 * pages and replace the grid, while load-more appends a page, and all of these paths share
 * mTotalPage, mPage and mTotalChoicePage.
 */
package com.ralmevia.diverse.goodwallpaper.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.SearchWallpaperActivity
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainFragment
import com.ralmevia.diverse.goodwallpaper.utils.CommonUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.fragment.SearchFragmentViewModel
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentSearchBinding
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class SearchFragment : BaseMainFragment<FragmentSearchBinding, SearchFragmentViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_search

    private lateinit var mAdapter: WallpaperImageAdapter
    private var mClickPosition = 0
    /**
     * Count of whole 20-row pages, found by integer division of the row count; for example 45 rows
     * give 2, so the trailing 5 rows do not form a page of their own.
     */
    private var mTotalPage = 0
    /**
     * Current page number, turned into the query offset (mPage - 1) * 20; page 3 reads from row
     * 40.
     */
    private var mPage = 1
    /**
     * Pages already loaded, passed to getDifRandomInt on every pick; it is cleared before a
     * refresh pick and saved under totalPagesSearchHome.
     */
    private var mTotalChoicePage: MutableList<Int> = mutableListOf()
    /**
     * Adapter contents restored from PopularSearchHome; when it is not empty it is shown instead
     * of a first database page.
     */
    private var mOldInfos: MutableList<WallpaperInfo> = mutableListOf()

    override fun initView() {
        dataBinding.apply {
            // 使用PAGView播放动画
            val composition = PAGFile.Load(context?.assets, "refresh_pag.pag")
            pagView.let {
                it.composition = composition
                // 设置重复次数
                it.setRepeatCount(0)
                // 播放
                it.play()
            }
            refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
            // Stable ids let the grid keep item views matched to items when the data is replaced
            // by setNewInstance or extended by addData.
            mAdapter = WallpaperImageAdapter(requireActivity(), "searchHome").apply { setHasStableIds(true) }
            rvBody.layoutManager = GridLayoutManager(requireActivity(), 2)
            rvBody.removeAllAnimation()
            rvBody.adapter = mAdapter
            // Anonymous TypeToken subclasses keep the generic element types, so Gson builds lists
            // of WallpaperInfo and Int instead of untyped values.
            val typeList = object : TypeToken<MutableList<WallpaperInfo>>() {}.type
            val typePage = object : TypeToken<MutableList<Int>>() {}.type
            // A missing or empty string means nothing was saved, so the empty default list stays.
            if (!SPUtils.getInstance().getString("PopularSearchHome").isNullOrEmpty()) {
                mOldInfos = Gson().fromJson(
                    SPUtils.getInstance().getString("PopularSearchHome")!!, typeList
                )
            }
            if (!SPUtils.getInstance().getString("totalPagesSearchHome").isNullOrEmpty()) {
                mTotalChoicePage = Gson().fromJson(
                    SPUtils.getInstance().getString("totalPagesSearchHome")!!, typePage
                )
            }

            // Only a positive saved position replaces the default of 0.
            if (SPUtils.getInstance().getInt("clickPositionSearchHome", 0) > 0) {
                mClickPosition = SPUtils.getInstance().getInt("clickPositionSearchHome", 0)
            }

            if (mOldInfos.isNotEmpty()) {
                // The restored path still counts the rows, because mTotalPage is not saved and
                // later refresh or load-more picks need it.
                launch {
                    activity ?: return@launch
                    val wallpaper =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                            .wallpaper
                    mTotalPage = wallpaper.getAllCount() / 20
                    mAdapter.setNewInstance(mOldInfos.toMutableList())
                    // Posting to the main looper queues the collapse and scroll behind the current
                    // work, so they run after setNewInstance has given the adapter its items. The
                    // saved keys are emptied here, so a later start without new saved state loads
                    // from the database.
                    Handler(Looper.getMainLooper()).post {
                        mAppBarLayout.setExpanded(false, false)
                        // The scroll happens only for a saved position above 1; positions 0 and 1
                        // are already near the top.
                        if (mClickPosition > 1) rvBody.smoothScrollToPosition(mClickPosition)
                        SPUtils.getInstance().put("PopularSearchHome", "")
                        SPUtils.getInstance().put("totalPagesSearchHome", "")
                        SPUtils.getInstance().put("clickPositionSearchHome", 0)
                    }
                }
            } else {
                launch {
                    activity ?: return@launch
                    val wallpaper =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                            .wallpaper
                    mTotalPage = wallpaper.getAllCount() / 20
                    // Fewer than 20 rows gives zero pages, so the first page waits until
                    // DataCache.cacheWallpapers holds entries. Then the rows are counted again.
                    // The observer is tied to the fragment view's lifecycle.
                    if (mTotalPage <= 0) {
                        DataCache.cacheWallpapers.observe(viewLifecycleOwner) {
                            if (it.isNotEmpty()) {
                                launch {
                                    val wallpaper =
                                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                                            .wallpaper
                                    mTotalPage = wallpaper.getAllCount() / 20
                                    // Once the cache has entries, the first page is picked with
                                    // the fresh row count.
                                    mPage = CommonUtils.getDifRandomInt(
                                        // 加载的页面总数
                                        mTotalPage,
                                        // 已经加载过的页面集合
                                        mTotalChoicePage
                                    )
                                    val list = wallpaper.doQueryByAllLimit(
                                        20, (mPage - 1) * 20
                                    )
                                    mAdapter.setNewInstance(list?.toMutableList())
                                    mTotalChoicePage.add(mPage)
                                }
                            }
                        }
                    } else {
                        // At least one full page exists, so a page is picked and loaded at once.
                        mPage = CommonUtils.getDifRandomInt(
                            // 加载的页面总数
                            mTotalPage,
                            // 已经加载过的页面集合
                            mTotalChoicePage
                        )
                        val list = wallpaper.doQueryByAllLimit(
                            20, (mPage - 1) * 20
                        )
                        mAdapter.setNewInstance(list!!.toMutableList())
                        mTotalChoicePage.add(mPage)
                    }
                }
            }
            cardSearch.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    SearchWallpaperActivity::class.java,
                    arrayOf()
                )
            }
            cardRefresh.throttleClicks {
                launch {
                    // Setting the app bar behavior's offset to 0 moves the app bar back to its
                    // fully expanded position before the list jumps to its top.
                    val behavior = (mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams)
                        .behavior
                    if (behavior is AppBarLayout.Behavior) {
                        behavior.setTopAndBottomOffset(0)
                    }

                    rvBody.scrollToPosition(0)
                    // autoRefresh shows the refresh animation while this block loads the new page
                    // itself.
                    refreshLayout.autoRefresh()
                    // Clearing the shown pages first means the pick no longer has any page to
                    // exclude and starts over.
                    mTotalChoicePage.clear()
                    mPage = CommonUtils.getDifRandomInt(
                        // 加载的页面总数
                        mTotalPage,
                        // 已经加载过的页面集合
                        mTotalChoicePage
                    )
                    val wallpaper =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                            .wallpaper
                    val wallpaperInfo = wallpaper.doQueryByAllLimit(
                        20,
                        (mPage - 1) * 20
                    )
                    // The refresh is finished before the result is checked, so the animation stops
                    // even when no rows come back.
                    refreshLayout.finishRefresh()

                    // The page is recorded even when it returned no rows.
                    mTotalChoicePage.add(mPage)
                    // An empty result turns off load-more and leaves the current grid as it is.
                    if (wallpaperInfo.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                    } else {
                        mAdapter.setNewInstance(wallpaperInfo.toMutableList())
                        // A short page is the last partial one; 12 rows turn off load-more, while
                        // a full 20 turn it back on.
                        if (wallpaperInfo.size < 20) {
                            refreshLayout.setNoMoreData(true)
                        } else {
                            refreshLayout.setNoMoreData(false)
                        }
                    }
                }
            }
            // Pull-to-refresh repeats the button's reload, without resetting the app bar or
            // scrolling, and uses the layout passed to the listener.
            refreshLayout.setOnRefreshListener {
                launch {
                    mTotalChoicePage.clear()
                    mPage = CommonUtils.getDifRandomInt(
                        // 加载的页面总数
                        mTotalPage,
                        // 已经加载过的页面集合
                        mTotalChoicePage
                    )
                    val wallpaper =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                            .wallpaper
                    val wallpaperInfo = wallpaper.doQueryByAllLimit(
                        20,
                        (mPage - 1) * 20
                    )
                    it.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    if (wallpaperInfo.isNullOrEmpty()) {
                        it.setNoMoreData(true)
                    } else {
                        mAdapter.setNewInstance(wallpaperInfo.toMutableList())
                        if (wallpaperInfo.size < 20) {
                            it.setNoMoreData(true)
                        } else {
                            it.setNoMoreData(false)
                        }
                    }
                }
            }
            // Load-more keeps mTotalChoicePage, so the pick is given every page shown since the
            // last refresh, and the new rows are appended with addData.
            refreshLayout.setOnLoadMoreListener {
                launch {
                    mPage = CommonUtils.getDifRandomInt(
                        // 加载的页面总数
                        mTotalPage,
                        // 已经加载过的页面集合
                        mTotalChoicePage
                    )
                    val wallpaper =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext)
                            .wallpaper
                    val wallpaperInfo = wallpaper.doQueryByAllLimit(
                        20,
                        (mPage - 1) * 20
                    )
                    // finishLoadMore runs before the result is handled, so the footer stops
                    // loading on empty results too.
                    it.finishLoadMore()

                    mTotalChoicePage.add(mPage)
                    if (wallpaperInfo.isNullOrEmpty()) {
                        it.setNoMoreData(true)
                    } else {
                        mAdapter.addData(wallpaperInfo.toMutableList())
                        if (wallpaperInfo.size < 20) {
                            it.setNoMoreData(true)
                        } else {
                            it.setNoMoreData(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the adapter's data as JSON, the picked pages and the adapter's clickPosition under
     * the keys that initView reads back to rebuild the grid and scroll to that item.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        SPUtils.getInstance().put("PopularSearchHome", Gson().toJson(mAdapter.data))
        SPUtils.getInstance().put("totalPagesSearchHome", Gson().toJson(mTotalChoicePage))
        SPUtils.getInstance().put("clickPositionSearchHome", mAdapter.clickPosition)
    }
}
