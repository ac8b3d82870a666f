package com.module.livepull.ui.fragment

import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.GiftGiveResultV2Vo
import live.text.LiveMsgFactory

class GiftGiveResultHandler(private val fragment: LivePullFragment) : (GiftGiveResultV2Vo?) -> Unit {
    override fun invoke(result: GiftGiveResultV2Vo?) {
        // A null result skips everything, including the diamond update.
        if (result == null) return

        val giftList = result.gift
        if (giftList != null) {
            val it = giftList.iterator()
            while (it.hasNext()) {
                val giftWithWon = it.next()
                // Combo view is read per gift; onGiftSent runs only outside fast-click mode.
                val comboView = fragment.getBottomView().giftComboView

                giftWithWon.gift?.fastClickCount = if (fragment.isFastClick()) {
                    fragment.getFastClickCount()
                } else {
                    comboView.onGiftSent(giftWithWon.gift)
                }

                // Count uses the same source as fastClickCount: fragment values for fast click,
                // combo view otherwise.
                giftWithWon.gift?.count = if (fragment.isFastClick()) {
                    fragment.getCountValue()
                } else {
                    comboView.count
                }

                val wonList = giftWithWon.wonPresentList
                // Gifts with won presents overwrite fastClickCount with the count value, after
                // both branches above.
                if (wonList != null && wonList.isNotEmpty()) {
                    giftWithWon.gift?.fastClickCount = fragment.getCountValue()
                }

                val vo = fragment.getLiveInfo()

                val msg = LiveMsgFactory.newLiveGiftMsg(
                    vo,
                    giftWithWon.gift,
                    fragment.getUserInfo()?.frameIcon,
                    result.encryptContent,
                    result.encryptData,
                    result.timestamp
                )

                // Each gift sends its own message before any magic gift dialog appears.
                fragment.mLiveImViewModel.sendMessage(fragment.getRoomId(), msg)

                val wonList2 = giftWithWon.wonPresentList
                if (wonList2 != null && wonList2.isNotEmpty()) {
                    val dialogManager = fragment.getLiveDialogManager()
                    if (dialogManager != null) {
                        val giftCount = giftWithWon.gift?.count ?: 0
                        val giftVo2 = giftWithWon.gift
                        val icon = giftVo2?.icon ?: ""
                        dialogManager.showMagicGiftDialog(
                            giftCount,
                            icon,
                            wonList2,
                            giftWithWon.wonPresentDiamond,
                            GiftWonCountHandler(fragment)
                        )
                    }
                }
            }  // while loop
        }

        // Posted once after all gifts, even when the gift list is null.
        LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java).postValue(result.changeDiamond)
    }
}
