/*
 * Loads images into an ImageView with Glide, draws a bitmap over a watermark on a white canvas,
 * and turns a video frame into a JPEG file. Both loaders center-crop and show the same drawable
 * while loading and on error. createVideoImage passes the frame it gets to saveBitmapFile, which
 * writes one fixed file, so each call replaces the file of the call before.
 */
package com.selvenor.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.widget.ImageView
import com.selvenor.R
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

object ImageUtils {

    /**
     * 加载图片
     * @param imagePhoto ImageView
     * @param imageUrl String
     */
    fun loadImage(imagePhoto: ImageView, imageUrl: String) {
        imagePhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(imagePhoto.context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.ll_bg)
            .error(R.drawable.ll_bg)
            .format(DecodeFormat.PREFER_RGB_565) // 解码模式透明度低
            .into(imagePhoto)
    }

    /**
     * width and heigh go into the resize query, while the view's layout params only decide whether
     * it is added: both must be above zero, so MATCH_PARENT (-1), WRAP_CONTENT (-2) or a view with
     * no params loads the plain URL.
     */
    fun loadImage(imagePhoto: ImageView, imageUrl: String, width: Int, heigh: Int) {
        val layoutParams = imagePhoto.layoutParams
        var w = 0
        var h = 0
        if (layoutParams != null) {
            w = layoutParams.width
            h = layoutParams.height
        }
        // With width 300 and heigh 200, the suffix reads resize,m_fill,w_300,h_200 with quality
        // Q_100.
        val param = "?x-oss-process=image/auto-orient,1/resize,m_fill,w_$width,h_$heigh/quality,Q_100"
        imagePhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(imagePhoto.context)
            .load(if (h > 0 && w > 0) imageUrl + param else imageUrl)
            .centerCrop()
            .placeholder(R.drawable.ll_bg)
            .error(R.drawable.ll_bg)
            .format(DecodeFormat.PREFER_RGB_565) // 解码模式透明度低
            .into(imagePhoto)
    }

    private fun saveBitmapFile(bitmap: Bitmap): File {
        // The path is fixed, so each call overwrites the same temp.jpg; its folder is made when
        // missing. An IOException is only printed, and the same File is returned whether or not
        // the write succeeded.
        val file = File(Environment.getExternalStorageDirectory().toString() + "/temImage/" + "temp.jpg")//将要保存图片的路径
        try {
            file.parentFile?.mkdirs()
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return file
    }
    /**
     * 添加图片商标
     *
     * @param src 原图
     * @param watermark 水印图
     * @param x 左上角x坐标
     * @param y 左上角y坐标
     * @param recycle 是否回收
     */
    fun addImage(
        src: Bitmap,
        watermark: Bitmap?,
        x: Int,
        y: Int,
        recycle: Boolean = false,
        canvasWidth : Int,
        canvasHeight : Int
    ): Bitmap {
        // src is not scaled, so any part past canvasWidth or canvasHeight is cut off.
        val ret = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
        var canvas: Canvas? = null
        var paint: Paint? = null
        // When watermark is null nothing is drawn, and an empty transparent bitmap of the canvas
        // size is returned.
        if (watermark != null) {
            paint = Paint(Paint.ANTI_ALIAS_FLAG)
            canvas = Canvas(ret)
            canvas.drawColor(ColorUtils.getColor(R.color.white))
            // The watermark is drawn first at the origin and src is drawn after it at (x, y), so
            // src covers the watermark where the two overlap.
            canvas.drawBitmap(watermark, 0f, 0f, paint)
            canvas.drawBitmap(src, x.toFloat(), y.toFloat(), paint)
        }


        // ret is always a new bitmap, so with recycle true src is freed and the caller must not
        // use it again.
        if (recycle && !src.isRecycled && ret != src)
            src.recycle()

        return ret
    }

    @Throws(IOException::class)
    fun createVideoImage(videoUrl: String): File? {
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            // The header-map overload accepts a network URL, and the empty map sends no extra
            // headers.
            retriever.setDataSource(videoUrl, HashMap())
            // Without a time argument the retriever picks the frame itself, and the result may be
            // null.
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } finally {
            try {
                retriever?.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        // No frame gives null; otherwise the frame is written to the shared temp file.
        return if (bitmap == null) null else ImageUtils.saveBitmapFile(bitmap)
    }

}
