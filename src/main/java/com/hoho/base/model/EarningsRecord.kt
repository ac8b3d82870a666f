/*
 * Holds one earnings record and maps its numeric status code to a display color and text.
 */
package com.hoho.base.model

import com.android.lib.utils.ResourceUtils
import com.jalvedex.R

class EarningsRecord(
    val changeVal: Double,
    var dayMcoinSum: String,
    val createTime: Long,
    val fromUserName: String,
    val presentName: String,
    val title: String,
    val img: String,
    val status: Int,
    val presentNum: Int,
    val sourceType: Int,
    val callTime:Long,
) {
    /**
     * Status codes 1 and 3 get their own colors; every other code, including 2 and 4, falls back
     * to the default color.
     */
    fun getStatusColor(): Int {
        return when (status) {
            1 -> ResourceUtils.getColor(R.color.withdrawing_color)
            3 -> ResourceUtils.getColor(R.color.withdraw_failed_color)
            else -> ResourceUtils.getColor(R.color.default_status_color)
        }
    }

    /**
     * Codes 1 to 4 map to fixed labels; any other code yields an empty string.
     */
    fun getStatusText(): String {
        return when (status) {
            1 -> "提现中"
            2 -> "提现成功"
            3 -> "提现失败"
            4 -> "兑换成功"
            else -> ""
        }
    }
}
