/*
 * A bottom sheet offering two payment methods. Tapping a method reports its index and label to the
 * listener passed in at construction, and the cancel text closes the sheet.
 */
package com.ralmevia.diverse.goodwallpaper.widget.popwindow

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.selvenor.ext.throttleClicks
import com.lxj.xpopup.core.BottomPopupView
import com.ralmevia.diverse.goodwallpaper.R
import com.ralmevia.diverse.goodwallpaper.databinding.PopChoicePayModelBinding
import listener.ConfirmSelectedListener

/**
 * @Description 选择支付方式
 */
@SuppressLint("ViewConstructor")
class ChoicePayModelPopWindow(
    context: Context,
    val confirmSelectedListener: ConfirmSelectedListener,
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_choice_pay_model
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is nullable, so every handler is attached through safe calls, and none is
        // attached if binding fails.
        val bind = DataBindingUtil.bind<PopChoicePayModelBinding>(popupImplView)
        bind?.cardPaypal?.throttleClicks {
            // PayPal reports index 0 and the card option reports index 1. Choosing one does not
            // close the sheet; the listener decides what happens next.
            confirmSelectedListener.onConfirmSelected(0, "Paypal")
        }

        bind?.cardPayCard?.throttleClicks {
            confirmSelectedListener.onConfirmSelected(1, "PayCard")
        }

        //取消
        bind?.tvCancel?.throttleClicks {
            dismiss()
        }
    }
}
