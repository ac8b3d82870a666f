/*
 * Parcelable background-theme record for a live room; isUnlock folds the purchase flag and the
 * expiry check into one unlocked state.
 */
package com.hoho.base.model

import android.os.Parcelable
import com.hoho.base.ext.isServerTimeAfter
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveRoomThemeVo(
    var background: String?,
    val backgroundDecorateId: Long?,
    val backgroundExpireTime: Long?,
    val backgroundPriceVoList: ArrayList<DecoratePriceVo>?,
    var buy: Boolean? = false,
    var isUse: Boolean = false,
    var waitCheckBackground: String?,
) : Parcelable {
    /**
     * 是否解锁
     */
    @get:JvmName("isUnlockValue") val isUnlock: Boolean get() = isUnlock()

    /**
     * True only when buy is true (null counts as not bought) and isServerTimeAfter does not report
     * backgroundExpireTime as passed.
     */
    fun isUnlock():Boolean{
        return buy == true && !isServerTimeAfter(backgroundExpireTime)
    }
}
