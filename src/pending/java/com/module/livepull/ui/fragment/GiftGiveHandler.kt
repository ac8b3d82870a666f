package com.module.livepull.ui.fragment

import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.GiftGiveResultV2Vo

internal class GiftGiveHandler(
    private val host: VoiceRoomFragment
) : (GiftGiveResultV2Vo?) -> Unit {
    override fun invoke(vo: GiftGiveResultV2Vo?) {
        // A null result is still dispatched with null fields, and a null diamond change is posted.
        val giftList = vo?.gift
        host.voiceViewModel.dispatchPresentMessage(
            giftList,
            host.frameIcon,
            host.liveInfo?.admin ?: false,
            vo?.encryptContent,
            vo?.encryptData,
            vo?.timestamp,
            GiftPresentHandler(host)
        )
        // Shows one magic-gift dialog per dispatch that won presents. Null or empty won lists show
        // nothing.
        giftList?.forEach { dispatch ->
            val wonList = dispatch.wonPresentList
            if (!wonList.isNullOrEmpty()) {
                host.dialogManager?.showMagicGiftDialog(
                    dispatch.gift?.count ?: 0,
                    dispatch.gift?.icon ?: "",
                    wonList,
                    dispatch.wonPresentDiamond,
                    GiftWonPresentHandler(host)
                )
            }
        }
        //更新钻石数
        LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java)
            .postValue(vo?.changeDiamond)
    }
}
