/*
 * Forwards gift requests to a GiftApi service created by NetEngine and returns each call's
 * ResultVo unchanged. The gift-giving methods either take a prepared GiftGivePostData or build one
 * from separate arguments. They then post it to the list-returning giveGift endpoint or to the
 * single-result giveGiftV2 endpoint.
 */
package com.android.video.model

import app.api2.GiftApi
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LevelInfoVo
import com.hoho.base.model.MagicPresentRuleVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine

class GiftRemoteSource {

    /**
     * Created on first use, so constructing the source does no network setup, and later calls on
     * this instance share the same service object.
     */
    private val giftApi: GiftApi by lazy { NetEngine.getLazyInstance().createService(GiftApi::class.java) }


    /**
     * Sends a ready-made body to the same V2 endpoint that giveGiftV2 uses.
     */
    suspend fun giveGift(data: GiftGivePostData): ResultVo<GiftGiveResultV2Vo> {
        return giftApi.giveGiftV2(data)
    }

    suspend fun getGiftTypes(free: Boolean, state: Int): ResultVo<List<GiftTypeVo>> {
        return giftApi.getGiftCategories(free, state)
    }

    suspend fun getGiftList(typeId: Int?, page: Int): ResultVo<List<GiftVo>> {
        return giftApi.getGiftList(typeId, page)
    }

    /**
     * The parameter names differ from the fields they fill: targetId becomes presentId, giftIds
     * toUserIds, giftCounts micSeats, all isBackpack, slotPrice count, state sceneType and msg
     * relationId. giftCounts defaults to an empty list.
     */
    suspend fun giveGifts(
        targetId: Long,
        giftIds: List<Long>,
        giftCounts: List<Int> = ArrayList(),
        all: Boolean,
        slotPrice: Int,
        state: Int,
        msg: String?,
        roomId: Long
    ): ResultVo<List<GiftGiveResultVo>> {
        val postData = GiftGivePostData(
            presentId = targetId,
            toUserIds = giftIds,
            micSeats = giftCounts,
            isBackpack = all,
            count = slotPrice,
            sceneType = state,
            relationId = msg,
            roomId = roomId
        )
        return giftApi.giveGift(postData)
    }

    /**
     * Builds the same body as giveGifts, field for field, but posts it to giveGiftV2, which
     * answers with one GiftGiveResultV2Vo instead of a list.
     */
    suspend fun giveGiftV2(
        targetId: Long,
        giftIds: List<Long>,
        giftCounts: List<Int> = ArrayList(),
        all: Boolean,
        slotPrice: Int,
        state: Int,
        msg: String?,
        roomId: Long
    ): ResultVo<GiftGiveResultV2Vo> {
        val postData = GiftGivePostData(
            presentId = targetId,
            toUserIds = giftIds,
            micSeats = giftCounts,
            isBackpack = all,
            count = slotPrice,
            sceneType = state,
            relationId = msg,
            roomId = roomId
        )
        return giftApi.giveGiftV2(postData)
    }

    suspend fun getLevelInfo(uid: Int): ResultVo<LevelInfoVo> {
        return giftApi.getLevelInfo(uid)
    }

    suspend fun getMagicPresentRule(): ResultVo<MagicPresentRuleVo> {
        return giftApi.getMagicPresentRule()
    }

}
