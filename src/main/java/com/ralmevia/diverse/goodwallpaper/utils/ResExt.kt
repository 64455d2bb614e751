package com.ralmevia.diverse.goodwallpaper.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * Looks up the colour through the context that Utils.getApp() returns.
 */
fun @receiver:ColorRes Int.toColor(): Int = ContextCompat.getColor(Utils.getApp(), this)
