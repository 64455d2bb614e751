/*
 * Gives the view a blurred, tinted copy of whatever the window draws behind it. A pre-draw
 * listener on the root view calls captureBackdrop before each frame, which reuses one small
 * bitmap, its canvas and the pixels array, always replaced together when the scaled size changes.
 * The root view is drawn into that bitmap while isRendering makes draw() skip this view, then
 * boxBlur blurs it in place. onDraw stretches the bitmap over the view and lays the overlay on
 * top. Detaching frees the bitmap, and the next capture makes a new one.
 */
package com.ralmevia.diverse.goodwallpaper.widget.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.ralmevia.diverse.goodwallpaper.R

/**
 * 实时模糊背景
 *
 * Before each frame it draws the window content behind its bounds into a bitmap downsampled by
 * realtimeDownsampleFactor, box-blurs that bitmap by realtimeBlurRadius (in its own smaller
 * pixels), then draws it scaled back up with bitmap filtering and lays realtimeOverlayColor over
 * it.
 */
open class RealtimeBlurView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Pixels of the full-size view; capture divides it by downsampleFactor and clamps it to 0..25.
     * For example, the 10dp default at density 3 is 30px, and with factor 4 that gives a radius of
     * 7.
     */
    private val blurRadius: Float
    private val downsampleFactor: Float
    private val overlayColor: Int

    private var blurringBitmap: Bitmap? = null
    private var blurringCanvas: Canvas? = null
    /**
     * Always holds width*height entries of blurringBitmap, so getPixels and setPixels in boxBlur
     * fit it exactly.
     */
    private var pixels = IntArray(0)
    private var isRendering = false
    private var backdropHash = 0
    private var decorView: View? = null

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val location = IntArray(2)
    private val decorLocation = IntArray(2)

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // Skips hidden or not yet laid-out views; returning true lets the frame go ahead either
        // way.
        if (isShown && width > 0 && height > 0) {
            captureBackdrop()
        }
        true
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView)
        blurRadius = a.getDimension(
            R.styleable.RealtimeBlurView_realtimeBlurRadius,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
        )
        downsampleFactor =
            a.getFloat(R.styleable.RealtimeBlurView_realtimeDownsampleFactor, 4f).coerceAtLeast(1f)
        overlayColor = a.getColor(R.styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF.toInt())
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        decorView = rootView
        decorView?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        decorView?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        decorView = null
        // Setting it to null makes the next capture after a re-attach create a new bitmap.
        blurringBitmap?.recycle()
        blurringBitmap = null
        blurringCanvas = null
        super.onDetachedFromWindow()
    }

    /**
     * Draws the window behind this view into the small bitmap and blurs it. While that capture
     * runs, draw() skips this view, so it does not draw itself into its own backdrop.
     */
    private fun captureBackdrop() {
        val decor = decorView ?: return
        // For example, width 1080 with factor 4 gives 270; maxOf keeps a view narrower than the
        // factor at a 1-pixel bitmap.
        val scaledWidth = maxOf(1, (width / downsampleFactor).toInt())
        val scaledHeight = maxOf(1, (height / downsampleFactor).toInt())
        val old = blurringBitmap
        val bitmap = if (old == null || old.width != scaledWidth || old.height != scaledHeight) {
            old?.recycle()
            Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888).also {
                blurringBitmap = it
                blurringCanvas = Canvas(it)
                pixels = IntArray(scaledWidth * scaledHeight)
            }
        } else {
            old
        }
        val canvas = blurringCanvas ?: return

        getLocationInWindow(location)
        decor.getLocationInWindow(decorLocation)
        // Cleared so areas the root view leaves undrawn do not keep the previous frame.
        bitmap.eraseColor(Color.TRANSPARENT)
        val saveCount = canvas.save()
        isRendering = true
        try {
            // Scale comes first, so the translate below is in view pixels. It shifts by decor
            // minus own location, e.g. a view at y=200 with the decor at y=0 moves content up 200,
            // putting this view's top-left at the bitmap origin.
            canvas.scale(scaledWidth.toFloat() / width, scaledHeight.toFloat() / height)
            canvas.translate(
                (decorLocation[0] - location[0]).toFloat(),
                (decorLocation[1] - location[1]).toFloat()
            )
            decor.draw(canvas)
        } finally {
            // In finally so a throwing decor.draw cannot leave this view hidden from later draws.
            isRendering = false
            canvas.restoreToCount(saveCount)
        }
        boxBlur(bitmap, (blurRadius / downsampleFactor).toInt().coerceIn(0, 25))
        // Redrawn only when the blurred backdrop changed, so a still backdrop asks for no frames.
        val hash = pixels.contentHashCode()
        if (hash != backdropHash) {
            backdropHash = hash
            invalidate()
        }
    }

    /**
     * One horizontal and one vertical averaging pass of the given radius over the bitmap; the
     * result is also left in pixels.
     */
    private fun boxBlur(bitmap: Bitmap, radius: Int) {
        val w = bitmap.width
        val h = bitmap.height
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        if (radius <= 0) return
        // One buffer sized for the longer side serves both passes.
        val line = IntArray(maxOf(w, h))
        for (y in 0 until h) {
            // The row is copied first because pixels is overwritten while neighbours are still
            // being read.
            for (x in 0 until w) line[x] = pixels[y * w + x]
            for (x in 0 until w) pixels[y * w + x] = average(line, w, x, radius)
        }
        for (x in 0 until w) {
            for (y in 0 until h) line[y] = pixels[y * w + x]
            for (y in 0 until h) pixels[y * w + x] = average(line, h, y, radius)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    private fun average(line: IntArray, size: Int, center: Int, radius: Int): Int {
        var a = 0
        var r = 0
        var g = 0
        var b = 0
        // The window is clipped at the edges and n counts only real samples: center 0 with radius
        // 2 averages indices 0..2, so n is 3.
        val from = maxOf(0, center - radius)
        val to = minOf(size - 1, center + radius)
        for (i in from..to) {
            val c = line[i]
            a += Color.alpha(c)
            r += Color.red(c)
            g += Color.green(c)
            b += Color.blue(c)
        }
        val n = to - from + 1
        return Color.argb(a / n, r / n, g / n, b / n)
    }

    override fun draw(canvas: Canvas) {
        if (isRendering) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first capture only the overlay colour is drawn.
        blurringBitmap?.let {
            srcRect.set(0, 0, it.width, it.height)
            dstRect.set(0, 0, width, height)
            canvas.drawBitmap(it, srcRect, dstRect, paint)
        }
        canvas.drawColor(overlayColor)
    }
}
