package com.module.livePush.ui.activity

import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.PresentBaseVo
import com.hoho.base.model.PresentVo
import com.hoho.base.model.UserManager
import com.module.live.ui.widget.GiftComboView
import kotlin.jvm.internal.Lambda
import live.text.LiveMsgFactory

internal class GiftResultHandler(
    private val owner: AnchorLivePushActivity,
) : Lambda<Unit>(1), Function1<GiftGiveResultV2Vo?, Unit> {
    /**
     * A null result skips everything, including the diamond update below.
     */
    override fun invoke(p1: GiftGiveResultV2Vo?) {
        val result = p1 ?: return
        val giftList: List<PresentVo>? = result.gift
        val activity = owner
        if (giftList != null) {
            for (giftGiveBaseVo in giftList) {
                val giftCombo: GiftComboView = bindingOf(activity).giftCombo
                val gift = giftGiveBaseVo.gift
                if (gift != null) {
                    // In auto-send mode both counts come from the activity; otherwise they come
                    // from the combo view.
                    gift.fastClickCount = if (activity.isAutoSending()) activity.autoClickCount()
                    else giftCombo.onGiftSent(giftGiveBaseVo.gift)
                }
                val gift2 = giftGiveBaseVo.gift
                if (gift2 != null) {
                    gift2.count = if (activity.isAutoSending()) activity.autoGiftCount()
                    else giftCombo.count
                }
                // Built after both counts are written, so the message carries the updated values.
                val newLiveGiftMsg = LiveMsgFactory.newLiveGiftMsg(
                    activity.liveInfo,
                    giftGiveBaseVo.gift,
                    UserManager.getDefault().userVo?.frameIcon,
                    result.encryptContent,
                    result.encryptData,
                    result.timestamp,
                )
                activity.sendLiveMsg(newLiveGiftMsg)
                val presentList: ArrayList<PresentBaseVo>? = giftGiveBaseVo.wonPresentList
                // The magic-gift dialog appears only when presents were won and a dialog manager
                // exists.
                if (!presentList.isNullOrEmpty()) {
                    val dialogManager = dialogManagerOf(activity)
                    if (dialogManager != null) {
                        // A missing gift falls back to count 0 and an empty icon.
                        val i = giftGiveBaseVo.gift?.count ?: 0
                        val str = giftGiveBaseVo.gift?.icon ?: ""
                        dialogManager.showMagicGiftDialog(
                            i,
                            str,
                            presentList,
                            giftGiveBaseVo.wonPresentDiamond,
                            GiftGivePostAction(owner),
                        )
                    }
                }
            }
        }
        // Posted once per result, even when the gift list is null or empty.
        LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java)
            .postValue(result.changeDiamond)
    }
}
