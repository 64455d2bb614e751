/*
 * Shows wallpaper categories as a list, each holding up to 15 wallpapers taken from a random page
 * of that category in the local database. On view creation it first tries the list and click
 * position that onSaveInstanceState stored as JSON in SharedPreferences; if a list is found it
 * shows it, scrolls to the position and clears the stored keys. Otherwise, and on pull-to-refresh
 * or a tap on the refresh card, getClassify rebuilds the list from the database.
 */
package com.ralmevia.diverse.goodwallpaper.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.ext.throttleClicks
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.adapter.ClassifyMainAdapter
import com.ralmevia.diverse.goodwallpaper.databinding.FragmentClassifyBinding
import com.ralmevia.diverse.goodwallpaper.model.main.ClassifyMainInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperIndexInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainFragment
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.viewmodel.fragment.ClassifyViewModel
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import java.util.Locale
import kotlin.random.Random

/**
 * @description
 * 分类
 */
class ClassifyFragment : BaseMainFragment<FragmentClassifyBinding, ClassifyViewModel>() {
    /**
     * An empty list means nothing was saved, which sends initView to the database instead.
     */
    private var mOldInfos: List<ClassifyMainInfo> = ArrayList()
    private lateinit var mAdapter: ClassifyMainAdapter
    /**
     * A saved value replaces 0 only when it is positive.
     */
    private var mClickPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify
    }

    override fun initView() {
        dataBinding.apply {
            val file = PAGFile.Load(context?.assets, "refresh_pag.pag")
            pagView.composition = file
            pagView.repeatCount = 0
            pagView.play()
            refresh.setRefreshFooter(ClassicsFooter(requireContext()))
            mAdapter = ClassifyMainAdapter().apply {
                setHasStableIds(true)
            }
            rvBody.layoutManager =
                LinearLayoutManager(requireActivity())
            rvBody.adapter = mAdapter
            val typeList = object : TypeToken<List<ClassifyMainInfo?>?>() {}.type
            // An empty string marks that no saved list is waiting.
            if (!SPUtils.getInstance().getString("Classify").isNullOrEmpty()) {
                val gson = Gson()
                mOldInfos =
                    gson.fromJson(SPUtils.getInstance().getString("Classify")!!, typeList)
            }
            if (SPUtils.getInstance().getInt("clickPositionClassify", 0) > 0)
                mClickPosition = SPUtils.getInstance().getInt("clickPositionClassify", 0)
            if (mOldInfos.isNotEmpty()) {
                mAdapter.setNewInstance(mOldInfos.toMutableList())
                // Posted so the collapse and scroll run after initView returns and the restored
                // data is in the adapter; the app bar collapses without animation.
                Handler(Looper.getMainLooper()).post {
                    mAppBarLayout.setExpanded(false, false)
                    // 滚动到指定位置
                    rvBody.scrollToPosition(mClickPosition)

                    // Clearing both keys makes the saved list a one-time restore; the next
                    // creation without a new save reads the database.
                    if (activity!=null) {
                        SPUtils.getInstance().put("Classify", "")
                        SPUtils.getInstance().put("clickPositionClassify",  0)
                    }
                }
            } else {
                if (activity!=null)
                getClassify()
            }


            refresh.setOnRefreshListener {
                getClassify()
                // finishRefresh does not wait for the launched reload, so the indicator stops
                // before the new list arrives.
                refresh.finishRefresh()
            }
        cardRefresh.throttleClicks {
            getClassify()
            refresh.finishRefresh()
        }
    }
    }

    /**
     * Builds one entry per category of the first index row, skipping "popular" and "anime", and
     * replaces the adapter data with the result.
     */
    fun getClassify() {
        try {
            launch {
                // The requireContext and requireActivity calls below would throw once the fragment
                // is detached.
                if (activity == null) return@launch
                val mList: MutableList<ClassifyMainInfo> = ArrayList<ClassifyMainInfo>()

                val wallpaperIndexDao =
                    WallpaperDatabase.getInstance(requireContext().applicationContext)
                        .wallpaperIndex
                val allWallpaperIndex: List<WallpaperIndexInfo>? =
                    wallpaperIndexDao.findAll()
                // An empty table or an empty category list in the first row leaves the adapter
                // showing its current data.
                if (allWallpaperIndex == null || allWallpaperIndex.isEmpty()) return@launch
                if (allWallpaperIndex[0].list.isNullOrEmpty()) return@launch

                for (bean: WallpaperIndexInfo.ListBean in allWallpaperIndex[0].list!!) {
                    // Categories named popular and anime, in any case, are left out.
                    if (bean.name
                            .toString().lowercase(Locale.ROOT) != "popular" && bean.name.toString().lowercase(Locale.ROOT) != "anime"
                    ) {
                        val wallpaperDao =
                            WallpaperDatabase.getInstance(requireActivity().applicationContext)
                                .wallpaper

                        val count: Int =
                            wallpaperDao.getCount("category", bean.name ?: "")
                        // Number of full pages of 15: a count of 47 gives 3, so the offset is 0,
                        // 15 or 30 and rows past 45 are never picked; fewer than 15 rows gives 0
                        // and the category is skipped.
                        var total = count / 15
                        if (total <= 0) continue
                        var info: ClassifyMainInfo = ClassifyMainInfo()
                        info.name = bean.name
                        val randomWallpaperDao =
                            WallpaperDatabase.getInstance(requireActivity().applicationContext)
                                .wallpaper
                        val condition = arrayOf("category", bean.name ?: "")
                        // nextInt needs a positive bound, which the continue above guarantees.
                        val offset = Random.nextInt(total) * 15
                        val wallpaperResults: List<WallpaperInfo>? =
                            randomWallpaperDao.doQueryByRandomLimit(condition, 15, offset)
                        // A null query result leaves childInfo null for that category.
                        info.childInfo = wallpaperResults?.toMutableList()
                        mList.add(info)
                    }
                }
                // Replaces the data even when mList is empty, which clears the list.
                mAdapter.setNewInstance(mList)
            }
        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter's data and click position are the state initView reads back on the next
        // creation.
        SPUtils.getInstance().put("Classify", Gson().toJson(mAdapter.data))

        SPUtils.getInstance().put("clickPositionClassify", mAdapter.clickPosition)
    }
}
