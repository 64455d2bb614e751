/*
 * Shows the profile screen: the user's coin count and id, plus a two-column grid that switches
 * between downloaded and collected wallpapers read page by page from the local database. initView
 * builds both adapters, loads the first page of each table, wires pull-to-refresh and load-more,
 * then calls initClick so the tab buttons can swap adapters. mIsType decides which table every
 * refresh, load-more and event handler works on, and mPage and mTotalChoicePage hold the paging
 * state that both tabs share. Events from the event bus remove or reload rows when wallpapers are
 * uncollected, downloaded or collected elsewhere.
 */
package com.ralmevia.diverse.goodwallpaper.ui.fragment

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperCollectedImageAdapter
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperDownloadImageAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentProfileBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.PurchasePlusActivity
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainFragment
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.fragment.ProfileFragmentViewModel
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class ProfileFragment : BaseMainFragment<FragmentProfileBinding, ProfileFragmentViewModel>() {

    companion object {
        /**
         * Rows per database query; every offset below is (mPage - 1) * PAGE_SIZE, so page 3 starts
         * at row 40.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Both adapters are lateinit and set in initView, so initClick, receiveEvent and
     * onSaveInstanceState must only run after initView has run.
     */
    lateinit var mAdapter: WallpaperCollectedImageAdapter
    lateinit var mDownloadAdapter: WallpaperDownloadImageAdapter
    /**
     * Written by both startup queries from the row count, e.g. 45 rows gives 45 / 20 + 1 = 3 and 0
     * rows gives 0; the downloads launch and the collected launch each overwrite it with their own
     * table's value.
     */
    private var mTotalPage = 0
    /**
     * One-based page of the list now shown; refreshes reset it to 1 and load-more increments it
     * before querying, and the same counter serves both tabs.
     */
    var mPage = 1

    /**
     * Pages loaded so far for the current list: cleared and set to [1] on every refresh, with each
     * load-more appending its page.
     */
    var mTotalChoicePage = mutableListOf<Int>()

    private var mClickPosition = 0

    private var mOldInfos = mutableListOf<WallpaperCollectedInfo>()
    private var mOldDownloadInfos = mutableListOf<WallpaperInfo>()

    /**
     * Download branches test mIsType != 0, so any non-zero value is treated as the download tab.
     */
    var mIsType = 1//1=download 0=collected

    override fun getLayoutId() = R.layout.fragment_profile

    /**
     * 初始化点击事件
     */
    fun initClick() = dataBinding.run {
        //download
        tvDownload.throttleClicks {
            // The selected flags switch the tab styling; the click handler below mirrors them for
            // the other tab.
            tvDownload.isSelected = true
            tvCollection.isSelected = false

            mIsType = 1
            // Swapping the adapter keeps each list's rows, but mPage is shared, so refreshNow
            // reloads page 1 to bring the paging back in line with the tab.
            rvBody.adapter = mDownloadAdapter

            refreshNow()
        }

        tvCollection.throttleClicks {
            tvDownload.isSelected = false
            tvCollection.isSelected = true

            mIsType = 0
            rvBody.adapter = mAdapter

            refreshNow()
        }

        cardBuy.throttleClicks {
            Internals.internalStartActivity(requireActivity(), PurchasePlusActivity::class.java, arrayOf())
        }

        cardSendEmail.throttleClicks { NetUtils.sendEmail(requireContext()) }
    }

    /**
     * Sets up views and adapters, starts the first database loads and attaches the refresh and
     * load-more listeners, then calls initClick last, so the tab buttons only work once both
     * adapters exist.
     */
    override fun initView() = dataBinding.run {
        pagView.composition = PAGFile.Load(context?.assets, "refresh_pag.pag")
        pagView.repeatCount = 0
        pagView.play()

        refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))

        tvDownload.isSelected = true
        tvCollection.isSelected = false

        // Bound to the view's lifecycle, so updates arrive while this fragment's view exists.
        DataCache.cacheUserInfo.observe(viewLifecycleOwner) {
            it?.let {
                tvCoin.text = it.coin.toString()
            }
        }

        mAdapter = WallpaperCollectedImageAdapter(requireActivity())
        // Stable ids let RecyclerView keep views for unchanged rows across updates; this relies on
        // the adapter returning a distinct id per row.
        mAdapter.setHasStableIds(true)

        mDownloadAdapter = WallpaperDownloadImageAdapter(requireActivity())
        mDownloadAdapter.setHasStableIds(true)

        rvBody.layoutManager = GridLayoutManager(requireActivity(), 2)
        //删除动画
        rvBody.removeAllAnimation()

        // The download tab is selected by default, matching mIsType = 1 and the selected flags set
        // above.
        rvBody.adapter = mDownloadAdapter


        // First page of the collected table; it always fills mAdapter, but the empty-state view is
        // only changed when the collected tab is the one on screen.
        launch {
            val totalCount =
                WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.getAllCount()
            mTotalPage = if (totalCount > 0) totalCount / PAGE_SIZE + 1 else 0

            // With no rows the query is skipped; llNoData is shown over the list only if this tab
            // is active.
            if (mTotalPage <= 0) {
                if (mIsType == 0) {
                    dataBinding.rvBody.makeVisible()
                    dataBinding.llNoData.makeVisible()
                }
                return@launch
            } else {
                mPage = 1
                val data =
                    WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )
                mAdapter.setNewInstance(data.toMutableList())
                // Records page 1; since the downloads launch does the same, the list can hold 1
                // twice after startup.
                mTotalChoicePage.add(mPage)

                if (mIsType == 0) {
                    if (mAdapter.itemCount <= 0) {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }
                }
            }
        }

        // Same flow as the collected load above, but for the downloads table and mDownloadAdapter,
        // with the empty state tied to mIsType == 1.
        launch {
            val totalCount =
                WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperDownload.getAllCount()
            mTotalPage = if (totalCount > 0) totalCount / PAGE_SIZE + 1 else 0

            if (mTotalPage <= 0) {
                if (mIsType == 1) {
                    dataBinding.rvBody.makeVisible()
                    dataBinding.llNoData.makeVisible()
                }
                return@launch
            } else {
                mPage = 1
                val data =
                    WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperDownload.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )
                mDownloadAdapter.setNewInstance(data.toMutableList())
                mTotalChoicePage.add(mPage)
                if (mIsType == 1) {
                    if (mDownloadAdapter.itemCount <= 0) {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }
                }
            }
        }

        // With no cached user, value?.coin is null and toString() gives the text "null" until the
        // observer above delivers a user.
        tvCoin.text = DataCache.cacheUserInfo.value?.coin.toString()
        // Falls back to a fixed text when no user is cached.
        tvUserId.text = DataCache.cacheUserInfo.value?.user_id ?: "2"

        // Pull-to-refresh reloads page 1 of whichever table mIsType points to; refreshNow runs the
        // same steps for tab clicks and events.
        refreshLayout.setOnRefreshListener {
            launch {
                if (mIsType != 0) {
                    mTotalChoicePage.clear()
                    mPage = 1

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperDownload.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    // The refresh spinner is stopped before the result is checked, so it also ends
                    // when the table is empty.
                    refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)

                    // An empty first page shows llNoData and returns without touching the adapter,
                    // so any rows it already had stay in it.
                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeVisible()
                        return@launch
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }

                    mDownloadAdapter.setNewInstance(data.toMutableList())
                    // A short page means the table is exhausted, e.g. 12 rows < 20 disables
                    // further load-more, while exactly 20 leaves it on.
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                } else {
                    mTotalChoicePage.clear()
                    mPage = 1

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)

                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeVisible()
                        return@launch
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }

                    mAdapter.setNewInstance(data.toMutableList())
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                }
            }

        }

        // Load-more appends the next page to the active adapter instead of replacing its rows.
        refreshLayout.setOnLoadMoreListener {
            launch {
                if (mIsType != 0) {
                    // Incremented before the query, so after page 1 the next call reads offset (2
                    // - 1) * 20 = 20.
                    mPage++
                    if (mPage < 0) {
                        refreshLayout.setNoMoreData(true)
                        return@launch
                    }

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperDownload.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    refreshLayout.finishLoadMore()
                    // The page is recorded before the emptiness check, so a page that returns no
                    // rows is still appended to the list.
                    mTotalChoicePage.add(mPage)

                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        return@launch
                    }
                    // addData appends after the existing rows; the refresh paths use
                    // setNewInstance, which replaces the list.
                    mDownloadAdapter.addData(data.toMutableList())
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                } else {
                    mPage++
                    if (mPage < 0) {
                        refreshLayout.setNoMoreData(true)
                        return@launch
                    }

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    refreshLayout.finishLoadMore()
                    mTotalChoicePage.add(mPage)

                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        return@launch
                    }
                    mAdapter.addData(data.toMutableList())
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                }
            }
        }

        initClick()
    }

    override fun isRegisterEventBus() = true

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both lists and their click positions are stored under fixed keys as text from Gson().toJson,
        // so whatever reads them back has to use the same keys.
        SPUtils.getInstance().put("Collected", Gson().toJson(mAdapter.data))
        // The shared page list is written under both the collected and the download key, so both
        // entries hold the same values.
        SPUtils.getInstance().put("totalPagesCollected", Gson().toJson(mTotalChoicePage))
        SPUtils.getInstance().put("clickPositionCollected", mAdapter.clickPosition)

        SPUtils.getInstance().put("Download", Gson().toJson(mDownloadAdapter.data))
        SPUtils.getInstance().put("totalPagesDownload", Gson().toJson(mTotalChoicePage))
        SPUtils.getInstance().put("clickPositionDownload", mDownloadAdapter.clickPosition)
    }

    /**
     * Handles event-bus messages by their code string: "unCollected" removes one collected row by
     * image id, "download" reloads the download tab if it is shown, and "collected" reloads the
     * first collected page under the conditions below.
     */
    override fun <T> receiveEvent(event: MessageEvent<T>) {
        super.receiveEvent(event)
        when (event.code) {
            "unCollected" -> {
                mAdapter.data.forEach {
                    // The event data is compared as text against each row's img_id, so it must
                    // carry the image id.
                    if (it.img_id == event.data.toString()) {
                        mAdapter.removeAt(mAdapter.getItemPosition(it))

                        if (mIsType == 0) {
                            if (mAdapter.itemCount <= 0) {
                                dataBinding.rvBody.makeVisible()
                                dataBinding.llNoData.makeVisible()
                            } else {
                                dataBinding.rvBody.makeVisible()
                                dataBinding.llNoData.makeGone()
                            }
                        }
                        // Returns right after the first match, so the loop over mAdapter.data ends
                        // as soon as that row is removed and at most one row goes.
                        return
                    }
                }
            }
            "download" -> {
                if (mIsType == 1) refreshNow()
            }
            "collected" -> {
                // A non-empty list whose size is a multiple of PAGE_SIZE is left alone, e.g. 20 or
                // 40 rows return here, while 0 or 7 rows go on to the reload.
                if (mAdapter.itemCount != 0) {
                    if (mAdapter.itemCount % PAGE_SIZE <= 0) return
                }

                // The reload is skipped while the download tab is shown; the collected rows are
                // then reloaded when that tab is clicked, since its handler calls refreshNow.
                if (mIsType != 0) return

                launch {
                    //重置Behavior
                    (dataBinding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).apply {
                        // Setting the AppBarLayout behavior's offset to 0 expands the collapsed
                        // header, so together with scrolling to row 0 the user sees the top of the
                        // list.
                        val mBehavior = behavior
                        if (mBehavior is AppBarLayout.Behavior) {
                            mBehavior.setTopAndBottomOffset(0)
                        }
                    }
                    dataBinding.rvBody.scrollToPosition(0)
                    // Plays only the refresh header animation without firing the refresh listener,
                    // so the query below is the only reload; finishRefresh then closes the
                    // animation.
                    dataBinding.refreshLayout.autoRefreshAnimationOnly()
                    mTotalChoicePage.clear()
                    mPage = 1

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    dataBinding.refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    if (data.isNullOrEmpty()) {
                        dataBinding.refreshLayout.setNoMoreData(true)
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                        // Unlike the refresh paths, an empty result leaves mAdapter untouched and
                        // only shows llNoData.
                        mAdapter.setNewInstance(data.toMutableList())
                        dataBinding.refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Resets paging and reloads page 1 of the active table; the tab clicks call it, and so does
     * the "download" event when that tab is shown.
     */
    fun refreshNow() {
        dataBinding.run {
            launch {
                if (mIsType != 0) {
                    mTotalChoicePage.clear()
                    mPage = 1

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperDownload.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    // Any refresh animation is ended here even when no pull started one, and this
                    // happens before the emptiness check so it also ends on an empty table.
                    refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)

                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        rvBody.makeVisible()
                        llNoData.makeVisible()
                        return@launch
                    } else {
                        rvBody.makeVisible()
                        llNoData.makeGone()
                    }

                    // Replaces all rows of the download list, dropping any pages load-more had
                    // appended.
                    mDownloadAdapter.setNewInstance(data.toMutableList())
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                } else {
                    mTotalChoicePage.clear()
                    mPage = 1

                    val data = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.doQueryByOrder(
                        arrayOf("createTime"),
                        PAGE_SIZE,
                        (mPage - 1) * PAGE_SIZE
                    )

                    refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)

                    if (data.isNullOrEmpty()) {
                        refreshLayout.setNoMoreData(true)
                        rvBody.makeVisible()
                        llNoData.makeVisible()
                        return@launch
                    } else {
                        rvBody.makeVisible()
                        llNoData.makeGone()
                    }

                    mAdapter.setNewInstance(data.toMutableList())
                    // Turns load-more back on whenever page 1 is full, clearing a no-more-data
                    // flag left by an earlier short page.
                    refreshLayout.setNoMoreData(data.size < PAGE_SIZE)
                }
            }
        }
    }

}
