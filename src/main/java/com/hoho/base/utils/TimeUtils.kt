package com.hoho.base.utils

import android.content.Context
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Time helpers: current time, day comparison, date and countdown formatting (device time zone).
 * Null times format as "".
 */
object TimeUtils {
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    val instance: TimeUtils get() = this

    fun now(): Long = System.currentTimeMillis()
    fun nowMillis(): Long = now()
    fun getCurrentTime(): Long = now()
    fun currentTime(): Long = now()

    fun isSameDay(time1: Long?, time2: Long?): Boolean {
        if (time1 == null || time2 == null) return false
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    private fun pattern(time: Long?, pattern: String): String =
        if (time == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** yyyy-MM-dd HH:mm */
    fun formatTime(time: Long?): String = pattern(time, "yyyy-MM-dd HH:mm")

    /** yyyy-MM-dd HH:mm:ss */
    fun format(time: Long?): String = pattern(time, "yyyy-MM-dd HH:mm:ss")

    fun formatDateTime(time: Long?): String = pattern(time, "yyyy-MM-dd HH:mm")

    /** yyyy-MM-dd */
    fun formatDate(time: Long?): String = pattern(time, "yyyy-MM-dd")

    fun toDateString(time: Long?): String = if (time == null || time == 0L) "" else pattern(time, "yyyy-MM-dd")

    fun toDisplayDate(time: Long?): String = if (time == null || time == 0L) "" else pattern(time, "yyyy/MM/dd")

    /** Seconds as HH:mm:ss. */
    fun formatSeconds(seconds: Number): String {
        val s = seconds.toLong().coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** Milliseconds as HH:mm:ss. */
    fun formatMillis(millis: Long): String = formatSeconds(millis / 1000)

    /** Milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    fun formatDuration(millis: Long): String {
        val s = (millis / 1000).coerceAtLeast(0)
        return if (s >= 3600) formatSeconds(s) else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }

    /** Countdown seconds as HH:mm:ss. */
    fun formatShortCountdown(seconds: Long): String = formatSeconds(seconds)

    /** Countdown seconds with days: "Nd HH:mm:ss" (days only when at least one). */
    fun formatLongCountdown(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        val days = s / 86400
        return if (days > 0) "${days}d " + formatSeconds(s % 86400) else formatSeconds(s)
    }

    /** Whole days left until the given end time (rounded up); 0 or less once it has passed. */
    fun getRemainingDays(endMillis: Long): Long {
        val left = endMillis - now()
        return if (left <= 0) 0 else (left + DAY_MILLIS - 1) / DAY_MILLIS
    }

    fun getTimeZone(): String? = TimeZone.getDefault().id

    /** 1 when the device sets its time zone automatically, else 0. */
    fun getTimeZoneStatus(context: Context): Int =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME_ZONE, 0)
}
