package com.ralmevia.diverse.goodwallpaper.utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.h0_2

/**
 * Looks up the colour through the context that h0_2.a() returns.
 */
fun @receiver:ColorRes Int.toColor(): Int = ContextCompat.getColor(h0_2.a(), this)
