/*
 * Shows the user's collected wallpapers in a two-column grid, loaded from the local
 * WallpaperDatabase in pages of 20 rows ordered by "createTime". initView takes one of two paths.
 * It can restore the adapter list, loaded page numbers and clicked position that
 * onSaveInstanceState wrote to SPUtils, then blank those keys so the restore happens once.
 * Otherwise it queries page one from the database. The refresh card, swipe-to-refresh and the
 * "collected" event all reset mPage to 1 and replace the list, while load-more increments mPage
 * and appends. These paths share mPage, mTotalChoicePage and the adapter contents, and
 * "unCollected" removes a single item without touching that paging state.
 */
package com.ralmevia.diverse.goodwallpaper.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperCollectedImageAdapter
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentCollectedBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainFragment
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.fragment.HomeFragmentViewModel
import kotlinx.coroutines.launch
import org.libpag.PAGFile

/**
 * Generic arguments pick the data-binding class for fragment_collected and the view model type
 * handed to BaseMainFragment.
 */
class CollectedFragment : BaseMainFragment<FragmentCollectedBinding, HomeFragmentViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_collected

    /**
     * Assigned only in initView; onSaveInstanceState and receiveEvent read it, so they assume
     * initView has already run.
     */
    lateinit var mAdapter: WallpaperCollectedImageAdapter


    /**
     * Taken from "clickPositionCollected" only when the stored value is above 0, and used once to
     * scroll back after a restore.
     */
    private var mClickPosition: Int = 0

    private var mDY: Int = 0

    /**
     * Computed as row count / 20 + 1, so 45 rows give 3 and 40 rows also give 3; only an empty
     * table gives 0.
     */
    private var mTotalPage = 0
    /**
     * One-based page index, turned into a row offset as (mPage - 1) * 20, so page 3 starts at row
     * 40.
     */
    var mPage = 1
    /**
     * Page numbers loaded since the last reset; onSaveInstanceState serializes it to JSON under
     * "totalPagesCollected".
     */
    var mTotalChoicePage = mutableListOf<Int>()
    override fun initView() {
        dataBinding.includeEmpty.tvEmpty.text = "Your list is empty"
        val file = PAGFile.Load(context?.assets, "refresh_pag.pag")
        //文件修改
        dataBinding.pagRefresh.composition = file
        //文件循环播放次数
        dataBinding.pagRefresh.repeatCount = 0
        dataBinding.pagRefresh.play()
        // The footer is what the refresh layout shows while load-more runs.
        dataBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))

        mAdapter = WallpaperCollectedImageAdapter(requireActivity())
        // Stable ids depend on the adapter's getItemId, which lets RecyclerView keep item identity
        // across setNewInstance calls.
        mAdapter.setHasStableIds(true)
        // 注意这里设置 spanCount 为 2
        dataBinding.rvBody.layoutManager = GridLayoutManager(requireActivity(), 2)
        dataBinding.rvBody.removeAllAnimation()
        dataBinding.rvBody.adapter = mAdapter
        // A TypeToken keeps the element type for Gson, because a plain List class would lose it to
        // erasure.
        val typeList =
            object : TypeToken<List<WallpaperCollectedInfo>>() {}.type

        // orEmpty folds a missing key and the "" written after a restore into one case, so only a
        // real snapshot is parsed.
        val savedList = SPUtils.getInstance().getString("PopularCollected").orEmpty()
        if (savedList.isNotEmpty()) {
            mOldInfos = Gson().fromJson(
                SPUtils.getInstance().getString("PopularCollected")!!,
                typeList
            )
        }
        // Same pattern for the saved page numbers: no snapshot leaves mTotalChoicePage as the
        // empty list it was created with.
        val typePage = object : TypeToken<List<Int>>() {}.type
        val savedPages = SPUtils.getInstance().getString("totalPagesCollected").orEmpty()
        if (savedPages.isNotEmpty()) {
            mTotalChoicePage = Gson().fromJson(
                SPUtils.getInstance().getString("totalPagesCollected")!!,
                typePage
            )
        }
        if (SPUtils.getInstance().getInt("clickPositionCollected", 0) > 0) {
            mClickPosition = SPUtils.getInstance().getInt("clickPositionCollected", 0)
        }
        // A non-empty snapshot wins over the database, so the grid comes back with the same items
        // rather than only page one.
        if (mOldInfos.isNotEmpty()) {
            launch {
                // requireActivity below would throw once the fragment is detached, so the
                // coroutine stops early in that case.
                if (activity == null) {
                    return@launch
                } else {
                    // In this branch mTotalPage is only stored; visibility is decided by the
                    // restored list itself.
                    mTotalPage =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.getAllCount()
                            .let {
                                if (it > 0) {
                                    it / 20 + 1
                                } else {
                                    0
                                }
                            }
                    // Copied into a mutable list because the adapter later mutates it through
                    // removeAt and addData.
                    mAdapter.setNewInstance(mOldInfos.toMutableList())
                    if (mAdapter.itemCount <= 0) {
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }
                    // Posting defers the collapse and scroll until after the current main-thread
                    // message, when the new list has been handed to the RecyclerView. The keys are
                    // then blanked so a later initView loads from the database instead of this
                    // stale snapshot.
                    Handler(Looper.getMainLooper()).post {
                        dataBinding.mAppBarLayout.setExpanded(false, false)
                        dataBinding.rvBody.scrollToPosition(mClickPosition)
                        SPUtils.getInstance().put("PopularCollected", "")
                        SPUtils.getInstance().put("totalPagesCollected", "")
                        SPUtils.getInstance().put("clickPositionCollected", 0)
                    }
                }
            }
            //如果本地存在，则获取总页数 页码 设置第一页数据 和大小

        } else {
            //如果本地不存在 初始化数据
            launch {
                if (activity == null) {
                    return@launch
                } else {
                    mTotalPage =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected.getAllCount()
                            .let {
                                if (it > 0) {
                                    it / 20 + 1
                                } else {
                                    0
                                }
                            }
                    // Only an empty table gives 0 pages, so the empty view is shown and no query
                    // runs.
                    if (mTotalPage <= 0) {
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                        return@launch
                    }
                    val orderAttribute = "createTime"
                    mPage = 1
                    val orderAttributes = arrayOf(orderAttribute)
                    // Page 1 gives offset 0, so this reads the first 20 rows by createTime.
                    val offset = (mPage - 1) * 20
                    val list = WallpaperDatabase.getInstance(requireActivity().applicationContext)
                        .wallpaperCollected
                        .doQueryByOrder(orderAttributes, 20, offset)
                    mAdapter.setNewInstance(list!!.toMutableList())
                    //缓存 Current Page
                    mTotalChoicePage.add(mPage)
                    if (mAdapter.itemCount <= 0) {
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                    }
                }
            }

        }
        //点击刷新
        dataBinding.cardRefresh.throttleClicks {
            launch {
                (dataBinding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let {
                    it.behavior
                }.let {
                    if (it is AppBarLayout.Behavior) {
                        it.setTopAndBottomOffset(0)
                    }
                }
                dataBinding.rvBody.scrollToPosition(0)
                dataBinding.refreshLayout.resetNoMoreData()//[重置状态为未已全部加载]
                mTotalChoicePage.clear()
                mPage = 1
                val orderAttribute = "createTime"
                val orderAttributes = arrayOf(orderAttribute)
                val offset = (mPage - 1) * 20
                val list =
                    WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected
                        .doQueryByOrder(orderAttributes, 20, offset)
                // finishRefresh is called even though this path did not start a pull-to-refresh,
                // which ends any refresh animation in progress.
                dataBinding.refreshLayout.finishRefresh()
                mTotalChoicePage.add(mPage)
                if (list.isNullOrEmpty()) {
                    dataBinding.refreshLayout.setNoMoreData(true)
                    dataBinding.rvBody.makeGone()
                    dataBinding.llNoData.makeVisible()
                } else {
                    dataBinding.rvBody.makeVisible()
                    dataBinding.llNoData.makeGone()
                    mAdapter.setNewInstance(list.toMutableList())
                    // A page shorter than 20 must be the last one. With exactly 20 rows, load-more
                    // stays enabled, and the next page comes back empty and sets no-more-data
                    // then.
                    if (list.size < 20) {
                        dataBinding.refreshLayout.setNoMoreData(true)
                    } else {
                        dataBinding.refreshLayout.setNoMoreData(false)
                    }
                }
            }
        }
        // Same first-page reload as the refresh card, but without moving the app bar or scroll
        // position, because the user is already pulling at the top.
        dataBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            run {
                launch {
                    mTotalChoicePage.clear()
                    mPage = 1
                    val orderAttribute = "createTime"
                    val orderAttributes = arrayOf(orderAttribute)
                    val offset = (mPage - 1) * 20
                    val list = WallpaperDatabase.getInstance(requireActivity().applicationContext)
                        .wallpaperCollected
                        .doQueryByOrder(orderAttributes, 20, offset)

                    dataBinding.refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    if (list.isNullOrEmpty()) {
                        dataBinding.refreshLayout.setNoMoreData(true)
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                        mAdapter.setNewInstance(list.toMutableList())
                        if (list.size < 20) {
                            dataBinding.refreshLayout.setNoMoreData(true)
                        } else {
                            dataBinding.refreshLayout.setNoMoreData(false)
                        }
                    }

                }

            }
        }
        dataBinding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            run {
                launch {
                    // mPage is advanced before the query, so page 2 reads rows 20 to 39. mPage
                    // only grows from 1, so the negative branch is reached only if Int overflows.
                    mPage += 1
                    if (mPage < 0) {
                        dataBinding.refreshLayout.setNoMoreData(true)
                        return@launch
                    } else {
                        val orderAttribute = "createTime"
                        val orderAttributes = arrayOf(orderAttribute)
                        val offset = (mPage - 1) * 20
                        val list =
                            WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected
                                .doQueryByOrder(orderAttributes, 20, offset)
                        dataBinding.refreshLayout.finishLoadMore()
                        // The page number is recorded even when the query returns nothing.
                        mTotalChoicePage.add(mPage)
                        if (list.isNullOrEmpty()) {
                            dataBinding.refreshLayout.setNoMoreData(true)
                        } else {
                            // Appends after the existing rows instead of replacing them, unlike
                            // the refresh paths.
                            mAdapter.addData(list.toMutableList())
                            if (list.size < 20) {
                                dataBinding.refreshLayout.setNoMoreData(true)
                            } else {
                                dataBinding.refreshLayout.setNoMoreData(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registering with the event bus is what makes receiveEvent get the "collected" and
     * "unCollected" messages.
     */
    override fun isRegisterEventBus(): Boolean = true
    /**
     * Filled in initView from the SPUtils snapshot; stays empty when none was saved.
     */
    private var mOldInfos: List<WallpaperCollectedInfo> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Writes the current adapter rows, loaded page numbers and the adapter's click position, which
     * initView reads back on the next start.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //每次保存记住当前页面数据，返回时设置
        SPUtils.getInstance().put("PopularCollected", Gson().toJson(mAdapter.data))
        SPUtils.getInstance().put("totalPagesCollected", Gson().toJson(mTotalChoicePage))
        SPUtils.getInstance().put("clickPositionCollected", mAdapter.clickPosition)
    }

    override fun <T> receiveEvent(event: MessageEvent<T>) {
        super.receiveEvent(event)

        when (event.code) {

            "unCollected" -> {
                //取消收藏
                val imgId = event.data.toString()
                // The event data is matched against img_id as a string; an id that is not in the
                // loaded rows ends the handler without any change.
                val info = mAdapter.data.find { it.img_id == imgId } ?: return
                // Removal is purely local, so mPage and later offsets still count the removed row
                // as loaded.
                mAdapter.removeAt(mAdapter.getItemPosition(info))
                if (mAdapter.itemCount <= 0) {
                    dataBinding.rvBody.makeGone()
                    dataBinding.llNoData.makeVisible()
                } else {
                    dataBinding.rvBody.makeVisible()
                    dataBinding.llNoData.makeGone()
                }
            }
            //新增收藏 列表为空或数量不是20的整数倍时刷新第一页
            "collected" -> {
                // Count 0 or any count not divisible by 20 (say 13) reloads page one; 20 or 40
                // items are left as they are. For a non-negative count, % 20 <= 0 means divisible
                // by 20.
                if (mAdapter.itemCount != 0 && mAdapter.itemCount % 20 <= 0) {
                    return
                }
                launch {
                    (dataBinding.mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams).let {
                        it.behavior
                    }.let {
                        if (it is AppBarLayout.Behavior) {
                            it.setTopAndBottomOffset(0)
                        }
                    }
                    dataBinding.rvBody.scrollToPosition(0)
                    // This reload matches the refresh card: reset the scroll and app bar, clear
                    // no-more-data and the page list, then replace the rows with page one.
                    dataBinding.refreshLayout.resetNoMoreData()//[重置状态为未已全部加载]
                    mTotalChoicePage.clear()
                    mPage = 1
                    val orderAttribute = "createTime"
                    val orderAttributes = arrayOf(orderAttribute)
                    val offset = (mPage - 1) * 20
                    val list =
                        WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaperCollected
                            .doQueryByOrder(orderAttributes, 20, offset)
                    dataBinding.refreshLayout.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    if (list.isNullOrEmpty()) {
                        dataBinding.refreshLayout.setNoMoreData(true)
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                        mAdapter.setNewInstance(list.toMutableList())
                        if (list.size < 20) {
                            dataBinding.refreshLayout.setNoMoreData(true)
                        } else {
                            dataBinding.refreshLayout.setNoMoreData(false)
                        }
                    }
                }

            }
        }
    }
}
