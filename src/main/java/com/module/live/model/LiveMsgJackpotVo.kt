/*
 * Parcelable push pairing a message id with its lucky-gift players.
 */
package com.module.live.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveMsgJackpotVo(
    val msgId: String,
    val list: ArrayList<LiveMsgJackpotListVo>,
) : Parcelable
