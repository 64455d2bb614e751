// Stand-in for XPopup's PhotoView (com.lxj.xpopup.photoview, served by no registry here). The
// project only uses it as the ImageView an image loader fills, so it is a plain image view
// (no zoom gestures). Written from the callers, not from the library.
package com.lxj.xpopup.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs)
