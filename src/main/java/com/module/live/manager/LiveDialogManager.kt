/*
 * Opens the live room's dialogs, bottom sheets and tip boxes for one FragmentActivity and passes
 * the user's choices back through callbacks or through LiveRoomListenerManager.instance. Most show
 * methods return early when the activity is finishing, then build a dialog and hand it the
 * activity's supportFragmentManager; CommentDialog and MessageDialog take the activity itself
 * instead. Several dialogs read the constructor's liveInfo and show nothing when it is null, while
 * others take all their data as arguments. Gift dialogs go through an IGiftService that AppRouter
 * resolves lazily on first use. Chat text is built by LiveMsgFactory and sent through
 * LiveRoomListenerManager, both from the comment dialog's quick texts and from
 * CommentInputListener.
 */
package com.module.live.manager

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.ext.logDebug
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GuidePresentVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.PresentBaseVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IMeService
import com.hoho.base.ui.dialog.ShareDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.CommentDialog
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.AppUtils as EventTracker
import com.hoho.base.utils.ToastUtils
import com.module.live.dialog.AnchorVoiceCloseDialog
import com.module.live.dialog.JackpotLoadDialog
import com.module.live.dialog.JackpotWinDialog
import com.module.live.dialog.LiveEmojiDialog
import com.module.live.dialog.LiveGuideSendGiftDialog
import com.module.live.dialog.LivePlayCenterDialog
import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.dialog.SeatManageDialog
import com.module.live.dialog.WinSuperJackpotDialog
import com.module.live.dialog.pk.PKInvitationDialog
import com.module.live.dialog.pk.PKInvitedDialog
import com.module.live.dialog.pk.PkRankDialog
import com.module.live.model.Data
import com.module.live.model.DataInfo
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.model.LivePullMore
import com.module.live.model.More
import com.module.live.model.PKPart
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.dialog.ApplicationListDialog
import com.module.live.ui.dialog.LiveAnnouncementDialog
import com.module.live.ui.dialog.LiveClientMoreDialog
import com.module.live.ui.dialog.LiveGameListDialog
import com.module.live.ui.dialog.LiveMagicGiftListDialog
import com.module.live.ui.dialog.LiveMoreDialog
import com.module.live.ui.dialog.LiveRoomRankDialog
import com.module.live.ui.dialog.LiveUserInfoDialog
import com.module.live.ui.dialog.PushConfigDialog
import com.module.live.ui.dialog.RedPacketOpenDialog
import com.module.live.ui.dialog.LiveRevokeAdminDialog
import com.module.live.ui.dialog.SendCharitableDialog
import com.module.live.ui.dialog.TaskCenterDialog
import com.module.live.ui.dialog.WebDialog
import com.module.live.ui.dialog.TwoButtonDialog
import com.module.live.ui.dialog.LiveRankDialog
import com.module.live.ui.dialog.LiveGiftRankDialog as LiveRoomDialog
import com.module.live.ui.dialog.RechargeDialog2
import com.module.live.ui.dialog.BannedListDialog
import com.module.live.ui.dialog.GameDialog
import com.module.live.ui.widget.LiveChatMsgDialog
import com.jalvedex.base.base.BaseActivity
import app.core.AppUtils
import live.text.LiveMsgFactory
import live.text.MoreMenuProvider

/**
 * Holds no state of its own beyond the activity and the room snapshot passed in, so every dialog
 * reads liveInfo as it was at construction; a null liveInfo turns the room-bound methods into
 * no-ops.
 */
class LiveDialogManager(
    private val mActivity: FragmentActivity,
    private val liveInfo: LiveInfoVo?
) {
    /**
     * Resolved through AppRouter only when a gift method first touches it, then reused by
     * showGiftDialog, showGiftPanel and showGiftMagicDialog.
     */
    private val mGiftService: IGiftService by lazy {
        AppRouter.navigateToService(IGiftService::class.java)
    }
    private val meService: IMeService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }

    /**
     * isRole and isAdmin are passed to the dialog in swapped order compared with this signature:
     * newInstance receives isAdmin first, then isRole, then the optional mic position.
     */
    fun showEmojiDialog(isRole: Boolean = false, isAdmin: Boolean, micPosition: Int? = null) {
        if (mActivity.isFinishing) return
        // A call that ClickUtils reports as too fast shows the "operation too frequent" toast and
        // opens nothing.
        if (ClickUtils.isFastClick(-1, 5000)) {
            ToastUtils.showToast(ResourceUtils.instance.getString(R.string.operation_too_frequent))
            return
        }
        LiveEmojiDialog.newInstance(isAdmin, isRole, micPosition).showSheet(mActivity.supportFragmentManager)

    }

    fun showGameListDialog() {
        if (mActivity.isFinishing) return
        LiveGameListDialog.newInstance().showForced(mActivity.supportFragmentManager)
    }

    fun showGameUrlDialog(url: String, fullScreen: Boolean, height: Int?, maker: Int?) {
        if (mActivity.isFinishing) return
        // The fragment tag is LiveGameListDialog's simple class name, so a lookup by tag finds
        // this game dialog under that name.
        GameDialog.newInstance(url, fullScreen, height, maker)
            .show(mActivity.supportFragmentManager, LiveGameListDialog::class.java.simpleName)
    }

    /**
     * The guide dialog reports the chosen gift, possibly null, and the lambda forwards it
     * unchanged to sendGift.
     */
    fun showLiveGuideGift(list: List<GuidePresentVo>, sendGift: (GuidePresentVo?) -> Unit) {
        if (mActivity.isFinishing) return
        val guideGiftDialog = LiveGuideSendGiftDialog.newInstance()
        guideGiftDialog.setGifts(list) {
            sendGift(it)
        }
        guideGiftDialog.showForced(mActivity.supportFragmentManager)
    }

    fun showChatMsgDialog() {
        if (mActivity.isFinishing) return
        LiveChatMsgDialog.showInActivity(mActivity, LiveChatMsgDialog::class.java.simpleName)
    }

    /**
     * The third dialog argument is always true here; roomId and turntable come straight from the
     * caller.
     */
    fun showPlayCenterDialog(roomId: Long, turntable: String) {
        if (mActivity.isFinishing) return
        LivePlayCenterDialog.newInstance(roomId, turntable, true).showForced(mActivity.supportFragmentManager)
    }

    /**
     * Builds the streamer's "more" menu from the current toggle states and maps each tapped item
     * to a room action, most of them through LiveRoomListenerManager.instance.
     */
    fun showLivePushMore(
        mVoiceMute: Boolean,
        mIsCall: Boolean,
        mIsMirror: Boolean,
        isAudience: Boolean?
    ) {
        // A null liveInfo counts as not linked, and a null isAudience counts as false, so the menu
        // provider always gets plain booleans.
        val isLink = liveInfo?.isLink() ?: false
        val mList = MoreMenuProvider.getPushMoreList(
            mVoiceMute,
            mIsCall,
            mIsMirror,
            isLink,
            isAudience ?: false
        )
        // The toggle values are captured when the menu opens, so each tap uses those values:
        // opened with mVoiceMute = false, tapping mute calls setVoiceMute(true). An item type not
        // listed below does nothing, since the when has no else branch.
        LiveMoreDialog.newInstance(mList as ArrayList<More>).setOnItemClickListener { item ->
            when (item.type) {
                LiveMoreDialog.typeVoiceMute -> LiveRoomListenerManager.instance.setVoiceMute(!mVoiceMute)
                LiveMoreDialog.typeSwitchCamera -> LiveRoomListenerManager.instance.switchCamera()
                LiveMoreDialog.typeBeauty -> LiveRoomListenerManager.instance.openBeauty()
                // Unlike mute and mirror, the call item passes the captured mIsCall as is and
                // leaves the handling to onCallClick.
                LiveMoreDialog.typeCall -> LiveRoomListenerManager.instance.onCallClick(mIsCall)
                LiveMoreDialog.typeShare -> LiveRoomListenerManager.instance.openShare()
                LiveMoreDialog.typeMusic -> LiveRoomListenerManager.instance.openMusic()
                LiveMoreDialog.typePushConfig -> liveInfo?.let {
                    // 1: Aliyun push, 2: Tencent live push, 3: Tencent RTC push
                    val mode = if (it.retweet) {
                        // Trace: retweet = true with isALiPush = false gives 3; retweet = false
                        // with isTxPush() = true gives 2; retweet = false with isTxPush() = false
                        // also gives 3.
                        if (it.isALiPush) {
                            logDebug("----------->阿里云推流")
                            1
                        } else {
                            logDebug("----------->腾讯云RTC推流")
                            3
                        }
                    } else {
                        if (it.isTxPush()) {
                            logDebug("-----腾讯云直播推流--->")
                            2
                        } else {
                            logDebug("-----进入腾讯RTC推流--->")
                            3
                        }
                    }
                    PushConfigDialog.newInstance(mode).showForced(mActivity.supportFragmentManager)
                }

                // The room id is passed as a string; with a null liveInfo this item and the
                // banned-list item open nothing.
                LiveMoreDialog.typeRevokeAdmin -> liveInfo?.let {
                    LiveRevokeAdminDialog.newInstance(it.roomId.toString())
                        .showForced(mActivity.supportFragmentManager)
                }

                LiveMoreDialog.typeBannedList -> liveInfo?.let {
                    BannedListDialog.newInstance(it.roomId.toString())
                        .showForced(mActivity.supportFragmentManager)
                }

                // Mirror works like mute: the new state is the inverse of the value captured when
                // the menu was opened.
                LiveMoreDialog.typeMirror -> LiveRoomListenerManager.instance.setMirror(!mIsMirror)
                LiveMoreDialog.typeProps -> LiveRoomListenerManager.instance.openProps()
                LiveMoreDialog.typeBackpack -> LiveRoomListenerManager.instance.openBackpack()
                LiveMoreDialog.typeSettings -> LiveRoomListenerManager.instance.openSettings()
            }
        }.showForced(mActivity.supportFragmentManager)
        // EventTracker is the import alias of com.hoho.base.utils.AppUtils and is separate from
        // app.core.AppUtils, which this class uses for strings; the click event is logged after
        // the menu is shown.
        EventTracker.onClickEvent("live_room_more_click")
    }

    /**
     * LiveRoomDialog is the import alias for LiveGiftRankDialog; it gets the room id from liveInfo
     * and shows nothing when liveInfo is null.
     */
    fun showRoomDialog(isAudience: Boolean = false) {
        if (mActivity.isFinishing) return
        liveInfo?.let {
            LiveRoomDialog.newInstance(isAudience).setRoomId(it.roomId)
                .showForced(mActivity.supportFragmentManager)
        }
    }

    /**
     * Reads the passed vo, not the constructor's liveInfo; with the default null vo nothing is
     * shown.
     */
    fun showRoomRankDialog(isAudience: Boolean, vo: LiveInfoVo? = null) {
        if (mActivity.isFinishing) return
        vo?.let {
            LiveRoomRankDialog.newInstance(isAudience, it.userId.toLong())
                .showForced(mActivity.supportFragmentManager)
        }
    }

    /**
     * A null fullScreen is treated as false. Only an explicit true is passed on as true.
     */
    fun showUrlDialog(url: String, fullScreen: Boolean? = false) {
        if (mActivity.isFinishing) return
        WebDialog.newInstance(url, fullScreen == true).showForced(mActivity.supportFragmentManager)
    }


    /**
     * Bridges CommentDialog text events to the room chat and keeps the draft text in the bottom
     * layout, but only when that layout also implements TextInputListener.
     */
    class CommentInputListener(
        private val isAdmin: Boolean,
        private val isRole: Boolean,
        private val layout: ConstraintLayout
    ) : CommentDialog.TextListener {
        /**
         * An empty message is dropped; otherwise it is wrapped with the sender's admin and role
         * flags and sent, and the layout's input is cleared afterwards so the sent text does not
         * stay as a draft.
         */
        override fun onTextSent(msg: String) {
            if (msg.isEmpty()) return
            val newTextMsg = LiveMsgFactory.newTextMsg(msg, isAdmin, isRole)
            LiveRoomListenerManager.instance
                .sendMessage(newTextMsg)
            if (layout is TextInputListener) {
                layout.setInputText("")
            }
        }

        /**
         * On close, the unsent text is written back to the layout so it survives closing the
         * dialog.
         */
        override fun onTextClosed(inputText: String) {
            if (layout is TextInputListener) {
                layout.setInputText(inputText)
            }
        }

        override fun dismiss() {}
    }


    /**
     * tmpInput is the text the comment box opens with. The quick-text row is set only when list
     * has at least one entry, and each quick text is sent at once with the same admin and role
     * flags as typed text.
     */
    fun showMessageDialog(
        layoutBottom: ConstraintLayout,
        tmpInput: String,
        isAdmin: Boolean,
        readOnlyMode: Boolean?,
        role: Boolean = false,
        list: List<String>? = null
    ) {
        if (mActivity.isFinishing) return
        CommentDialog(mActivity, false, tmpInput, readOnlyMode).apply {
            if (!list.isNullOrEmpty())
                setQuickTexts(list) { quickText ->
                    LiveRoomListenerManager.instance
                        .sendMessage(
                            LiveMsgFactory.newTextMsg(
                                quickText,
                                isAdmin,
                                role
                            )
                        )
                }
            // role is passed as the listener's isRole, so typed and quick-text messages carry the
            // same flags.
            setTextListener(CommentInputListener(isAdmin, role, layoutBottom))
        }.show()
    }

    fun showPresetDialog() {
        if (mActivity.isFinishing) return
        TwoButtonDialog.newInstance().showForced(mActivity.supportFragmentManager)
    }

    /**
     * Only the confirm button is visible, and it does nothing besides returning false to
     * TipDialog.
     */
    fun showNoPkPermission(content: String) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(content)
            .setCancelButton(visibility = View.GONE)
            .setConfirmButton { false }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Has no finishing check. It shows the PK opponent's card with the user role set to false, and
     * it sets no anchor id, unlike showUserCardDialog.
     */
    fun showPkUserInfoDialog(pkInfo: PKPart) {
        LiveUserInfoDialog.newInstance()
            .setUserRole(false)
            .setTargetUserId(pkInfo.userId.toString())
            .showSheet(mActivity.supportFragmentManager)
    }

    fun showPkInvitedDialog(
        inviteID: String,
        vo: DataInfo,
        roomId: Long,
        isPk: Boolean
    ) {
        if (mActivity.isFinishing) return
        PKInvitedDialog.newInstance(inviteID, vo, roomId, isPk).showForced(mActivity.supportFragmentManager)
    }

    /**
     * position defaults to 0 and is passed on as given with both room ids.
     */
    fun showPkRankDialog(roomId: Long, peerRoomId: Long, position: Int = 0) {
        if (mActivity.isFinishing) return
        PkRankDialog.newInstance(roomId, peerRoomId, position).showForced(mActivity.supportFragmentManager)
    }

    fun showPkInvitationDialog(mLiveInfo: LiveInfoVo, isPk: Boolean) {
        if (mActivity.isFinishing) return
        PKInvitationDialog.newInstance(mLiveInfo, isPk).showForced(mActivity.supportFragmentManager)
    }

    /**
     * Gives the dialog the fixed tag "LocalQualityBad"; its text comes from app.core.AppUtils and
     * it keeps the default cancel button.
     */
    fun showPoor() {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setDialogTag("LocalQualityBad")
            .setContent(AppUtils.instance.getString(R.string.local_quality_bad))
            .setConfirmButton { false }
            .showForced(mActivity.supportFragmentManager)
    }

    fun showRechargeDialog(paySuccess: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) {
        if (mActivity.isFinishing) return
        // Null callbacks are wrapped in lambdas that call them only if present, so the recharge
        // dialog always receives two non-null listeners.
        RechargeDialog.newInstance().addListener({ paySuccess?.invoke() }, { onDismiss?.invoke() })
            .showForced(mActivity.supportFragmentManager)
    }

    fun showRedPacketOpenDialog(
        list: ArrayList<LiveRoomRedPacketVo>,
        item: LiveRoomRedPacketVo
    ) {
        if (mActivity.isFinishing) return
        RedPacketOpenDialog.newInstance(list, item).showForced(mActivity.supportFragmentManager)
    }

    fun showRedPacketRecordsDialog(
        redPacketId: Long,
        redAmount: Int,
        name: String,
        avatar: String
    ) {
        if (mActivity.isFinishing) return
        RedPacketReceiveRecordsDialog.newInstance(redPacketId, redAmount, name, avatar)
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * The cancel button is hidden, so confirming is the only button action; reject runs before the
     * handler returns false, and a null reject just closes the tip.
     */
    fun showRejectDialog(string: String, reject: (() -> Unit)? = null) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(string)
            .setCancelButton(visibility = View.GONE)
            .setConfirmButton(ResourceUtils.instance.getString(R.string.reject_confirm)) {
                reject?.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    fun showSeatManageDialog(
        voiceRoomSeatVo: VoiceRoomSeatVo,
        isAnchor: Boolean,
        callback: (Int) -> Unit
    ) {
        if (mActivity.isFinishing) return
        val dialog = SeatManageDialog.newInstance(voiceRoomSeatVo, isAnchor)
        // The dialog's callback has two arguments; only the second, the action type, is forwarded
        // to the caller.
        dialog.setCallBack { _, type ->
            callback.invoke(type)
        }
        dialog.showForced(mActivity.supportFragmentManager)
    }

    /**
     * Uses the default cancel button; only confirm calls close.
     */
    fun onAnchorVoiceClose(close: (() -> Unit)) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setTitle(AppUtils.instance.getString(R.string.tip_title))
            .setContent(AppUtils.instance.getString(R.string.anchor_voice_close_content))
            .setConfirmButton {
                close.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    fun showSendCharitableDialog() {
        if (mActivity.isFinishing) return
        liveInfo?.let {
            SendCharitableDialog.newInstance(it.roomId).showSheet(mActivity.supportFragmentManager)
        }
    }

    /**
     * The left button is cancel with no action; the right button runs the callback.
     */
    fun showConfirmDialog(callback: () -> Unit) {
        if (mActivity.isFinishing) return
        MessageDialog(mActivity).setTitle(ResourceUtils.instance.getString(R.string.tip_title))
            .setMessage(ResourceUtils.instance.getString(R.string.confirm_content))
            .setLeftButton(ResourceUtils.instance.getString(R.string.cancel))
            .setRightButton(ResourceUtils.instance.getString(R.string.sure)) {
                callback.invoke()
            }
            .show()
    }



    fun showShareDialog() {
        if (mActivity.isFinishing) return

        // apply makes the room info the receiver, so ShareDialog gets liveInfo itself; a null
        // liveInfo opens nothing.
        liveInfo?.apply {
            ShareDialog.newInstance(this)
                .withCallbacks(mActivity,
                    { share ->

                    },
                    {
                        (mActivity as? BaseActivity)?.apply {
                            // The second and third callbacks show and hide the loading indicator,
                            // and only when the activity is a BaseActivity; any other activity
                            // skips both.
                            showLoading()
                        }
                    },
                    {
                        (mActivity as? BaseActivity)?.apply {
                            hideLoading()
                        }
                    })
                .show(mActivity.supportFragmentManager, "share_dialog")
        }
    }

    /**
     * Both buttons have resource texts; only confirm runs the callback.
     */
    fun showSuperCharitableTip(callback: () -> Unit) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(ResourceUtils.instance.getString(R.string.super_charitable_content))
            .setCancelButton(ResourceUtils.instance.getString(R.string.cancel))
            .setConfirmButton(ResourceUtils.instance.getString(R.string.confirm)) {
                callback.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Unlike the other tips, the content and button text are literal strings rather than
     * resources.
     */
    fun onShowUnLockTip(close: () -> Unit) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent("Do you want to unlock the mic?")
            .setConfirmButton("Yes, I do") {
                close.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Opens the jackpot win dialog with the message as received.
     */
    fun showJackpotDialog(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        if (mActivity.isFinishing) return
        JackpotWinDialog.newInstance(mLiveMsgJackpotVo).showForced(mActivity.supportFragmentManager)
    }

    /**
     * Both the target and the anchor are liveInfo's userId, so the card shows the room owner with
     * the viewer role set to false.
     */
    fun showUserInfoDialog() {
        if (mActivity.isFinishing) return
        liveInfo?.let {
            LiveUserInfoDialog.newInstance()
                .setUserRole(false)
                .setTargetUserId(it.userId)
                .setAnchorUserId(it.userId)
                .showSheet(mActivity.supportFragmentManager)
        }
    }


    /**
     * Shows the super jackpot dialog with the message and the two optional values.
     */
    fun showJackpotWinSuper(
        mLiveMsgJackpotVo: LiveMsgSuperJackpotVo,
        delayTime: Int? = 0,
        hasGoLive: Boolean? = false
    ) {
        if (mActivity.isFinishing) return
        // delayTime and hasGoLive are nullable despite their defaults, so null can be passed straight
        // through to the dialog.
        WinSuperJackpotDialog.newInstance(mLiveMsgJackpotVo, delayTime, hasGoLive)
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * The room id is passed as a string, and the dialog's switch-UI event is forwarded to
     * switchUi; a null liveInfo opens nothing.
     */
    fun showApplicationListDialog(switchUi: () -> Unit) {
        if (mActivity.isFinishing) return
        liveInfo?.let {
            val dialog = ApplicationListDialog.newInstance(it.roomId.toString())
            dialog.setSwitchUiListener { switchUi.invoke() }
            dialog.showSheet(mActivity.supportFragmentManager)
        }
    }


    fun showFirstRechargeDialog(hasFirstRecharge: Boolean) {
        if (mActivity.isFinishing) return
        // The first-recharge entrance event is logged before the dialog is shown, and it is still
        // logged when the dialog then fails to show.
        EventTracker.onEvent("live_room_first_recharge_entrance_click")
        RechargeDialog2.newInstance(hasFirstRecharge).showForced(mActivity.supportFragmentManager)
    }

    fun showTaskCenterDialog() {
        if (mActivity.isFinishing) return
        // Built with its constructor instead of newInstance; the task-center event is logged after
        // the sheet is shown.
        TaskCenterDialog().showSheet(mActivity.supportFragmentManager)
        EventTracker.onEvent("live_room_task_center_entrance_click")
    }


    /**
     * Like showTipDialog but with the cancel button hidden and the content gravity set; a null
     * confirmText falls back to the shared confirm string.
     */
    fun showEndTipDialog(content: String, confirmText: String? = null, callback: () -> Unit) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(content)
            .setContentGravity(3)
            .setCancelButton(visibility = View.GONE)
            .setConfirmButton(confirmText ?: AppUtils.instance.getString(R.string.confirm)) {
                callback.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Null button texts fall back to the shared cancel and confirm strings; only confirm runs the
     * callback.
     */
    fun showTipDialog(
        content: String,
        cancelText: String? = null,
        confirmText: String? = null,
        callback: () -> Unit
    ) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(content)
            .setCancelButton(cancelText ?: AppUtils.instance.getString(R.string.cancel))
            .setConfirmButton(confirmText ?: AppUtils.instance.getString(R.string.confirm)) {
                callback.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * userId and roomId default to 0 and clickSend to a no-op. The gift service owns the dialog
     * and calls the three callbacks itself.
     */
    fun showGiftDialog(
        userId: Long = 0,
        roomId: Long = 0,
        showSendButton: Boolean = true,
        sourceType: Int,
        clickSend: (GiftVo, Int, Boolean) -> Unit = { _, _, _ -> },
        giftDialogVisible: () -> Unit,
        giftDialogDismiss: () -> Unit
    ) {
        if (mActivity.isFinishing) return
        // isINoTalk is always true here, and the load type is read from GiftFloatLayout each time
        // the dialog opens.
        mGiftService.showGiftDialog(
            fm = mActivity.supportFragmentManager,
            userId = userId,
            soLoadType = GiftFloatLayout.getLoadType(),
            roomId = roomId,
            isINoTalk = true,
            showSendButton = showSendButton,
            sourceType = sourceType,
            clickSend = clickSend,
            giftDialogVisible = giftDialogVisible,
            giftDialogDismiss = giftDialogDismiss
        )
    }

    /**
     * i is passed through to showLiveGiftDialog as the second argument without any check.
     */
    fun showGiftPanel(
        i: Int,
        clickSend: (GiftGivePostData, Int) -> Unit,
        giftDialogVisible: () -> Unit,
        giftDialogDismiss: (GiftVo, Boolean, Boolean) -> Unit
    ) {
        if (mActivity.isFinishing) return
        mGiftService.showLiveGiftDialog(
            mActivity.supportFragmentManager,
            i,
            clickSend,
            giftDialogVisible,
            giftDialogDismiss
        )
    }

    fun showUserCardDialog(data: Data?, isUserRole: Boolean = false) {
        if (mActivity.isFinishing) return
        // A null data passes a null target id. A null liveInfo shows nothing at all. isUserRole sets the
        // viewer's role on the card.
        liveInfo?.let {
            LiveUserInfoDialog.newInstance()
                .setUserRole(isUserRole)
                .setAnchorUserId(it.userId)
                .setTargetUserId(data?.id)
                .withRoomInfo(it.admin, it.roomId.toString(), it.roomType, it.isLink())
                .showSheet(mActivity.supportFragmentManager)
        }
    }

    /**
     * TAG labels this class's debug log in showLiveCloseTip.
     */
    companion object {
        const val TAG = "LiveDialogManager"
    }


    /**
     * The exit and keep choices are wired to separate callbacks on the close dialog before it is
     * shown.
     */
    fun showVoiceCloseDialog(voiceClosExiBack: () -> Unit, voiceClosKeepBack: () -> Unit) {
        if (mActivity.isFinishing) return
        AnchorVoiceCloseDialog.newInstance().apply {
            setOnExitListener { voiceClosExiBack.invoke() }
            setOnKeepListener { voiceClosKeepBack.invoke() }
        }.showForced(mActivity.supportFragmentManager)
    }

    fun showGiftMagicDialog(
        mGiftCount: Int,
        giftIcon: String,
        wonPresentList: ArrayList<PresentBaseVo>,
        wonPresentDiamond: Int,
        onPlayAgainBack: (Int) -> Unit
    ) {
        if (mActivity.isFinishing) return
         // The gift service receives the fragment manager, a lambda and giftIcon; the magic gift
         // list is built only when the service runs that lambda.
         mGiftService.showGiftPanel(mActivity.supportFragmentManager,{
             logDebug("LiveMagicGiftListDialog-->")
             // The list shows the won presents and diamond total, and its play-again callback
             // hands an Int straight to onPlayAgainBack.
             val listDialog = LiveMagicGiftListDialog.newInstance(
                     mGiftCount,
                     giftIcon,
                     wonPresentList,
                     wonPresentDiamond
                 ).withPlayAgainCallback(onPlayAgainBack)
            // The finishing check at the top runs only when this method is called; this show call
            // happens whenever the gift service runs the lambda.
            listDialog.showSafely(mActivity.supportFragmentManager)
         },giftIcon)
    }


    /**
     * Opens LiveRankDialog with the passed vo and isAnchor; a null vo shows nothing, and a null
     * isAnchor is passed through as null.
     */
    fun showLiveSettingDialog(isAnchor: Boolean? = false, vo: LiveInfoVo? = null) {
        if (mActivity.isFinishing) return
        vo?.let {
            LiveRankDialog.newInstance(it, isAnchor).showForced(mActivity.supportFragmentManager)
        }
    }

    fun showHangingUpDialog(isScrollEnable: () -> Unit) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(ResourceUtils.instance.getString(R.string.hanging_up_content))
            .setCancelButton(ResourceUtils.instance.getString(R.string.refuse))
            .setConfirmButton(ResourceUtils.instance.getString(R.string.accept)) {
                // On accept the callback runs first and the toast follows; refuse has no action.
                isScrollEnable.invoke()
                ToastUtils.showToast(ResourceUtils.instance.getString(R.string.hanging_up_toast))
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Opens the jackpot loading dialog with the message as received.
     */
    fun showJackpotResultDialog(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        if (mActivity.isFinishing) return
        JackpotLoadDialog.newInstance(mLiveMsgJackpotVo).showForced(mActivity.supportFragmentManager)
    }

    /**
     * Both buttons report through yesOrNo: refuse passes false, accept passes true.
     */
    fun showLinkMicInviteDialog(yesOrNo: (Boolean) -> Unit) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setContent(ResourceUtils.instance.getString(R.string.link_mic_invite_content))
            .setCancelButton(ResourceUtils.instance.getString(R.string.refuse)) {
                yesOrNo.invoke(false)
                false
            }
            .setConfirmButton(ResourceUtils.instance.getString(R.string.accept)) {
                yesOrNo.invoke(true)
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * The parameter shadows the constructor's liveInfo, so the announcement uses the info passed
     * here even when the stored one is null.
     */
    fun showAnnouncementDialog(liveInfo: LiveInfoVo) {
        if (mActivity.isFinishing) return

        LiveAnnouncementDialog.newInstance(liveInfo)
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Opens the same BannedListDialog as the banned-list menu item, but with a caller-supplied
     * room id instead of liveInfo's.
     */
    fun showRoomMembersDialog(roomId: String) {
        if (mActivity.isFinishing) return
        BannedListDialog.newInstance(roomId)
            .showForced(mActivity.supportFragmentManager)
    }

    /**
     * Returns the shown instance so the caller can keep using it; returns null and shows nothing
     * when the activity is finishing.
     */
    fun showClientMoreDialog(data: ArrayList<LivePullMore>): LiveClientMoreDialog? {
        if (mActivity.isFinishing) return null
        val clientMoreDialog = LiveClientMoreDialog.newInstance(data)
        clientMoreDialog.showForced(mActivity.supportFragmentManager)
        return clientMoreDialog
    }

    fun showLiveCloseTip(close: (() -> Unit)? = null) {
        if (mActivity.isFinishing) return
        TipDialog.newInstance()
            .setTitle(AppUtils.instance.getString(R.string.live_close_title))
            .setContent(AppUtils.instance.getString(R.string.live_close_content))
            .setConfirmButton {
                // Logs with TAG before running the optional close callback; the default cancel
                // button only closes the tip.
                logDebug("showLiveCloseTip()-->关闭直播间--->", null, true, TAG)
                close?.invoke()
                false
            }
            .showForced(mActivity.supportFragmentManager)
    }


}
