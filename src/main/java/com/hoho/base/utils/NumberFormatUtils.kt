/*
 * Formats counts, amounts and text for display: count suffixes (K/M/B, W, 亿), fixed-pattern
 * rounding, money flooring, ellipsis truncation, badge caps, phone masking and a video snapshot
 * URL. Each function is stateless and builds its own DecimalFormat, so calls are independent. Many
 * entry points are thin aliases that forward to formatCountWithSuffix or truncateWithEllipsis.
 */
package com.hoho.base.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatUtils {
    private const val HUNDRED_MILLION = 100000000
    private const val ONE_BILLION_FLOAT = 1e9f
    private const val ONE_MILLION_FLOAT = 1e6f
    private const val TEN_THOUSAND_FLOAT = 10000f
    private const val THOUSAND_FLOAT = 1000f
    fun formatCountWithSuffix(count: Int): String = formatCountWithSuffix(count.toLong())

    /**
     * Uses a strict greater-than per tier with up to one fraction digit: 1500 gives 1.5K and
     * 1,234,567 gives 1.2M, while exactly 1000 falls through to a plain 1000; null gives 0.
     */
    fun formatCountWithSuffix(count: Long?): String {
        if (count == null) {
            return "0"
        }
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = 1
        val du = count / ONE_BILLION_FLOAT
        if (du > 1) {
            return decimalFormat.format(du) + "B"
        }
        val dm = count / ONE_MILLION_FLOAT
        if (dm > 1) {
            return decimalFormat.format(dm) + "M"
        }
        val dt = count / THOUSAND_FLOAT
        return if (dt > 1) {
            decimalFormat.format(dt) + "K"
        } else count.toString()
    }

    /**
     * Same tiers as the Long version, but below the K tier it prints the Float form, such as
     * 500.0.
     */
    fun formatFloatCountWithSuffix(count: Float?): String {
        if (count == null) {
            return "0"
        }
        val decimalFormat = DecimalFormat()
        decimalFormat.maximumFractionDigits = 1
        val du = count / ONE_BILLION_FLOAT
        if (du > 1) {
            return decimalFormat.format(du) + "B"
        }
        val dm = count / ONE_MILLION_FLOAT
        if (dm > 1) {
            return decimalFormat.format(dm) + "M"
        }
        val dt = count / THOUSAND_FLOAT
        return if (dt > 1) {
            decimalFormat.format(dt) + "K"
        } else count.toString()
    }

    fun formatRoundDown(format: String, value: Double): String {
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.DOWN
        return decimalFormat.format(value)
    }

    fun formatTenThousandCount(count: Long): String {
        // Counts below one million stay plain; 1,234,567 becomes 123.4567, truncated to 123.45w.
        return if (count < 1000000L) {
            count.toString()
        } else formatRoundDown("0.00", count.toDouble() / 10000) + "w"
    }

    fun formatRoundHalfUp(format: String, value: Double): String {
        val decimalFormat = DecimalFormat(format)
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }


    /**
     * Drops digits beyond the given number of decimal places, rounding toward negative infinity,
     * and shows no trailing zeros: formatMoney(1.239, 2) gives 1.23 and formatMoney(2.5, 2) gives
     * 2.5.
     */
    fun formatMoney(amount: Double, decimal: Int): String {
        val df = DecimalFormat()
        df.maximumFractionDigits = decimal
        df.groupingSize = 0
        df.roundingMode = RoundingMode.FLOOR
        return df.format(amount)
    }

    fun formatWanFloat(num: Float): String {
        return if (num > 10000) {
            DecimalFormat(".00").format(num / 10000) + "W"
        } else num.toString()
    }

    fun formatThousandFloat(num: Float): String {
        return if (num > 1000) {
            DecimalFormat(".00").format(num / 1000) + "K"
        } else num.toString()
    }

    fun formatIntCount(num: Int): String {
        var result: String
        result = if (num < 10000) {
            num.toString()
        } else if (num >= 10000 && num < 100000000) {
            // Integer quotient plus the remainder fraction: 123456 gives 12 + 0.3456 = 12.3456,
            // floored to 12.34W; 250,000,000 in the next branch gives 2.5亿.
            formatMoney((num / 10000 + (num % 10000.toDouble()) / 10000), 2) + "W"
        } else {
            formatMoney((num / 100000000 + (num % 1e8) / 100000000.toDouble()), 2) + "亿"
        }
        return result
    }

    fun formatFloatCount(num: Float): String {
        var result: String
        if(num<10000){
            result=num.toString()
        }else if(num>=10000 && num<100000000){
            // Mirrors formatIntCount for Float, though values under 10000 print with a fraction,
            // such as 9999.0.
            result=formatMoney((num%10000.0)/10000.0  + (num /10000).toInt(),2) + "W"
        }else{
            result=formatMoney((num%1e8)/1e8 + (num/100000000).toInt(),2) + "亿"
        }
        return  result
    }

    fun format(count: Number?): String = formatCountWithSuffix(count?.toLong())
    fun formatNumber(count: Number?): String = formatCountWithSuffix(count?.toLong())
    fun formatName(text: String?, length: Int = 12): String = truncateWithEllipsis(text, length)
    fun formatNickName(text: String?, length: Int = 12): String = truncateWithEllipsis(text, length)
    fun formatTitle(text: String?, length: Int = 12): String = truncateWithEllipsis(text, length)
    fun limitLength(text: String?, length: Int = 12): String = truncateWithEllipsis(text, length)
    fun truncate(text: String?, length: Int = 12): String = truncateWithEllipsis(text, length)

    fun truncateWithEllipsis(text: String?, length: Int = 12): String {
        return when {
            text == null -> ""
            // Cuts by UTF-16 units: a 14-character name at the default 12 keeps 12 characters plus
            // "...".
            text.length > length -> text.substring(0, length) + "..."
            else -> text
        }
    }

    fun formatRoundedCount(num: Int): String {
        val result: String
        if (num < 10000) {
            result = num.toString()
        } else if (num >= 10000 && num < 100000000) {
            val value: Double = num / 10000.0
            val unit = "W"
            result = BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble().toString() + unit
        } else {
            val value: Double = num / 1e8
            val unit = "亿"
            result = BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble().toString() + unit
        }
        return result
    }

    fun formatLongTenThousand(count: Long): String {
        // Unlike formatTenThousandCount, the threshold here is 10000: 12345 gives 1.23w.
        return if (count < 10000L) {
            count.toString()
        } else formatRoundDown("0.00", count.toDouble() / 10000) + "w"
    }

    fun formatCount(count: Int): String {
        // Above 9999 only the whole ten-thousands are returned, with no unit: 25000 gives 2.
        return if (count > 9999) {
            intToString(count / 10000)
        } else {
            intToString(count)
        }
    }

    fun formatTwoDecimals(value: Float): String {
        val decimalFormat = DecimalFormat("0.00")
        decimalFormat.roundingMode = RoundingMode.HALF_UP
        return decimalFormat.format(value)
    }


    fun intToString(value: Int): String {
        return value.toString()
    }


    /**
     * Null and negative values show 0, values up to 99 show as-is, and larger ones cap at 99+.
     */
    fun formatBadgeCount(count: Int?): String {
        return when {
            count == null -> "0"
            count < 0 -> "0"
            count > 99 -> "99+"
            else -> count.toString()
        }
    }

    fun  maskPhoneNumber(phone:String):String?{
        // Masks the middle four digits of the first 3+4+4 digit run: 13812345678 becomes
        // 138****5678; text without such a run comes back unchanged.
        return if (TextUtils.isEmpty(phone)) "" else phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")
    }

    /**
     * 视频封面
     */
    fun appendVideoSnapshotParams(url: String?, width: Int = 0, height: Int = 0, t_second: Int = 0): String {
        // A null url gives an empty string; otherwise the snapshot query with time, jpg format,
        // width and height is appended after a ?.
        return url?.let { "$it?x-oss-process=video/snapshot,t_${t_second},f_jpg,w_${width},h_${height},m_fast,ar_auto" } ?: ""
    }
}
