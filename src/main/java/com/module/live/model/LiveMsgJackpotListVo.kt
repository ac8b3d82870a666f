package com.module.live.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//幸运礼物玩家集合
@Parcelize
data class LiveMsgJackpotListVo(
    val msgId: String,
    val nickName: String,
    val portrait: String,
    val userId: String,
    val frame: String,

    val vip: Boolean,
    val windDiamond: String = "0" //赢的钻石数
) : Parcelable
