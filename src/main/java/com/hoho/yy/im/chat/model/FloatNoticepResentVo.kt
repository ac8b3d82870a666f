/*
 * Holds one gift's count, images, name and price fields; only presentType can be reassigned.
 */
package com.hoho.yy.im.chat.model

data class FloatNoticepResentVo(
    val count: Int,
    val effectsImage: String,
    val icon: String,
    val presentId: String,
    val presentName: String,
    val price: String,
    val priceType: String,
    var presentType: Int,
    val specialEffects: String
) {
}
