/*
 * Shows a centered XPopup dialog with a spinning icon and an optional message. onCreate binds the
 * layout, applies the font, offsets the content below the status bar and shows the message only
 * when it is non-empty. onShow starts the rotation and onDismiss clears it, so the icon spins only
 * while the dialog is visible. setContentText updates the stored text and, once the layout is
 * bound, the label.
 */
package com.selvenor.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.selvenor.R
import com.selvenor.databinding.PopLoadingBinding
import com.selvenor.ext.setVisible
import com.blankj.utilcode.util.BarUtils
import com.lxj.xpopup.core.CenterPopupView

import font.FontHelper

@SuppressLint("ViewConstructor")
class LoadingPopWindow(
    context: Context,
    var content: String
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_loading
    }

    private var dataBinding: PopLoadingBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        FontHelper.getInstance().applyFont(this.popupImplView , "arial.ttf")
        dataBinding = DataBindingUtil.bind(
            popupImplView
        )
        dataBinding?.run {
            // Setting the top margin to the status bar height keeps the content clear of it. The
            // cast requires contentLayout's parent to be a RelativeLayout.
            val relativeLayoutParams = contentLayout.layoutParams as RelativeLayout.LayoutParams
            relativeLayoutParams.topMargin = BarUtils.getStatusBarHeight()

            tvContentConfirmSurePop.text = content
            tvContentConfirmSurePop.setVisible(content.isNotEmpty())
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dataBinding?.loadingIcon?.clearAnimation()
    }

    override fun onShow() {
        super.onShow()
        dataBinding?.run {
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.view_roat_anim
            )
            loadingIcon.startAnimation(animation)
        }
    }

    /**
     * Before onCreate the binding is null, so only the field changes, and onCreate displays the
     * new text later.
     */
    fun setContentText(content: String = ""){
        this.content = content
        dataBinding?.run {
            tvContentConfirmSurePop.text = content
            tvContentConfirmSurePop.setVisible(content.isNotEmpty())
        }
    }
}
