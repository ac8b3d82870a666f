/*
 * Parcelable present entry whose rewardType picks the price text: type 5 (gift) and type 6
 * (diamond) show the bare price, and any other type appends a period word chosen by activeType.
 */
package com.hoho.base.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PresentBaseVo(
    val icon: String? = null,
    val presentId: Long = 0L,
    val presentName: String? = null,
    val price: String = "0",
    val priceType: Int = 0,
    var winCount: Int = 0,
    val activeType:Int = 0,
    val rewardType:Int = 0): Parcelable {


    fun isGift() = rewardType == 5

    fun isDiamond() = rewardType == 6

    fun isPricePer(): String{
        return when(activeType){
            1->{"minute"}
            2->{"hour"}
            else->{"day"}
        }
    }

    fun onPrice(): String {
        return if (isGift()) price else if (isDiamond()) price else "$price${isPricePer()}"
    }

    fun onRulePrice(mPrice:String): String {
        // Unlike onPrice, type 6 returns the caller's mPrice; other types ignore it, e.g. price
        // "10" with activeType 2 gives "10hour".
        return if (isGift()) price else if (isDiamond()) mPrice else "$price${isPricePer()}"
    }
}
