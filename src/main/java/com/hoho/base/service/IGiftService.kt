/*
 * ARouter provider contract for gift panels and gift-giving requests. The dialog methods take a
 * FragmentManager and report back through callbacks. The two default showGiftDialog overloads only
 * rearrange their arguments and forward them, to postShowVoiceGiftDialog or to postShowGiftDialog,
 * so an implementer must supply those targets. The giving requests are suspend calls that return
 * ApiResult.
 */
package com.hoho.base.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.net.ApiResult
import gift2.GiftSender

interface IGiftService : IProvider {
    /**
     * seats is the only optional parameter. onSend receives the post data together with an Int.
     */
    fun showLiveGiftDialog(
        manager: FragmentManager,
        type: Int,
        onSend: (GiftGivePostData, Int) -> Unit,
        onDismiss: () -> Unit,
        onGiftSelected: (GiftVo, Boolean, Boolean) -> Unit,
        seats: List<VoiceRoomSeatVo>? = null
    )

    /**
     * Every parameter except manager and targetFilterType has a default. The result callbacks
     * default to no-ops, while onDismiss and onSendingHintChange default to null.
     */
    fun postShowGiftDialog(
        manager: FragmentManager,
        giftId: Long = 0L,
        floatLayout: GiftFloatLayout? = null,
        sendType: Int = 0,
        token: String? = null,
        expireAt: Long = 0L,
        canSendBlindBox: Boolean = false,
        messagePrivacyEnabled: Boolean = true,
        targetFilterType: Int,
        onGiftSent: (GiftVo, Int, Boolean) -> Unit = { _, _, _ -> },
        onGiveResult: (GiftGiveResultVo) -> Unit = { _ -> },
        onDismiss: (() -> Unit)? = null,
        onSendingHintChange: (() -> Unit)? = null
    )

    fun dismissGiftDialog(manager: FragmentManager)
    /**
     * This voice-room overload passes its arguments in order, so sender fills the floatLayout1
     * slot and both callbacks may be null.
     */
    fun showGiftDialog(manager: FragmentManager, roomId: Long, targetId: Long, seats: List<VoiceRoomSeatVo>, sender: GiftSender, onDismiss: (() -> Unit)?, onSendingHintChange: (() -> Unit)?) =
        postShowVoiceGiftDialog(manager, roomId, targetId, seats, sender, onDismiss, onSendingHintChange)

    /** The live room's gift panel: the target user, the panel's scene (soLoadType) and gift type (sourceType). */
    fun showGiftDialog(fm: FragmentManager, userId: Long, soLoadType: Int, roomId: Long, isINoTalk: Boolean, showSendButton: Boolean, sourceType: Int,
                       clickSend: (GiftVo, Int, Boolean) -> Unit, giftDialogVisible: () -> Unit, giftDialogDismiss: () -> Unit) =
        postShowGiftDialog(fm, giftId = userId, sendType = soLoadType, targetFilterType = sourceType, onGiftSent = clickSend,
            onDismiss = giftDialogDismiss, onSendingHintChange = giftDialogVisible)

    suspend fun sendGift(postData: GiftGivePostData): ApiResult<GiftGiveResultV2Vo>

    /**
     * counts defaults to an empty list. This call returns a list of GiftGiveResultVo, while
     * requestGiveGiftV2 takes the same parameters and returns one GiftGiveResultV2Vo.
     */
    suspend fun requestGiveGift(
        giftId: Long,
        toUserIds: List<Long>,
        counts: List<Int> = mutableListOf(),
        combo: Boolean,
        count: Int,
        comboCount: Int,
        room: String?,
        userId: Long
    ): ApiResult<List<GiftGiveResultVo>>

    suspend fun requestGiveGiftV2(
        giftId: Long,
        toUserIds: List<Long>,
        counts: List<Int> = mutableListOf(),
        combo: Boolean,
        count: Int,
        comboCount: Int,
        room: String?,
        userId: Long
    ): ApiResult<GiftGiveResultV2Vo>

    /**
     * roomId and targetId default to 0 and both callbacks default to null. seats and the
     * GiftSender must always be given.
     */
    fun postShowVoiceGiftDialog(
        manager: FragmentManager,
        roomId: Long = 0L,
        targetId: Long = 0L,
        seats: List<VoiceRoomSeatVo>,
        floatLayout1: GiftSender,
        onDismiss: (() -> Unit)? = null,
        onSendingHintChange: (() -> Unit)? = null
    )

    /**
     * Besides the FragmentManager it takes a tag string, and it reports dismissal through
     * onDismiss, which callers must provide.
     */
    fun showGiftPanel(
        manager: FragmentManager,
        onDismiss: () -> Unit,
        tag: String
    )
}
