/*
 * Derives a zodiac sign name and an age from a birthday in epoch milliseconds, read in the
 * device's default time zone. getZodiac and getAge use android.icu Calendar on API 24 and later
 * and java.util Calendar below, with identical logic in each branch. getZodiac hands month and day
 * to getZodiacSign, which can also be called directly. A birthday of 0 is treated as unset.
 */
package com.hoho.base.utils

import android.icu.util.Calendar
import android.os.Build

object ZodiacUtils {
    /**
     * For 0 it returns the same string that getZodiacSign gives for an unmatched month.
     */
    fun getZodiac(birthday: Long): String {
        if (birthday == 0L) {
            return "不详"
        } else {
            // Both branches do the same work; only the Calendar class differs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val calendar = Calendar.getInstance()
                calendar.setTimeInMillis(birthday)

                // MONTH is 0-based in both Calendar classes, which matches the java.util month
                // constants that getZodiacSign switches on.
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                return getZodiacSign(month, day)
            } else {
                val calendar = java.util.Calendar.getInstance()
                calendar.setTimeInMillis(birthday)

                val month = calendar[java.util.Calendar.MONTH]
                val day = calendar[java.util.Calendar.DAY_OF_MONTH]
                return getZodiacSign(month, day)
            }
        }
    }

    /**
     * Returns the year difference, plus one once this year's month and day have reached the
     * birthday's; the time of day is ignored. Example: a year difference of 24 and a birthday at
     * month index 2, day 10: today at month index 4 gives 4 > 2, so 25; at month index 1 it gives
     * 24. A birthday of 0 returns 0.
     */
    fun getAge(birthday: Long): Int {
        if (birthday == 0L) {
            return 0
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val nowCalendar = Calendar.getInstance()
            val nowYear = nowCalendar[Calendar.YEAR]
            val nowMonth = nowCalendar[Calendar.MONTH]
            val nowDay = nowCalendar[Calendar.DAY_OF_MONTH]

            val birthdayCalendar = Calendar.getInstance()
            birthdayCalendar.setTimeInMillis(birthday)
            val birthdayYear = birthdayCalendar[Calendar.YEAR]
            val birthdayMonth = birthdayCalendar[Calendar.MONTH]
            val birthdayDay = birthdayCalendar[Calendar.DAY_OF_MONTH]

            // A birthday falling on today's month and day counts as reached, through nowDay >=
            // birthdayDay.
            return if (nowMonth > birthdayMonth || (nowMonth == birthdayMonth && nowDay >= birthdayDay)) {
                nowYear - birthdayYear + 1
            } else {
                nowYear - birthdayYear
            }
        } else {
            val nowCalendar = java.util.Calendar.getInstance()
            val nowYear = nowCalendar[java.util.Calendar.YEAR]
            val nowMonth = nowCalendar[java.util.Calendar.MONTH]
            val nowDay = nowCalendar[java.util.Calendar.DAY_OF_MONTH]

            val birthdayCalendar = java.util.Calendar.getInstance()
            birthdayCalendar.setTimeInMillis(birthday)
            val birthdayYear = birthdayCalendar[java.util.Calendar.YEAR]
            val birthdayMonth = birthdayCalendar[java.util.Calendar.MONTH]
            val birthdayDay = birthdayCalendar[java.util.Calendar.DAY_OF_MONTH]

            return if (nowMonth > birthdayMonth || (nowMonth == birthdayMonth && nowDay >= birthdayDay)) {
                nowYear - birthdayYear + 1
            } else {
                nowYear - birthdayYear
            }
        }
    }

    /**
     * Uses one cut-off day per month: days up to the cut-off get one sign, later days the next.
     * Example: JANUARY with day 20 returns the first name, and day 21 the second. The cut-off is
     * 19 for FEBRUARY and 23 for OCTOBER. Day is not range-checked, so day 40 in MARCH gets the
     * later sign.
     */
    fun getZodiacSign(month: Int, day: Int): String {
        when (month) {
            java.util.Calendar.JANUARY -> {
                if (day <= 20) {
                    return "摩羯座"
                } else if (day > 20) {
                    return "水瓶座"
                }
            }
            java.util.Calendar.FEBRUARY -> {
                if (day <= 19) {
                    return "水瓶座"
                } else if (day > 19) {
                    return "双鱼座"
                }
            }
            java.util.Calendar.MARCH -> {
                if (day <= 20) {
                    return "双鱼座"
                } else if (day > 20) {
                    return "白羊座"
                }
            }
            java.util.Calendar.APRIL -> {
                if (day <= 20) {
                    return "白羊座"
                } else if (day > 20) {
                    return "金牛座"
                }
            }
            java.util.Calendar.MAY -> {
                if (day <= 21) {
                    return "金牛座"
                } else if (day > 21) {
                    return "双子座"
                }
            }
            java.util.Calendar.JUNE -> {
                if (day <= 21) {
                    return "双子座"
                } else if (day > 21) {
                    return "巨蟹座"
                }
            }
            java.util.Calendar.JULY -> {
                if (day <= 22) {
                    return "巨蟹座"
                } else if (day > 22) {
                    return "狮子座"
                }
            }
            java.util.Calendar.AUGUST -> {
                if (day <= 22) {
                    return "狮子座"
                } else if (day > 22) {
                    return "处女座"
                }
            }
            java.util.Calendar.SEPTEMBER -> {
                if (day <= 22) {
                    return "处女座"
                } else if (day > 22) {
                    return "天秤座"
                }
            }
            java.util.Calendar.OCTOBER -> {
                if (day <= 23) {
                    return "天秤座"
                } else if (day > 23) {
                    return "天蝎座"
                }
            }
            java.util.Calendar.NOVEMBER -> {
                if (day <= 22) {
                    return "天蝎座"
                } else if (day > 22) {
                    return "射手座"
                }
            }
            java.util.Calendar.DECEMBER -> {
                if (day <= 21) {
                    return "射手座"
                } else if (day > 21) {
                    return "摩羯座"
                }
            }
            else -> {}
        }
        // Only a month outside JANUARY to DECEMBER, such as a negative value, reaches this,
        // because each month branch returns for every day.
        return "不详"
    }
}
