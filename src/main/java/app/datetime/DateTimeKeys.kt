/*
 * Holds string key names for year, month, day, 12-hour and 24-hour hour and minute, plus a
 * source-retained marker annotation.
 */
package app.datetime

/**
 * 日期时间键名常量类
 */
object DateTimeKeys {
    // 年月日时分键
    const val KEY_YEAR = "year"
    const val KEY_MONTH = "month"
    const val KEY_DAY = "day"
    const val KEY_HOUR_12 = "hour_12"
    const val KEY_HOUR_24 = "hour_24"
    const val KEY_MINUTE = "minute"

    // 定义注解
    @Retention(AnnotationRetention.SOURCE)
    annotation class DateUnitMarker
}
