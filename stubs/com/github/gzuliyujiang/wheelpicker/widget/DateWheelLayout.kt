// Stand-in for WheelPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker, served by no
// registry here): year, month and day wheels (android.widget.NumberPicker) with a label after each,
// kept inside a range. Written from CreditCardActivity's calls, not from the library.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateWheelLayout(context: Context) : LinearLayout(context) {

    private companion object {
        const val CURTAIN_COLOR = 0x14000000
    }

    private val yearWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val dayWheel = NumberPicker(context)
    val yearLabelView = TextView(context)
    val monthLabelView = TextView(context)
    private val dayLabelView = TextView(context)

    private var startValue: DateEntity
    private var endValue: DateEntity
    private var resetWhenLinkage = true
    private val dividerHeight: Int
    private var selectedTextColor: Int? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val today = DateEntity.today()
        startValue = DateEntity.target(today.year - 10, 1, 1)
        endValue = DateEntity.target(today.year + 10, 12, 31)
        for ((wheel, label) in listOf(
            yearWheel to yearLabelView, monthWheel to monthLabelView, dayWheel to dayLabelView
        )) {
            wheel.wrapSelectorWheel = false
            wheel.descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            addView(wheel)
            addView(label)
        }
        dividerHeight = yearWheel.selectionDividerHeight
        yearWheel.setOnValueChangedListener { _, _, _ -> linkMonthAndDay() }
        monthWheel.setOnValueChangedListener { _, _, _ -> linkDay() }
        setDefaultValue(today)
    }

    internal val selectedYear: Int get() = yearWheel.value
    internal val selectedMonth: Int get() = monthWheel.value
    internal val selectedDay: Int get() = dayWheel.value

    /** 1 shows only year and month; any other mode shows year, month and day. */
    fun setDateMode(mode: Int) {
        val dayVisibility = if (mode == 1) GONE else VISIBLE
        dayWheel.visibility = dayVisibility
        dayLabelView.visibility = dayVisibility
    }

    fun setDateLabel(year: CharSequence, month: CharSequence, day: CharSequence) {
        yearLabelView.text = year
        monthLabelView.text = month
        dayLabelView.text = day
    }

    /** The wheels offer only dates from start to end; the current pick is moved inside. */
    fun setRange(start: DateEntity, end: DateEntity) {
        startValue = start
        endValue = end
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        linkMonthAndDay()
    }

    fun setDefaultValue(value: DateEntity) {
        yearWheel.minValue = startValue.year
        yearWheel.maxValue = endValue.year
        yearWheel.value = value.year
        updateMonthRange()
        monthWheel.value = value.month
        updateDayRange()
        dayWheel.value = value.day
    }

    /** true: a new year puts month and day back to their first value; false keeps them when they fit. */
    fun setResetWhenLinkage(reset: Boolean) {
        resetWhenLinkage = reset
    }

    /** A shaded band behind the selected row. */
    fun setCurtainEnabled(enabled: Boolean) {
        selectedRows().forEach { it.setBackgroundColor(if (enabled) CURTAIN_COLOR else Color.TRANSPARENT) }
    }

    /** The lines around the selected row. */
    fun setIndicatorEnabled(enabled: Boolean) {
        wheels().forEach { it.selectionDividerHeight = if (enabled) dividerHeight else 0 }
    }

    fun setTextColor(color: Int) {
        wheels().forEach { it.textColor = color }
        selectedTextColor?.let { setSelectedTextColor(it) }
    }

    /** Size in pixels. */
    fun setTextSize(size: Float) {
        wheels().forEach { it.textSize = size }
    }

    /** Colour of the selected row (the wheel's own input field). */
    fun setSelectedTextColor(color: Int) {
        selectedTextColor = color
        selectedRows().forEach { it.setTextColor(color) }
    }

    private fun wheels() = listOf(yearWheel, monthWheel, dayWheel)

    /** Each wheel shows its selected row in its own input field. */
    private fun selectedRows() = wheels().flatMap { wheel ->
        (0 until wheel.childCount).mapNotNull { wheel.getChildAt(it) as? EditText }
    }

    private fun linkMonthAndDay() {
        updateMonthRange()
        if (resetWhenLinkage) monthWheel.value = monthWheel.minValue
        linkDay()
    }

    private fun linkDay() {
        updateDayRange()
        if (resetWhenLinkage) dayWheel.value = dayWheel.minValue
    }

    private fun updateMonthRange() {
        val year = yearWheel.value
        monthWheel.minValue = if (year == startValue.year) startValue.month else 1
        monthWheel.maxValue = if (year == endValue.year) endValue.month else 12
    }

    private fun updateDayRange() {
        val year = yearWheel.value
        val month = monthWheel.value
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val atStart = year == startValue.year && month == startValue.month
        val atEnd = year == endValue.year && month == endValue.month
        dayWheel.minValue = if (atStart) startValue.day.coerceAtMost(daysInMonth) else 1
        dayWheel.maxValue = if (atEnd) endValue.day.coerceAtMost(daysInMonth) else daysInMonth
    }
}
