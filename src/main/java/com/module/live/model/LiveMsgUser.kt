package com.module.live.model

/**
 * Plain class, so equality is by identity; only mic-seat fields are mutable.
 */
class LiveMsgUser(
    val userId: String? = null,
    val nickName: String? = null,
    val userNo: String? = null,
    val sex: Int? = 0,
    val portrait: String? = null,
    val frame: String? = null,
    val frameIcon: String? = null,
    // 上麦字段
    var micSeatIndex: Int? = 0,
    var presentValue: Long? = 0,
    val text: String? = null
) {
    /** A gift's receiver on the mic: the seats and the gift value. */
    constructor(userId: String?, nickName: String?, micSeats: Int?, avatar: String?, present_value: Long?) :
        this(userId, nickName, portrait = avatar, micSeatIndex = micSeats, presentValue = present_value)
}
