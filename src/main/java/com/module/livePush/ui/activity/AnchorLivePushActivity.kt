/*
 * Runs the anchor's side of a live video room. initView reads the intent extras, starts a
 * LivePushDelegate on the preview's video view, registers an IM listener and a room-view listener,
 * enters the IM group and asks for the room info and the necessary data. Each server answer
 * arrives on a LiveData that initObserve watches and goes to one of the small nested callback
 * classes, which reach back into the activity's public fields and companion helpers. Those fields
 * (roomId, pushUrl, liveInfo, dataInfo, the red packet list, the kept gift post) are the state the
 * callbacks share. onStop and onRestart pause and resume the room through the server, and
 * onDestroy undoes what initView registered.
 */
package com.module.livePush.ui.activity

import android.os.Bundle
import com.module.livePush.service.LivPushService
import android.content.Intent
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.ui.binding6.LiveRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logWithTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomTypeVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.jalvedex.base.base.BaseViewBindingActivity
import com.module.live.vm.LiveViewModel
import com.module.livePush.service.LivePushDelegate
import com.module.livePush.service.TxLivePushService
import com.module.livePush.vm.LivePushViewModel
import com.hoho.base.utils.ToastUtils
import android.text.TextUtils
import app.log.Logger
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logMessage
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.PresentBaseVo
import com.hoho.base.model.PresentVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.GsonUtils
import com.hoho.yy.im.ImSdk
import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.link.SignallingManager
import com.module.live.model.DataInfo
import com.module.live.model.SignallingVo
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.PkInfoVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.trtcroom.RoomStickerInfo
import com.module.live.ui.TCAudioView.OperateMicListener
import com.module.live.ui.dialog.TwoButtonDialog
import com.module.live.ui.widget.GiftComboView
import com.module.livePush.dialog.AnchorCoverDialog
import com.module.livePush.dialog.LivePushInviteDialog
import com.module.livePush.dialog.AudienceVoiceDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import live.text.LiveMsgFactory
import com.module.live.vm.LinkViewModel
import com.module.live.vm.LivePkViewModel
import com.module.live.vm.TurntableViewModel
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.module.live.model.LiveMsgVo
import com.module.live.manager.LiveDialogManager
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.module.live.model.LiveMsgGiftVo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo

/**
 * Broadcaster screen of a video room (P2), opened by the preview through
 * AppRouter.LiveRouter.openPush with the room's LiveInfoVo ("data") and room type list ("data_1").
 * Pushes the camera to the room's stream, joins the room's IM group, and closes the room through
 * the server, then shows the live-ended summary.
 */
@Route(path = "/anchor/Push")
class AnchorLivePushActivity : BaseViewBindingActivity<LiveRoomBinding>() {

    /**
     * Static helpers that take the activity as an argument; the nested callback classes use them
     * to read and change the activity's state in one place.
     */
    companion object {
        /**
         * The tag of initView's log line; the nested callbacks write the same text as a literal
         * tag.
         */
        const val TAG = "AnchorLivePushActivity"

        /**
         * Close result of the room. A null result (close failed) still ends the screen; a result
         * opens the live-ended summary first.
         */
        fun handleLiveClosed(activity: AnchorLivePushActivity, vo: LiveCloseVo?) {
            // The push is stopped first, then the end summary is routed, then the screen finishes.
            // InitObserve2Handler calls this with the server's close result, and both close-error
            // handlers call it with null.
            activity.pushDelegate?.stopPush()
            // The summary gets the activity's roomId, which stays 0 when the intent carried no
            // LiveInfoVo.
            vo?.let { AppRouter.LiveRouter.openLiveEnd(activity.roomId, it) }
            activity.finish()
        }

        /** The last gift post, kept for combo resends. */
        fun getGiftGivePostData(activity: AnchorLivePushActivity) = activity.giftGivePostData

        /**
         * Returns the same field as getGiftGivePostData; GiftGivePostAction reads it under this
         * name.
         */
        fun pendingGiftData(activity: AnchorLivePushActivity) = activity.giftGivePostData

        /** The sticker the anchor placed, synced to the room. */
        fun stickerInfoOf(activity: AnchorLivePushActivity) = activity.stickerInfo

        /** Sends a gift post and keeps it for the next combo tap. */
        fun handleGiftGive(activity: AnchorLivePushActivity, data: GiftGivePostData) {
            // The field is written before the request, so a later combo tap
            // (GiftComboCountCallback) finds this post. The same object is changed there, not
            // copied.
            activity.giftGivePostData = data
            // The answer arrives on getGiftGiveResult, which initObserve sends to
            // GiftResultHandler or to the two gift error handlers.
            activity.liveViewModel.requestBodyGiveGiftV2(data)
        }

        /**
         * bindingOf and dialogManagerOf let the gift handlers reach the binding and the
         * LiveDialogManager without touching the fields directly.
         */
        fun bindingOf(activity: AnchorLivePushActivity) = activity.binding

        /**
         * dialogManager is lazy, so the first read anywhere builds it with mLiveInfo as it is at
         * that moment.
         */
        fun dialogManagerOf(activity: AnchorLivePushActivity): LiveDialogManager? = activity.dialogManager

        /** Active banners show in the room's banner. */
        fun updateBannerList(activity: AnchorLivePushActivity, list: List<LiveListBannerVo>) {
            // toMutableList makes a new list, so the banner holds its own copy and not the
            // necessary data's list.
            activity.binding.bannerView.setBannerData(list.toMutableList())
            // Only called with a non-empty list; InitObserve16Handler hides the banner itself when
            // the list is null or empty.
            activity.binding.bannerView.setBannerVisible(true)
        }

        /** A grabbed packet leaves the room's list. */
        fun handleRedPacket(activity: AnchorLivePushActivity, packet: LiveRoomRedPacketVo) {
            // remove matches by LiveRoomRedPacketVo's equals; when nothing matches, the list is
            // left unchanged.
            activity.redPacketList.remove(packet)
            // Clearing the grab target means a later grab result with no packet set opens no
            // records dialog, because both grab handlers start with redPacket?.let.
            activity.redPacket = null
            // The active layout is handed the same list instance again so it shows the list after
            // the removal.
            activity.binding.activeLayout.setRedPacketList(activity.redPacketList)
        }

        /** Ends the link with the partner of [info]: its stream [streamId] is left and, when [kick], the partner is put out. */
        fun sendCloseMessage(activity: AnchorLivePushActivity, info: DataInfo?, streamId: String, kick: Boolean) {
            // The pusher leaves the partner's stream by the id passed in; ExitRoomAction passes
            // pushUrl2.
            activity.pushDelegate?.leaveRoom(streamId)
            // Nothing is kicked when info or its userId is null, even with kick true.
            if (kick) info?.userId?.let { activity.pushDelegate?.kickUser(it) }
        }
    }

    /**
     * Written by handleGiftGive and read by the combo and magic-dialog callbacks when they resend.
     */
    var giftGivePostData: GiftGivePostData? = null

    /** The preview's sticker as JSON ("data_2"), and as read from it. */
    var stickerInfoJson: String? = null

    /**
     * Filled from stickerInfoJson by StickerInitCallback after the group join succeeds; it stays
     * null before that, or when the extra is absent or does not parse.
     */
    var stickerInfo: RoomStickerInfo? = null

    /** Injected from "data". */
    var mLiveInfo: LiveInfoVo? = null

    /** Injected from "data_1". */
    var mRoomTypeList: ArrayList<LiveRoomTypeVo?>? = null

    /** Latest room info; refreshed by requestLiveInfo. */
    var liveInfo: LiveInfoVo? = null

    /**
     * Stays 0 until initView reads mLiveInfo.roomId. Every request of this screen is keyed by it,
     * and its string form must equal the sender of a custom group message for RoomMessageListener
     * to take it.
     */
    var roomId = 0L

    /**
     * The room name, used only as the prefix of log lines.
     */
    var liveTitle: String? = null

    /** The user id of the PK opponent being signalled. */
    var liveId: String? = null

    /** Stream the camera is pushed to. */
    var pushUrl: String? = null

    /**
     * AnchorLivePushActivityLiveInfoCallback sets this back to false whenever a live info answer
     * arrives.
     */
    var isRequestingLiveInfo = false

    /**
     * Built in initView and added as a lifecycle observer. It is null before that, so every use
     * goes through a safe call and does nothing while it is unset.
     */
    var pushDelegate: LivePushDelegate? = null

    /**
     * The three view models come from ViewModelProviders, scoped to this activity, and are created
     * on first read.
     */
    val liveViewModel: LiveViewModel by lazy { ViewModelProviders.of(this)[LiveViewModel::class.java] }

    val livePushViewModel: LivePushViewModel by lazy { ViewModelProviders.of(this)[LivePushViewModel::class.java] }

    val turntableViewModel: TurntableViewModel by lazy { ViewModelProviders.of(this)[TurntableViewModel::class.java] }

    /** The room's view stubs (pause layout, room info edit, turntable, PK). */
    val stubManager by lazy { PushViewStubBindManager(binding) }

    /**
     * The first read builds the manager with mLiveInfo; initView first reads it inside
     * mLiveInfo?.let, after mLiveInfo is set.
     */
    val dialogManager by lazy { LiveDialogManager(this, mLiveInfo) }

    /** The PK or link partner and its stream while linked. */
    var dataInfo: DataInfo? = null

    /**
     * The linked partner's stream id; ExitRoomAction sends the close message only while this is
     * set.
     */
    var pushUrl2: String? = null

    /**
     * Cleared together with dataInfo by ExitRoomAction.
     */
    var inviteId: String? = null

    /**
     * Set by InitObserve16Handler from the necessary data; the turntable command reads its
     * turntableUrl.
     */
    var liveNecessary: LiveNecessaryVo? = null

    /**
     * Set to the current time when the necessary data brings a red packet list.
     */
    private var roomStartTime = 0L

    /**
     * Owned by the activity and passed to activeLayout by reference. InitObserve16Handler clears
     * and refills it, and handleRedPacket removes from it.
     */
    val redPacketList = ArrayList<LiveRoomRedPacketVo>()

    /** The red packet the anchor is grabbing; its grab result names it. */
    var redPacket: LiveRoomRedPacketVo? = null

    /** Whether red packets are open in this room (the room's necessary data). */
    var packetOpen = false

    /** The link request being answered: 0 none, 1 accept, 2 reject. */
    var pkRetryCount = 0

    /**
     * The request handleLinkAction is answering. LinkAcceptHandler returns without doing anything
     * while this is null.
     */
    var linkQueueList: LinkQueueListVo? = null

    /** The link users' audio views, whose mic state follows the anchor's mute. */
    var stickerView: com.module.live.ui.widget.TCAudioViewHelper? = null

    fun setRoomStartTime(time: Long) { roomStartTime = time }

    /**
     * The bar's mute flag is the inverse of the argument: setMicEnabled(true) leaves the bar
     * unmuted.
     */
    fun setMicEnabled(enabled: Boolean) = binding.pushBottomLayout.setMute(!enabled)

    /**
     * The countdown runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    fun startRedPacketRain(seconds: Int) = binding.redPacketCountdownView.startCountDown(lifecycleScope, seconds)

    /**
     * Reads the TRTC service singleton's linkStatus. ExitRoomAction sets it to 3, and
     * InitObserve16Handler sets it to 4 when the necessary data carries a PK.
     */
    fun isPkPendingState() = CallRoomTRTCService.instance.linkStatus == 3

    /**
     * The combo view's auto-send flag. GiftResultHandler uses it to choose between the auto counts
     * and the combo view's own count.
     */
    fun isAutoSending() = binding.giftComboView.isAutoSending()

    fun autoClickCount() = binding.giftComboView.getComboCount()

    fun autoGiftCount() = binding.giftComboView.count

    /**
     * Every outgoing room line goes through livePushViewModel with the room id; its result lands
     * on msgResult, which adds the line to the anchor's own list.
     */
    fun sendLiveMsg(msg: LiveMsgVo) = livePushViewModel.sendMessage(roomId, msg)

    /** Answers a link request: the request is kept, and LinkAcceptHandler updates the link queue. */
    fun handleLinkAction(data: LinkQueueListVo, isAccept: Boolean) {
        // The request must be stored before LinkAcceptHandler runs, because the handler reads it
        // from this field and not from its argument.
        linkQueueList = data
        // The answer reaches LinkAcceptHandler through this field: 1 accepts, 2 rejects, and 0
        // makes the handler return at once.
        pkRetryCount = if (isAccept) 1 else 2
        // The loading dialog stays up until LinkAcceptSuccessAction or LinkAcceptFailureAction
        // hides it.
        showLoading()
        // The handler is called at once, and its argument is not what it works from; the pusher's
        // updateLinkQueue then reports success or failure.
        LinkAcceptHandler(this).invoke(data)
    }

    /**
     * Asks for the turntable settings again; AnchorLivePushActivityTurntableCallback calls this.
     */
    fun retryTurntable() = turntableViewModel.requestTurntableSetting()

    /** Mirrors the pushed camera; the bar and the store keep the state that the menu and the bar's mirror button read next. */
    fun setMirror(mirror: Boolean) {
        // The value is stored under "MirrorData" before the bar and the pusher change, so the next
        // read of the store matches what is shown.
        com.hoho.base.utils.MmkvStore.putBoolean("MirrorData", mirror)
        binding.pushBottomLayout.isMirror = mirror
        // The pusher is told last. With no pushDelegate, only the store and the bar change.
        pushDelegate?.switchCamera(mirror)
    }

    /** Reloads the room's info and necessary data. */
    fun reload() {
        // The answer goes to AnchorLivePushActivityLiveInfoCallback through getLiveInfo.
        liveViewModel.requestLiveInfo(roomId)
        // The necessary data, asked for with the room id as a string, goes to
        // InitObserve16Handler.
        liveViewModel.requestNotNecessary(roomId.toString())
    }

    /** The sticker is placed: it is synced to the room. */
    fun finishStickerInit() = StickerRefreshAction(this).invoke()

    /**
     * Kept as fields so that onDestroy removes the same instances initView added.
     */
    private val roomMessages = RoomMessageListener(this)

    private val roomViews = RoomViewsListener(this)

    /** The room's own views: the anchor's chat goes to the group, skipping the pause countdown resumes, its end closes the room. */
    class RoomViewsListener(private val activity: AnchorLivePushActivity) : com.module.live.observer.LiveRoomListener {
        // A null message sends nothing.
        override fun onSendLiveMsg(msgData: com.module.live.model.LiveMsgVo?) { msgData?.let { activity.sendLiveMsg(it) } }

        // Each command string is tested by its own if, so only its own branch runs, and unknown
        // commands do nothing. args are read by position and cast for each command; for example,
        // setLinkQueueCount expects an Int at args[0].
        override fun onRoomCommand(command: String, args: List<Any?>) {
            if (command == "onPauseSkipped") activity.onPauseAndResume(false)
            // The close answer reaches InitObserve2Handler, which ends the screen the same way a
            // close from the back dialog does.
            if (command == "onPauseCountdownEnd") activity.liveViewModel.requestCloseLive(activity.roomId)
            // showSettings opens the more menu with the bar's current states, as onOpenLiveMenu
            // describes.
            if (command == "showSettings") onOpenLiveMenu()
            // Share and PK start both need liveInfo, so they do nothing until a room info is
            // loaded.
            if (command == "openShare") activity.liveInfo?.let { LivePushInviteDialog.newInstance(it).showForced(activity.supportFragmentManager) }
            if (command == "startPk") activity.liveInfo?.let { activity.dialogManager.showPkInvitationDialog(it, true) }
            // Accept and reject share one branch; the command string picks which. Anything but a
            // LinkQueueListVo at args[0] is ignored.
            if (command == "acceptLink" || command == "rejectLink") (args[0] as? LinkQueueListVo)?.let { activity.handleLinkAction(it, command == "acceptLink") }
            // openSettings opens the room info edit layout through openRoomInfo.
            if (command == "openSettings") activity.openRoomInfo()
            // The more menu's Mute: the pusher's mic follows, and the bar keeps the state the next menu reads.
            if (command == "setVoiceMute") (args[0] as Boolean).let { activity.pushDelegate?.setMicMuted(it); activity.binding.pushBottomLayout.setMute(it) }
            // The bottom bar's link button (shown in link rooms) posts toggleSound: it opens the viewers' link requests.
            if (command == "toggleSound") AudienceVoiceDialog.newInstance(activity.roomId.toString(), activity.liveInfo?.mic == true).showSheet(activity.supportFragmentManager)
            // Each request received adds one to the bar's count. LinkCountHandler sets it outright
            // from a list size, and LinkAcceptSuccessAction lowers it by one.
            if (command == "onLinkApplyReceived") activity.binding.pushBottomLayout.incrementLinkNumber()
            // The PK invited dialog's accept: the server takes the inviting anchor's PK.
            if (command == "acceptPkInvite") (args.getOrNull(1) as? DataInfo)?.userId?.let { AnchorLivePushActivityPkViewModelFactory().requestAccept(it) }
            // The play center opens only when the necessary data carried a turntable URL.
            if (command == "turntable") activity.liveNecessary?.turntableUrl?.let { activity.dialogManager.showPlayCenterDialog(activity.roomId, it) }
            // The bar's and the more menu's camera controls reach the pusher: its stopPlayback switches the camera, its showDialog is the
            // beauty panel, its switchCamera(mirror) mirrors (the bar's mirror button posts the stored mirror, which it turns over).
            if (command == "switchCamera") activity.pushDelegate?.stopPlayback()
            if (command == "toggleBeauty" || command == "openBeauty") activity.pushDelegate?.showDialog(activity.supportFragmentManager)
            // setMirror takes the Boolean at args[0]. updateMirrorFilter takes args[2] and turns
            // it over: args[2] == true gives mirror false, while false or null gives mirror true.
            if (command == "setMirror" || command == "updateMirrorFilter") activity.setMirror(if (command == "setMirror") args[0] == true else args[2] != true)
            // The more menu's Call on/off: the room's link-mic switch goes to the server, whose answer reaches AnchorLivePushActivityLinkSwitchCallback.
            if (command == "onCallClick") activity.liveViewModel.requestLiveUpdateMic(activity.roomId.toString(), activity.binding.pushBottomLayout.toggleCall())
            // The link lists: the kicked link user gets the kick signal, the mute goes to the pusher's link mute (as the link users' mic views do),
            // the request list's count shows on the bar.
            if (command == "kickFromLinkQueue") (args[0] as? LinkQueueListVo)?.userId?.let { AnchorLivePushActivityKickOutCallback(it, activity).invoke() }
            // The Long user id goes to the pusher's link mute as a string, the same path the audio
            // views' taps take.
            if (command == "muteOrUnMuteLinkUser") (args[0] as? LinkQueueListVo)?.userId?.let { OperateMicListenerImpl(activity).onOperate(it.toString()) }
            // args[0] must be an Int here, because the cast is a plain one.
            if (command == "setLinkQueueCount") activity.binding.pushBottomLayout.updateLinkNumber(args[0] as Int)
            // A push configuration is applied to the pusher as it arrives; any other type at
            // args[0] is ignored.
            if (command == "onPushConfig") (args[0] as? com.hoho.base.model.PushConfigVo)?.let { activity.pushDelegate?.applyPushConfig(it) }
            // The play center's turntable: the anchor's turntable settings; a started turntable's page opens as the room's web pages do.
            if (command == "onAnchorTurntableSet") com.module.live.dialog.turntable.TurntableSettingDialog.newInstance(activity.roomId, true)
                .also { it.setListener(TurntablePageOpener(activity.dialogManager)) }.showForced(activity.supportFragmentManager)
        }

        /** A tap on a viewer's chat line opens the viewer's card. */
        override fun onLiveMsgClick(msg: LiveMsgVo) = activity.dialogManager.showUserCardDialog(LiveMsgVo.getData(msg.data))

        /** The anchor's more menu, with the bottom bar's mute, call and mirror states. */
        override fun onOpenLiveMenu() = with(activity.binding.pushBottomLayout) { activity.dialogManager.showLivePushMore(mMute, mIsCall, isMirror, false) }
    }

    /** The room's IM group: viewers' chat shows in the message list, their gifts also in the gift rows. */
    class RoomMessageListener(private val activity: AnchorLivePushActivity) : ImEventListener() {
        /** A viewer's link-mic request (or another signal) goes to the pusher, which keeps the request to answer. */
        override fun onReceiveNewInvitation(inviteID: String?, inviter: String?, groupID: String?, inviteeList: List<String>?, data: String?) {
            // Every invitation that has both an id and data reaches the pusher, PK invitations
            // included, before the PK check below.
            if (inviteID != null && data != null) activity.pushDelegate?.acceptInvite(inviteID, data)
            // Another anchor's PK invitation shows the PK invited dialog.
            val pk = data?.let { runCatching { GsonUtils.fromJson(it, SignallingVo::class.java).data }.getOrNull() }
            // Only a parsed cmd of "CMD_PK_INVITE" opens the PK invited dialog for this room.
            if (inviteID != null && pk?.cmd == "CMD_PK_INVITE") activity.dialogManager.showPkInvitedDialog(inviteID, pk, activity.roomId, true)
        }

        /** A viewer entering or leaving the room's group asks the server for the room's stat. */
        override fun onMemberEnter(groupId: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) = activity.liveViewModel.requestLiveStat(activity.roomId)

        /**
         * Each enter and each leave sends one stat request. The answer reaches LiveInfoHandler
         * through getLiveInfoRefresh.
         */
        override fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo?) = activity.liveViewModel.requestLiveStat(activity.roomId)

        override fun onRecvGroupCustomMessage(groupId: String?, sender: String?, messageInfo: V2TIMGroupMemberInfo?, customData: ByteArray?) {
            // Only custom messages whose sender equals the room id's string are taken; for roomId
            // 1024 the sender must be "1024". Null data is dropped as well.
            if (customData == null || sender != activity.roomId.toString()) return
            // A message the factory cannot parse is dropped.
            val msg = LiveMsgFactory.parseCustomMsg(groupId, sender, messageInfo, customData) ?: return
            // The PK's start and scores (5031, 5032) and its end (5033) go to the PK views, as the viewers' rooms take them.
            if (msg.code in listOf(LiveMsgVo.MSG_TYPE_PK_STAT, LiveMsgVo.MSG_TYPE_PK_UPDATE, LiveMsgVo.MSG_TYPE_PK_END)) return activity.showPk(msg.data as? PkInfoVo, msg.code != LiveMsgVo.MSG_TYPE_PK_END)
            // PK codes have already returned above, so only other messages reach the list; a gift
            // message goes to both the list and the float rows.
            activity.binding.msgLayout.addMessage(msg)
            // The cast gives null when the data is not a LiveMsgGiftVo, and that null is passed on
            // to addGift.
            if (msg.code == com.module.live.model.LiveMsgVo.MSG_TYPE_GIFT) activity.binding.giftFloatLayout.addGift(msg.data as? LiveMsgGiftVo)
        }
    }

    /** A PK's info shows the PK views with its state and scores (a PK's start clears the last one's result); a PK's end resets and hides them (the room leaves PK mode). */
    fun showPk(pkInfo: PkInfoVo?, inPk: Boolean) = with(binding) {
        // The PK panel and the progress bar are shown or hidden together. The progress bar copies
        // pkView's visibility on the next line.
        pkView.visibility = if (inPk) View.VISIBLE else View.GONE
        pkProgress.visibility = pkView.visibility
        // onPreparePK runs only on entering status 2 while pkView last held another status. With
        // updates of status 1, 2, 2, it runs once.
        if (inPk && pkInfo?.pkStatus == 2 && pkView.mTempStatus != 2) pkView.onPreparePK()
        // On a PK end both views are reset as well as hidden, so the next PK does not start from
        // the last one's state.
        if (inPk) { pkView.updatePkInfo(pkInfo); pkProgress.setPkInfoData(pkInfo) } else { pkView.resetState(); pkProgress.reset() }
    }

    override fun createBinding(): LiveRoomBinding = LiveRoomBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // The screen stays on while this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        @Suppress("UNCHECKED_CAST")
        mRoomTypeList = intent.getSerializableExtra("data_1") as? ArrayList<LiveRoomTypeVo?>
        mLiveInfo = intent.getSerializableExtra("data") as? LiveInfoVo
        // liveInfo starts as the intent's copy and is replaced by each successful live info
        // answer.
        liveInfo = mLiveInfo
        // Without a room info, roomId is 0 and the requests below are sent with 0.
        roomId = mLiveInfo?.roomId ?: 0L
        liveTitle = mLiveInfo?.roomName
        // The stream id is the push target that joinRoom is given below.
        pushUrl = mLiveInfo?.streamId
        // The sticker JSON is only kept here; StickerInitCallback parses it after the group is
        // joined.
        stickerInfoJson = intent.getStringExtra("data_2")
        logWithTag("$liveTitle-->开播 roomId=$roomId", saveToFile = true, tag = TAG)

        // The preview, active layout and title are bound only when a room info came in; this block
        // is also where dialogManager is first built.
        mLiveInfo?.let {
            binding.previewView.updateLiveInfo(it)
            binding.activeLayout.setup(true, supportFragmentManager, lifecycle)
            binding.titleLayout.bind(lifecycle, it, dialogManager)
        }
        // The three audio views share one OperateMicListenerImpl, so a tap on any of them goes to
        // the pusher's link mute for that user.
        stickerView = com.module.live.ui.widget.TCAudioViewHelper(listOf(binding.audioViewFirst, binding.audioViewSecond, binding.audioViewThird), OperateMicListenerImpl(this))
        // TxLivePushService renders into the preview's video view. The delegate observes the
        // lifecycle until onDestroy removes it.
        pushDelegate = LivePushDelegate(
            TxLivePushService(this, false, binding.previewView.mTXCloudVideoView, null)
        ).also { lifecycle.addObserver(it) }
        // Pushing starts only when a stream id is present.
        pushUrl?.let { pushDelegate?.joinRoom(it) }

        // The observers are set up before any of the requests below are sent.
        initObserve()
        // Both listeners are removed in onDestroy.
        ImSdkImpl.addImEventListener(roomMessages)
        com.module.live.observer.LiveRoomListenerManager.getInstance().addListener(roomViews)
        // The result arrives on enterGroupResult, and JoinGroupCallback then turns the mic on and
        // places the sticker.
        livePushViewModel.enterGroup(roomId)
        reload()
        // The foreground service keeps the push alive while this screen is in the background.
        startService(Intent(this, LivPushService::class.java))
    }

    private fun initObserve() {
        // Close answers: success goes to InitObserve2Handler, and both error paths end the screen
        // as a close with no result. The fourth callback shows loading while the close is pending.
        liveViewModel.getLiveClose().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                InitObserve2Handler(this),
                InitObserve2ServerErrorHandler(this),
                InitObserve2ServiceErrorHandler(this),
                InitObserve2CloseAction(this)
            )
        }
        // On an error, the live info answer only dismisses loading and toasts the message;
        // liveInfo keeps its last value.
        liveViewModel.getLiveInfo().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                AnchorLivePushActivityLiveInfoCallback(this),
                InitObserve17ErrorHandler(this)
            )
        }
        // Pausing the room (onPauseAndResume(true)): the result arrives on the view model's object result.
        liveViewModel.getObjectResult().observe(this) {
            // A success pauses the stream through handlePauseLive; errors dismiss loading and
            // toast; the fourth callback shows loading.
            it.dispatchResultWithClientErrorDefaults(
                PauseLiveSuccessCallback(this), ServerErrorCallback(this), ClientErrorCallback(this), ShowLoadingCallback(this)
            )
        }
        // Resuming (onPauseAndResume(false)): the result arrives on the open-room result.
        liveViewModel.getOpenRoom().observe(this) {
            // The resume error callback toasts but does not dismiss loading.
            it.dispatchResultWithClientErrorDefaults(ResumePushCallback(this), ResumePushErrorCallback(this))
        }
        // Every join result is logged with its code and message before result hands it on.
        livePushViewModel.enterGroupResult.observe(this) {
            logWithTag("直播界面-->进群 code=${it.code} msg=${it.msg}", saveToFile = true, tag = TAG)
            it.result(JoinGroupCallback(this))
        }
        // The anchor's own sent lines show in its list as the members' lines do (the group doesn't hand them back).
        livePushViewModel.msgResult.observe(this) { it.result(binding.msgLayout::addMessage) }
        // A success hides the edit layout and asks for the live info again; a failure toasts.
        liveViewModel.getLiveUpdateInfo().observe(this) {
            it.dispatchResultWithClientErrorDefaults(AnchorLivePushActivityUpdateSuccessCallback(this), AnchorLivePushActivityUpdateFailCallback(this))
        }
        // Errors for the necessary data and the authority go to NoopErrorHandler, so nothing is
        // shown for them.
        liveViewModel.getLiveNecessary().observe(this) { it.dispatchResultWithClientErrorDefaults(InitObserve16Handler(this), NoopErrorHandler) }
        liveViewModel.getLiveAuthority().observe(this) { it.dispatchResultWithClientErrorDefaults(AuthorityCallback(this), NoopErrorHandler) }
        // The room's stat, asked for as viewers enter and leave its group: LiveInfoHandler shows it and passes it on (5024).
        liveViewModel.getLiveInfoRefresh().observe(this) { it.dispatchResultWithClientErrorDefaults(LiveInfoHandler(this), NoopErrorHandler) }
        // The link-switch answer: success tells the viewers, failure toasts, and loading shows
        // while it is pending.
        liveViewModel.getLiveUpdateMic().observe(this) {
            it.dispatchResultWithClientErrorDefaults(AnchorLivePushActivityLinkSwitchCallback(this), AnchorLivePushActivityLinkSwitchFailCallback(this),
                onLoading = AnchorLivePushActivityLinkSwitchRetryCallback(this))
        }
        // Gift answers: success sends the gift lines, the server error path may open recharge, and
        // client errors are only logged.
        liveViewModel.getGiftGiveResult().observe(this) {
            it.dispatchResultWithClientErrorDefaults(GiftResultHandler(this), GiftErrorHandler(this), GiftClientErrorHandler(this))
        }
    }

    /** Loading dialog over the live screen. */
    override fun showLoading() {
        // Every waiting step of this screen shows this dialog; the handlers close it with
        // dismissLoading or hideLoading.
        showDialog()
    }

    /** The pause request succeeded: the stream stops, viewers are told and the pause view shows. */
    fun handlePauseLive(result: Any?) {
        // liveStatus 2 is written before the stream pauses; ResumePushCallback writes 1 back.
        mLiveInfo?.liveStatus = 2
        // Viewers are sent the pause message before the pusher pauses.
        livePushViewModel.sendMessage(roomId, LiveMsgFactory.newPauseMsg(true))
        pushDelegate?.pauseStream()
        // RoomViewsListener closes the room on onPauseCountdownEnd and resumes on onPauseSkipped.
        binding.pauseView.startCountdown()
    }

    /** Tells the server the room is paused (true) or live again (false); the results arrive at the pause and resume observers. */
    fun onPauseAndResume(isPause: Boolean) {
        // The pause request sends the room id as a string; the resume request takes no id.
        if (isPause) liveViewModel.requestLivePause(roomId.toString()) else liveViewModel.requestLiveResume()
    }

    /** The room info layout edits the title, cover and type; submitting updates the room on the server. */
    fun openRoomInfo() {
        // The holder is filled by AddAlbumCallback when a cover is picked and read by the submit
        // lambda later. If no cover is picked, the url and albumId are sent as null.
        val album = Ref.ObjectRef<AlbumVo>()
        stubManager.getStubC().infoLayout.start({ tag, title, type, password, lock ->
            showLoading()
            // A null tag is sent as 0, and a missing room type in the next call defaults to 5.
            liveViewModel.requestLiveUpdateInfo(roomId.toString(), album.element?.url, title, tag ?: 0, type, password, lock, album.element?.albumId)
        }, ShowCoverDialogAction(AddAlbumCallback(album, this), this), arrayOf(binding.msgLayout, binding.pushBottomLayout),
            ArrayList(mRoomTypeList.orEmpty().filterNotNull()), liveInfo?.roomType ?: 5, null, liveInfo)
    }

    /** Pushes again to the stream of a refreshed room info (private rooms). */
    fun restartLivePush(vo: LiveInfoVo) {
        // pushUrl is replaced by the new stream id before the pusher joins it.
        pushUrl = vo.streamId
        pushUrl?.let { pushDelegate?.joinRoom(it) }
    }

    /** Asks before closing; confirming closes the room on the server. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so the screen ends only through the close flow that follows the
        // server's answer.
        TipDialog.factory.create()
            .setContent("Are you sure you want to end the live broadcast?")
            .setRight {
                // The close answer reaches InitObserve2Handler, which opens the summary and
                // finishes.
                liveViewModel.requestCloseLive(roomId)
                false
            }
            .showForced(supportFragmentManager)
    }

    /** Leaving the app pauses the room; coming back resumes it. */
    override fun onStop() {
        super.onStop()
        // No pause request is sent while the activity is finishing.
        if (!isFinishing) onPauseAndResume(true)
    }

    override fun onRestart() {
        super.onRestart()
        // Each restart asks for a resume, whether or not the pause request succeeded.
        onPauseAndResume(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The foreground service is stopped first, then both listeners are removed, and the pusher
        // is released before it stops observing the lifecycle.
        stopService(Intent(this, LivPushService::class.java))
        ImSdkImpl.removeImEventListener(roomMessages)
        com.module.live.observer.LiveRoomListenerManager.getInstance().removeListener(roomViews)
        pushDelegate?.release()
        pushDelegate?.let { lifecycle.removeObserver(it) }
    }

    // From InitObserve2Handler.kt.
    internal class InitObserve2Handler(private val activity: AnchorLivePushActivity) : (LiveCloseVo?) -> Unit {
        override fun invoke(it: LiveCloseVo?) {
            // Loading is dismissed before handleLiveClosed finishes the activity.
            activity.dismissLoading()
            AnchorLivePushActivity.handleLiveClosed(activity, it)
        }
    }

    // From InitObserve2ServerErrorHandler.kt.
    internal class InitObserve2ServerErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(firstInt: Int?, errMsg: String?) {
            // The server's message is toasted only when one came.
            errMsg?.let { ToastUtils.showToast(it) }
            activity.dismissLoading()
            activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--服务端错误--code->$firstInt",
                saveToFile = true, tag = "AnchorLivePushActivity")
            // A failed close still stops the push and finishes, with no summary page.
            AnchorLivePushActivity.handleLiveClosed(activity, null)
        }
    }

    // From InitObserve2ServiceErrorHandler.kt.
    internal class InitObserve2ServiceErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(firstInt: Int?, errMsg: String?) {
            errMsg?.let { ToastUtils.showToast(it) }
            activity.dismissLoading()
            activity.logWithTag("${activity.liveTitle}-->关闭直播间失败--客服端错误--code->$firstInt",
                saveToFile = true, tag = "AnchorLivePushActivity")
            // Same ending as the server-error path; only the logged text differs.
            AnchorLivePushActivity.handleLiveClosed(activity, null)
        }
    }

    // From InitObserve2CloseAction.kt.
    internal class InitObserve2CloseAction(private val activity: AnchorLivePushActivity) : () -> Unit {
        /**
         * Shows loading while the close request is pending.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }

    // From AnchorLivePushActivityLiveInfoCallback.kt.
    internal class AnchorLivePushActivityLiveInfoCallback(private val activity: AnchorLivePushActivity) :
        Function1<LiveInfoVo?, Unit> {
        override fun invoke(response: LiveInfoVo?) {
            with(activity) {
                dismissLoading()
                isRequestingLiveInfo = false
                // isEmpty is also true when the response itself is null, so a null answer takes
                // the toast branch and liveInfo is not replaced.
                if (TextUtils.isEmpty(response?.streamId)) {
                    ToastUtils.showToast(
                        "service error",
                    )
                } else {
                    Logger.debug(response.toString(), "LiveInfo")
                    // From here on the answer is the live info that the bar, the share command and
                    // the PK command read.
                    this.liveInfo = response
                    response?.let { binding.pushBottomLayout.bindLiveInfo(it, dialogManager) }
                    // The bar's PK button follows the anchor's PK authority in the bound room.
                    liveViewModel.requestAuthority()

                    // Private rooms restart the push with the new live info
                    if (response?.isPrivateLive() == true) {
                        // The push restarts with the stream id of the info stored just above.
                        liveInfo?.run {
                            restartLivePush(this)
                        }
                    }
                }
            }
        }


    }

    // From InitObserve17ErrorHandler.kt.
    internal class InitObserve17ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        /**
         * Loading closes and the message is toasted only when there is one.
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.dismissLoading()
            msg?.let { ToastUtils.showToast(it) }
        }
    }

    // From AnchorLivePushActivityKickOutFailCallback.kt.
    internal class AnchorLivePushActivityKickOutFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int, String?, Unit> {
        override fun invoke(code: Int, msg: String?) {
            with(activity) {
                // A failed kick invite is only logged, together with its code.
                logDebug(this.liveTitle + "--setLinkPropose()--\u8e22\u51fa\u4fe1\u4ee4\u53d1\u9001\u5931\u8d25-----$code---msg--->$msg")
            }
        }

    }

    // From AnchorLivePushActivityKickOutSuccessCallback.kt.
    internal class AnchorLivePushActivityKickOutSuccessCallback(private val activity: AnchorLivePushActivity, private val userId: Long) : Function0<Unit> {
        override fun invoke() {
            with(activity) {
                // A sent kick invite is only logged, together with the kicked user's id.
                logDebug(this.liveTitle + "--setLinkPropose()--\u8e22\u51fa\u4fe1\u4ee4\u53d1\u51fa\u6210\u529f-----userID-->" + userId)
            }
        }

    }

    // From AnchorLivePushActivityLinkSwitchRetryCallback.kt.
    internal class AnchorLivePushActivityLinkSwitchRetryCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
        override fun invoke() {
            // Shows loading while the link-switch request is pending.
            activity.showLoading()
        }

    }

    // From AnchorLivePushActivityLivePushViewModelFactory.kt.
    internal object AnchorLivePushActivityLivePushViewModelFactory : Function0<LivePushViewModel> {

        /**
         * Each call builds a new LivePushViewModel, outside the activity's ViewModel store.
         */
        override fun invoke(): LivePushViewModel {
            return LivePushViewModel()
        }
    }

    // From AnchorLivePushActivityRetryCallback.kt.
    internal class AnchorLivePushActivityRetryCallback(
        private val activity: AnchorLivePushActivity,
    ) : Function0<Boolean> {
        override fun invoke(): Boolean {

            // Asks for the live info again; the answer goes to
            // AnchorLivePushActivityLiveInfoCallback. False is the value returned to the dialog's
            // button.
            activity.liveViewModel.requestLiveInfo(activity.roomId)
            return false
        }

    }

    // From CloseLiveCallback.kt.
    internal class CloseLiveCallback(val activity: AnchorLivePushActivity): () -> Boolean {
        override fun invoke(): Boolean {
            // The push stops and the screen ends without a server close or a summary page.
            activity.pushDelegate?.stopPush()
            activity.finish()
            return false
        }
    }

    // From ErrorHideHandler.kt.
    internal class ErrorHideHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // The message is toasted only when present; loading is hidden either way.
            if (msg != null) {
                ToastUtils.show(msg)
            }
            owner.hideLoading()
        }
    }

    // From ExceptionHandler.kt.
    class ExceptionHandler(key: CoroutineExceptionHandler.Key, val activity: AnchorLivePushActivity) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the exception's message is logged, through the activity's log helper.
            logDebug(activity, "CoroutineExceptionHandler--->${exception.message}")
        }
    }

    // From ExitErrorAction.kt.
    internal class ExitErrorAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Hides loading and shows the message.
            owner.hideLoading()
            ToastUtils.show(msg)
        }
    }

    // From GiftClientErrorHandler.kt.
    internal class GiftClientErrorHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Client errors of the gift request are only logged, with their code and message.
            logMessage(owner, "clientError-->$code-->$msg")
        }
    }

    // From HideLoadingAction.kt.
    internal class HideLoadingAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // Hides loading whatever the result is.
            owner.hideLoading()
        }
    }

    // From InitObserve17Action1.kt.
    internal class InitObserve17Action1(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // InitObserve17Action1 and InitObserve17Action2 both only dismiss loading;
            // InitObserve17Handler hands both to checkLinkState.
            activity.dismissLoading()
        }
    }

    // From InitObserve17Action2.kt.
    internal class InitObserve17Action2(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            activity.dismissLoading()
        }
    }

    // From InitObserve17RetryAction.kt.
    internal class InitObserve17RetryAction(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // Shows loading.
            activity.showLoading()
        }
    }

    // From InitObserve19DismissAction.kt.
    internal class InitObserve19DismissAction(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // Shows loading, like InitObserve17RetryAction.
            activity.showLoading()
        }
    }

    // From InitObserve19Handler.kt.
    internal class InitObserve19Handler(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // 同步完成
            activity.dismissLoading()
            // The resume sync is only logged to the file.
            activity.logWithTag("恢复到前台接口同步完成", saveToFile = true, tag = "AnchorLivePushActivity")
        }
    }

    // From InitObserve20Handler.kt.
    internal class InitObserve20Handler(private val activity: AnchorLivePushActivity) : (PkInfoVo?) -> Unit {
        override fun invoke(pkInfo: PkInfoVo?) {
            // A created PK is only logged.
            activity.logWithTag("直播界面--PK创建成功-->", saveToFile = true, tag = "AnchorLivePushActivity")
        }
    }

    // From LinkAcceptErrorHandler.kt.
    internal class LinkAcceptErrorHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Toasts the message when present, then hides loading.
            if (msg != null) {
                ToastUtils.show(msg)
            }
            owner.hideLoading()
        }
    }

    // From LinkAcceptFailureAction.kt.
    internal class LinkAcceptFailureAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // Hides loading and toasts a fixed retry message when the pusher reports that the link
            // update failed.
            owner.hideLoading()
            ToastUtils.show("Operation failed, please try again")
        }
    }

    // From ShowLoadingAction.kt.
    internal class ShowLoadingAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // Shows loading.
            owner.showLoading()
        }
    }

    // From ShowLoadingCallback.kt.
    internal class ShowLoadingCallback(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // Shows loading while the pause request is pending.
            activity.showLoading()
        }
    }

    // From LiveErrorCallback.kt.
    class LiveErrorCallback(private val activity: AnchorLivePushActivity) : (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            // Codes 9501 to 9525 inclusive get the network message, and any other code gets the
            // restart message. For example, 9510 shows the network text and 9526 the restart text.
            val message =
                if (code in 9501..9525) "The bad network and the live broadcast fails, please switch the network and start the live broadcast again" else "The live broadcast failed to start. It needs to be closed and restarted."
            // The dialog's left action is CloseLiveCallback, which stops the push and finishes
            // without closing the room on the server.
            TipDialog.factory.create().setTag("Live Error")
                .setContent(message).setLeftVisibility(View.GONE)
                .setLeftClick(CloseLiveCallback(activity))
                .showForced(activity.supportFragmentManager)
        }

    }

    // From PauseLiveSuccessCallback.kt.
    class PauseLiveSuccessCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // Loading is dismissed first, then the raw result is passed on unchanged.
            activity.dismissLoading()
            // The pause result is handed on unchanged to handlePauseLive.
            activity.handlePauseLive(result)
        }
    }

    // From ResumePushCallback.kt.
    class ResumePushCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            logDebug(
                activity,
                "AnchorLivePushActivity-->继续推流接口同步成功",
                lampLog = true,
                tag = "AnchorLivePushActivity"
            )
            // liveStatus goes back to 1, reversing handlePauseLive's 2.
            activity.mLiveInfo?.liveStatus = 1
            // 恢复推流后发送特定消息
            activity.livePushViewModel.sendMessage(activity.roomId, LiveMsgFactory.newPauseMsg(false))
            // The pusher resumes after the viewers are told, and then the pause view is hidden.
            activity.pushDelegate?.resume()
            activity.binding.pauseView.visibility = View.GONE
        }
    }

    // From ShowCoverDialogAction.kt.
    class ShowCoverDialogAction(

        private val addAlbum: (AlbumVo)->Unit,

        private val activity: AnchorLivePushActivity

    ) : Function0<Unit> {

        override fun invoke() {
            // The cover dialog is told to hand a picked album to addAlbum, which stores it and
            // shows it in the edit layout.
            val dialog = AnchorCoverDialog.factory.newInstance(true).withAddAlbum(addAlbum)
            val fragmentManager = activity.getSupportFragmentManager()
            dialog.showDialog(fragmentManager);
        }
    }

    // From AnchorLivePushActivityKickOutCallback.kt.
    internal class AnchorLivePushActivityKickOutCallback(private val userId:Long, private val activity: AnchorLivePushActivity) : Function0<Unit> {
        override fun invoke() {
            // The signalling payload names the user and the kick action; SignallingManager builds
            // it.
            val signallingData = SignallingManager.createSignallingData(
                userId.toString(),
                "kickoutJoinAnchor"
            )
            // The invite goes to the kicked user with a timeout of 20, and both outcomes are only
            // logged.
            ImSdk.invite(
                userId.toString(),
                signallingData,
                timeout = 20,
                onSuccess = AnchorLivePushActivityKickOutSuccessCallback(activity, userId),
                onError = AnchorLivePushActivityKickOutFailCallback(activity)

            )
        }

    }

    // From InitObserve19ErrorHandler.kt.
    internal class InitObserve19ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // 同步失败
            activity.dismissLoading()
            // 8 is View.GONE's value, so the dialog has no title; its Retry button asks for the
            // resume again.
            TipDialog.factory.newInstance().setTitle(visibility = 8)
                .setContent("Failed to resume live broadcast, please try again")
                .setConfirmButton("Retry", onConfirm = InitObserve19RetryAction(activity))
                .showForced(activity.supportFragmentManager)
        }
    }

    // From InitObserve19RetryAction.kt.
    internal class InitObserve19RetryAction(private val activity: AnchorLivePushActivity) : () -> Boolean {
        override fun invoke(): Boolean {
            // Logs the retry, then sends the resume request again; its answer reaches the resume
            // observers.
            activity.logWithTag("恢复到前台接口失败,重新确认恢复", saveToFile = true, tag = "AnchorLivePushActivity")
            activity.onPauseAndResume(false)
            return false
        }
    }

    // From InitObserve20ErrorHandler.kt.
    internal class InitObserve20ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, message: String?) {
            activity.logWithTag("直播界面--PK创建失败-->", saveToFile = true, tag = "AnchorLivePushActivity")
            // The opponent is sent CMD_PK_FAILURE only when liveId is set.
            activity.liveId?.let {
                CallRoomTRTCService.instance.requestJoinSignaling(it, activity.roomId, "CMD_PK_FAILURE")
            }
            // The TRTC service's status is reset and then synced for this room, whether or not
            // liveId was set.
            CallRoomTRTCService.instance.run {
                resetStatus()
                syncRoomStatus(activity.roomId.toString())
            }
            // The failure message is toasted after the status sync.
            ToastUtils.showToast(message)
        }
    }

    // From GiftComboCountCallback.kt.
    class GiftComboCountCallback(

        private val gift: GiftVo,

        private val activity: AnchorLivePushActivity

    ) : Function1<Int, Unit> {

        override fun invoke(it: Int) {
            // A tap that comes within 100 ms of the last one is dropped.
            if (ClickUtils.isFastClick(-1, 100L)) {
                return
            }

            // The gift's count follows the combo count.
            gift.count=it
            // Without a kept post there is nothing to resend, and the tap is dropped.
            val mGiftGivePostData: GiftGivePostData = AnchorLivePushActivity.getGiftGivePostData(activity) ?: return
            mGiftGivePostData.count = it
            // The kept post is resent with the new count. With a combo count of 5, the same post
            // goes out again with count 5.
            AnchorLivePushActivity.handleGiftGive(activity, mGiftGivePostData)
        }
    }

    // From GiftGivePostAction.kt.
    internal class GiftGivePostAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<Int, Unit> {
        override fun invoke(playNumber: Int) {
            // Returns when no post has been sent yet; otherwise the kept post is resent unchanged.
            val pending = pendingGiftData(owner) ?: return
            handleGiftGive(owner, pending)
        }
    }

    // From AuthorityCallback.kt.
    class AuthorityCallback(private val activity: AnchorLivePushActivity) : (LiveAuthorityVo?) -> Unit {
        override fun invoke(authority: LiveAuthorityVo?) {
            // postValue dispatches asynchronously, so the view update below can run before observers
            // see it.
            activity.liveViewModel.authorityLiveData.postValue(authority)
            // The bar is set right away from the authority passed in; a null authority passes
            // null.
            activity.binding.pushBottomLayout.setPkPlayAuthority(authority?.pkPlayAuthority)
        }

    }

    // From StickerRefreshAction.kt.
    internal class StickerRefreshAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // The room's sticker is sent to the TRTC service as a string room id with stickerInfo,
            // which is null when no sticker was placed.
            CallRoomTRTCService.getInstance()
                .updateStickerInfo(owner.roomId.toString(), stickerInfoOf(owner))
        }
    }

    // From StickerCountdownAction.kt.
    internal class StickerCountdownAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // Runs StickerRefreshAction at the end of a countdown of 2 in lifecycleScope; its
            // ticks do nothing.
            FlowCountDownUtil.start(2, NoopIntAction, StickerRefreshAction(owner), owner.lifecycleScope)
        }
    }

    // From ClientErrorCallback.kt.
    class ClientErrorCallback(private val activity: AnchorLivePushActivity): (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Loading is dismissed before the toast.
            activity.dismissLoading()
            // A null msg becomes the text "null" in the toast. Loading is cleared first, as on the
            // server-error path.
            ToastUtils.showMessage(
                msg.toString()
            )
            logDebug(
                activity,
                "AnchorLivePushActivity-->暂停直播间失败--客服端错误--code->$code----msg---$msg",
                lampLog = true,
                tag = "AnchorLivePushActivity"
            )
        }

    }

    // From ServerErrorCallback.kt.
    class ServerErrorCallback(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Loading is dismissed before the toast, as on the client-error path.
            activity.dismissLoading()
            // When no message arrives, msg.toString() yields the text "null", and that text is toasted.
            ToastUtils.showMessage(
                msg.toString()
            )
            logDebug(
                activity,
                "AnchorLivePushActivity-->暂停直播间失败--服务端错误--code->$code----msg---$msg",
                lampLog = true,
                tag = "AnchorLivePushActivity"
            )
        }
    }

    // From AnchorLivePushActivityUpdateFailCallback.kt.
    internal class AnchorLivePushActivityUpdateFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {


            with(activity) {
                logDebug(
                    "liveUpdateInfoLiveData--\u4fee\u6539\u623f\u95f4-\u5931\u8d25-->$msg",
                    isSave = true,
                    tag = "AnchorLivePushActivity"
                )
                // The failure is logged to file, then loading closes and the message is toasted.
                dismissLoading()
                ToastUtils.showToast(
                    msg.toString()
                )
            }
        }
    }

    // From AnchorLivePushActivityLinkSwitchFailCallback.kt.
    internal class AnchorLivePushActivityLinkSwitchFailCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            with(activity) {
                logDebug(
                    "\u4fee\u6539\u623f\u95f4-\u8fde\u9ea6\u5f00\u5173-\u5931\u8d25--$msg",
                    isSave = true,
                    tag = "AnchorLivePushActivity"
                )
                // The switch failure is logged to file, then loading closes and the message is
                // toasted.
                dismissLoading()
                ToastUtils.showToast(
                    msg.toString()
                )
            }
        }

    }

    // From ResumePushErrorCallback.kt.
    class ResumePushErrorCallback(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        /**
         * No loading is dismissed here, unlike the pause error paths. A null msg toasts "null".
         */
        override fun invoke(code: Int?, msg: String?) {
            // Only the code is logged, and the message is toasted after it.
            logDebug(
                activity,
                "AnchorLivePushActivity-->继续推流接口同步失败-->$code",
                lampLog = true,
                tag = "AnchorLivePushActivity"
            )
            ToastUtils.showMessage(
                msg.toString()
            )
        }
    }

    // From AnchorLivePushActivityInvitePkCallback.kt.
    internal object AnchorLivePushActivityInvitePkCallback : Function2<String?, Int?, Unit> {
        override fun invoke(p1: String?, p2: Int?) {

            // The toast shows the resource id in p2 only when one came.
            p2?.run {
                ToastUtils.showToastRes(p2)
            }



        }

    }

    // From AnchorLivePushActivityLinkMuteFailCallback.kt.
    internal object AnchorLivePushActivityLinkMuteFailCallback : Function0<Unit> {
        override fun invoke() {
            // Toasts a fixed retry message.
            ToastUtils.showToast(
                "Operation failed, please try again"
            )
        }
    }

    // From AnchorLivePushActivityLinkUserInRoomCallback.kt.
    internal object AnchorLivePushActivityLinkUserInRoomCallback : Function0<Unit> {
        override fun invoke() {
        }

    }

    // From AnchorLivePushActivityLinkViewModelFactory.kt.
    internal object AnchorLivePushActivityLinkViewModelFactory : Function0<LinkViewModel> {

        override fun invoke(): LinkViewModel {
            // Each call builds a new LinkViewModel, outside the activity's ViewModel store.
            return LinkViewModel()
        }
    }

    // From AnchorLivePushActivityLiveViewModelFactory.kt.
    internal object AnchorLivePushActivityLiveViewModelFactory : Function0<LiveViewModel> {

        override fun invoke(): LiveViewModel {
            // Each call builds a new LiveViewModel, separate from the activity's liveViewModel.
            return LiveViewModel()
        }
    }

    // From AnchorLivePushActivityPkViewModelFactory.kt.
    internal object AnchorLivePushActivityPkViewModelFactory : Function0<LivePkViewModel> {

        override fun invoke(): LivePkViewModel {
            // Each call builds a new LivePkViewModel; RoomViewsListener uses this object to accept
            // a PK invite.
            return LivePkViewModel()
        }
    }

    // From AnchorLivePushActivityTurntableErrorCallback.kt.
    internal object AnchorLivePushActivityTurntableErrorCallback : Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Toasts the turntable error's message.
            ToastUtils.showToast(
                msg.toString()
            )
        }
    }

    // From AnchorLivePushActivityTurntableViewModelFactory.kt.
    internal object AnchorLivePushActivityTurntableViewModelFactory : Function0<TurntableViewModel> {

        override fun invoke(): TurntableViewModel {
            // Each call builds a new TurntableViewModel, separate from the activity's
            // turntableViewModel.
            return TurntableViewModel()
        }
    }

    // From AddAlbumCallback.kt.
    class AddAlbumCallback(

        private val mAlbumVo: Ref.ObjectRef<AlbumVo>,

        private val activity: AnchorLivePushActivity

    ) : Function1<AlbumVo,Unit> {

        override fun invoke(it: AlbumVo) {
            // The picked album is stored in the holder that the submit lambda of openRoomInfo
            // reads, and its cover shows in the edit layout.
            mAlbumVo.element = it
            activity.stubManager.getStubC().infoLayout.setCover(it.url)
        }
    }

    // From AnchorLivePushActivityLinkSwitchCallback.kt.
    internal class AnchorLivePushActivityLinkSwitchCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // Loading closes once the server has taken the switch.
            activity.dismissLoading()
            // The call flag is read from the bar, which toggleCall already changed before the
            // request was sent.
            val isCall = activity.binding.pushBottomLayout.mIsCall

            // The pusher's beauty setting follows the call flag.
            activity.pushDelegate?.setBeautyEnabled(isCall)

            activity.logDebug(
                "\u4fee\u6539\u623f\u95f4-\u8fde\u9ea6\u5f00\u5173--\u6210\u529f--isCall--$isCall",
                isSave = true,
                tag = "AnchorLivePushActivity"
            )

            // Viewers are told the room's link-mic state with the same flag.
            activity.livePushViewModel.sendMessage(
                activity.roomId,
                LiveMsgFactory.newMicUpdateMsg(isCall)
            )
        }

    }

    // From AnchorLivePushActivityModifyErrorCallback.kt.
    internal class AnchorLivePushActivityModifyErrorCallback(private val activity: AnchorLivePushActivity) : Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Loading always closes; the retry dialog shows only in the PK pending state.
            activity.dismissLoading()
            if (activity.isPkPendingState()) {
                TipDialog.factory.newInstance().setTag("Live Error").setContent("Modify live room errors:$msg").let {
                    // The negative button is hidden (8 is View.GONE's value), which leaves only
                    // Retry.
                    it.setNegativeButton(visibility = 8)
                }.let {
                    // Retry asks for the live info again through
                    // AnchorLivePushActivityRetryCallback.
                    it.setPositiveButton(
                        "Retry",
                        onClick = AnchorLivePushActivityRetryCallback(activity)
                    )
                }.showForced(
                    activity.supportFragmentManager
                )

            }


        }

    }

    // From AnchorLivePushActivityPkPendingCallback.kt.
    internal class AnchorLivePushActivityPkPendingCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
        override fun invoke() {
            // Loading shows only in the PK pending state.
            if (activity.isPkPendingState()) {
                activity.showLoading()
            }

        }


    }

    // From AnchorLivePushActivityRejectFailCallback.kt.
    internal class AnchorLivePushActivityRejectFailCallback(private val activity: AnchorLivePushActivity) : Function0<Unit> {
        override fun invoke() {
           with(activity){
               // The bar's own count is written back to it unchanged, and loading closes.
               binding.pushBottomLayout.updateLinkNumber(binding.pushBottomLayout.mLinkNumber)
               dismissLoading()
           }
        }

    }

    // From AnchorLivePushActivityRejectFailRetryCallback.kt.
    internal class AnchorLivePushActivityRejectFailRetryCallback(private val activity: AnchorLivePushActivity, private val linkActionData: LinkQueueListVo, private val isAccept: Boolean) : Function0<Unit> {
        override fun invoke() {
            with(activity) {
                // handleLinkAction sends the same answer again and shows loading; dismissLoading
                // runs right after it.
                handleLinkAction(linkActionData, isAccept)
                dismissLoading()
            }
        }

    }

    // From AnchorLivePushActivityTurntableCallback.kt.
    internal class AnchorLivePushActivityTurntableCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // Asks for the turntable settings again through retryTurntable.
            activity.retryTurntable()
        }
    }

    // From AnchorLivePushActivityUpdateSuccessCallback.kt.
    internal class AnchorLivePushActivityUpdateSuccessCallback(private val activity: AnchorLivePushActivity) : Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            with(activity) {
                logDebug(
                    "liveUpdateInfoLiveData--\u4fee\u6539\u623f\u95f4-\u6210\u529f-->",
                    isSave = true,
                    tag = "AnchorLivePushActivity"
                )
                // The edit layout hides before the room info is asked for again; the new info
                // arrives at AnchorLivePushActivityLiveInfoCallback.
                stubManager.getStubC().infoLayout.hideLayout()
                dismissLoading()
                liveViewModel.requestLiveInfo(roomId)
            }
        }
    }

    // From CloseLinkMicCallback.kt.
    class CloseLinkMicCallback(val activity: AnchorLivePushActivity, val dataInfo: DataInfo?) : () -> Unit {
        override fun invoke() {
            // 隐藏连线视频窗口
            activity.binding.linkMicContainer.visibility = View.GONE

            // 连麦用户退出
            dataInfo?.userId?.let { activity.pushDelegate?.kickUser(it) }
        }
    }

    // From ExitRoomAction.kt.
    internal class ExitRoomAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // Loading hides first. The rest runs only when a partner with a room id is linked.
            owner.hideLoading()
            val dataInfo = owner.dataInfo ?: return
            val roomId = dataInfo.roomId ?: return
            val activity = owner
            val pushUrl2 = activity.pushUrl2
            // The partner's stream is left and the partner is kicked only when its stream id is
            // known.
            if (pushUrl2 != null) {
                AnchorLivePushActivity.sendCloseMessage(activity, activity.dataInfo, pushUrl2, true)
            }
            // The TRTC service is pointed at the partner's room, given status 3 and linkStatus 3,
            // and then synced for this room.
            CallRoomTRTCService.getInstance().setRoomId(roomId)
            CallRoomTRTCService.getInstance().updateRoomStatus(3)
            CallRoomTRTCService.getInstance().linkStatus = 3
            CallRoomTRTCService.getInstance().syncRoomStatus(activity.roomId.toString())
            // The partner and the invite are cleared last, so the steps above still read them.
            activity.dataInfo = null
            activity.inviteId = null
        }
    }

    // From GiftErrorHandler.kt.
    internal class GiftErrorHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(2), Function2<Int?, String?, Unit> {
        override fun invoke(code: Int?, msg: String?) {
            // Every gift error is logged with its code.
            logMessage(owner, "error-->$code-->$msg")
            // Code 508014 opens the recharge dialog and stops the combo's auto-send; every code,
            // this one included, then toasts the message.
            if (code != null && 508014 == code) {
                val dialogManager = dialogManagerOf(owner)
                dialogManager?.showRechargeDialog()
                bindingOf(owner).giftComboView.resetAuto()
            }
            ToastUtils.show(msg.toString())
        }
    }

    // From GiftResultHandler.kt.
    internal class GiftResultHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<GiftGiveResultV2Vo?, Unit> {
        override fun invoke(giftResult: GiftGiveResultV2Vo?) {
            // A null result sends nothing and does not post the diamond change.
            val result = giftResult ?: return
            val giftList: List<PresentVo>? = result.gift
            val activity = owner
            if (giftList != null) {
                // Each present in the answer becomes one gift line sent to the room.
                for (giftGiveBaseVo in giftList) {
                    val giftCombo: GiftComboView = bindingOf(activity).giftComboView
                    val gift = giftGiveBaseVo.gift
                    if (gift != null) {
                        // While auto-sending, the combo view's click count is used; otherwise
                        // onGiftSent returns the count for this send.
                        gift.fastClickCount = if (activity.isAutoSending()) activity.autoClickCount()
                        else giftCombo.onGiftSent(giftGiveBaseVo.gift)
                    }
                    val gift2 = giftGiveBaseVo.gift
                    if (gift2 != null) {
                        // While auto-sending, the combo view's count field is used; otherwise its
                        // current count.
                        gift2.count = if (activity.isAutoSending()) activity.autoGiftCount()
                        else giftCombo.count
                    }
                    // The gift line carries the server's encrypted content, data and timestamp as
                    // received.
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
                    // Won presents open the magic dialog, and its action resends the kept post.
                    if (!presentList.isNullOrEmpty()) {
                        val dialogManager = dialogManagerOf(activity)
                        if (dialogManager != null) {
                            // A missing count shows as 0 and a missing icon as an empty string.
                            val count = giftGiveBaseVo.gift?.count ?: 0
                            val icon = giftGiveBaseVo.gift?.icon ?: ""
                            dialogManager.showGiftMagicDialog(
                                count,
                                icon,
                                presentList,
                                giftGiveBaseVo.wonPresentDiamond,
                                GiftGivePostAction(owner),
                            )
                        }
                    }
                }
            }
            // The diamond change is posted on the bus once per answer, after all the presents have
            // been sent.
            LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java as Class<Long?>)
                .postValue(result.changeDiamond)
        }
    }

    // From InitObserve16Handler.kt.
    internal class InitObserve16Handler(private val activity: AnchorLivePushActivity) : (LiveNecessaryVo?) -> Unit {
        override fun invoke(necessary: LiveNecessaryVo?) {
            // 关联必要数据
            activity.liveNecessary = necessary
            LiveMsgFactory.setLiveNecessary(activity.liveNecessary)

            // 处理运营位
            val nes = necessary?.newActives
            if (nes.isNullOrEmpty()) {
                activity.binding.bannerView.setBannerVisible(false) // 隐藏运营位Banner
            } else {
                AnchorLivePushActivity.updateBannerList(activity, nes)
            }

            // A missing flag counts as false: red packets are then closed in this room. The mic
            // keeps its own state (enabled once the room's group is joined).
            val redPacketOpen = necessary?.redPacketOpen ?: false
            // packetOpen is false when the flag is missing.
            activity.packetOpen = redPacketOpen

            // Only a non-null list replaces the room's packets; a null list leaves the current
            // ones.
            necessary?.redPacketList?.let {
                // 记录直播间开始时间
                activity.setRoomStartTime(System.currentTimeMillis())
                // 加载直播间存在的红包
                activity.redPacketList.clear()
                activity.redPacketList.addAll(it)
                activity.binding.activeLayout.setRedPacketList(activity.redPacketList)
            }

            // 处理PK信息
            necessary?.pkInfo?.let { pkInfo ->
                CallRoomTRTCService.instance.run {
                    // A PK in the necessary data sets the TRTC service to status 3, the opponent's
                    // room id (an empty string when it is missing) and linkStatus 4, then syncs
                    // for this room.
                    updateRoomStatus(3)
                    setRoomId(pkInfo.pkPartTwo?.roomId?.toString() ?: "")
                    linkStatus = 4
                    syncRoomStatus(activity.roomId.toString())
                }

                // 设置PK视图在直播中的状态
                activity.binding.pkView.updatePkInfo(pkInfo, false, true)
                activity.binding.pkProgress.setPkInfoData(pkInfo)
                activity.binding.pkProgress.visibility = View.VISIBLE
                activity.binding.pkView.visibility = View.VISIBLE
            }

            // The turntable is updated even when the necessary data is null, with nulls.
            activity.binding.activeLayout.updateTurntable(necessary?.turntable, necessary?.turntableUrl, activity.roomId)
            // The super jackpot is shown only when the flag is true; nothing here hides it.
            if (necessary?.superJackpotSwV1 == true) {
                activity.binding.activeLayout.showSuperJackpot()
            }
            // 播放红包雨
            necessary?.redPacketRain?.let {
                // The rain's seconds are turned into an Int before the countdown starts.
                activity.startRedPacketRain(it.seconds.toInt())
            }
        }
    }

    // From InitObserve17Handler.kt.
    internal class InitObserve17Handler(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The link state is checked only while a push URL is set, and both of its outcomes
            // only dismiss loading.
            activity.pushUrl?.let { url ->
                activity.pushDelegate?.checkLinkState(
                    url, InitObserve17Action1(activity),  InitObserve17Action2(activity))
            }
        }
    }

    // From InitObserve18ErrorHandler.kt.
    internal class InitObserve18ErrorHandler(private val activity: AnchorLivePushActivity) : (Int?, String?) -> Unit {
        override fun invoke(firstCode: Int?, errMsg: String?) {
            // 508047：不带金额展示领取记录
            if (firstCode == 508047) {
                // The records dialog is shown with -1 as the amount, and the packet is then
                // removed from the list.
                activity.redPacket?.let { innerRedPacket ->
                    RedPacketReceiveRecordsDialog.newInstance(innerRedPacket.redPacketId, -1, innerRedPacket.nickName
                        ?: "", innerRedPacket.portrait ?: "").showForced(activity.supportFragmentManager)
                    AnchorLivePushActivity.handleRedPacket(activity, innerRedPacket)
                }
            } else {
                // Any other error code opens a TwoButtonDialog.
                TwoButtonDialog.newInstance().showForced(activity.supportFragmentManager)
            }
        }
    }

    // From InitObserve18Handler.kt.
    internal class InitObserve18Handler(private val activity: AnchorLivePushActivity) : (RedPacketGrabVo?) -> Unit {
        override fun invoke(it: RedPacketGrabVo?) {
            // A null grab result shows an amount of 0, and a missing name or portrait shows as an
            // empty string.
            activity.redPacket?.let { innerRedPacket ->
                RedPacketReceiveRecordsDialog.newInstance(innerRedPacket.redPacketId, it
                    ?.amount
                    ?: 0, innerRedPacket.nickName ?: "", innerRedPacket.portrait ?: "").showForced(
                    activity.supportFragmentManager)
                // The grabbed packet leaves the list, and redPacket is cleared.
                AnchorLivePushActivity.handleRedPacket(activity, innerRedPacket)
            }
        }
    }

    // From JoinGroupCallback.kt.
    class JoinGroupCallback(private val activity: AnchorLivePushActivity) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // The mic is enabled before sticker init starts. The join result is ignored.
            activity.setMicEnabled(true)
            logDebug(
                activity, "直播界面-->进群成功", lampLog = true, tag = "AnchorLivePushActivity"
            )
            // The sticker is placed right after the group join, and finishStickerInit then syncs
            // it to the room.
            StickerInitCallback(activity).invoke()
        }
    }

    // From LinkAcceptHandler.kt.
    internal class LinkAcceptHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<Any?, Unit> {
        override fun invoke(result: Any?) {
            // With pkRetryCount at 0 (no answer pending), nothing is sent.
            if (owner.pkRetryCount == 0) return
            val isAccept = owner.pkRetryCount == 1
            // Without a stored request, nothing is sent.
            val linkQueue = owner.linkQueueList ?: return
            val activity = owner
            logMessage(
                activity,
                "AnchorLivePushActivity-连麦接口请求完成--isAccept-->$isAccept",
                null,
                true,
                "AnchorLivePushActivity",
            )
            val pushDelegate = activity.pushDelegate
            if (pushDelegate != null) {
                // The pusher updates the link queue and then calls either the success action or
                // the failure action.
                pushDelegate.updateLinkQueue(
                    linkQueue,
                    isAccept,
                    LinkAcceptSuccessAction(owner),
                    LinkAcceptFailureAction(owner),
                )
            }
        }
    }

    // From LinkAcceptSuccessAction.kt.
    internal class LinkAcceptSuccessAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // The bar's request count drops by one, and loading hides.
            bindingOf(owner).pushBottomLayout.reduceLinkNumber()
            owner.hideLoading()
        }
    }

    // From LinkCountHandler.kt.
    internal class LinkCountHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<MutableList<LinkQueueListVo>?, Unit> {
        override fun invoke(queueList: MutableList<LinkQueueListVo>?) {
            // A null list leaves the count as it is; an empty list sets it to 0.
            if (queueList == null) return
            val activity = owner
            logMessage(activity, "--------->连麦数量-->${queueList.size}")
            // The bar's count is set to the list's size.
            bindingOf(activity).pushBottomLayout.updateLinkNumber(queueList.size)
        }
    }

    // From LiveInfoHandler.kt.
    internal class LiveInfoHandler(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(1), Function1<LiveInfoVo?, Unit> {
        override fun invoke(newInfo: LiveInfoVo?) {
            // The title's stats are updated on every answer, null included.
            bindingOf(owner).titleLayout.updateStats(newInfo)
            val activity = owner
            val liveInfo = activity.liveInfo
            // The stat is passed on to the viewers only when the room info's pushStat is set and
            // the new info is not null.
            if (liveInfo != null && liveInfo.pushStat && newInfo != null) {
                activity.sendLiveMsg(LiveMsgFactory.newLiveStatMsg(newInfo))
            }
        }
    }

    // From OperateMicCallback.kt.
    class OperateMicCallback(private val owner: OperateMicListenerImpl, val activity: AnchorLivePushActivity, val userId: String?) :
        (Boolean) -> Unit {
        override fun invoke(isMute: Boolean) {
            // The audio view of that user takes the mute state that the pusher reports.
            logDebug(owner, "operate--isMute-->$isMute")
            activity.stickerView?.setUserOpenState(userId, isMute)
        }
    }

    // From OperateMicListenerImpl.kt.
    class OperateMicListenerImpl(private val activity: AnchorLivePushActivity) : OperateMicListener {
        override fun onOperate(userId: String?) {
            // The pusher mutes or unmutes the link user. Success updates that user's audio view
            // through OperateMicCallback, and failure goes to OperateFailedCallback.
            activity.pushDelegate?.setLinkMute(
                userId, OperateMicCallback(this, activity, userId), OperateFailedCallback
            )
        }
    }

    // From ReloadAction.kt.
    internal class ReloadAction(
        private val owner: AnchorLivePushActivity,
    ) : Lambda<Unit>(0), Function0<Unit> {
        override fun invoke() {
            // Asks for the room info and the necessary data again through reload.
            owner.reload()
        }
    }

    // From StickerInitCallback.kt.
    class StickerInitCallback(private val activity: AnchorLivePushActivity) : () -> Unit {
        override fun invoke() {
            // Without sticker JSON, nothing is parsed or shown, but the sync below still runs.
            activity.stickerInfoJson?.let { json ->
                activity.stickerInfo =
                    GsonUtils.fromJson(
                        json, RoomStickerInfo::class.java
                    )
                activity.stickerInfo?.let {
                    activity.binding.stickerView.visibility = View.VISIBLE
                    activity.binding.stickerView.setStickerContent(it.content)
                    activity.binding.stickerView.showSticker(it.url)
                    // The location is set in a post, after the sticker view has been laid out.
                    activity.binding.stickerView.post {
                        activity.binding.stickerView.setLocation(it.locationX, it.locationY)
                    }
                }
            }
            // The sync runs whether or not a sticker was placed.
            activity.finishStickerInit()
        }
    }
}
