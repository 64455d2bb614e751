package com.ralmevia.diverse.goodwallpaper.interfaceutils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.king.view.circleprogressview.CircleProgressView
import com.lxj.xpopup.photoview.PhotoView
import com.ralmevia.diverse.goodwallpaper.widget.popwindow.WallpaperImageViewerPopupView
import java.io.File

/**
 * Image sources are typed Any, so each implementation decides which source types it handles;
 * loadImage and getImageFile may return null when no view or file results.
 */
interface WallpaperPopupImageLoader {
    /**
     * 加载图片
     */
    fun loadImage(
        position: Int,
        uri: Any,
        popupView: WallpaperImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: CircleProgressView
    ): View?

    /**
     * @param uri  the image url
     * @param snapshot    snapshot imageView
     * @param srcView this is your click view
     */
    fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?)
    /**
     * 获取图片对应的File
     *
     * @param context  Context
     * @param uri the image url
     */
    fun getImageFile(context: Context, uri: Any): File?
}
