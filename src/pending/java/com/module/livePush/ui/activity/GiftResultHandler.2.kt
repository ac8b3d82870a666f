package com.module.livePush.ui.activity

import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.GiftGiveResultV2Vo
import com.module.live.model.LiveMsgUser
import com.module.live.observer.LiveRoomListenerManager

import live.text.LiveMsgFactory

internal class GiftResultHandler(private val activity: AnchorVoicePushActivity) :
    (GiftGiveResultV2Vo?) -> Unit {
    /**
     * 处理送礼结果：
     * 1. 将每个赠送项转为 [LiveMsgUser] 并补充连击等展示字段；
     * 2. 通过消息工厂构建礼物消息并在房间内广播；
     * 3. 检查是否有抽奖中奖结果，若有则弹出中奖弹窗；
     * 4. 通过 LiveDataBus 通知 UI 更新用户钻石余额。
     */
    override fun invoke(vo: GiftGiveResultV2Vo?) {
        // A null result skips all messaging, but the diamond update below still posts, with null.
        if (vo != null) {
            vo.gift?.let { giftList ->
                when {
                    // With several recipients, the first entry supplies the gift, key and combo
                    // values, and one message lists every recipient.
                    giftList.size > 1 -> {
                        val gift = giftList[0]
                        val userList = ArrayList<LiveMsgUser>()
                        for (item in giftList) {
                            userList.add(
                                LiveMsgUser(
                                    item.userId.toString(),
                                    item.name,
                                    micSeatNo = item.micSeats,
                                    avatar = item.avatar,
                                    presentValue = item.presentValue,
                                )
                            )
                        }
                        // Nothing is posted if the first entry has no gift, even when later
                        // entries have one.
                        gift.gift?.let { giftVo ->
                            if (activity.isGiftComboShowing()) {
                                giftVo.fastClickCount = activity.getGiftComboNumber()
                                giftVo.count = activity.getGiftCount()
                            } else {
                                val combo = activity.getBinding().giftComboView.onGiftSent(giftVo)
                                giftVo.fastClickCount = combo
                                giftVo.count = activity.getBinding().giftComboView.count
                            }
                            // The key is checked after the combo update, so a null key still
                            // advances the combo but posts no message.
                            gift.key?.let { key ->
                                LiveRoomListenerManager.getInstance().postMessage(
                                    LiveMsgFactory.newVoiceGiftMsg(
                                        gift,
                                        key,
                                        giftVo,
                                        userList,
                                        activity.getFrameIcon(),
                                        activity.getLiveInfo()?.admin ?: false,
                                        vo.encryptContent,
                                        vo.encryptData,
                                        vo.timestamp,
                                    )
                                )
                            }
                        }
                    }

                    // An empty list matches neither branch, so no message is posted.
                    giftList.size == 1 -> {
                        val gift = giftList[0]
                        // Here the key is checked first, so a null key leaves the combo untouched.
                        gift.key?.let { key ->
                            val userList = ArrayList<LiveMsgUser>()
                            userList.add(
                                LiveMsgUser(
                                    gift.userId.toString(),
                                    gift.name,
                                    micSeatNo = gift.micSeats,
                                    avatar = gift.avatar,
                                    presentValue = gift.presentValue,
                                )
                            )
                            gift.gift?.let { giftVo ->
                                if (activity.isGiftComboShowing()) {
                                    giftVo.fastClickCount = activity.getGiftComboNumber()
                                    giftVo.count = activity.getGiftCount()
                                } else {
                                    val combo = activity.getBinding().giftComboView.onGiftSent(giftVo)
                                    giftVo.fastClickCount = combo
                                    giftVo.count = activity.getBinding().giftComboView.count
                                }
                                LiveRoomListenerManager.getInstance().postMessage(
                                    LiveMsgFactory.newVoiceGiftMsg(
                                        gift,
                                        key,
                                        giftVo,
                                        userList,
                                        activity.getFrameIcon(),
                                        activity.getLiveInfo()?.admin ?: false,
                                        vo.encryptContent,
                                        vo.encryptData,
                                        vo.timestamp,
                                    )
                                )
                            }
                        }
                    }
                }
                // Each recipient with won presents opens its own dialog, so one result can open
                // several.
                for (item in giftList) {
                    val wonPresentList = item.wonPresentList
                    if (!wonPresentList.isNullOrEmpty()) {
                        activity.getDialogManager()?.showMagicGiftDialog(
                            item.gift?.count ?: 0,
                            item.gift?.icon ?: "",
                            wonPresentList,
                            item.wonPresentDiamond,
                        ) {
                            // Post data is read when the dialog's action fires, not when it opens;
                            // if it is null, nothing is resent.
                            val postData = activity.getGiftPostData()
                            if (postData != null) {
                                activity.sendGiftPost(postData)
                            }
                        }
                    }
                }
            }
        }
        // This runs on every call, with null when there is no result.
        LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java)
            .postValue(vo?.changeDiamond)
    }
}
