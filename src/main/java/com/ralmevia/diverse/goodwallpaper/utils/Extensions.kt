/*
 * Small extension helpers for the app's Context, View, number and drawable types: clipboard copy
 * with a toast, locale-ordered weekdays, unit and number formatting, resource and visibility
 * shortcuts, share intents and short slide animations. The functions keep no shared state and can
 * be called in any order. The only file work is in share, which writes a text file into the
 * internal cache directory before passing its URI to startActivity.
 */
package com.ralmevia.diverse.goodwallpaper.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.common.CommonData
import com.selvenor.ext.toast
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.ralmevia.diverse.goodwallpaper.R
import java.io.File
import java.text.NumberFormat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

fun Context.copyText(copyString: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("AICopy", copyString)
    clipboardManager.setPrimaryClip(clipData)
    // The success toast is reached only after setPrimaryClip returns, so a throwing clipboard call
    // shows no toast.
    toast(getString(R.string.copy_success_string), type = CommonData.TOAST_SUCCESS)

}

/**
 * 转成一周天数排列
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // Worked example: with a Sunday-first locale, ordinal 6 gives slice 6..6 = [SUNDAY] plus 0
    // until 6 = MONDAY..SATURDAY, so SUNDAY ends up at index 0.
    return if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
        // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
        daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last) + daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
    } else {
        daysOfWeek
    }
}

/**
 * toInt truncates the fraction rather than rounding; 10 dp at density 2.625 gives 26.25 and
 * returns 26.
 */
fun Int.dpToPx(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), context.resources.displayMetrics
).toInt()

/**
 * Double 的格式化
 */
fun Double.format4(): String {
    // Uses the default locale's decimal separator, and grouping is turned off below; with the
    // default half-even rounding, 1234567.1234567 formats as 1234567.123457 in an English locale.
    val numberFormat = NumberFormat.getInstance()
    numberFormat.isGroupingUsed = false
    numberFormat.maximumFractionDigits = 6
    return numberFormat.format(this)
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(this, drawable)

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean = false,
): View = LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)


fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun Boolean?.orFalse(): Boolean = this ?: false

fun RecyclerView.removeAllAnimation() {
    // Requires a non-null itemAnimator that is a SimpleItemAnimator; otherwise the !! or the cast
    // throws.
    itemAnimator!!.changeDuration = 0
    (itemAnimator!! as SimpleItemAnimator).supportsChangeAnimations = false
    itemAnimator!!.addDuration = 0
    itemAnimator!!.moveDuration = 0
    itemAnimator!!.removeDuration = 0
}


/**
 * topLeft 左上
 * topRight 右上
 * bottomRight 右下
 * bottomLeft 左下
 *
 */
fun GradientDrawable.setCornerRadius(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
) {
    // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
    // bottom-left. Each corner repeats its value for x and y, so every corner is circular.
    cornerRadii = floatArrayOf(
        topLeft,
        topLeft,
        topRight,
        topRight,
        bottomRight,
        bottomRight,
        bottomLeft,
        bottomLeft
    )
}

fun TextView.setTextColorRes(@ColorRes color: Int) =
    setTextColor(context.getColorCompat(color))


//分享
fun Context.share(title: String, content: String) {
    // A title longer than 10 characters is cut to its first 10 plus an ellipsis. For example, "A
    // long chat title" becomes "A long cha….txt". The same name is built again for file below, so
    // both calls point at one path.
    val parent = PathUtils.getInternalAppCachePath()
    FileUtils.createOrExistsFile(
        parent + "/" + (if (title.length > 10) title.substring(
            0, 10
        ) + "…" else title) + ".txt"
    )
    val file = FileUtils.getFileByPath(
        PathUtils.getInternalAppCachePath() + "/" + (title.takeIf { it.length > 10 }?.substring(
            0, 10
        )?.plus("…") ?: title) + ".txt"
    )
    // Writes content into the file that was created or already existed above, so a later share
    // with the same shortened title reuses that path.
    FileIOUtils.writeFileFromString(file, content)
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    //uri为要分享的文件路径
    shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
    shareIntent.type = "text/*"
    startActivity(shareIntent)
}

fun Context.shareIamge(file: File) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    //uri为要分享的文件路径
    shareIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(file))
    shareIntent.type = "image/*"
    startActivity(shareIntent)
}

/**
 * The url is appended directly after the fixed sentence, with no space in between.
 */
fun Context.shareString(url: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Want to see when I chat happens with Illusion AI? Check this out!!" + url
    )
    shareIntent.type = "text/*"
    startActivity(shareIntent)
}

fun ImageView.square() {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val lp = layoutParams
            // Waits for the first pre-draw so measuredWidth is known, then sets the height equal
            // to it. The listener removes itself, so this happens once, and returning true lets
            // that frame draw.
            lp.height = measuredWidth
            layoutParams = lp
            viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
    })
}

fun View.startDownToUpAnimation() {
    // The Y offsets are fractions of the view's own height: it starts one full height below its
    // place and slides up to it over 300 ms.
    val translateAnimation: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        1.0f,
        Animation.RELATIVE_TO_SELF,
        0f
    )
    translateAnimation.repeatMode = Animation.REVERSE
    translateAnimation.duration = 300
    this.startAnimation(translateAnimation)
}

fun View.startUpToDownAnimation() {
    // The reverse of the animation above: the view moves from its place down by one full height
    // over 300 ms.
    val translateAnimation: Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        0f,
        Animation.RELATIVE_TO_SELF,
        1.0f
    )
    translateAnimation.repeatMode = Animation.REVERSE
    translateAnimation.duration = 300
    this.startAnimation(translateAnimation)
}
