package com.ralmevia.diverse.goodwallpaper.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.core.BasePopupView
import com.ralmevia.diverse.goodwallpaper.interfaceutils.WallpaperPopupImageLoader

/**
 * 图片查看Pop基类
 *
 * A full-screen image viewer popup: a pager for the images, which a [WallpaperPopupImageLoader]
 * loads, with the subclass layout (getImplLayoutId) inflated over it as customView.
 */
@SuppressLint("ViewConstructor")
open class WallpaperImageViewerPopupView(context: Context) : BasePopupView(context) {

    /**
     * Holds the image pages; the loader sizes the images it loads to it.
     */
    val pager: ViewPager = ViewPager(context)

    /**
     * The getImplLayoutId() layout, inflated over the pager in onCreate (an empty view when the
     * id is 0).
     */
    protected lateinit var customView: View

    /**
     * Whether the viewer offers saving the image; this base draws no save button itself.
     */
    var isShowSaveBtn = true

    protected var imageLoader: WallpaperPopupImageLoader? = null

    private var bgColor: Int? = null

    override fun getImplLayoutId(): Int = 0

    override fun onCreate() {
        super.onCreate()
        addView(
            pager,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val layoutId = getImplLayoutId()
        customView = if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, this, false)
        } else {
            View(context)
        }
        addView(customView)
    }

    /**
     * show() sets the popup's shadow background before onCreate, so the colour set there is laid
     * again on each later show.
     */
    override fun onShow() {
        super.onShow()
        bgColor?.let { setBackgroundColor(it) }
    }

    /**
     * Colour behind the images.
     */
    fun setBgColor(color: Int) {
        bgColor = color
        setBackgroundColor(color)
    }

    fun setXPopupImageLoader(loader: WallpaperPopupImageLoader) {
        imageLoader = loader
    }
}
