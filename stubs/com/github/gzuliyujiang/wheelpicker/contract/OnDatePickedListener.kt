// Stand-in for WheelPicker's OnDatePickedListener (com.github.gzuliyujiang.wheelpicker, served by
// no registry here). Written from CreditCardActivity's lambda, not from the library.
package com.github.gzuliyujiang.wheelpicker.contract

/** Gets the picked date when the picker is confirmed; month is 1-12. */
fun interface OnDatePickedListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}
