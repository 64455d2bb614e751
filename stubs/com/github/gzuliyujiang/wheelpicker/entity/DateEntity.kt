// Stand-in for WheelPicker's DateEntity (com.github.gzuliyujiang.wheelpicker, served by no registry
// here): a year/month/day value. Written from CreditCardActivity's calls, not from the library.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

/** A date; month is 1-12. */
class DateEntity private constructor(val year: Int, val month: Int, val day: Int) {

    companion object {
        @JvmStatic
        fun today(): DateEntity {
            val calendar = Calendar.getInstance()
            return DateEntity(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        /** Today, the given number of years ahead. */
        @JvmStatic
        fun yearOnFuture(years: Int): DateEntity {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.YEAR, years)
            return DateEntity(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity(year, month, day)
    }
}
