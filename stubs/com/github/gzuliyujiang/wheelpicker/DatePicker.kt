// Stand-in for WheelPicker's DatePicker (com.github.gzuliyujiang.wheelpicker, served by no registry
// here): a dialog holding a DateWheelLayout whose OK hands the picked date to the listener. Written
// from CreditCardActivity's calls, not from the library.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout

class DatePicker(private val activity: Activity) {

    val wheelLayout = DateWheelLayout(activity)

    private var onDatePickedListener: OnDatePickedListener? = null

    fun setOnDatePickedListener(listener: OnDatePickedListener) {
        onDatePickedListener = listener
    }

    fun show() {
        (wheelLayout.parent as? ViewGroup)?.removeView(wheelLayout)
        AlertDialog.Builder(activity)
            .setView(wheelLayout)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onDatePickedListener?.onDatePicked(
                    wheelLayout.selectedYear,
                    wheelLayout.selectedMonth,
                    wheelLayout.selectedDay
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
