/*
 * Shows one wallpaper passed in through the intent extra "info" and lets the user close, download,
 * like or unlike it, or set it as wallpaper. The like state is kept in isCollected. A database
 * lookup started in initView seeds it, and the like button flips it, each time also swapping the
 * heart icon. Downloading subtracts the wallpaper's coin price from the cached user info and saves
 * the new balance and bought ids to SharedPreferences. It then records a download row and posts a
 * "download" event. Liking or unliking posts "collected" or "unCollected" so that other screens
 * can update.
 */
package com.ralmevia.diverse.goodwallpaper.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.selvenor.R.color
import com.selvenor.data.protocol.MessageEvent
import com.selvenor.ext.throttleClicks
import com.selvenor.ext.toast
import com.selvenor.utils.EventBusUtil
import com.selvenor.utils.Internals
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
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
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.launch
import com.lxj.xpopup.XPopup

class CustomImageActivity : BaseMainActivity<ActivityCustomImageBinding, CustomImageViewModel>() {

    /**
     * Set once in initView from the intent and read by every click handler afterwards.
     */
    private lateinit var mInfo: WallpaperInfo
    /**
     * Stays false until the lookup coroutine finishes, so a like tap before then takes the insert
     * branch.
     */
    private var isCollected = false

    override fun getLayoutId() = R.layout.activity_custom_image

    override fun initView() {

        ImmersionBar.with(this).reset().statusBarColor(color.translate).transparentBar().init()


        // The !! throws if the activity was started without an "info" extra.
        mInfo = intent.getParcelableExtra("info")!!


        // The placeholder is shown centered until Glide delivers the bitmap, then the scale type
        // switches to FIT_CENTER.
        dataBinding.ivBody.scaleType = ImageView.ScaleType.CENTER
        dataBinding.ivBody.setImageResource(R.mipmap.icon_queshengtu_32)
        val options = RequestOptions()
            .placeholder(R.mipmap.icon_queshengtu_32)
            .dontAnimate()
            .centerCrop()



        // centerCrop in the options crops the bitmap before onResourceReady receives it. The
        // custom target then sets the scale type itself instead of letting Glide do it.
        Glide.with(applicationContext)
            .asBitmap()
            .load(mInfo.url)
            .apply(options)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    dataBinding.ivBody.scaleType = ImageView.ScaleType.FIT_CENTER
                    dataBinding.ivBody.setImageBitmap(resource)
                }

                // On failure the centered placeholder is restored, in case an earlier state
                // changed it.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dataBinding.ivBody.scaleType = ImageView.ScaleType.CENTER
                    dataBinding.ivBody.setImageResource(R.mipmap.icon_queshengtu_32)
                }
            })

        // A row found by id counts as liked only if its img_id is non-empty. A missing row and a
        // row with an empty img_id both show the off icon.
        launch {
            val wallpaperCollectedDao =
                WallpaperDatabase.getInstance(applicationContext).wallpaperCollected
            val findResult = wallpaperCollectedDao.find(mInfo.id)
            if (findResult != null) {
                if (!findResult.img_id.isNullOrEmpty()) {
                    isCollected = true
                    dataBinding.ivCollected.setImageResource(R.mipmap.icon_shouchang_on_32)
                } else {
                    isCollected = false
                    dataBinding.ivCollected.setImageResource(R.mipmap.icon_shouchang_off_32)
                }
            } else {
                isCollected = false
                dataBinding.ivCollected.setImageResource(R.mipmap.icon_shouchang_off_32)
            }
        }


        dataBinding.cardFinish.throttleClicks {
            finish()
        }

        // Download flow: check the coin balance, start the download, charge the coins, then record
        // the download row in the background.
        dataBinding.cardDownlaod.throttleClicks {
            // Non-free wallpapers need enough coins, otherwise go to the purchase page
            if (mInfo.category != "Free") {
                // Missing user info counts as 0 coins. For example, with 5 coins and a price of 10
                // the purchase screen opens and nothing is downloaded. The "Free" category skips
                // this check entirely.
                var deltaCoin = DataCache.cacheUserInfo.value?.coin ?: 0
                if (deltaCoin < mInfo.getCoinNumber) {
                    Internals.internalStartActivity(this@CustomImageActivity, PurchasePlusActivity::class.java, arrayOf())
                    return@throttleClicks
                }
            }
            // A null url is passed on as an empty string.
            NetUtils.downLoadImage(mInfo.url ?: "", this@CustomImageActivity)
            // Falls back to a new UserInfo when none is cached. The price is subtracted whatever
            // the category: 30 coins minus a price of 10 stores 20 under "UserCoin".
            val first = DataCache.cacheUserInfo.value ?: UserInfo()
            first.coin -= mInfo.getCoinNumber
            DataCache.cacheUserInfo.value = first
            SPUtils.getInstance().put("UserCoin", first.coin)
            // Appends ",id" to the stored list. Because the default is empty, the string always
            // starts with a comma, for example ",7,12".
            if (mInfo.getCoinNumber > 0) {
                SPUtils.getInstance().put("BuyWallpaperIdString", SPUtils.getInstance().getString("BuyWallpaperIdString", "") + "," + mInfo.id)
            }

            // Copies the display fields into a download row with the current epoch millis as text.
            // The "download" event is sent only after the insert returns.
            launch {
                val wallpaperDownloadDao = WallpaperDatabase.getInstance(applicationContext).wallpaperDownload
                val wallpaperDownloadInfo = WallpaperDownloadInfo()
                wallpaperDownloadInfo.id = mInfo.id
                wallpaperDownloadInfo.url = mInfo.url
                wallpaperDownloadInfo.alt = mInfo.alt
                wallpaperDownloadInfo.img_id = mInfo.img_id ?: ""
                wallpaperDownloadInfo.avg_color = mInfo.avg_color
                wallpaperDownloadInfo.category = mInfo.category
                wallpaperDownloadInfo.createTime = System.currentTimeMillis().toString()
                wallpaperDownloadDao.insert(wallpaperDownloadInfo)
                val mEvent = MessageEvent<Any>("download")
                EventBusUtil.sendEvent(mEvent)
            }
        }


        // Toggles the like state. The database change, icon, toast and event all happen in one
        // coroutine, in that order.
        dataBinding.cardCollected.throttleClicks {
            launch {

                if (isCollected) {
                    val wallpaperCollectedDao = WallpaperDatabase.getInstance(applicationContext).wallpaperCollected
                    // Deletion matches on img_id, while the initial lookup matches on id.
                    wallpaperCollectedDao.deleteByParams("img_id", mInfo.img_id ?:"")
                    // 进行其他处理，如更新UI等
                    isCollected = false
                    dataBinding.ivCollected.setImageResource(R.mipmap.icon_shouchang_off_32)
                    "Removed from LIKES".toast()
                    val mEvent = MessageEvent<Any>("unCollected")
                    // The unlike event carries only the img_id, while the like event below carries
                    // the whole inserted row.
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
                    dataBinding.ivCollected.setImageResource(R.mipmap.icon_shouchang_on_32)
                    "Added to LIKES".toast()
                    val mEvent = MessageEvent<Any>("collected")
                    mEvent.data = wallpaperCollectedInfo
                    EventBusUtil.sendEvent(mEvent)
                }

            }

        }


        // Opens the set-wallpaper popup with the image url and the full info. It is destroyed on
        // dismiss and cannot be dragged.
        dataBinding.cardSetting.throttleClicks {
            XPopup.Builder(this)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(SetWallpaperPopupWindow(this@CustomImageActivity, mInfo.url ?: "" , mInfo))
                .show()
        }

    }


}
