package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import b0.f_2
import c0.g_2
import com.selvenor.R.color
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.selvenor.ext.toast
import com.selvenor.utils.EventBusUtil
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.b0_2
import com.blankj.utilcode.util.c0_2
import com.bumptech.glide.b
import com.gyf.immersionbar.j_2
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.data.DataCache
import com.ralmevia.diverse.goodwallpaper.databinding.ActivityCustomImageBinding
import com.ralmevia.diverse.goodwallpaper.model.main.UserInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperCollectedInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperDownloadInfo
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.ui.base.BaseMainActivity
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils
import com.ralmevia.diverse.goodwallpaper.utils.db.WallpaperDatabase
import com.ralmevia.diverse.goodwallpaper.viewmodel.activity.CustomImageViewModel
import com.ralmevia.diverse.goodwallpaper.widget.popwindow.SetWallpaperPopupWindow
import d0.d_2
import kotlinx.coroutines.launch
import u1.a_2

class CustomImageActivity : BaseMainActivity<ActivityCustomImageBinding, CustomImageViewModel>() {

    private lateinit var mInfo: WallpaperInfo
    private var isCollected = false

    override fun getLayoutId() = R.layout.activity_custom_image

    override fun initView() {

        j_2.u1(this).G0().j1(color.translate).o1().l0()


        mInfo = intent.getParcelableExtra("info")!!


        dataBinding.f.scaleType = ImageView.ScaleType.CENTER
        c0_2.c()
        c0_2.b()
        dataBinding.f.setImageResource(R.mipmap.icon_queshengtu_32)
        val options = f_2()
            .W(R.mipmap.icon_queshengtu_32)
            .g()
            .c()



        b.u(applicationContext)
            .b()
            .C0(mInfo.url)
            .a(options)
            .v0(object : g_2<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: d_2?) {
                    dataBinding.f.scaleType = ImageView.ScaleType.FIT_CENTER
                    dataBinding.f.setImageBitmap(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dataBinding.f.scaleType = ImageView.ScaleType.CENTER
                    dataBinding.f.setImageResource(R.mipmap.icon_queshengtu_32)
                }
            })

        launch {
            val wallpaperCollectedDao =
                WallpaperDatabase.getInstance(applicationContext).wallpaperCollected
            val findResult = wallpaperCollectedDao.find(mInfo.id) as WallpaperCollectedInfo?
            if (findResult != null) {
                if (!findResult.img_id.isNullOrEmpty()) {
                    isCollected = true
                    dataBinding.g.setImageResource(R.mipmap.icon_shouchang_on_32)
                } else {
                    isCollected = false
                    dataBinding.g.setImageResource(R.mipmap.icon_shouchang_off_32)
                }
            } else {
                isCollected = false
                dataBinding.g.setImageResource(R.mipmap.icon_shouchang_off_32)
            }
        }


        dataBinding.d.throttleClicks {
            finish()
        }

        dataBinding.c.throttleClicks {
            // Non-free wallpapers need enough coins, otherwise go to the purchase page
            if (mInfo.category != "Free") {
                var deltaCoin = DataCache.cacheUserInfo.value?.coin ?: 0
                if (deltaCoin < mInfo.getCoinNumber) {
                    Internals.internalStartActivity(this@CustomImageActivity, PurchasePlusActivity::class.java, arrayOf())
                    return@throttleClicks
                }
            }
            NetUtils.downLoadImage(mInfo.url ?: "", this@CustomImageActivity)
            val first = DataCache.cacheUserInfo.value ?: UserInfo()
            first.coin -= mInfo.getCoinNumber
            DataCache.cacheUserInfo.value = first
            b0_2.c().j("UserCoin", first.coin)
            if (mInfo.getCoinNumber > 0) {
                b0_2.c().l("BuyWallpaperIdString", b0_2.c().h("BuyWallpaperIdString", "") + "," + mInfo.id)
            }

            launch {
                val userDao = WallpaperDatabase.getInstance(applicationContext).wallpaperDownload
                val wallpaperDownloadInfo = WallpaperDownloadInfo()
                wallpaperDownloadInfo.id = mInfo.id
                wallpaperDownloadInfo.url = mInfo.url
                wallpaperDownloadInfo.alt = mInfo.alt
                wallpaperDownloadInfo.img_id = mInfo.img_id ?: ""
                wallpaperDownloadInfo.avg_color = mInfo.avg_color
                wallpaperDownloadInfo.category = mInfo.category
                wallpaperDownloadInfo.createTime = System.currentTimeMillis().toString()
                userDao.insert(wallpaperDownloadInfo)
                val mEvent = MessageEvent("download")
                EventBusUtil.sendEvent(mEvent)
            }
        }


        dataBinding.b.throttleClicks {
            launch {

                if (isCollected) {
                    val wallpaperCollectedDao = WallpaperDatabase.getInstance(applicationContext).wallpaperCollected
                    wallpaperCollectedDao.deleteByParams("img_id", mInfo.img_id ?:"")
                    // 进行其他处理，如更新UI等
                    isCollected = false
                    dataBinding.g.setImageResource(R.mipmap.icon_shouchang_off_32)
                    "Removed from LIKES".toast()
                    val mEvent = MessageEvent("unCollected")
                    mEvent.data = mInfo.img_id
                    EventBusUtil.sendEvent(mEvent)
                } else {
                    val wallpaperCollectedInfo = WallpaperCollectedInfo()
                    wallpaperCollectedInfo.id = mInfo.id
                    wallpaperCollectedInfo.url = mInfo.url
                    wallpaperCollectedInfo.alt = mInfo.alt
                    wallpaperCollectedInfo.img_id = mInfo.img_id ?: ""
                    wallpaperCollectedInfo.avg_color = mInfo.avg_color
                    wallpaperCollectedInfo.category = mInfo.category
                    wallpaperCollectedInfo.createTime = System.currentTimeMillis().toString()
                    val wallpaperCollectedDao = WallpaperDatabase.getInstance(applicationContext).wallpaperCollected
                    wallpaperCollectedDao.insert(wallpaperCollectedInfo)
                    isCollected = true
                    dataBinding.g.setImageResource(R.mipmap.icon_shouchang_on_32)
                    "Added to LIKES".toast()
                    val mEvent = MessageEvent("collected")
                    mEvent.data = wallpaperCollectedInfo
                    EventBusUtil.sendEvent(mEvent)
                }

            }

        }


        dataBinding.e.throttleClicks {
            a_2.a_3(this)
                .g(true)
                .f(true)
                .d(false)
                .a(SetWallpaperPopupWindow(this@CustomImageActivity, mInfo.url ?: "" , mInfo))
                .show()
        }

    }


}
