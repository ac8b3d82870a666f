package com.hoho.yy.im.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Durations as mm:ss (hh:mm:ss from an hour) and message times. */
object DurationFormatter {

    fun format(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        return if (s >= 3600) String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    fun format(seconds: Long): String = format(seconds.toInt())

    /** Time of day, HH:mm. */
    fun format(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    /** HH:mm for today, MM-dd HH:mm this year, else yyyy-MM-dd HH:mm. */
    fun formatTime(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
