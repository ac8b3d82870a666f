/*
 * Holds one shop decoration item and reads its price and jewel flag from the first entry of its
 * price list.
 */
package com.hoho.base.model

data class ShopSourceVo(
    val decorateId: Long,
    val decorateName: String,
    val decorateType: Int,
    val effectsImage: String,
    val effectsImageName: String,
    val effectsTime: Double,
    val icon: String,
    val priceVoList: List<ShopSourcePriceVo>?,
    val specialEffects: Int,
    val frame: String,
) {
    var isSelect = false;

    val price: Int
        get() {
            // A null or empty price list yields 0 instead of failing.
            return if (priceVoList != null && priceVoList.isNotEmpty())
                priceVoList[0].price
            else
                0
        }

    val isJewel: Boolean
        get() {
            // False when no price entry exists; entries after the first are ignored.
            return priceVoList != null && priceVoList.isNotEmpty() && priceVoList[0].priceType == 3
        }
}
