/*
 * Holds one parcelable reward entry and turns its count or active duration into display text, with
 * unit words taken from localized string resources. The two deprecated formatters print the count
 * when one is present and otherwise print the duration. getAwardCountOrTime2 always prints the
 * count and uses activeType only to choose the unit.
 */
package com.hoho.yy.im.chat.model

import android.os.Parcelable
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import kotlinx.parcelize.Parcelize

@Parcelize
class AwardVo(
    val activeTime: Int?,//激活时间
    val activeType: Int?,//激活类型(1:天 2:星期 3:月)
    val icon: String?,
    val itemName: String?,
    val itemId: Long?,
    val rewardCount: Int?,
    val rewardType: Int?,
) : Parcelable {

    @Deprecated("2.26以后统一用getAwardCountOrTime2")
    fun getAwardCountOrTime():String {
        // A non-null rewardCount wins even when activeType is set, so rewardCount 3 gives "x3" and
        // activeTime is ignored.
        if (rewardCount != null) {
            return "x$rewardCount"
        }
        // activeType 1, 2 or 3 picks the day, week or month unit, and any other value, null
        // included, returns "". For example, activeTime 7 with type 2 gives "7" followed directly
        // by the week unit, with no space.
        return when (activeType) {
            1 -> "${activeTime}${ResourceUtils.instance.getFormattedString(R.string.award_unit_day)}"
            2 -> "${activeTime}${ResourceUtils.instance.getFormattedString(R.string.award_unit_week)}"
            3 -> "${activeTime}${ResourceUtils.instance.getFormattedString(R.string.award_unit_month)}"
            else -> ""
        }
    }
    @Deprecated("2.26以后统一用getAwardCountOrTime2")
    fun getAwardCountOrTime1():String {
        if (rewardCount != null) {
            // Uses the same choice as getAwardCountOrTime, but prefixes "*" and puts a space
            // before the unit.
            return "*$rewardCount"
        }
        return when (activeType) {
            1 -> "*$activeTime ${ResourceUtils.instance.getFormattedString(R.string.award_unit_day)}"
            2 -> "*$activeTime ${ResourceUtils.instance.getFormattedString(R.string.award_unit_week)}"
            3 -> "*$activeTime ${ResourceUtils.instance.getFormattedString(R.string.award_unit_month)}"
            else -> ""
        }
    }
    //getAwardCountOrTime1的替代改版2.26后不用统一两个
    fun getAwardCountOrTime2():String{
        // The count is always printed and activeType only picks the unit, so rewardCount 2 with
        // type 3 gives "x2", a space and the month unit. A null type gives the count alone, and
        // unknown types give "".
        return when (activeType) {
            null -> "x$rewardCount"
            1 -> "x$rewardCount ${ResourceUtils.instance.getFormattedString(R.string.award_unit_day)}"
            2 -> "x$rewardCount ${ResourceUtils.instance.getFormattedString(R.string.award_unit_week)}"
            3 -> "x$rewardCount ${ResourceUtils.instance.getFormattedString(R.string.award_unit_month)}"
            else -> ""
        }
    }
}
