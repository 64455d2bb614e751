package font

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/**
 * Sets a Typeface from assets on every TextView under a view.
 */
class FontHelper private constructor() {

    private val typefaces = HashMap<String, Typeface?>()

    companion object {
        private val sInstance: FontHelper by lazy { FontHelper() }

        @JvmStatic
        fun getInstance(): FontHelper = sInstance
    }

    /**
     * fontName is a path under assets, e.g. "arial.ttf". A missing asset leaves the views as they
     * are.
     */
    fun applyFont(view: View?, fontName: String) {
        if (view == null) return
        val typeface = typefaces.getOrPut(fontName) {
            try {
                Typeface.createFromAsset(view.context.assets, fontName)
            } catch (e: Exception) {
                null
            }
        } ?: return
        setTypeface(view, typeface)
    }

    private fun setTypeface(view: View, typeface: Typeface) {
        if (view is TextView) {
            view.typeface = typeface
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTypeface(view.getChildAt(i), typeface)
            }
        }
    }
}
