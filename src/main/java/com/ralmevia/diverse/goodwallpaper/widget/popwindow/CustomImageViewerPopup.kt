/*
 * A full-screen wallpaper viewer built on WallpaperImageViewerPopupView, with a custom overlay
 * bound in onCreate. The overlay has close, download and set-wallpaper buttons. The set button
 * opens SetWallpaperPopupWindow with the same WallpaperInfo, and that popup handles charging and
 * applying the wallpaper. Images are loaded by an ImageFullGlideLoader set up with mImageType. The
 * show, dismiss and animation overrides only call the superclass.
 */
package com.ralmevia.diverse.goodwallpaper.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.selvenor.ext.throttleClicks
import com.selvenor.widget.popwindow.LoadingPopWindow
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.CustomImagePopBinding
import com.ralmevia.diverse.goodwallpaper.model.main.WallpaperInfo
import com.ralmevia.diverse.goodwallpaper.utils.ImageFullGlideLoader
import com.ralmevia.diverse.goodwallpaper.utils.NetUtils
import com.ralmevia.diverse.goodwallpaper.utils.makeGone
import listener.ConfirmSelectedListener
import com.lxj.xpopup.XPopup

/**
 * @Description 自定义图片查看Pop
 */
@SuppressLint("ViewConstructor")
class CustomImageViewerPopup(
    context: Context,
    val mImageType: Int = 0,
    val info: WallpaperInfo? = null,
    val onSelectListener: ConfirmSelectedListener,
) :
    WallpaperImageViewerPopupView(context) {

    private var dataBinding: CustomImagePopBinding? = null

    override fun doAfterShow() {
        super.doAfterShow()
    }

    override fun doShowAnimation() {
        super.doShowAnimation()
    }

    private var mCurrUrl = ""
    private var loadingPop: LoadingPopWindow? = null

    override fun getImplLayoutId() = R.layout.custom_image_pop

    override fun onCreate() {
        super.onCreate()
        // Binds customView, the overlay layout, after super.onCreate has prepared it. If binding
        // yields null, the whole let block is skipped, including the custom image loader.
        dataBinding = DataBindingUtil.bind(customView)
        setBgColor(ColorUtils.getColor(com.selvenor.R.color.background_color))
        alpha = 1f
        // Hides the base viewer's own save button, since the download card on the overlay takes
        // its place.
        isShowSaveBtn = false
        dataBinding?.let { item ->
            item.circleCenter.setLabelTextColor(ColorUtils.getColor(R.color.view_bfffffff_color))
            // Styles the circleCenter progress ring (label, colours, flat caps, no tick) and then
            // hides it with makeGone.
            item.circleCenter.setLabelTextSize(3, 14.0f)
            item.circleCenter.setNormalColor(ColorUtils.getColor(R.color.text_4dffffff_color))
            item.circleCenter.setProgressColor(ColorUtils.getColor(R.color.white))
            item.circleCenter.isCapRound = false
            item.circleCenter.isShowTick = false
            item.circleCenter.makeGone()
            item.cardFinish.throttleClicks { dismiss() }
            item.cardDownlaod.throttleClicks { //下载
                val loadingWindow = XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(LoadingPopWindow(activity, StringUtils.getString(R.string.downloading_string))) as LoadingPopWindow
                // Downloads the image at info's url. When info is null, an empty string is passed
                // instead.
                NetUtils.downLoadImage(info?.url ?: "", context)
            }

            // Passes the same url and info to the set-wallpaper sheet. This path requires info to
            // be non-null.
            item.cardSetting.throttleClicks {
                XPopup.Builder(activity)
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .isDarkTheme(true)
                    .isViewMode(false)
                    .asCustom(
                        SetWallpaperPopupWindow(activity, info?.url ?: "",info!!)
                    )
                    .show()
            }
            // Sets the loader last, inside the let block, so it is only installed when the overlay
            // binding succeeded. It receives the pager, mImageType and false.
            setXPopupImageLoader(
                ImageFullGlideLoader(
                    pager,
                    mImageType,
                    false
                )
            )
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }
}
