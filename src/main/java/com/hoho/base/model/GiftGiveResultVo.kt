/*
 * Carries one gift-giving record parsed by Gson, with the JSON keys nickName, portrait and present
 * mapped onto name, avatar and gift. Its companion turns a GiftVo into an IM chat Body.
 */
package com.hoho.base.model

import com.hoho.yy.im.chat.model.Body
import com.google.gson.annotations.SerializedName

data class GiftGiveResultVo(
    val presentValue: Long = 0,
    val userId: Long = 0,
    @field:SerializedName(value = "nickName") val name: String? = null,
    @field:SerializedName(value = "portrait") var avatar: String? = null,
    @field:SerializedName(value = "present") val gift: GiftVo? = null,
    val mcoin: Double? = null,
    var micSeats: Int? = null,
    val key: String? = null

) {
    companion object {
        /**
         * Copies the gift's id, name, price, icon, effects, level, type, count and display flags
         * into a new Body, so the chat Body carries the same values as the GiftVo.
         */
        fun body(vo: GiftVo?): Body? {
            val body: Body = Body()
            // A null gift yields null, not an empty Body; the Body built above is then unused.
            if (vo == null) {
                return null
            }
            body.presentId = vo.presentId
            body.presentName = vo.presentName
            body.price = vo.price
            body.icon = vo.icon
            body.effectsImage = vo.effectsImage
            body.presentLevel = vo.presentLevel
            body.presentType = vo.presentType
            body.priceType = vo.priceType
            body.specialEffects = vo.specialEffects
            body.count = vo.count
            body.isPopup = vo.isPopup
            body.isStreamer = vo.isStreamer
            return body
        }
    }

}
