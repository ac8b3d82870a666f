package com.module.live.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 红包雨提示信息
 * @property redPacketRainCountDown Int?    距离下次红包雨的时间
 * @property redPacketRainSw Boolean?   true-有红包雨 false-没有红包雨
 * @property showGoBtnRatio Int?    生成去按键概率
 * @property delayTime Int?      倒计时
 */
@Parcelize
data class LiveMsgSuperJackpotVo(
    val delayTime: Int? = null,
    val msgId: String? = null,
    val redPacketRainCountDown: Int? = null,
    val redPacketRainSw: Boolean? = null,
    val roomId: Long? = null,
    val showGoBtnRatio: Int? = null,
    val user: LiveMsgSuperJackpotUserVo? = null,
    val lotteryTime: Long? = null
) : Parcelable
