/*
 * Holds a shop item's price and duration, and formats each with its unit suffix.
 */
package com.hoho.base.model

import com.android.lib.utils.ResourceUtils
import com.jalvedex.R

data class ShopSourcePriceVo(
    val price: Int,
    val priceType: Int,
    val time: Int,
    val timeType: Int,
) {
    /**
     * priceType 3 selects the diamond suffix and every other value the ingot suffix; price 100
     * with type 3 gives "100钻石".
     */
    fun getPriceUnitStr(): String {
        return if (priceType == 3) {
            "${price}钻石"
        } else {
            "${price}元宝"
        }
    }

    fun getTimeUnitStr(): String {
        // Appends the formatted time_unit string resource directly after the number.
        return time.toString() + ResourceUtils.instance.getFormattedString(R.string.time_unit)
    }
}
