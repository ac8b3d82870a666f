/*
 * Turns epoch-millisecond timestamps into display strings and calendar fields for the default time
 * zone and locale. The age-based formatters compare the timestamp with the current clock in whole
 * seconds, then pick a format using fixed-length day, month and year constants. The day and month
 * getters read from the ICU calendar on API 24 and later, and from java.util.Calendar otherwise.
 */
package com.hoho.base.utils

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimeUtils {

    companion object DateFormatter {
        /**
         * Months are fixed at 30 days and a year at 12 such months, so secondsPerYear is
         * 31,104,000 seconds, which is 360 days.
         */
        private const val secondsPerMinute = 60L
        private const val secondsPerHour = 60 * secondsPerMinute
        private const val secondsPerDay = 24 * secondsPerHour
        private const val secondsPerMonth = 30 * secondsPerDay
        private const val secondsPerYear = 12 * secondsPerMonth

        /**
         * Shows month, day and zero-padded HH:mm, and adds the year only when the time is more
         * than secondsPerYear old; for example, 9:05 on 3 April shows as 4月3日 09:05.
         */
        fun formatMessageTime(time: Long):String{
            val ca = Calendar.getInstance()
            val date = Date(time)
            ca.time = date
            val whichYear = ca.get(Calendar.YEAR)
            val whichMonth = ca.get(Calendar.MONTH)+1
            val whichDay = ca.get(Calendar.DAY_OF_MONTH)
            val whichHour = date.hours
            val whichMinute = date.minutes
            val timeStr = String.format("%02d:%02d",whichHour,whichMinute)
            // Each operand is divided by 1000 before the subtraction, so both truncate to whole
            // seconds; a future time gives a negative difference and takes the within-a-year
            // branch.
            return if (Date().time/1000 - time/1000 <= secondsPerYear) { //一年内
                "${whichMonth}月${whichDay}日 $timeStr"
            }else{ //大于一年
                "${whichYear}年${whichMonth}月${whichDay}日 $timeStr"
            }
        }

        /**
         * True when at most 86,400 whole seconds have passed, including any time in the future,
         * whose difference is negative.
         */
        fun isWithinOneDay(time: Long) = run {
            val ca = Calendar.getInstance()
            val date = Date(time)
            ca.time = date
            (Date().time / 1000 - time / 1000) <= secondsPerDay
        }

        fun formatFullDateTime(time: Long): String{
            val date = Date(time)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return format.format(date)
        }

        fun getDayOfMonth(time: Long):Int{
            // Both branches read the day in the default time zone; android.icu.util.Calendar is
            // only available from API 24 (N).
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                val ca = android.icu.util.Calendar.getInstance()
                ca.timeInMillis = time
                ca.get(android.icu.util.Calendar.DAY_OF_MONTH)
            }else{
                val ca = Calendar.getInstance()
                ca.timeInMillis = time
                ca.get(Calendar.DAY_OF_MONTH)
            }


        }

        /**
         * Returns the zero-based month, as both calendars do, so January is 0; formatMessageTime
         * and toRelativeTime add 1 instead.
         */
        fun getMonth(time: Long):Int{
            val ca = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                val ca = android.icu.util.Calendar.getInstance()
                ca.timeInMillis = time
                ca.get(android.icu.util.Calendar.MONTH)
            }else{
                val ca = Calendar.getInstance()
                ca.timeInMillis = time
                ca.get(Calendar.MONTH)
            }
            return ca
        }

        fun toRelativeTime(time: Long): String {
            return toRelativeTime(Date(time))
        }

        fun toRelativeTime(date:Date):String{
            val ca = Calendar.getInstance()
            ca.time = date
            val whichYear = ca.get(Calendar.YEAR)
            val whichMonth = ca.get(Calendar.MONTH)+1
            val whichDay = ca.get(Calendar.DAY_OF_MONTH)
            val whichHour = date.hours
            val whichMinute = date.minutes
            val timeStr = String.format("%02d:%02d",whichHour,whichMinute)
            // Elapsed whole seconds; a future date makes this negative, so it falls into the first
            // branch.
            val since = Date().time/1000 - date.time/1000
            if (since <= 60){ //60秒内，x秒前
                return "${since}秒钟前"
            }
            if (since <= secondsPerHour){
                // Minutes round down: since = 90 gives 1 minute, and 3600 gives 60.
                return "${since/60}分钟前"
            }
            if (since <= secondsPerDay){
                // since = 10,800 gives 3 hours; anything up to 86,400 stays in hours, so the
                // largest value is 24.
                return "${since/secondsPerHour}小时前"
            }
            // More than one day and at most two days ago shows the yesterday prefix plus HH:mm,
            // without a date.
            if (since <= secondsPerDay*2){ //2天内，昨天
                return "昨天$timeStr"
            }
            // Older than two days and within the 360-day year shows a zero-padded MM-dd, such as
            // 04-03.
            if (since <= secondsPerYear){
                return "${String.format("%02d",whichMonth)}-${String.format("%02d",whichDay)}"
            }
            return "$whichYear-${String.format("%02d",whichMonth)}-${String.format("%02d",whichDay)}"
        }
    }
}
