/*
 * Shows one wallpaper category in a two-column grid, filled with random pages of 20 rows read from
 * the local wallpaper database. initView reads the category from the intent. It either restores a
 * list saved to SPUtils by onSaveInstanceState, or loads a fresh random page. The refresh button
 * and pull-to-refresh both empty the set of taken pages and replace the list. Load-more appends a
 * page not yet in mTotalChoicePage. Each page pick needs mTotalPage, which is set from the row
 * count inside the initial coroutine.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.ext.throttleClicks
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.CommonUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.makeVisible
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.WallpaperListViewModel
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityWallpaperListBinding
import kotlinx.coroutines.launch
import org.libpag.PAGFile

/**
 * .....................................
 * 当前类注释:壁纸列表
 * .....................................
 */
class WallpaperListActivity :
    BaseMainActivity<ActivityWallpaperListBinding, WallpaperListViewModel>() {
    override fun getLayoutId() = R.layout.activity_wallpaper_list

    /**
     * Assigned in initView; onSaveInstanceState reads its data and clickPosition, so it relies on
     * initView having run first.
     */
    lateinit var mAdapter: WallpaperImageAdapter

    /**
     * Position the restored list scrolls to; stays 0 unless SPUtils holds a positive value.
     */
    private var mClickPosition = 0

    /**
     * 总页数
     */
    var mTotalPage = 0

    /**
     * 当前页面
     */
    var mPage = 1


    /**
     * 已选的页数
     */
    var mTotalChoicePage = mutableListOf<Int>()


    /**
     * 之前保存数据
     */
    private var mOldInfos = mutableListOf<WallpaperInfo>()

    /**
     * 类型
     */
    var mType = ""


    /**
     * 初始化控件
     */
    override fun initView() {

        // The "type" extra is required: the !! throws if the intent lacks it. The category also
        // filters every DAO query below.
        mType = intent.getStringExtra("type")!!


        titleBinding.tvTitle.text = mType
        titleBinding.tvTitle.makeVisible()


        val pagFile =
            PAGFile.Load(this.assets, "refresh_pag.pag")

        dataBinding.pagView.composition = pagFile
        // In libpag a repeat count of 0 loops the animation without end.
        dataBinding.pagView.repeatCount = 0

        dataBinding.pagView.play()

        dataBinding.refresh.setRefreshFooter(ClassicsFooter(this))


        mAdapter = WallpaperImageAdapter(this, "wallpaperList")
        // Stable ids only take effect if the adapter overrides getItemId.
        mAdapter.setHasStableIds(true)



        dataBinding.rvBody.layoutManager = GridLayoutManager(this, 2)
        dataBinding.rvBody.removeAllAnimation()
        dataBinding.rvBody.adapter = mAdapter


        //壁纸集合的类型
        val typeList = object : TypeToken<MutableList<WallpaperInfo>>() {}.type


        // Gson needs the TypeToken because the element type of a generic list is erased at
        // runtime.
        val typePage = object : TypeToken<MutableList<Int>>() {}.type

        //恢复之前保存的列表状态
        if (!SPUtils.getInstance().getString("ClassifyList").isNullOrEmpty()) {
            // A key that was cleared to "" is skipped by the emptiness check, so only a saved,
            // uncleared list is parsed.
            mOldInfos = Gson().fromJson(
                SPUtils.getInstance().getString("ClassifyList")!!,
                typeList
            )
        }

        if (!SPUtils.getInstance().getString("totalPagesClassifyList")
                .isNullOrEmpty()
        ) {
            mTotalChoicePage = Gson().fromJson(
                SPUtils.getInstance().getString("totalPagesClassifyList")!!,
                typePage
            )
        }

        // Only a positive saved position replaces the default 0.
        if (SPUtils.getInstance().getInt("clickPositionClassifyList", 0) > 0) {
            mClickPosition =
                SPUtils.getInstance().getInt("clickPositionClassifyList", 0)
        }


        // The restore path shows the saved list and the saved taken pages as they were, when they
        // belong to this category. Only the page count is read again from the database.
        if (mOldInfos.isNotEmpty() && mOldInfos[0].category == mType) {

            // Runs in a coroutine so the DAO calls can suspend.
            launch {

                val wallpaperDao = WallpaperDatabase.getInstance(applicationContext).wallpaper

                //总行数
                val count = wallpaperDao.getCount(
                    arrayOf(
                        "category",
                        mType
                    )
                )

                // Whole pages only: 45 rows gives 2 pages, and fewer than 20 rows gives 0. A short
                // last page is the one getDifRandomInt picks after them.
                mTotalPage = count / 20

                // A copy is handed to the adapter, so later adapter edits do not change mOldInfos.
                mAdapter.setNewInstance(mOldInfos.toMutableList())

                // Posting to the main looper defers the scroll until after the adapter has taken
                // the new list. The saved keys are then cleared so the same state is not restored
                // twice.
                Handler(Looper.getMainLooper())
                    .post {
                        dataBinding.rvBody.scrollToPosition(mClickPosition)
                        SPUtils.getInstance().put("ClassifyList", "")

                        SPUtils.getInstance().put("totalPagesClassifyList", "")

                        SPUtils.getInstance().put("clickPositionClassifyList", 0)
                    }

            }


        } else {
            // The taken pages read from SPUtils may belong to another category, so the fresh path
            // starts with none taken.
            mTotalChoicePage.clear()

            launch {

                val wallpaperDao = WallpaperDatabase.getInstance(applicationContext).wallpaper

                //总行数
                val count = wallpaperDao.getCount(
                    arrayOf(
                        "category",
                        mType
                    )
                )

                mTotalPage = count / 20

                // Clears any saved state, since it did not match this category.
                SPUtils.getInstance().put("ClassifyList", "")

                SPUtils.getInstance().put("totalPagesClassifyList", "")

                SPUtils.getInstance().put("clickPositionClassifyList", 0)

                // With no rows, no page is picked and the list stays empty. Fewer than 20 rows make
                // 0 whole pages, and getDifRandomInt then picks page 1, which holds them all.
                if (count <= 0) return@launch

                // Page numbers start at 1. Example: page 3 gives offset (3 - 1) * 20 = 40, which
                // means rows 41 to 60.
                mPage = CommonUtils.getDifRandomInt(mTotalPage, mTotalChoicePage)

                val data = WallpaperDatabase.getInstance(applicationContext).wallpaper.doQueryByLimit(
                    arrayOf(
                        "category",
                        mType
                    ), 20,
                    (mPage - 1) * 20,
                )


                // The !! throws if the DAO returns null.
                mAdapter.setNewInstance(data!!.toMutableList())

                // Records the page so load-more does not pick it again.
                mTotalChoicePage.add(mPage)

            }
        }

        //刷新的回调
        dataBinding.cardRefresh.throttleClicks {
            launch {

                // Jumps to the top before the list is replaced.
                dataBinding.rvBody.scrollToPosition(0)

                dataBinding.refresh.autoRefresh()

                // Clearing the taken pages lets any page, including the one on screen, be picked
                // again.
                mTotalChoicePage.clear()
                mPage = CommonUtils.getDifRandomInt(mTotalPage, mTotalChoicePage)
                val wallpaperDao = WallpaperDatabase.getInstance(applicationContext).wallpaper

                val data = wallpaperDao.doQueryByLimit(
                    arrayOf(
                        "category",
                        mType
                    ), 20,
                    (mPage - 1) * 20,
                )

                // Finishing the refresh before the empty check stops the header on both outcomes.
                dataBinding.refresh.finishRefresh()

                // The page is recorded even when its query returned no rows.
                mTotalChoicePage.add(mPage)
                if (data.isNullOrEmpty()) {

                    // An empty page turns off load-more.
                    dataBinding.refresh.setNoMoreData(true)
                } else {

                    mAdapter.setNewInstance(data.toMutableList())

                    //数据不满一页证明没有更多的数据
                    if (data.size < 20) {
                        dataBinding.refresh.setNoMoreData(true)
                    } else {
                        dataBinding.refresh.setNoMoreData(false)
                    }
                }
            }
        }

        //刷新的回调
        dataBinding.refresh.setOnRefreshListener {
            // Does the same as the refresh button, without the scroll to the top.
            launch {

                mTotalChoicePage.clear()

                mPage = CommonUtils.getDifRandomInt(mTotalPage, mTotalChoicePage)

                val wallpaperDao = WallpaperDatabase.getInstance(applicationContext).wallpaper

                val data = wallpaperDao.doQueryByLimit(
                    arrayOf(
                        "category",
                        mType
                    ), 20,
                    (mPage - 1) * 20,
                )


                dataBinding.refresh.finishRefresh()

                // Records the new page as the only taken one after the clear above.
                mTotalChoicePage.add(mPage)
                if (data.isNullOrEmpty()) {

                    dataBinding.refresh.setNoMoreData(true)
                } else {

                    mAdapter.setNewInstance(data.toMutableList())

                    //数据不满一页证明没有更多的数据
                    if (data.size < 20) {
                        dataBinding.refresh.setNoMoreData(true)
                    } else {
                        dataBinding.refresh.setNoMoreData(false)
                    }
                }
            }
        }


        //加载更多的回调
        dataBinding.refresh.setOnLoadMoreListener {
            launch {

                // The taken pages are kept here, so only pages not yet shown can be picked.
                mPage = CommonUtils.getDifRandomInt(mTotalPage, mTotalChoicePage)

                val wallpaperDao = WallpaperDatabase.getInstance(applicationContext).wallpaper

                val data = wallpaperDao.doQueryByLimit(
                    arrayOf(
                        "category",
                        mType
                    ),
                    20,
                    (mPage - 1) * 20,
                )

                // Finishing the load first stops the footer whether or not rows came back.
                dataBinding.refresh.finishLoadMore()

                // Recorded before the check, so an empty page is never picked again.
                mTotalChoicePage.add(mPage)

                // An empty page ends loading and leaves the shown list as it is.
                if (data.isNullOrEmpty()) {

                    dataBinding.refresh.setNoMoreData(true)

                } else {
                    //在这里进行数据库查询后在放入
                    mAdapter.addData(data.toMutableList())

                    //数据不满一页证明没有更多的数据
                    if (data.size < 20) {
                        // A short page is taken to be the last one, so loading stops.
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
        savedInstanceState?.apply {
            // Runs after super.onCreate returns. It falls back to "" when the bundle has no saved
            // type.
            mType = getString("typeClassifyList") ?: ""
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {

            // The whole adapter list goes to SPUtils rather than the bundle. Only mType goes into
            // the bundle. initView reuses this list only when its first item's category equals
            // mType.
            SPUtils.getInstance()
                .put("ClassifyList", Gson().toJson(mAdapter.data))

            // The pages already taken are saved so load-more still skips them after a restore.
            SPUtils.getInstance()
                .put(
                    "totalPagesClassifyList",
                    Gson().toJson(mTotalChoicePage)
                )

            // The adapter's clickPosition becomes the scroll target for the restored list.
            SPUtils.getInstance()
                .put("clickPositionClassifyList", mAdapter.clickPosition)

            // Read back in onCreate from the saved bundle.
            putString("typeClassifyList", mType)
        }
    }
}
