package com.ralmevia.diverse.goodwallpaper.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.ralmevia.diverse.goodwallpaper.R
import com.selvenor.common.CommonData
import com.selvenor.ext.toast
import com.selvenor.grogress.GlideProgressListener
import com.selvenor.grogress.loadWithProgressCustomKey
import com.selvenor.widget.popwindow.DownloadProgressPopWindow
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.TreeMap

object NetUtils {

    /**
     * 通用接口签名 (login, ad worth)
     *
     * The map plus timestamp, nonce, bundle_id, app_key and user_id, under the names the request
     * sends them, signed as in [sign].
     */
    fun convertSign(
        map: HashMap<String, String>,
        timestamp: String,
        nonce: String,
        bundleId: String,
        appKey: String,
        userId: String
    ): String {
        val params = TreeMap<String, String>(map)
        params["timestamp"] = timestamp
        params["nonce"] = nonce
        params["bundle_id"] = bundleId
        params["app_key"] = appKey
        params["user_id"] = userId
        return sign(params)
    }

    /**
     * 支付接口签名 (PayPal, card, order status query)
     *
     * The map plus timestamp, nonce, app_key and app_user_id, under the names the request sends
     * them, signed as in [sign].
     */
    fun convertPaypalSign(
        map: HashMap<String, String>,
        timestamp: String,
        nonce: String,
        appKey: String,
        appUserId: String
    ): String {
        val params = TreeMap<String, String>(map)
        params["timestamp"] = timestamp
        params["nonce"] = nonce
        params["app_key"] = appKey
        params["app_user_id"] = appUserId
        return sign(params)
    }

    /**
     * The parameters sorted by name as name=value joined with "&" (empty values included), hashed
     * with SHA-256 and written as 64 lowercase hex digits. Every request sends exactly these
     * values besides the signature, so the receiver can recompute it from what it got.
     */
    private fun sign(params: TreeMap<String, String>): String {
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * 下载图片到相册
     *
     * Shows the download progress popup, fetches the image file through Glide with progress, then
     * copies it into the gallery off the main thread. Toasts download_success_string when the file
     * arrives, then save_success_string or save_error_string; a failed download toasts
     * save_error_string. The popup is dismissed in every case.
     */
    fun downLoadImage(url: String, context: Context) {
        val appContext = context.applicationContext
        val mPopWindow = DownloadProgressPopWindow(
            context,
            context.getString(R.string.downloading_string),
            type = "Download"
        )
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(mPopWindow)
            .show()
        try {
            loadWithProgressCustomKey(
                Glide.with(appContext).downloadOnly(),
                context,
                url,
                object : GlideProgressListener<File>() {
                    override fun onProgress(current: Long, total: Long, percent: Float) {
                        mPopWindow.setProgress(percent.toInt())
                    }
                },
                null,
                null,
                null,
                url
            )
                .load(url)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                        // 100 with type "Download" switches the popup to "Saving...".
                        mPopWindow.setProgress(100)
                        appContext.getString(R.string.download_success_string)
                            .toast(CommonData.TOAST_SUCCESS)
                        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
                            override fun doInBackground(): Boolean {
                                return saveToGallery(appContext, resource)
                            }

                            override fun onSuccess(result: Boolean) {
                                mPopWindow.dismiss()
                                if (result) {
                                    appContext.getString(R.string.save_success_string)
                                        .toast(CommonData.TOAST_SUCCESS)
                                } else {
                                    appContext.getString(R.string.save_error_string)
                                        .toast(CommonData.TOAST_ERROR)
                                }
                            }

                            override fun onFail(t: Throwable) {
                                t.printStackTrace()
                                mPopWindow.dismiss()
                                appContext.getString(R.string.save_error_string)
                                    .toast(CommonData.TOAST_ERROR)
                            }
                        })
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        mPopWindow.dismiss()
                        appContext.getString(R.string.save_error_string)
                            .toast(CommonData.TOAST_ERROR)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: Exception) {
            // Only errors while the request is built and started; load errors arrive in
            // onLoadFailed.
            e.printStackTrace()
            mPopWindow.dismiss()
            appContext.getString(R.string.save_error_string).toast(CommonData.TOAST_ERROR)
        }
    }

    /**
     * Copies the downloaded file into Pictures and the media store: through a pending MediaStore
     * entry on API 29+, as a file plus a media scan below (that needs WRITE_EXTERNAL_STORAGE).
     * The name and MIME type follow the decoded image format, JPEG when it cannot be read.
     */
    private fun saveToGallery(context: Context, file: File): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        file.inputStream().use { BitmapFactory.decodeStream(it, null, options) }
        val mimeType = options.outMimeType ?: "image/jpeg"
        val extension = mimeType.substringAfter('/').replace("jpeg", "jpg")
        val fileName = "wallpaper_${System.currentTimeMillis()}.$extension"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            values.put(MediaStore.Images.Media.IS_PENDING, 1)
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            return try {
                val out = resolver.openOutputStream(uri) ?: throw IOException("No stream for $uri")
                out.use { output -> file.inputStream().use { it.copyTo(output) } }
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                resolver.delete(uri, null, null)
                false
            }
        }

        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return try {
            if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
            val target = File(dir, fileName)
            file.copyTo(target, overwrite = true)
            MediaScannerConnection.scanFile(
                context, arrayOf(target.absolutePath), arrayOf(mimeType), null
            )
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 意见反馈邮件
     *
     * Opens the mail app on a message to the feedback address. The tree holds no address (the
     * string email_string is the card form's "Email" label), so it is a setting: the System
     * property "feedback.email", or the placeholder below when unset. Without a mail app it toasts
     * please_insall_string.
     */
    fun sendEmail(context: Context) {
        val address = System.getProperty("feedback.email") ?: "feedback@example.com"
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.getString(R.string.please_insall_string).toast(CommonData.TOAST_ERROR)
        }
    }
}
