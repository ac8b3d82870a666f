/*
 * Serializable check-in reward with nullable fields that all have defaults; getAward turns
 * awardType and num into a label.
 */
package com.hoho.base.model

import java.io.Serializable

data class CheckInDaysResultVo(
    val awardType: Int? = 0,
    val itemId: Long? = 0,
    val itemImg: String? = null,
    val itemName: String? = null,
    val num: Int? = 0,
    val days: Int? = 0,
    var todayCheckIn:Boolean?=false
): Serializable {
    fun getAward(): String {
        var award = ""
        // Type 0 gives an empty label, and types 1 and 2 give "x3" for num 3; any other value,
        // null included, gives "name(3)".
        when (awardType) {
            0 -> {
                award = ""
            }
            1 -> {
                award = "x$num"
            }
            2 -> {
                award = "x$num"
            }
            else -> {
                award = "$itemName($num)"
            }
        }
        return award
    }
}
