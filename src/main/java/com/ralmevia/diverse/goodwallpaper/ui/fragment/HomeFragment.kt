/*
 * Runs the home screen: four category cards with a preview image from the local wallpaper
 * database, the user's coin balance, and a two-column grid filled with randomly chosen 20-row
 * pages of that database. initView wires everything up. It fills the grid from a list saved
 * earlier or from a new random page. Refresh, pull-to-refresh and load-more each pick a page with
 * CommonUtils.getDifRandomInt, passing mTotalChoicePage. Page p always maps to offset (p-1)*20,
 * and a page shorter than 20 rows ends paging. Saved state lives in SPUtils under "Popular",
 * "totalPages" and "clickPosition" and is blanked once it has been restored.
 */
package com.ralmevia.diverse.goodwallpaper.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.ext.throttleClicks
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.WallpaperImageAdapter
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentHomeBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.activity.PurchasePlusActivity
import com.ralmevia.diverse.goodwallpaper.ui.activity.WallpaperListActivity
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainFragment
import com.ralmevia.diverse.goodwallpaper.utils.CommonUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.utils.removeAllAnimation
import com.ralmevia.diverse.goodwallpaper.viewmodel.fragment.HomeFragmentViewModel
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class HomeFragment : BaseMainFragment<FragmentHomeBinding, HomeFragmentViewModel>() {

    /**
     * Created in initView before any list is set on it, and read again by onSaveInstanceState.
     */
    lateinit var mAdapter: WallpaperImageAdapter
    /**
     * Grid position to scroll back to after a restore, read from "clickPosition"; that key is
     * filled from the adapter's clickPosition.
     */
    private var mClickPosition = 0

    private var mDY = 0

    /**
     * Number of whole 20-row pages, from getAllCount() / 20 with integer division: 45 rows gives
     * 2, and fewer than 20 rows gives 0.
     */
    var mTotalPage = 0
    /**
     * Page number of the most recent pick; its rows start at offset (mPage-1)*20, so page 3 starts
     * at offset 40.
     */
    var mPage = 1
    /**
     * Pages picked since the last refresh. It is passed to getDifRandomInt on every pick and
     * appended after each query. Both refresh paths clear it, load-more keeps it, and "totalPages"
     * carries it across a save and restore.
     */
    var mTotalChoicePage = mutableListOf<Int>()

    /**
     * List saved by an earlier onSaveInstanceState; when it is non-empty, initView shows it
     * instead of querying a new page.
     */
    private var mOldInfos: List<WallpaperInfo> = mutableListOf()


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Each recommend card opens WallpaperListActivity with a "type" extra equal to the category
     * name that initTopData uses for that card's preview. The coin card opens PurchasePlusActivity
     * with no extra.
     */
    fun initClick() {
        dataBinding.run {
            cardRecommend1.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    WallpaperListActivity::class.java,
                    "type" to "Best of nature"
                )
            }
            cardRecommend2.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    WallpaperListActivity::class.java,
                    "type" to "Cat"
                )
            }

            cardRecommend3.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    WallpaperListActivity::class.java,
                    "type" to "Dog"
                )
            }
            cardRecommend4.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    WallpaperListActivity::class.java,
                    "type" to "Free"
                )
            }
            cardCoin.throttleClicks {
                Internals.internalStartActivity(
                    requireActivity(),
                    PurchasePlusActivity::class.java
                )
            }
        }
    }

    /**
     * Repeats one pattern for four categories: ask doQueryByLimit for one row at offset 0 with the
     * pair ("category", name), then load that row's url through Glide as a centre-cropped bitmap
     * without animation into the matching image. A null or empty result skips the load, and a
     * failed load only calls super, so the image keeps what it showed before.
     */
    fun initTopData(){
        dataBinding.run {
            launch {
                val natureList =
                    WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper
                        .doQueryByLimit(arrayOf("category", "Best of nature"), 1, 0)?.toMutableList()

                if (natureList != null && natureList.isNotEmpty()) {
                    Glide.with(requireActivity()).asBitmap().load(natureList[0].url)
                        .apply(RequestOptions().dontAnimate().centerCrop())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                imageNature.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                }

                // Same one-row lookup for the "Cat" card.
                val catList = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper
                    .doQueryByLimit(arrayOf("category", "Cat"), 1, 0)?.toMutableList()

                if (catList != null && catList.isNotEmpty()) {
                    Glide.with(requireActivity()).asBitmap().load(catList[0].url)
                        .apply(RequestOptions().dontAnimate().centerCrop())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                imageCat.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                }
                // Same one-row lookup for the "Dog" card.
                val dogList = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper
                    .doQueryByLimit(arrayOf("category", "Dog"), 1, 0)?.toMutableList()

                if (dogList != null && dogList.isNotEmpty()) {
                    Glide.with(requireActivity()).asBitmap().load(dogList[0].url)
                        .apply(RequestOptions().dontAnimate().centerCrop())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                imageDog.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                }

                // Same one-row lookup for the "Free" card.
                val freeList = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper
                    .doQueryByLimit(arrayOf("category", "Free"), 1, 0)?.toMutableList()

                if (freeList != null && freeList.isNotEmpty()) {
                    Glide.with(requireActivity()).asBitmap().load(freeList[0].url)
                        .apply(RequestOptions().dontAnimate().centerCrop())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                imageFree.setImageBitmap(resource)
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                }
            }
        }
    }
    /**
     * Order matters here. The adapter is attached before any path sets data on it. Saved state is
     * read before the grid is filled, because its emptiness decides between restoring and
     * querying. The listeners are set after the first fill.
     */
    override fun initView() {

        dataBinding.run {
            // Loads the header animation from the assets file and starts it in pagHeader.
            val file =
                PAGFile.Load(context?.assets, "refresh_pag.pag")
            pagHeader.composition = file
            pagHeader.setRepeatCount(0)
            pagHeader.play()

            smartRefresh.setRefreshFooter(ClassicsFooter(requireContext()))

            mAdapter = WallpaperImageAdapter(requireActivity(),"home")
            rvBody.layoutManager = GridLayoutManager(requireActivity(), 2)
            rvBody.removeAllAnimation()
            rvBody.adapter = mAdapter
            // Tied to the view lifecycle, so updates stop when the view is destroyed; null user
            // info leaves the previous value shown.
            DataCache.cacheUserInfo.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    tvCoinValue.text = "${it.coin}"
                }
            })
            // Gson needs the full generic type here; a raw List class would not tell it to build
            // WallpaperInfo elements or Int values.
            val typeList = object : TypeToken<List<WallpaperInfo?>?>() {}.type
            val typePage = object : TypeToken<List<Int?>?>() {}.type

            // SPUtils returns an empty string for a missing key, and the restore path writes ""
            // back, so these checks only pass on the first start after a save.
            if (!SPUtils.getInstance().getString("Popular").isNullOrEmpty()) {
                mOldInfos = Gson().fromJson(SPUtils.getInstance().getString("Popular")!!, typeList)
            }
            if (!SPUtils.getInstance().getString("totalPages").isNullOrEmpty()) {
                mTotalChoicePage = Gson().fromJson(SPUtils.getInstance().getString("totalPages")!!, typePage)
            }

            if (SPUtils.getInstance().getInt("PopularY", 0) > 0) {
                mDY = SPUtils.getInstance().getInt("PopularY", 0)
            }

            if (SPUtils.getInstance().getInt("clickPosition", 0) > 0) {
                mClickPosition = SPUtils.getInstance().getInt("clickPosition", 0)
            }

            // Card previews load in their own coroutine, separately from the grid fill below.
            initTopData()

            // A saved list means the screen is being restored: show it as is instead of picking a
            // new random page.
            if(mOldInfos.isNotEmpty()){
                launch {
                    if (activity == null) return@launch
                    // mTotalPage is recomputed so that later load-more picks see the current row
                    // count, while mTotalChoicePage keeps the restored picks.
                    mTotalPage = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.getAllCount() / 20
                    // 恢复数据和状态
                    mAdapter.setNewInstance(mOldInfos.toMutableList())
                    // Posted to the main looper so it runs on a later loop pass, after the new
                    // list has been handed to the adapter. It collapses the app bar without
                    // animation, scrolls back to the saved position, then blanks the keys so a
                    // later fresh start queries anew.
                    Handler(Looper.getMainLooper()).post {
                        mAppBarLayout.setExpanded(false,false)
                        rvBody.scrollToPosition(mClickPosition)
                        SPUtils.getInstance().put("Popular", "")
                        SPUtils.getInstance().put("totalPages", "")
                        SPUtils.getInstance().put("clickPosition", 0)

                    }
                }
            }else{
                launch {
                    if (activity == null) return@launch
                    mTotalPage = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.getAllCount() / 20
                    // Fewer than 20 rows gives 0 pages, so instead of querying, it waits on
                    // cacheWallpapers. Every non-empty emission recounts, picks a page and
                    // replaces the grid. With 45 rows arriving, for example, mTotalPage becomes 2.
                    if(mTotalPage<=0){
                        DataCache.cacheWallpapers.observe(viewLifecycleOwner, {
                            if (it.isNotEmpty()){
                                launch {
                                    mTotalPage = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.getAllCount() / 20
                                    mPage = CommonUtils.getDifRandomInt(mTotalPage,mTotalChoicePage)
                                    val list =   WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.doQueryByAllLimit(20,(mPage-1)*20)
                                    mAdapter.setNewInstance(list?.toMutableList())
                                    mTotalChoicePage.add(mPage)

                                }
                            }
                        })
                    }
                    else{
                        // At least one full page is already stored, so the grid is filled at once.
                        mPage = CommonUtils.getDifRandomInt(mTotalPage,mTotalChoicePage)

                        val list =   WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.doQueryByAllLimit(20,(mPage-1)*20)
                        mAdapter.setNewInstance(list!!.toMutableList())
                        mTotalChoicePage.add(mPage)

                    }

                }
            }
            // 刷新触发器
            cardRefresh.throttleClicks {
                launch {

                    // Resets the app bar through its CoordinatorLayout behavior; an offset of 0
                    // puts it back in its fully expanded position before the grid scrolls to the
                    // top.
                    val layoutParams = mAppBarLayout.getLayoutParams()

                    val behavior =
                        (layoutParams as CoordinatorLayout.LayoutParams)
                            .getBehavior()

                    if (behavior is AppBarLayout.Behavior) {
                        behavior.setTopAndBottomOffset(0)
                    }
                    rvBody.scrollToPosition(0)
                    // Plays only the header animation without calling the refresh listener, so the
                    // reload below runs once.
                    smartRefresh.autoRefreshAnimationOnly()
                    // The pick list is cleared, so this pick is made against an empty history.
                    mTotalChoicePage.clear()
                    mPage = CommonUtils.getDifRandomInt(mTotalPage,mTotalChoicePage)
                    val list =   WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.doQueryByAllLimit(20,(mPage-1)*20)
                    // The header is finished before the result is checked, so it closes even when
                    // the query returns nothing.
                    smartRefresh.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    // An empty page or a page shorter than 20 stops load-more: 12 rows sets
                    // no-more-data, while exactly 20 re-enables it.
                    if (list.isNullOrEmpty()) {
                        smartRefresh.setNoMoreData(true)
                    } else {
                        mAdapter.setNewInstance(list.toMutableList())
                        if (list.size < 20) {
                            smartRefresh.setNoMoreData(true)
                        } else {
                            smartRefresh.setNoMoreData(false)
                        }
                    }

                }
            }
            // 下拉刷新触发器
            smartRefresh.setOnRefreshListener {
                launch {
                    // 清空，重新开始随机
                    mTotalChoicePage.clear()
                    // Pull-to-refresh follows the same pick, query and end rule as the refresh
                    // card, but applies the result in a posted block.
                    mPage = CommonUtils.getDifRandomInt(mTotalPage,mTotalChoicePage)

                    val list =   WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.doQueryByAllLimit(20,(mPage-1)*20)
                    smartRefresh.finishRefresh()
                    mTotalChoicePage.add(mPage)
                    // The adapter update and the no-more-data flag are posted to the main looper.
                    Handler(Looper.getMainLooper()).post {

                        if (list.isNullOrEmpty()) {
                            smartRefresh.setNoMoreData(true)
                        } else {
                            mAdapter.setNewInstance(list.toMutableList())
                            if (list.size < 20) {
                                smartRefresh.setNoMoreData(true)
                            } else {
                                smartRefresh.setNoMoreData(false)
                            }
                        }

                    }

                }

            }
            // 载入更多触发
            smartRefresh.setOnLoadMoreListener {
                // Load-more keeps mTotalChoicePage, so each new pick is made against every page
                // shown since the last refresh.
                launch {
                    mPage = CommonUtils.getDifRandomInt(mTotalPage,mTotalChoicePage)

                    val list = WallpaperDatabase.getInstance(requireActivity().applicationContext).wallpaper.doQueryByAllLimit(20,(mPage-1)*20)
                    smartRefresh.finishLoadMore()
                    mTotalChoicePage.add(mPage)

                    Handler(Looper.getMainLooper()).post {
                        if (list.isNullOrEmpty()) {
                            smartRefresh.setNoMoreData(true)
                        } else {
                            // Appends after the rows already shown instead of replacing them,
                            // unlike both refresh paths.
                            mAdapter.addData(list.toMutableList())
                            if (list.size < 20) {
                                smartRefresh.setNoMoreData(true)
                            } else {
                                smartRefresh.setNoMoreData(false)
                            }
                        }

                    }
                }

            }

            // Card click handlers are attached last, once the view setup above is done.
            initClick()
        }



    }



    /**
     * State is written to SPUtils rather than to the Bundle, and initView reads it back. The
     * adapter's whole list, the picked pages and the adapter's clickPosition are stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存数据和状态
        SPUtils.getInstance().put(
            "Popular",
            Gson().toJson(mAdapter.data)
        )
        SPUtils.getInstance().put("totalPages", Gson().toJson(mTotalChoicePage))
        SPUtils.getInstance().put("clickPosition", mAdapter.clickPosition)

    }
}
