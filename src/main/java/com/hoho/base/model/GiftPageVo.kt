/*
 * Mutable gift entry with zero and empty-string defaults. Here giftId is a String.
 */
package com.hoho.base.model

class GiftPageVo {
    var giftRemainCount = 0
    var goldCoin = 0
    var status = 0
    var gameName = ""
    var giftId = ""
    var giftName = ""
    var image = ""

}
