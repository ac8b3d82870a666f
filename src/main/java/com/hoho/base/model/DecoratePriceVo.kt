/*
 * Holds one decoration price option with its duration and builds localized duration text for
 * display.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import app.core.AppUtils
import com.jalvedex.R
import java.io.Serializable

@Parcelize
class DecoratePriceVo(
    val price: Int,
    val priceType: String,
    val time: Int,
    val timeType: Int,
    var cutDownRate: Int = 0
) : Serializable, Parcelable {
    /**
     * The renamed getter avoids a JVM signature clash with getTimeText().
     */
    @get:JvmName("timeTextProp") val timeText: String get() = getTimeText()
    /**
     * Returns the same text as timeText, the full duration, not a separate unit.
     */
    @get:JvmName("timeUnitProp") val timeUnit: String get() = getTimeText()
    fun getTimeText(): String {
        // Type 4 ignores time; any unrecognized type yields an empty string.
        return when (timeType) {
            1 -> "${time} ${AppUtils.getString(R.string.dj)}"
            2 -> "${time} ${AppUtils.getString(R.string.cd)}"
            3 -> "${time} ${AppUtils.getString(R.string.s7)}"
            4 -> AppUtils.getString(R.string.hn)
            else -> ""
        }
    }
}
