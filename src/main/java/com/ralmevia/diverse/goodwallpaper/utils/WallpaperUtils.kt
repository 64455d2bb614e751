/*
 * Downloads an image from a URL with Glide while a progress popup shows the percentage, then
 * writes the decoded bitmap to the device wallpaper on a background thread, re-encoded as JPEG.
 * The three setters run the same flow and differ only in which wallpaper flags they write: home
 * screen, lock then home, or lock only. Each call builds its own popup and WallpaperManager. The
 * popup is dismissed by the load-failure callback, by the success callback, or by the catch around
 * request setup. clearWallpaper separately resets the wallpaper through WallpaperManager.clear.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.selvenor.ext.toast
import com.selvenor.grogress.GlideProgressListener
import com.selvenor.grogress.loadWithProgressCustomKey
import com.selvenor.widget.popwindow.DownloadProgressPopWindow
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.Glide
import com.ralmevia.diverse.goodwallpaper.R
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import com.lxj.xpopup.XPopup

/**
 * 设置壁纸
 */

object WallpaperUtils {

    /**
     * Encodes the whole bitmap as JPEG at quality 100 into memory and wraps the bytes in a stream.
     * JPEG has no alpha channel, so transparency is lost. The declared return type is nullable,
     * but this body always returns a stream.
     */
    fun bitmapToInputStream(bitmap: Bitmap): InputStream? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return ByteArrayInputStream(baos.toByteArray())
    }

    /**
     * Nothing here catches an IOException from clear, so it propagates to the caller.
     */
    fun clearWallpaper(context: Context) {
        val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)
        wallpaperManager.clear()
    }

    /**
     * 设置壁纸
     */
    fun setWallpaper(activity: Activity, url: String) {

        // Each call creates a fresh popup whose progress bar is driven in whole percent, 0 to 100.
        val mPopWindow = DownloadProgressPopWindow(
            activity,
            StringUtils.getString(R.string.downloading_string)
        )
        // show the download progress popup
        val popupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .enableDrag(false)
            .asCustom(mPopWindow)
            .show()
        // Captured by the anonymous callbacks below, so the later background write uses this same
        // manager.
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(activity.applicationContext)

        // Drops this process's cached copy of the current wallpaper before a new one is written.
        wallpaperManager.forgetLoadedWallpaper()
        try {
            // The URL is passed both as the address and as the final argument; percent updates
            // from the download reach the listener below.
            loadWithProgressCustomKey(
                Glide.with(activity.applicationContext).asBitmap(),
                activity,
                url,
                object : GlideProgressListener<Bitmap>() {
                    override fun onProgress(
                        loaded: Long,
                        total: Long,
                        percent: Float
                    ) {
                        // The fraction is truncated, so 99.7 shows as 99; onResourceReady forces
                        // the bar to 100.
                        mPopWindow.setProgress(percent.toInt())
                    }
                },
                null,
                null,
                null,
                url
            )
                .load(url)
                .apply(RequestOptions().priority(Priority.HIGH).dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    // On load failure the user sees an error toast and the popup is closed, since
                    // it cannot be closed by back or outside touch.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        "Set Error!".toast()
                        popupView.dismiss()
                    }

                    // Runs after the bitmap has decoded, so the write below never starts before
                    // the download finishes.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mPopWindow.setProgress(100)
                        // Pool size 2; the write goes to a background thread so encoding and
                        // setStream do not block the caller's thread.
                        ThreadUtils.executeByFixed<String>(
                            2,
                            object : ThreadUtils.SimpleTask<String>() {
                                public override fun doInBackground(): String {
                                    try {
                                        // A null crop hint means the whole image is used, true
                                        // allows backup, and FLAG_SYSTEM targets the home screen
                                        // only. Any exception is turned into its text as the
                                        // result instead of propagating.
                                        wallpaperManager.setStream(bitmapToInputStream(resource), null, true, WallpaperManager.FLAG_SYSTEM)
                                    } catch (e: Exception) {
                                        return e.toString()
                                    }
                                    return "1"
                                }

                                // The result "1" means success; any other string, such as an
                                // exception's text from doInBackground, produces "Set Error!".
                                public override fun onSuccess(result: String?) {
                                    try {
                                        (if (result == "1") "Set Success!" else "Set Error!").toast()
                                        popupView.dismiss()
                                    } catch (e: Exception) {
                                        ("error:" + e.message).toast()
                                    }
                                }
                            })
                    }
                })

        } catch (e: Exception) {
            // Only covers exceptions thrown while building and starting the request; the callbacks
            // run later, outside this try.
            e.printStackTrace()
            "Set Error!".toast()
            popupView.dismiss()
        }
    }

    /**
     * 设置壁纸
     */
    fun setWallpaperAndLock(activity: Activity, url: String) {

        val mPopWindow = DownloadProgressPopWindow(
            activity,
            StringUtils.getString(R.string.downloading_string)
        )
        // show the download progress popup
        val popupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .enableDrag(false)
            .asCustom(mPopWindow)
            .show()
        // Unlike setWallpaper, no cached wallpaper is forgotten before this write.
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(activity.applicationContext)
        try {
            loadWithProgressCustomKey(
                Glide.with(activity.applicationContext).asBitmap(),
                activity,
                url,
                object : GlideProgressListener<Bitmap>() {
                    override fun onProgress(
                        loaded: Long,
                        total: Long,
                        percent: Float
                    ) {
                        mPopWindow.setProgress(percent.toInt())
                    }
                },
                null,
                null,
                null,
                url
            )
                .load(url)
                .apply(RequestOptions().priority(Priority.HIGH).dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        "Set Error!".toast()
                        popupView.dismiss()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mPopWindow.setProgress(100)
                        // A single-thread executor, so queued writes run one at a time in
                        // submission order.
                        ThreadUtils.executeBySingle(
                            object : ThreadUtils.SimpleTask<String>() {
                                public override fun doInBackground(): String {
                                    // Lock screen is written first, then home screen. Each call
                                    // gets its own stream because reading a stream consumes it, so
                                    // the bitmap is JPEG-encoded twice.
                                    wallpaperManager.setStream(
                                        bitmapToInputStream(resource), null, true, WallpaperManager.FLAG_LOCK
                                    )
                                    wallpaperManager.setStream(
                                        bitmapToInputStream(resource), null, true, WallpaperManager.FLAG_SYSTEM
                                    )
                                    // There is no catch in this method, so an exception from
                                    // either setStream ends the task before onSuccess runs.
                                    return "1"
                                }

                                public override fun onSuccess(result: String?) {
                                    // The toast is posted to the main looper, while dismiss is
                                    // called directly from this callback.
                                    Handler(Looper.getMainLooper()).post({
                                        "Set Success!".toast()
                                    })
                                    popupView.dismiss()
                                }
                            })
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
            "Set Error!".toast()
            popupView.dismiss()
        }
    }

    /**
     * 设置壁纸
     */
    fun setWallpaperLock(activity: Activity, url: String) {

        val mPopWindow = DownloadProgressPopWindow(
            activity,
            StringUtils.getString(R.string.downloading_string)
        )
        // show the download progress popup
        val popupView = XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .enableDrag(false)
            .asCustom(mPopWindow)
            .show()
        // Same flow as setWallpaperAndLock, but only the lock-screen wallpaper is written.
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(activity.applicationContext)
        try {
            loadWithProgressCustomKey(
                Glide.with(activity.applicationContext).asBitmap(),
                activity,
                url,
                object : GlideProgressListener<Bitmap>() {
                    override fun onProgress(
                        loaded: Long,
                        total: Long,
                        percent: Float
                    ) {
                        mPopWindow.setProgress(percent.toInt())
                    }
                },
                null,
                null,
                null,
                url
            )
                .load(url)
                .apply(RequestOptions().priority(Priority.HIGH).dontAnimate().centerCrop())
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        "Set Error!".toast()
                        popupView.dismiss()
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mPopWindow.setProgress(100)
                        ThreadUtils.executeBySingle(
                            object : ThreadUtils.SimpleTask<String>() {
                                public override fun doInBackground(): String {
                                    // FLAG_LOCK alone leaves the home-screen wallpaper unchanged.
                                    wallpaperManager.setStream(
                                        bitmapToInputStream(resource), null, true, WallpaperManager.FLAG_LOCK
                                    )
                                    return "1"
                                }

                                // Reached only if setStream returned normally, because
                                // doInBackground catches nothing.
                                public override fun onSuccess(result: String?) {
                                    "Set Success!".toast()
                                    popupView.dismiss()
                                }
                            })
                    }
                })

        } catch (e: Exception) {
            // Like the other setters, this covers only setup failures, not the later asynchronous
            // write.
            e.printStackTrace()
            "Set Error!".toast()
            popupView.dismiss()
        }
    }
}
