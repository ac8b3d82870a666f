package com.hoho.base.ui.picker

import java.util.Calendar

/**
 * Today's date for the date pickers and date filters. get* give zero-padded text (month 1-12, e.g.
 * "2026", "03", "07"); current* / getCurrent* give numbers with a 0-based month (Calendar style).
 */
object DatePickerUtils {
    private fun today(field: Int) = Calendar.getInstance().get(field)

    fun getYear(): String = today(Calendar.YEAR).toString()
    fun getMonth(): String = "%02d".format(today(Calendar.MONTH) + 1)
    fun getDay(): String = "%02d".format(today(Calendar.DAY_OF_MONTH))

    fun currentYear() = today(Calendar.YEAR)
    fun currentMonth() = today(Calendar.MONTH)
    fun currentDay() = today(Calendar.DAY_OF_MONTH)

    fun getCurrentYear() = currentYear()
    fun getCurrentMonth() = currentMonth()
    fun getCurrentDay() = currentDay()

    /** Days of a month; [month] is 0-based. */
    fun getDaysInMonth(year: Int, month: Int): Int = Calendar.getInstance().run {
        clear()
        set(year, month, 1)
        getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
