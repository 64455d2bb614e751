package com.ralmevia.diverse.goodwallpaper.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.king.view.circleprogressview.CircleProgressView
import com.lxj.xpopup.photoview.PhotoView
import com.ralmevia.diverse.goodwallpaper.interfaceutils.WallpaperPopupImageLoader
import com.ralmevia.diverse.goodwallpaper.widget.popwindow.WallpaperImageViewerPopupView
import com.selvenor.grogress.GlideProgressListener
import com.selvenor.grogress.loadWithProgressCustomKey
import java.io.File

/**
 * 全屏图片加载器
 *
 * Loads each viewer page with Glide into a PhotoView, showing the download on the page's
 * CircleProgressView. The image is fitted to the pager, or kept at its original size when
 * [originalSize] is true. [imageType] is the viewer's image type, kept as given.
 */
class ImageFullGlideLoader(
    private val pager: ViewPager,
    val imageType: Int,
    private val originalSize: Boolean
) : WallpaperPopupImageLoader {

    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: WallpaperImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: CircleProgressView
    ): View? {
        val photoView = PhotoView(popupView.context)
        val url = uri.toString()
        progressBar.setProgress(0)
        progressBar.visibility = View.VISIBLE
        val width = if (originalSize || pager.width <= 0) Target.SIZE_ORIGINAL else pager.width
        val height = if (originalSize || pager.height <= 0) Target.SIZE_ORIGINAL else pager.height
        loadWithProgressCustomKey(
            Glide.with(photoView).asDrawable(),
            popupView.context,
            url,
            object : GlideProgressListener<Drawable>() {
                override fun onProgress(current: Long, total: Long, percent: Float) {
                    progressBar.setProgress(percent.toInt())
                }
            },
            null,
            null,
            null,
            url
        )
            .load(uri)
            .placeholder(snapshot.drawable)
            .override(width, height)
            .into(object : DrawableImageViewTarget(photoView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    progressBar.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    progressBar.visibility = View.GONE
                }
            })
        return photoView
    }

    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        val request = Glide.with(snapshot).load(uri)
        // The snapshot stands in while the full image loads, so the clicked view's size is enough.
        if (srcView != null && srcView.width > 0 && srcView.height > 0) {
            request.override(srcView.width, srcView.height).into(snapshot)
        } else {
            request.into(snapshot)
        }
    }

    /**
     * Blocks until Glide has the file, so it must not run on the main thread; null on failure.
     */
    override fun getImageFile(context: Context, uri: Any): File? {
        return try {
            Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
