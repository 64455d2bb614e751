/*
 * Sets up the status and navigation bars of an activity or fragment through ImmersionBar presets.
 * Every function starts a new builder for its host and calls reset() first, so settings left by an
 * earlier preset on the same host do not carry over. It then applies its colours and layout flags
 * and commits them with init(). Nothing changes on screen until init() runs, so a later preset
 * replaces an earlier one.
 */
package com.selvenor.ext

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvenor.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 *    FragmentActivityの状態バーを設定する
 */
fun FragmentActivity.statusBar(
    @ColorRes colorRes: Int,
    fitsSystem: Boolean,
    @ColorRes barColorRes: Int = 0
) {
    // The navigation bar uses barColorRes unless it is 0, the default. At 0 it falls back to
    // colorRes, so statusBar(colorRes, true) gives both bars the same colour.
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(fitsSystem)
            .statusBarColor(colorRes)
            .transparentNavigationBar()
            .navigationBarColor(if (barColorRes != 0) barColorRes else colorRes)
            .autoDarkModeEnable(true)
            .init()
}

/**
 * Unlike the Fragment version, this does not pad content below the status bar (fitsSystemWindows
 * false). It also forces a dark font instead of enabling automatic dark mode.
 */
fun FragmentActivity.statusBarGray() {
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(false)
            .statusBarColor(R.color.translate)
            .statusBarDarkFont(true)
            .init()
}

fun FragmentActivity.statusBarWhite() {
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bg_ffffff)
            .autoDarkModeEnable(true)
            .init()

}

/**
 *    Fragmentの状態バーを設定する
 */
fun Fragment.statusBar(
    @ColorRes colorRes: Int,
    fitsSystem: Boolean,
    @ColorRes barColorRes: Int = 0
) {
    // The navigation bar falls back to colorRes the same way as in the activity version. barColor
    // sets both bars first, and the statusBarColor and navigationBarColor calls after it then set
    // each bar again.
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(fitsSystem)
            .barColor(colorRes)
            .statusBarColor(colorRes)
            .navigationBarColor(if (barColorRes != 0) barColorRes else colorRes)
            .autoDarkModeEnable(true)
            .init()
}

fun Fragment.statusBarGray() {
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bg_f4f4f4)
            .autoDarkModeEnable(true)
            .init()
}

fun Fragment.statusBarWhite() {
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bg_ffffff)
            .autoDarkModeEnable(true)
            .init()
}

/**
 * There is no fitsSystemWindows call, so that flag stays at whatever reset() restores.
 */
fun FragmentActivity.statusAndFullTranslate() {
    ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.translate)
            .transparentBar()
            .init()
}

/**
 * FLAG_HIDE_BAR hides the bars, but the white colour and dark-mode settings are still set for
 * them.
 */
fun FragmentActivity.statusBarBlackTranslate() {
    ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(R.color.bg_ffffff)
            .autoDarkModeEnable(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()
}

/**
 *  状態バーが透過
 */
fun FragmentActivity.statusBarTranslate() {
    // fitsSystemWindows(true) pads content clear of both transparent bars, and fullScreen(false)
    // is set explicitly next to it.
    ImmersionBar.with(this)
            .reset()
            .transparentBar()
            .fullScreen(false)
            .fitsSystemWindows(true)
            .init()
}

/**
 * Unlike statusBarTranslate, only the status bar is made transparent, and content is not padded
 * below it.
 */
fun FragmentActivity.statusBarTranslateNO() {
    ImmersionBar.with(this)
            .reset()
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()
}
