/*
 * Shows a centered XPopup dialog with a circular progress ring and a status label for a
 * long-running task. onCreate binds the inflated layout, applies the font, sets the ring's label
 * size, pushes the content below the status bar and shows the label only when content is
 * non-empty. Callers then feed setProgress, which updates the ring and a percentage text. At 100
 * it switches to a saving or waiting state depending on type.
 */
package com.selvenor.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.selvenor.R
import com.selvenor.databinding.PopDownlaodProgressBinding
import com.selvenor.ext.setVisible
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.core.CenterPopupView

import font.FontHelper

@SuppressLint("ViewConstructor")
class DownloadProgressPopWindow(
    context: Context,
    var content: String,
    val type: String = "",
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_downlaod_progress
    }

    private var dataBinding: PopDownlaodProgressBinding? = null

    override fun onCreate() {
        super.onCreate()
        FontHelper.getInstance().applyFont(this.popupImplView , "arial.ttf")
        // The binding stays null until onCreate runs, so every later access goes through a safe
        // call and setProgress does nothing before then.
        dataBinding = DataBindingUtil.bind(
            popupImplView
        )
        dataBinding?.run {

            circleCenter.setLabelTextSize(
                3,
                14f
            )

            // Setting the top margin to the status bar height keeps the content clear of it. The
            // cast throws ClassCastException unless contentLayout sits in a RelativeLayout.
            val relativeLayoutParams = contentLayout.layoutParams as RelativeLayout.LayoutParams
            relativeLayoutParams.topMargin = BarUtils.getStatusBarHeight()

            tvContentConfirmSurePop.text = content
            if (content.isNotEmpty()) {
                tvContentConfirmSurePop.setVisible(true)
            } else {
                tvContentConfirmSurePop.setVisible(false)
            }
            ivLoading.setVisible(false)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    /**
     * Below 100 this only shows "N%", for example 42 gives "42%". At 100, type "Download" keeps
     * the ring and shows "Saving...". Any other type, including the default empty string, hides
     * the ring, spins ivLoading and shows "Waiting...".
     */
    fun setProgress(progress: Int = 0) {
        dataBinding?.run {
            circleCenter.setProgress(progress)
            tvContentConfirmSurePop.text = "${progress}%"
            if (progress == 100) {
                if(type == "Download"){
                    tvContentConfirmSurePop.text = "Saving..."
                }else{
                    circleCenter.setVisible(false)
                    ivLoading.setVisible(true)
                    val animation: Animation =
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.view_roat_anim
                        )
                    ivLoading.startAnimation(animation)
                    tvContentConfirmSurePop.text = "Waiting..."
                }
            }
        }
    }
}
