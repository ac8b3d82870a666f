/*
 * Implements the gift service behind the router path: it opens the gift panels and sends gifts
 * through GiftRemoteSource. Each show method builds a GiftDialog or LiveGiftDialog, adapts the
 * caller's lambdas to the dialog's listener interfaces and shows it under a tag. dismissGiftDialog
 * later uses those tags to find and close the panels. Each suspend request runs its remote call
 * inside runInIO and converts the response with coverResultVo2RequestState before returning it as
 * an ApiResult. The class holds no state beyond the lazily built remote source.
 */
package com.android.video.repo

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.video.model.GiftRemoteSource
import com.android.video.ui.dialog.GiftDialog
import com.android.video.ui.dialog.LiveGiftDialog
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.LevelInfoVo
import com.hoho.base.model.MagicPresentRuleVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.IGiftService
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.net.ApiResult
import gift2.GiftSender

/**
 * The gift service: opens the gift panels (GiftDialog, LiveGiftDialog) and sends gifts through
 * GiftApi (/acme-api-app/present/give, /give/v2).
 */
@Route(path = "/gift/main/service")
class GiftRepository : BaseRepository(), IGiftService {
    /**
     * Built on the first request, so opening dialogs alone never creates it.
     */
    private val remote by lazy { GiftRemoteSource() }

    override fun showLiveGiftDialog(
        manager: FragmentManager, type: Int, onSend: (GiftGivePostData, Int) -> Unit, onDismiss: () -> Unit,
        onGiftSelected: (GiftVo, Boolean, Boolean) -> Unit, seats: List<VoiceRoomSeatVo>?
    ) {
        // A null seat list stays null; otherwise the seats are copied into a new ArrayList for the
        // dialog.
        LiveGiftDialog.newInstance(type, seats?.let { ArrayList(it) })
            .setOnGiftGiveListener(object : LiveGiftDialog.GiftGiveCallback {
                override fun onGive(mGiftGivePostData: GiftGivePostData, gift: Int) = onSend(mGiftGivePostData, gift)
            })
            .setOnGiftDialogListener(object : LiveGiftDialog.GiftDialogListener {
                override fun onResumed() = onDismiss()
                override fun onDismissed(gift: GiftVo?, anonymous: Boolean, canSend: Boolean) {
                    // onGiftSelected runs only when the dialog closes with a gift; a null gift
                    // passes nothing on.
                    gift?.let { onGiftSelected(it, anonymous, canSend) }
                }
            })
            .show(manager, TAG_LIVE)
    }

    override fun postShowGiftDialog(
        manager: FragmentManager, giftId: Long, floatLayout: GiftFloatLayout?, sendType: Int, token: String?, expireAt: Long,
        canSendBlindBox: Boolean, messagePrivacyEnabled: Boolean, targetFilterType: Int, onGiftSent: (GiftVo, Int, Boolean) -> Unit,
        onGiveResult: (GiftGiveResultVo) -> Unit, onDismiss: (() -> Unit)?, onSendingHintChange: (() -> Unit)?
    ) {
        // The giftId argument becomes the dialog's target user id, and token becomes its channel
        // id.
        GiftDialog.newInstance(sendType)
            .withTargetUserId(giftId)
            .withFloatLayout(floatLayout)
            .withChannelId(token)
            .withGiftType(targetFilterType)
            .withGiveResultListener { onGiveResult(it) }
            .withSendGiftListener(object : GiftDialog.SendGiftListener {
                override fun clickSendGift(gift: GiftVo, categoryId: Int, isSpecialTab: Boolean) = onGiftSent(gift, categoryId, isSpecialTab)
            })
            .withLifecycleListener(object : GiftDialog.DialogLifecycleListener {
                // Both lifecycle lambdas are optional; a null one makes that event a no-op.
                override fun onResumed() { onSendingHintChange?.invoke() }
                override fun onDismissed() { onDismiss?.invoke() }
            })
            .show(manager, GiftDialog.TAG)
    }

    /**
     * Each tag is looked up on its own, so either panel or both can close. A missing fragment, or
     * one that is not a DialogFragment, is skipped. dismissAllowingStateLoss lets this run even
     * after the host's state is saved.
     */
    override fun dismissGiftDialog(manager: FragmentManager) {
        (manager.findFragmentByTag(GiftDialog.TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        (manager.findFragmentByTag(TAG_LIVE) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override suspend fun sendGift(postData: GiftGivePostData): ApiResult<GiftGiveResultV2Vo> =
        runInIO { remote.giveGift(postData).coverResultVo2RequestState() }

    /**
     * Takes the same arguments as requestGiveGiftV2, but returns a list of GiftGiveResultVo where
     * the v2 call returns a single GiftGiveResultV2Vo.
     */
    override suspend fun requestGiveGift(
        giftId: Long, toUserIds: List<Long>, counts: List<Int>, combo: Boolean, count: Int, comboCount: Int, room: String?, userId: Long
    ): ApiResult<List<GiftGiveResultVo>> =
        runInIO { remote.giveGifts(giftId, toUserIds, counts, combo, count, comboCount, room, userId).coverResultVo2RequestState() }

    override suspend fun requestGiveGiftV2(
        giftId: Long, toUserIds: List<Long>, counts: List<Int>, combo: Boolean, count: Int, comboCount: Int, room: String?, userId: Long
    ): ApiResult<GiftGiveResultV2Vo> =
        runInIO { remote.giveGiftV2(giftId, toUserIds, counts, combo, count, comboCount, room, userId).coverResultVo2RequestState() }

    override fun postShowVoiceGiftDialog(
        manager: FragmentManager, roomId: Long, targetId: Long, seats: List<VoiceRoomSeatVo>, sender: GiftSender,
        onDismiss: (() -> Unit)?, onSendingHintChange: (() -> Unit)?
    ) {
        // The voice scene takes a mutable copy of the seats and one listener. That listener both
        // sends gifts through sender and reports resume and dismiss.
        GiftDialog.newInstance(GiftDialog.DEFAULT_SCENE)
            .withRoomId(roomId)
            .withTargetUserId(targetId)
            .withVoiceScene(seats.toMutableList(), object : GiftDialog.VoiceGiftListener {
                override fun clickSendVoiceGif(gift: GiftVo, targetUserIds: MutableList<Long>, seatList: MutableList<Int>, isSpecialTab: Boolean) =
                    sender.onSendGif(gift, targetUserIds, seatList, isSpecialTab)
                override fun onResumed() { onSendingHintChange?.invoke() }
                override fun onDismissed() { onDismiss?.invoke() }
            })
            .show(manager, GiftDialog.TAG)
    }

    /**
     * Shown under the caller's tag, so dismissGiftDialog closes it only if that tag is
     * GiftDialog.TAG or TAG_LIVE.
     */
    override fun showGiftPanel(manager: FragmentManager, onDismiss: () -> Unit, tag: String) {
        GiftDialog.newInstance(GiftDialog.DEFAULT_SCENE)
            .withLifecycleListener(object : GiftDialog.DialogLifecycleListener {
                override fun onResumed() {}
                override fun onDismissed() = onDismiss()
            })
            .show(manager, tag)
    }

    /**
     * Nothing to set up, since remote is created lazily.
     */
    override fun init(context: Context?) {}

    suspend fun requestMagicRule(): ApiResult<MagicPresentRuleVo> = runInIO { remote.getMagicPresentRule().coverResultVo2RequestState() }
    suspend fun requestGiftTypes(isRequest: Boolean, scene: Int): ApiResult<List<GiftTypeVo>> =
        runInIO { remote.getGiftTypes(isRequest, scene).coverResultVo2RequestState() }
    suspend fun requestGiftsByTypeId(categoryId: Int?, params: Map<String, Any>, scene: Int): ApiResult<List<GiftVo>> =
        runInIO { remote.getGiftList(categoryId, scene).coverResultVo2RequestState() }
    suspend fun requestLevelInfoVo(levelType: Int): ApiResult<LevelInfoVo> = runInIO { remote.getLevelInfo(levelType).coverResultVo2RequestState() }

    companion object {
        /**
         * Shared by showLiveGiftDialog and dismissGiftDialog. If it is changed in only one of
         * them, dismissGiftDialog no longer finds the live panel.
         */
        private const val TAG_LIVE = "LiveGiftDialog"
    }
}
