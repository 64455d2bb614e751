package com.selvenor.ext

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvenor.R
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.j_2

/**
 *    FragmentActivityの状態バーを設定する
 */
fun FragmentActivity.statusBar(
    @ColorRes colorRes: Int,
    fitsSystem: Boolean,
    @ColorRes barColorRes: Int = 0
) {
    // A barColorRes of 0 means none was given, so colorRes is passed in its place.
    j_2.u1(this)
            .G0()
            .o(fitsSystem)
            .j1(colorRes)
            .p1()
            .z0(if (barColorRes != 0) barColorRes else colorRes)
            .c(true)
            .l0()
}

fun FragmentActivity.statusBarGray() {
    j_2.u1(this)
            .G0()
            .o(false)
            .j1(R.color.translate)
            .l1(true)
            .l0()
}

fun FragmentActivity.statusBarWhite() {
    j_2.u1(this)
            .G0()
            .o(true)
            .j1(R.color.bg_ffffff)
            .c(true)
            .l0()

}

/**
 *    Fragmentの状態バーを設定する
 */
fun Fragment.statusBar(
    @ColorRes colorRes: Int,
    fitsSystem: Boolean,
    @ColorRes barColorRes: Int = 0
) {
    // As in the activity version, a barColorRes of 0 falls back to colorRes.
    j_2.A1(this)
            .G0()
            .o(fitsSystem)
            .e(colorRes)
            .j1(colorRes)
            .z0(if (barColorRes != 0) barColorRes else colorRes)
            .c(true)
            .l0()
}

fun Fragment.statusBarGray() {
    j_2.A1(this)
            .G0()
            .o(true)
            .j1(R.color.bg_f4f4f4)
            .c(true)
            .l0()
}

fun Fragment.statusBarWhite() {
    j_2.A1(this)
            .G0()
            .o(true)
            .j1(R.color.bg_ffffff)
            .c(true)
            .l0()
}

fun FragmentActivity.statusAndFullTranslate() {
    j_2.u1(this)
            .G0()
            .j1(R.color.translate)
            .o1()
            .l0()
}

fun FragmentActivity.statusBarBlackTranslate() {
    // This is the only setup in this file that passes BarHide.FLAG_HIDE_BAR.
    j_2.u1(this)
            .G0()
            .o(true)
            .j1(R.color.bg_ffffff)
            .c(true)
            .h0(BarHide.FLAG_HIDE_BAR)
            .l0()
}

/**
 *  状態バーが透過
 */
fun FragmentActivity.statusBarTranslate() {
    j_2.u1(this)
            .G0()
            .o1()
            .u(false)
            .o(true)
            .l0()
}

fun FragmentActivity.statusBarTranslateNO() {
    j_2.u1(this)
            .G0()
            .q1()
            .o(false)
            .l0()
}
