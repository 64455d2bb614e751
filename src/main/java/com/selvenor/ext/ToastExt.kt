package com.selvenor.ext

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.selvenor.R
import com.selvenor.common.BaseApplication
import com.selvenor.common.CommonData

/**
 * Custom toast: CommonData.TOAST_SUCCESS uses cust_success_toast, CommonData.TOAST_ERROR
 * cust_toast, any other type cust_no_icon_toast. The text goes into tv_hint.
 */
fun Context.toast(msg: String, type: String = "") {
    val layoutId = when (type) {
        CommonData.TOAST_SUCCESS -> R.layout.cust_success_toast
        CommonData.TOAST_ERROR -> R.layout.cust_toast
        else -> R.layout.cust_no_icon_toast
    }
    val view = LayoutInflater.from(this).inflate(layoutId, null)
    view.findViewById<TextView>(R.id.tv_hint)?.text = msg
    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    toast.setGravity(Gravity.CENTER, 0, 0)
    @Suppress("DEPRECATION")
    toast.view = view
    toast.show()
}

/**
 * Shows this text with the application context.
 */
fun String.toast(type: String = "") {
    BaseApplication.appContext.toast(this, type)
}
