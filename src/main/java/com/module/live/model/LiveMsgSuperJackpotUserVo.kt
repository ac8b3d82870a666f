/*
 * Carries one user's profile and decoration data for a super jackpot message, and is Parcelable so
 * it can travel in Android Bundles and Intents.
 */
package com.module.live.model

import android.os.Parcelable
import com.hoho.base.model.MyDecorationVo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties; only windDiamond is
 * non-null, and it defaults to "0".
 */
@Parcelize
data class LiveMsgSuperJackpotUserVo(
    val decorateList: List<MyDecorationVo>? = null,
    val nickName: String? = null,
    val portrait: String? = null,
    val userId: String? = null,
    val frame: String? = null,
    val vip: Boolean? = null,
    val specialUserNo: String? = null,
    val windDiamond: String = "0"//超级奖池的钻石数
) : Parcelable
