/*
 * Runs a paged text search over the local wallpaper database and shows the hits in a two-column
 * grid with pull-to-refresh and load-more. Every query passes the term twice, with two column
 * names, to doQueryByLimit2 and fetches 20 rows at offset (mPage - 1) * 20. That makes mPage the
 * shared cursor that the search action, the refresh card, pull-to-refresh and load-more all move.
 * onSaveInstanceState writes the shown list, the fetched page numbers and the clicked position
 * into SPUtils, and initView reads those keys back and blanks them once the list is on screen.
 * With no stored list, the keyboard opens for a new term instead.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.ext.throttleClicks
import com.selvenor.ext.toast
import com.selvenor.widget.popwindow.LoadingPopWindow
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.util.KeyboardUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.databinding.ActivitySearchWallpaperBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.SearchWallpaperViewModel
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import com.lxj.xpopup.XPopup
import java.lang.reflect.Type

class SearchWallpaperActivity :
    BaseMainActivity<ActivitySearchWallpaperBinding, SearchWallpaperViewModel>() {

    /**
     * Set in initView before any listener is attached; every listener and onSaveInstanceState read
     * it.
     */
    lateinit var mAdapter: WallpaperImageAdapter
    /**
     * Row to scroll back to after a restore; it stays 0, the top, unless the stored value is above
     * 0.
     */
    private var mClickPosition = 0
    private var mTotalPage = 0
    /**
     * Built on the first search action and reused by every later one.
     */
    var reLoadingPop: LoadingPopWindow? = null
    /**
     * One-based page number; page 3 reads offset (3 - 1) * 20 = 40, so rows 40 to 59.
     */
    var mPage = 1
    /**
     * Page numbers fetched so far. Both refresh paths clear it, each query appends its page even
     * when the result is empty, and it is saved as JSON.
     */
    var mTotalChoicePage = mutableListOf<Int>()
    /**
     * Decoded from the stored JSON; non-empty only when a saved list exists, and that picks the
     * restore path below.
     */
    private var mOldInfos = listOf<WallpaperInfo>()
    /**
     * Term used by every query; "" until a search action or the bundle in onCreate sets it.
     */
    var mSearchContent = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_search_wallpaper
    }

    override fun initView() {
        titleBinding.tvTitle.makeVisible()
        dataBinding.layoutNoData.tvEmpty.text = "NOT FOUND"
        titleBinding.tvTitle.text = "SEARCH"
        val pagFile: PAGFile =
            PAGFile.Load(assets, "refresh_pag.pag")
        dataBinding.pagView.setComposition(pagFile)
        // In PAG a repeat count of 0 loops the animation without end.
        dataBinding.pagView.setRepeatCount(0)
        dataBinding.pagView.play()

        // The classic footer is what shows the load-more state of the refresh layout.
        dataBinding.refresh.setRefreshFooter(ClassicsFooter(this))

        mAdapter = WallpaperImageAdapter(this, "searchActivity")
        // Stable ids must be set before the adapter is attached, which the next lines do.
        mAdapter.setHasStableIds(true)

        dataBinding.rvBody.layoutManager = GridLayoutManager(this, 2)
        dataBinding.rvBody.adapter = mAdapter

        // TypeToken keeps the element type at runtime; without it Gson would decode the elements
        // as generic maps rather than WallpaperInfo.
        val dataListType: Type =
            object : TypeToken<List<WallpaperInfo>>() {}.type

        val choicePageListType: Type =
            object : TypeToken<List<Int>>() {}.type

        // restore the state saved in onSaveInstanceState
        if (!SPUtils.getInstance().getString("SearchWallpaper").isNullOrEmpty()) {
            // The restore path blanks these keys with "" after use, so this emptiness check is
            // what makes a later start skip the restore.
            mOldInfos = Gson().fromJson(
                SPUtils.getInstance().getString("SearchWallpaper"),
                dataListType
            )
        }
        if (!SPUtils.getInstance().getString("totalPagesSearchWallpaper").isNullOrEmpty()) {
            mTotalChoicePage = Gson().fromJson(
                SPUtils.getInstance().getString("totalPagesSearchWallpaper"),
                choicePageListType
            )
        }

        // A stored 0 and a missing key both leave mClickPosition at 0.
        if (SPUtils.getInstance().getInt("clickPositionSearchWallpaper", 0) > 0) {
            mClickPosition = SPUtils.getInstance().getInt("clickPositionSearchWallpaper", 0)
        }

        if (mOldInfos.isNotEmpty()) {
            launch {
                // The count uses the same two column and term pairs as the page queries.
                mTotalPage =
                    WallpaperDatabase.getInstance(applicationContext).wallpaper.getCount2(
                        arrayOf(
                            "alt",
                            mSearchContent,
                            "category",
                            mSearchContent
                        )
                    )
                if (mTotalPage > 0) {
                    // For example, 45 rows gives 45 / 20 = 2, plus 1, so 3 pages; a count of 0
                    // stays 0.
                    mTotalPage = mTotalPage / 20 + 1
                }

                mAdapter.setNewInstance(mOldInfos.toMutableList())
                val handler = Handler(Looper.getMainLooper())
                // Posting runs the scroll and the key reset as a later main-thread message, after
                // the list has been handed to the adapter. The keys are cleared only then, so a
                // later start stays empty unless onSaveInstanceState writes them again.
                handler.post {
                    dataBinding.rvBody.scrollToPosition(mClickPosition)
                    SPUtils.getInstance().put("SearchWallpaper", "")
                    SPUtils.getInstance().put("totalPagesSearchWallpaper", "")
                    SPUtils.getInstance().put("clickPositionSearchWallpaper", 0)
                }
            }
        } else {
            // With no saved list, focus goes to the input for a fresh search.
            KeyboardUtils.showSoftInput(dataBinding.editInput)
        }

        // Reloads page 1 of the current term. It scrolls to the top and plays only the header
        // animation, which does not fire the refresh listener below.
        dataBinding.cardRefresh.throttleClicks {
            launch {
                dataBinding.rvBody.scrollToPosition(0)
                dataBinding.refresh.autoRefreshAnimationOnly()
                mTotalChoicePage.clear()
                mPage = 1
                // With mPage = 1 the offset is (1 - 1) * 20 = 0.
                val data = WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimit2(
                    arrayOf(
                        "alt",
                        mSearchContent,
                        "category",
                        mSearchContent
                    ), 20, (mPage - 1) * 20
                )
                dataBinding.refresh.finishRefresh()
                mTotalChoicePage.add(mPage)
                // An empty result keeps the current list in the adapter and only stops further
                // load-more.
                if (data == null || data.isEmpty()) {
                    dataBinding.refresh.setNoMoreData(true)
                } else {
                    mAdapter.setNewInstance(data.toMutableList())
                    // A page shorter than 20 rows is taken as the last one, so setNoMoreData gets true. A full
                    // page passes false, even when the next page will turn out empty.
                    if (data.size < 20) {
                        dataBinding.refresh.setNoMoreData(true)
                    } else {
                        dataBinding.refresh.setNoMoreData(false)
                    }
                }
            }
        }

        //搜索
        dataBinding.editInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trim predicate drops spaces and control characters, so input such as "   "
                // is refused with a toast and the action is still consumed.
                if (dataBinding.editInput.text.toString().trim { it <= ' ' }.isEmpty()) {
                    toast("please input search_content")
                    return@setOnEditorActionListener true
                }
                // The term is stored untrimmed, so surrounding spaces are part of the query.
                mSearchContent = dataBinding.editInput.text.toString()
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(dataBinding.editInput)
                if (reLoadingPop == null) {
                    reLoadingPop = XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(false)
                        .isViewMode(true)
                        .asCustom(LoadingPopWindow(this, "")) as LoadingPopWindow
                }
                launch {
                    reLoadingPop?.show()
                    mPage = 1
                    val data = WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimit2(
                        arrayOf(
                            "alt",
                            mSearchContent,
                            "category",
                            mSearchContent
                        ), 20, (mPage - 1) * 20
                    )
                    // Finishing the refresh state here also clears any header animation left by
                    // the refresh card.
                    dataBinding.refresh.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    // Only this path switches between the grid and the empty view; refresh and
                    // load-more keep whichever one is showing.
                    if (data == null || data.isEmpty()) {
                        dataBinding.refresh.setNoMoreData(true)
                        dataBinding.rvBody.makeGone()
                        dataBinding.llNoData.makeVisible()
                    } else {
                        dataBinding.rvBody.makeVisible()
                        dataBinding.llNoData.makeGone()
                        mAdapter.setNewInstance(data.toMutableList())
                        if (data.size < 20) {
                            dataBinding.refresh.setNoMoreData(true)
                        } else {
                            dataBinding.refresh.setNoMoreData(false)
                        }
                    }
                    // The popup is dismissed after the query whether or not it found rows.
                    if (reLoadingPop != null) {
                        reLoadingPop!!.dismiss()
                    }
                }
                return@setOnEditorActionListener true
            }
            // Returning true for every action id consumes all editor actions, not only search.
            true
        }

        // Same page-1 reload as the refresh card, started by the user's pull, so it does not
        // scroll.
        dataBinding.refresh.setOnRefreshListener {
            launch {
                mTotalChoicePage.clear()
                mPage = 1
                val data = WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimit2(
                    arrayOf(
                        "alt",
                        mSearchContent,
                        "category",
                        mSearchContent
                    ), 20, (mPage - 1) * 20
                )
                dataBinding.refresh.finishRefresh()
                mTotalChoicePage.add(mPage)
                if (data == null || data.isEmpty()) {
                    dataBinding.refresh.setNoMoreData(true)
                } else {
                    mAdapter.setNewInstance(data.toMutableList())
                    if (data.size < 20) {
                        dataBinding.refresh.setNoMoreData(true)
                    } else {
                        dataBinding.refresh.setNoMoreData(false)
                    }
                }
            }
        }

        // mPage is raised before the query, so after page 1 this reads offset (2 - 1) * 20 = 20.
        // The raise stays even when that page comes back empty.
        dataBinding.refresh.setOnLoadMoreListener {
            launch {
                mPage++
                val data = WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimit2(
                    arrayOf(
                        "alt",
                        mSearchContent,
                        "category",
                        mSearchContent
                    ), 20, (mPage - 1) * 20
                )
                dataBinding.refresh.finishLoadMore()
                mTotalChoicePage.add(mPage)
                if (data == null || data.isEmpty()) {
                    dataBinding.refresh.setNoMoreData(true)
                } else {
                    // addData appends to the rows already shown, while the refresh paths replace
                    // them.
                    mAdapter.addData(data.toMutableList())
                    if (data.size < 20) {
                        dataBinding.refresh.setNoMoreData(true)
                    } else {
                        dataBinding.refresh.setNoMoreData(false)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start there is no bundle, so the term stays "" and the page 1. Only the term
        // and the page come from the bundle; the list comes from the keyed store.
        savedInstanceState?.let {
            mSearchContent = it.getString("typeSearchWallpaper") ?: ""
            mPage = it.getInt("pageSearchWallpaper", 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // isFinishing is true only when the activity is leaving for good. Only the list key is
        // blanked then, so the pages and click position keys keep their last values.
        if (isFinishing) {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
            SPUtils.getInstance().put("SearchWallpaper", "")
        }
    }

    /**
     * Writes the list, pages and click position under the same keys initView reads back; the term
     * and the current page go into the bundle, which onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The whole adapter list is serialised, so a restore brings back every loaded page, not
        // only the current one.
        SPUtils.getInstance().put("SearchWallpaper", Gson().toJson(mAdapter.data))
        SPUtils.getInstance().put("totalPagesSearchWallpaper", Gson().toJson(mTotalChoicePage))
        // This adapter position is the row initView scrolls back to after a restore.
        SPUtils.getInstance().put("clickPositionSearchWallpaper", mAdapter.clickPosition)
        outState.putString("typeSearchWallpaper", mSearchContent)
        outState.putInt("pageSearchWallpaper", mPage)
    }
}
