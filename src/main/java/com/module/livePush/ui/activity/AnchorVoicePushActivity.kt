/*
 * Runs the anchor's side of a voice room: it reads the room's LiveInfoVo from the intent, joins
 * the audio room as anchor and the room's IM group, then wires view-model LiveData streams to the
 * small callback classes nested below. Those callbacks hold the activity and write back into its
 * shared state (seatIndex, isSeatOperating, closeInfo, necessary, redPackets, giftPost) or call
 * its forward* methods. Seat setup runs in a fixed order: anchorEnterRoom in VoiceRoomIMManager,
 * then operateSeat on the server for seat 0, whose result (Observe3MicCallback) takes the seat
 * through VoiceRoomManager, entering first when not yet in the room. Closing goes from a confirm
 * dialog to the server close request to forwardCloseLive, which leaves audio and opens the
 * summary. RoomEvents carries IM group events, mic-view clicks and bottom-bar commands back into
 * the activity.
 */
package com.module.livePush.ui.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.ui.binding6.LiveVoiceRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.ext.logWithTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.utils.ToastUtils
import com.jalvedex.base.base.BaseViewBindingActivity
import com.module.live.vm.LiveViewModel
import com.module.livePush.manager.TrtcManager
import com.module.livePush.repo.PushImRepository
import com.module.livePush.vm.LivePushViewModel
import com.module.livePush.vm.AnchorVoiceViewModel
import com.tencent.trtc.TRTCCloudDef
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.toKeyValueString
import app.log.Logger
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.logInfo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.ui.camera.MatisseImage
import com.hoho.base.utils.PermissionsUtil
import com.module.live.dialog.RedPacketReceiveRecordsDialog
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.model.LiveMsgUser
import com.module.live.model.MicUpVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.TurntableInitVo
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.dialog.TwoButtonDialog
import live.text.LiveMsgFactory
import androidx.lifecycle.lifecycleScope
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.LiveListBannerVo
import com.module.live.manager.LiveDialogManager
import com.hoho.base.model.LiveRoomRedPacketVo
import com.module.livePush.dialog.VoiceRoomTypeDialog
import com.module.livePush.dialog.DialogCallback
import com.module.livePush.dialog.LiveBgSelectDialog
import room.RoomActions
import voiceroom.VoiceRoomManager
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultVoWithDefaults
import com.hoho.base.model.LinkQueueListVo
import com.hoho.yy.im.ImSdkImpl
import com.module.live.liveroom.VoiceRoomListener
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgVo
import com.module.live.observer.LiveRoomListener
import com.module.live.ui.widget.VoiceRoomMicView
import com.module.live.utils.LiveImEventListener
import com.module.live.vm.VoiceViewModel

/**
 * Short alias for the room's bottom bar (mic, chat, gift, banner and turntable buttons).
 */
private val LiveVoiceRoomBinding.bottomLayout get() = voiceRoomBottomLayout

/**
 * Short alias for the widget layer that shows red packets, the turntable and the super jackpot.
 */
private val LiveVoiceRoomBinding.widgetLayout get() = voiceActiveLayout

/**
 * Broadcaster screen of a voice (party) room (P3), opened by the preview through
 * AppRouter.LiveRouter.openAnchorVoice with the room's LiveInfoVo ("data"). The anchor joins the
 * room's audio (TRTC, anchor role) and IM group, and closes the room through the server, then sees
 * the live-ended summary.
 */
@Route(path = "/anchor/anchorVoice")
class AnchorVoicePushActivity : BaseViewBindingActivity<LiveVoiceRoomBinding>() {

    /**
     * Read from the "data" extra in initView; null when the extra is missing or not a LiveInfoVo,
     * and then the title bar and mic view bindings are skipped.
     */
    var liveInfo: LiveInfoVo? = null

    /**
     * Room id used by every server, IM and audio call here (some take it as a string); stays 0
     * when liveInfo is null.
     */
    var roomId2 = 0L

    /**
     * Title the anchor edits: RoomTypePicked sets it before the server answers, and
     * Observe7SuccessCallback copies it into liveInfo.roomName only on success.
     */
    var roomTitle: String? = null

    /** A seat or gift-value request is running; set before sending, cleared by its callbacks. */
    var isSeatOperating = false

    /** The seat the anchor asked for, -1 when none is pending. */
    var seatIndex = -1

    /** Result of closing the room, shown by the live-ended summary. */
    var closeInfo: LiveCloseVo? = null

    /**
     * Main view model: close, seats, gifts, tags and room edits all flow through it; bound lazily
     * to this activity's ViewModel store, so the first access must come after the activity is
     * attached.
     */
    val anchorViewModel: VoiceViewModel by lazy { ViewModelProviders.of(this)[VoiceViewModel::class.java] }

    /**
     * Used here just to join the room's IM group in initView.
     */
    private val livePushViewModel: LivePushViewModel by lazy { ViewModelProviders.of(this)[LivePushViewModel::class.java] }

    /**
     * Sends the anchor's chat lines (onSendLiveMsg) and hands the sent lines back through
     * liveMsgLiveData.
     */
    private val voiceViewModel: AnchorVoiceViewModel by lazy { ViewModelProviders.of(this)[AnchorVoiceViewModel::class.java] }

    /**
     * Enters the audio room with the anchor role in initView.
     */
    private val imRepository by lazy { PushImRepository() }

    override fun createBinding(): LiveVoiceRoomBinding = LiveVoiceRoomBinding.inflate(layoutInflater)

    /**
     * Order matters: liveInfo and roomId2 are set first, because the observers, requests,
     * roomDialogs and roomMessages read them when first used.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the screen on for as long as this window shows, so the broadcast isn't interrupted
        // by the display sleeping.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The safe cast turns a wrong extra type into null instead of a ClassCastException.
        liveInfo = intent.getSerializableExtra("data") as? LiveInfoVo
        roomId2 = liveInfo?.roomId ?: 0L
        roomTitle = liveInfo?.roomName
        // Logged to file with the title and id so a broadcast can be traced afterwards.
        logWithTag("$roomTitle-->语音房开播 roomId=$roomId2", saveToFile = true, tag = "AnchorVoicePushActivity")

        // Close-room result: Observe4CloseCallback stores it and leaves, the two error callbacks
        // hide loading, toast and log the code, and Observe4Callback4 shows the loading dialog.
        anchorViewModel.getLiveClose().observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                Observe4CloseCallback(this),
                Observe4ErrorCallback(this),
                Observe4CustomerErrorCallback(this),
                Observe4Callback4(this)
            )
        }
        // LiveNecessaryHandler turns the room's necessary data into banners, red packets, the
        // turntable, the jackpot and the red-packet rain countdown.
        anchorViewModel.getLiveNecessary().observe(this) { it.dispatchResultWithClientErrorDefaults(LiveNecessaryHandler(this)) }
        // A background set from the more menu (BottomMoreBackgroundSelected) comes back here; the background list reloads.
        anchorViewModel.roomOperationResult.observe(this) { Observe9LiveBgCallback(it) }
        anchorViewModel.requestNotNecessary(roomId2.toString())
        // Joins the audio room under the current user's id with the anchor role, so the anchor's
        // audio is published.
        imRepository.enterRoom(roomId2, UserManager.getDefault().userId, TRTCCloudDef.TRTCRoleAnchor)
        // Unmutes local audio so the anchor is heard from the start; the bottom bar's onOpenMic
        // command toggles it afterwards.
        TrtcManager.getInstance().muteLocalAudio(false)
        // Joins the room's IM group so chat, gifts and seat attributes arrive through the
        // listeners registered in initSeats.
        livePushViewModel.enterGroup(roomId2)
        // The anchor's own sent lines show in its list as the listeners' lines do (the group doesn't hand them back).
        voiceViewModel.liveMsgLiveData.observe(this) { it.result(binding.messageLayout::addMessage) }
        // First use of roomDialogs, so the lazy LiveDialogManager is created here with the
        // liveInfo already read above.
        binding.bottomLayout.setData(roomDialogs, liveInfo)
        // The anchor's chat input shows on its bar, which its full mode leaves without one.
        binding.bottomLayout.findViewById<android.view.View>(com.jalvedex.R.id.eg).visibility = android.view.View.VISIBLE
        // The widget layer needs the fragment manager and lifecycle to host its dialogs and stop
        // its timers with this screen.
        binding.widgetLayout.init(true, supportFragmentManager, lifecycle)
        // The title bar is bound only when room info came in the intent.
        liveInfo?.let { binding.titleLayout.bind(it, roomDialogs, lifecycle) }
        // Seats come last, after the audio room and IM group have been joined.
        initSeats()
    }

    /** The room's eight seats as the mic view shows them, filled from the room group's attributes. */
    private val seats = List(8) { VoiceRoomSeatVo().apply { index = it } }

    /**
     * One listener object registered with the IM SDK, the room listener manager, the mic view and
     * VoiceRoomIMManager; onDestroy removes this same instance, so it must stay a single val.
     */
    private val roomEvents = RoomEvents(this)

    /**
     * Lazy because roomId2 is set in initView; it is first touched in initSeats, after the id is
     * known, so it never captures the 0 default.
     */
    private val roomMessages by lazy { LiveImEventListener(roomId2).apply { setListener(roomEvents) } }

    /** Sets up the room's seats in its IM group, then takes seat 0 through the server (Observe3MicCallback). */
    private fun initSeats() {
        // Any change of seat data redraws the mic view from the shared seats list.
        anchorViewModel.voiceRoomSeatLiveData.observe(this) { binding.micView.refreshMics() }
        // Server answer to operateSeat: Observe3MicCallback then takes the seat in the voice room;
        // Observe3ErrorCallback clears isSeatOperating and toasts.
        anchorViewModel.getMicUp().observe(this) { it.dispatchResult(Observe3MicCallback(this), Observe3ErrorCallback(this)) }
        // The server closes the locked seat in the room's group, whose change reaches the mic view (onLiveExtras).
        anchorViewModel.getLockSeat().observe(this) { it.dispatchResultVoWithDefaults(Observe17Callback1(this), Observe17Callback2(this)) }
        anchorViewModel.getPendingResult().observe(this) { ApiResultHandler(it) }
        // Refreshed room info updates the title bar; the no-op handler ignores errors.
        anchorViewModel.getLiveInfo().observe(this) { it.dispatchResult(Observe5LiveInfoCallback(this), Observe5NoopCallback) }
        // The room type tags open the type and title dialog (forwardAppraisalTags).
        anchorViewModel.getAppraisalTags().observe(this) { it.dispatchResult(Observe6TagsCallback(this)) }
        // Room edit result: success copies the new title into liveInfo; errors and loading go to
        // Observe7ErrorCallback and Observe7NoopCallback.
        anchorViewModel.getLiveUpdateInfo().observe(this) { it.dispatchResult(Observe7SuccessCallback(this), Observe7ErrorCallback, Observe7NoopCallback) }
        // Per-user gift values go to the seats through VoiceRoomIMManager, guarded by
        // isSeatOperating (MicGiftValueListener).
        anchorViewModel.getMicUserGiftValues().observe(this) { it.dispatchResult(MicGiftValueListener(this), MicGiftValueNoOp) }
        // The anchor's gift sends (its bar's panel, the magic dialog's "play again"): the result's gift message goes to the room's group.
        anchorViewModel.getGiftGiveResult().observe(this) { it.dispatchResultWithClientErrorDefaults(GiftResultHandler(this), GiftErrorHandler(this)) }
        // Loads the room's info, which reaches Observe5LiveInfoCallback.
        anchorViewModel.requestLiveInfo(roomId2)
        // Group messages and attribute changes now reach roomEvents; removed in onDestroy.
        ImSdkImpl.addImEventListener(roomMessages)
        LiveRoomListenerManager.getInstance().addListener(roomEvents)
        // The mic view shows these eight seat objects; seatInfoListChange and updateSeatsFromAttrs
        // receive this same list, and refreshMics redraws it.
        binding.micView.setMicList(seats)
        // Seat taps reach RoomEvents.onMicItemClick.
        binding.micView.setOperateMicItem(roomEvents)
        // Ties VoiceRoomIMManager's work to this screen's lifecycle.
        VoiceRoomIMManager.getInstance().bindLifecycle(lifecycle)
        VoiceRoomIMManager.getInstance().resetListener(roomEvents)
        // Anchor enters the room's seat group first; only on code 0 is the mic view bound and seat
        // 0 requested from the server; any other code just toasts the message.
        VoiceRoomIMManager.getInstance().anchorEnterRoom(roomId2.toString(), UserManager.getDefault().userId.orEmpty()) { code, msg ->
            if (code == 0) {
                liveInfo?.let { binding.micView.bind(this, it, lifecycle) }
                // Set before the request because Observe3MicCallback reads seatIndex when the
                // server answers.
                seatIndex = 0
                OperateMicItemAction(this, 0).invoke()
            } else ToastUtils.show(msg)
        }
    }

    /**
     * Undoes the three registrations made in initSeats so the singletons stop calling into a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImSdkImpl.removeImEventListener(roomMessages)
        LiveRoomListenerManager.getInstance().removeListener(roomEvents)
        // Clearing the manager's listener drops its reference to roomEvents and through it to this
        // activity.
        VoiceRoomIMManager.getInstance().resetListener(null)
    }

    /**
     * The room's IM group and views: listeners' chat and gifts show, the group's seats reach the mic view, an empty
     * seat's menu locks it, the bottom bar's mic button lists the mic queue, whose accept invites the listener.
     */
    class RoomEvents(private val activity: AnchorVoicePushActivity) : LiveRoomListener, VoiceRoomListener, VoiceRoomMicView.MicItemClickListener {
        /**
         * Chat lines from the room's group show in the message list.
         */
        override fun onLiveMsg(msg: LiveMsgVo?) = activity.binding.messageLayout.addMessage(msg)

        /** The anchor's chat goes to the room's group. */
        override fun onSendLiveMsg(msgData: LiveMsgVo?) { msgData?.let { activity.voiceViewModel.sendLiveMsg(activity.roomId2, it) } }

        /**
         * Gift messages from the group show as floating gift items.
         */
        override fun onLiveGiftMsg(giftMsg: LiveMsgGiftVo) = activity.binding.giftFloatLayout.addGift(giftMsg)

        /** The bar's gift opens the panel with the other seated users (the first picked); a send sets the combo's count, which its result's message reads, and goes to the room (sendGiftPost). */
        override fun onLiveClickGift() = activity.anchorViewModel.showGiftDialog(activity.supportFragmentManager,
            activity.seats.filter { !it.userId.isNullOrEmpty() && it.userId != UserManager.getDefault().userId }.mapIndexed { i, seat -> seat.copy().apply { select = i == 0 } },
            { data, _ -> activity.binding.giftComboView.count = data.count; activity.sendGiftPost(data.apply { roomId = activity.roomId2 }) }, {}, { _, _, _ -> })

        /** The title bar's close asks before ending the live, as the back key does. */
        override fun onLiveFinish(keepWatching: Boolean) = activity.onBackPressed()

        /**
         * Seat attributes of the group are applied to the eight seats; a null map is ignored.
         */
        override fun onLiveExtras(roomId: String?, extras: Map<String, String>?) {
            if (extras != null) VoiceRoomIMManager.getInstance().updateSeatsFromAttrs(extras, activity.seats.size)
        }

        /**
         * Merges the manager's mic list into the shared seats list; the resulting seat change
         * redraws the mic view (voiceRoomSeatLiveData).
         */
        override fun onMicListChanged(micList: MutableList<VoiceRoomMicInfo>?) = activity.anchorViewModel.seatInfoListChange(activity.seats, micList)

        /**
         * Seat menu opened in anchor mode; type 1 toggles the seat lock. Example: an open seat
         * (isClose false) sends lock=true, a closed one sends false. seatIndex is set and loading
         * shown before the request; Observe17Callback1 resets seatIndex to -1 on success.
         */
        override fun onMicItemClick(position: Int, mic: VoiceRoomSeatVo) = activity.roomDialogs.showSeatManageDialog(mic, true) { type ->
            if (type == 1) {
                activity.seatIndex = position
                Observe17Callback3(activity).invoke()
                activity.anchorViewModel.requestLockSeat(activity.roomId2, !mic.isClose, position)
            }
        }

        /**
         * Commands from the bottom bar and dialogs arrive by name; each check is independent.
         * Commands that read args[0] need at least one argument, and a value of the wrong type is
         * skipped by the safe casts.
         */
        override fun onRoomCommand(command: String, args: List<Any?>) {
            // The mic button lists the link queue; OnLinkUserInRoomEmpty is passed to the dialog.
            if (command == "onShowMicView") activity.roomDialogs.showApplicationListDialog(OnLinkUserInRoomEmpty)
            // The more menu's settings: the room's type tags load, then the anchor picks the type and title (Observe6TagsCallback).
            if (command == "openSettings") activity.anchorViewModel.getLiveTag(activity.liveInfo?.roomType ?: 8)
            // The picked background goes to BottomMoreBackgroundSelected, which updates it on the
            // server.
            if (command == "openBackground") LiveBgSelectDialog.newInstance().apply { setOnBgSelectedListener(BottomMoreBackgroundSelected(this@RoomEvents.activity)) }.show(activity.supportFragmentManager)
            // Accepting a queue entry invites that user by id, as a string.
            if (command == "acceptLink") (args[0] as? LinkQueueListVo)?.userId?.let { activity.anchorViewModel.queueInvite(it.toString()) }
            // The bottom bar: the mic button mutes or opens the anchor's mic on its seat; the chat and messages buttons open
            // the room's chats; the left button the task centre; the turntable icon the play centre; "Go recharge" the recharge.
            if (command == "onOpenMic") activity.seats.firstOrNull { it.userId == UserManager.getDefault().userId }?.let { seat ->
                TrtcManager.getInstance().muteLocalAudio(!seat.isUserMute)
                activity.binding.bottomLayout.setOpenStateBackground(!seat.isUserMute)
                VoiceRoomIMManager.getInstance().muteSeatUser(seat.index, !seat.isUserMute) { _, _ -> }
            }
            // Both the chat and the messages buttons open the same chat dialog.
            if (command == "onChatMsg" || command == "toUserMsg") activity.roomDialogs.showChatMsgDialog()
            if (command == "onGoTask") activity.roomDialogs.showTaskCenterDialog()
            // Needs the turntable URL from the necessary data; before it arrives the command does
            // nothing.
            if (command == "openTurntable") activity.necessary?.turntableUrl?.let { activity.roomDialogs.showPlayCenterDialog(activity.roomId2, it) }
            // The play centre's turntable: the anchor's turntable settings; a started turntable's page opens as the room's web pages do.
            if (command == "onAnchorTurntableSet") com.module.live.dialog.turntable.TurntableSettingDialog.newInstance(activity.roomId2, true)
                .also { it.setListener(TurntablePageOpener(activity.roomDialogs)) }.showForced(activity.supportFragmentManager)
            // Opens the recharge dialog from the dialog manager.
            if (command == "onRechargeNeeded") activity.roomDialogs.showRechargeDialog()
            // A listener's card: cancel the block; the anchor's own seat card: leave the seat.
            if (command == "notifyCancelBlock") (args[0] as? String)?.let { activity.anchorViewModel.requestBlack(it, false) }
            // args[0] is a seat index; seats[it] needs 0..7 or it throws. The callback keeps the
            // seat object to name the user in its toast.
            if (command == "removeSeat") (args[0] as? Int)?.let { VoiceRoomIMManager.getInstance().leaveSeat(it, ExitRoomCallback(activity.seats[it])::onResult) }
        }
    }

    /** Loading dialog over the room. */
    override fun showLoading() {
        // Shows the base activity's loading dialog; the error and success callbacks below hide it.
        showDialog()
    }

    /** Leaves the room's audio and shows the live-ended summary of [closeInfo]. */
    fun forwardCloseLive() {
        // Leaves the audio room for this id; ExitRoomEmptyHandler receives an exit error.
        TrtcManager.getInstance().exitRoom3(roomId2, error = ExitRoomEmptyHandler)
        // The summary opens only when the close result carried data; the screen finishes either
        // way.
        closeInfo?.let { AppRouter.LiveRouter.openLiveEnd(roomId2, it) }
        finish()
    }

    /** Asks before closing; confirming closes the room on the server. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The right button requests the server close; the screen stays open until
        // Observe4CloseCallback receives the result.
        TipDialog.factory.create()
            .setContent("Are you sure you want to end the live broadcast?")
            .setRight {
                anchorViewModel.requestCloseLive(roomId2)
                false
            }
            .showForced(supportFragmentManager)
    }

    /** Stops the gift combo (hides and resets the combo view). */
    fun stopGiftCombo() {
        // Also called when a gift send fails for lack of balance (GiftErrorHandler).
        binding.giftComboView.reset()
    }

    /** The anchor's seat actions (Observe3MicCallback takes a seat through it). */
    val voiceRoom by lazy { VoiceRoomManager() }

    /** How often the anchor entered the room to take a seat. */
    var retryCount = 0

    /** A seat take finished (ResultCallback), so a gift may go to seat users again. */
    var isSharePresent = false

    /** Red packets may be sent (the room's necessary data says so). */
    private var charitable = false

    /**
     * Set by LiveNecessaryHandler; read for the turntable URL in onRoomCommand and
     * updateTurntable.
     */
    private var necessary: LiveNecessaryVo? = null

    /**
     * Red packets currently shown; LiveNecessaryHandler replaces its content and forwardRedPacket
     * removes grabbed ones.
     */
    private val redPackets = ArrayList<LiveRoomRedPacketVo>()

    /** The red packet the anchor is grabbing; its grab result names it. */
    var grabbingPacket: LiveRoomRedPacketVo? = null

    /**
     * The last gift post sent, replayed by the magic dialog's "play again".
     */
    private var giftPost: GiftGivePostData? = null

    /**
     * Created at its first use in initView, so it holds the liveInfo read from the intent.
     */
    private val roomDialogs by lazy { LiveDialogManager(this, liveInfo) }

    /**
     * The liveInfo property already generates a JVM getLiveInfo(); the JvmName avoids the clashing
     * signature.
     */
    @JvmName("liveInfoOf") fun getLiveInfo() = liveInfo

    /**
     * Room necessary data, null until LiveNecessaryHandler stores it.
     */
    fun getLiveNecessaryInfo() = necessary

    fun setLiveNecessaryInfo(vo: LiveNecessaryVo?) { necessary = vo }

    /**
     * Returns the live list itself, not a copy; LiveNecessaryHandler clears and refills it through
     * this getter.
     */
    fun getRedPacketList() = redPackets

    /**
     * Null when no grab is pending; the red-packet handlers return or skip in that case.
     */
    fun getCurrentRedPacket() = grabbingPacket

    fun getDialogManager(): LiveDialogManager? = roomDialogs

    /**
     * The current user's frame icon, shown on the gift messages this screen sends.
     */
    fun getFrameIcon() = UserManager.getDefault().userVo?.frameIcon

    /** Combo auto-send is running: the counts come from the combo, not from a new send. */
    fun isGiftComboShowing() = binding.giftComboView.isAutoSending()

    /**
     * Combo count while auto-send runs, used as fastClickCount in gift messages.
     */
    fun getGiftComboNumber() = binding.giftComboView.getComboCount()

    /**
     * Gift count per send, set from the gift panel's send in onLiveClickGift.
     */
    fun getGiftCount() = binding.giftComboView.count

    fun getGiftPostData() = giftPost

    /** Sends a gift post and keeps it for "play again". */
    fun sendGiftPost(data: GiftGivePostData) {
        // Kept before the request so "play again" can resend the same post.
        giftPost = data
        anchorViewModel.requestBodyGiveGiftV2(data)
    }

    /**
     * Mirrors the necessary data's redPacketOpen flag.
     */
    fun setCharitableEnabled(enabled: Boolean) { charitable = enabled }

    /** Active banners exist: the bottom bar's left (banner) button shows. */
    fun forwardBanners(banners: List<LiveListBannerVo>) = binding.bottomLayout.setLeftButtonVisible(banners.isNotEmpty())

    /** Red-packet rain: the countdown badge runs for [seconds]. */
    fun forwardCountBadge(seconds: Int) = binding.redPacketCountDownView.startCountDown(lifecycleScope, seconds)

    /** A grabbed packet leaves the room's list. */
    fun forwardRedPacket(packet: LiveRoomRedPacketVo) {
        // Removed by equality; an unknown packet leaves the list unchanged, but the grab is still
        // cleared and the widget refreshed.
        redPackets.remove(packet)
        grabbingPacket = null
        binding.widgetLayout.setRedPacketList(redPackets)
    }

    /** Enters the room's seats as anchor, then takes the asked seat with the anchor's gift value. */
    fun forwardEnterSeat(retryCount: Int, presentValue: Long) {
        // Stores one more than the count passed in. Example: Observe3MicCallback passes
        // activity.retryCount, so successive calls give 1, 2, 3.
        this.retryCount = retryCount + 1
        // Enters the seat group again; on code 0 takes seatIndex with the server's present value,
        // otherwise toasts the message.
        VoiceRoomIMManager.getInstance().anchorEnterRoom(roomId2.toString(), UserManager.getDefault().userId.orEmpty()) { code, msg ->
            if (code == 0) voiceRoom.takeSeat(seatIndex, ResultCallback(this), presentValue) else ToastUtils.show(msg)
        }
    }

    /** The room's type tags arrived: the anchor picks the room type and title. */
    fun forwardAppraisalTags(tags: List<AppraisalTag>) =
        VoiceRoomTypeDialog.newInstance(liveInfo?.roomImage ?: "", roomTitle ?: "", ArrayList(tags)).apply { listener = RoomTypePicked(this@AnchorVoicePushActivity) }
            .showForced(supportFragmentManager)

    /** The picked type and title go to the server (the result reaches Observe7SuccessCallback); the cover asks for an image. */
    class RoomTypePicked(private val activity: AnchorVoicePushActivity) : DialogCallback {
        // Closing the type dialog requests image permission and then opens the picker
        // (PickImageAction).
        override fun onDismissed() = ImagePermissionAction(activity).invoke()

        // msg carries the new title and code is passed on as-is; the room type falls back to 8.
        override fun onResult(code: Int, msg: String) {
            activity.roomTitle = msg
            activity.anchorViewModel.requestLiveUpdateInfo(activity.roomId2.toString(), null, msg, code, activity.liveInfo?.roomType ?: 8, null, false, null)
        }
    }

    /**
     * The URL comes from the necessary data; with no data yet the widget gets null.
     */
    fun updateTurntable(show: Boolean?, init: TurntableInitVo) {
        binding.widgetLayout.updateTurntable(show, necessary?.turntableUrl, roomId2)
        // Counts update with true only when show is true; null counts as false.
        binding.widgetLayout.updateTurntableCount(show == true, init)
    }

    /**
     * Hides the turntable widget.
     */
    fun stopTurntable() = binding.widgetLayout.setVisibilityTurntable(false)

    // From GiftErrorHandler.2.kt (gift send error of this screen).
    internal class GiftErrorHandler(private val activity: AnchorVoicePushActivity) :
        (Int?, String?) -> Unit {
        /** 错误码 508014 时弹出充值弹窗并停止连送，随后提示错误信息。 */
        override fun invoke(code: Int?, message: String?) {
            // On code 508014 the recharge dialog shows and the combo stops; the toast follows for
            // every code, reading "null" when the message is null.
            if (code != null && 508014 == code) {
                RechargeDialog.newInstance().showForced(activity.supportFragmentManager)
                activity.stopGiftCombo()
            }
            ToastUtils.show(message.toString())
        }
    }

    // From Observe4CloseCallback.kt.
    class Observe4CloseCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<LiveCloseVo?, Unit> {
        /**
         * Hides loading, keeps the close data for the summary and leaves; a null result still
         * finishes without a summary.
         */
        override fun invoke(vo: LiveCloseVo?) {
            activity.hideLoading()
            activity.closeInfo = vo
            activity.forwardCloseLive()
        }
    }

    // From Observe4ErrorCallback.kt.
    class Observe4ErrorCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Toasts only a non-null message, then logs code and message under "requestCloseLiveData".
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.hideLoading()
            if (msg != null) {
                ToastUtils.show(msg)
            }
            activity.toKeyValueString("code", code.toString()).toKeyValueString("msg", msg.toString()).logWithMode("requestCloseLiveData",
                "服务端错误", "AnchorVoicePushActivity")
        }
    }

    // From Observe4CustomerErrorCallback.kt.
    class Observe4CustomerErrorCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Same handling as the server error, logged with a different label.
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.hideLoading()
            if (msg != null) {
                ToastUtils.show(msg)
            }
            activity.toKeyValueString("code", code.toString()).toKeyValueString("msg", msg.toString()).logWithMode("requestCloseLiveData", "客服端错误", "AnchorVoicePushActivity")
        }
    }

    // From Observe4Callback4.kt.
    class Observe4Callback4(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        /**
         * Shown while the close request runs.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }

    // From ErrorToastHandler.kt.
    internal class ErrorToastHandler(private val activity: AnchorVoicePushActivity) :
        (Any?, String?) -> Unit {
        /**
         * Toasts the message, then hides loading.
         */
        override fun invoke(code: Any?, msg: String?) {
            ToastUtils.show(msg)
            activity.hideLoading()
        }
    }

    // From GiftValueRefreshAction.kt.
    internal object GiftValueRefreshAction : () -> Unit {
        override fun invoke() {
            // Asks the manager to refresh the occupied seats; GiftValueRefreshMessageIgnore
            // receives its result.
            VoiceRoomIMManager.getInstance().updateOccupiedSeats(GiftValueRefreshMessageIgnore)
        }
    }

    // From ImagePermissionAction.kt.
    internal class ImagePermissionAction(private val activity: AnchorVoicePushActivity) : () -> Unit {
        override fun invoke() {
            // The picker opens through PickImageAction once image permission is granted.
            PermissionsUtil.requestImagePermissions(activity, PickImageAction(activity))
        }
    }

    // From IsShowBannedCallback.kt.
    class IsShowBannedCallback(
        private val activity: AnchorVoicePushActivity,
        private val info: LiveInfoVo
    ) : Function0<Boolean> {
        /**
         * Logs, then requests the close of the given room; returns false to its caller.
         */
        override fun invoke(): Boolean {
            activity.logWithMode("isShowBanned", "关闭直播间", "AnchorVoicePushActivity")
            activity.anchorViewModel.requestCloseLive(info.roomId)
            return false
        }
    }

    // From Observe15Callback2.kt.
    class Observe15Callback2(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Hides loading and toasts the message, "null" when absent.
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.hideLoading()
            ToastUtils.show(msg.toString())
        }
    }

    // From Observe15Callback3.kt.
    class Observe15Callback3(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        /**
         * Shows loading.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }

    // From Observe16Callback1.kt.
    class Observe16Callback1(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Any?, String?, Unit> {
        /**
         * Toasts the message, then hides loading.
         */
        override fun invoke(data: Any?, msg: String?) {
            ToastUtils.show(msg)
            activity.hideLoading()
        }
    }

    // From Observe16Callback2.kt.
    class Observe16Callback2(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Hides loading and toasts the message.
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.hideLoading()
            ToastUtils.show(msg.toString())
        }
    }

    // From Observe16Callback3.kt.
    class Observe16Callback3(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        /**
         * Shows loading.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }

    // From Observe17Callback2.kt.
    class Observe17Callback2(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * Lock-seat error: toasts and hides loading; seatIndex keeps the asked seat.
         */
        override fun invoke(code: Int?, msg: String?) {
            ToastUtils.show(msg)
            activity.hideLoading()
        }
    }

    // From Observe17Callback3.kt.
    class Observe17Callback3(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        /**
         * Shown by onMicItemClick before the lock request.
         */
        override fun invoke() {
            activity.showLoading()
        }
    }

    // From Observe7SuccessCallback.kt.
    class Observe7SuccessCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<Any?, Unit> {
        /**
         * Only now, on success, does liveInfo take the edited title.
         */
        override fun invoke(result: Any?) {
            activity.liveInfo?.roomName = activity.roomTitle
            ToastUtils.show("Edit succeeded")
        }
    }

    // From Observe8CameraCallback.kt.
    class Observe8CameraCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function0<Unit> {
        override fun invoke() {
            // Opens the image picker with request code 202, as PickImageAction does.
            MatisseImage.pickImageFromActivity(activity, 202)
        }
    }

    // From PickImageAction.kt.
    internal class PickImageAction(private val activity: AnchorVoicePushActivity) : () -> Unit {
        override fun invoke() {
            // Same picker call and request code as Observe8CameraCallback.
            MatisseImage.pickImageFromActivity(activity, 202)
        }
    }

    // From MicGiftErrorCallback.kt.
    internal class MicGiftErrorCallback(private val activity: AnchorVoicePushActivity) : (Int, String) -> Unit {
        /**
         * A failed gift-value update clears the busy flag so later values are applied again.
         */
        override fun invoke(code: Int, message: String) {
            activity.isSeatOperating = false
        }
    }

    // From Observe3ErrorCallback.kt.
    class Observe3ErrorCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Int?, String?, Unit> {
        /**
         * The seat request failed: clears the busy flag and toasts.
         */
        override fun invoke(code: Int?, msg: String?) {
            activity.isSeatOperating = false
            ToastUtils.show(msg.toString())
        }
    }

    // From MicGiftValueListener.kt.
    internal class MicGiftValueListener(private val activity: AnchorVoicePushActivity) : (List<MicUserGiftValueVo>?) -> Unit {
        /**
         * Values arriving while a seat or gift-value operation runs are dropped, not queued.
         * Example: flag true at arrival → nothing sent; flag false → flag set, values sent.
         */
        override fun invoke(giftValues: List<MicUserGiftValueVo>?) {
            if (giftValues != null && !activity.isSeatOperating) {
                activity.isSeatOperating = true
                VoiceRoomIMManager.getInstance().updateGiftValues(giftValues, MicGiftErrorCallback(activity))
            }
        }
    }

    // From Observe17Callback1.kt.
    class Observe17Callback1(
        private val activity: AnchorVoicePushActivity
    ) : Function2<Any?, String?, Unit> {
        /**
         * Lock succeeded: no seat is pending any more, so seatIndex goes back to -1.
         */
        override fun invoke(data: Any?, msg: String?) {
            activity.seatIndex = -1
            ToastUtils.show(msg)
            activity.hideLoading()
        }
    }

    // From BottomMoreBackgroundSelected.kt.
    internal class BottomMoreBackgroundSelected(private val activity: AnchorVoicePushActivity) : (String?) -> Unit {
        /**
         * Logs the picked path and sends it as the room background; the result comes back through
         * roomOperationResult.
         */
        override fun invoke(path: String?) {
            Logger.debug("直播间背景图选择：${path}")
            activity.anchorViewModel.updateRoomBackground(activity.roomId2, path)
        }
    }

    // From Observe5LiveInfoCallback.kt.
    class Observe5LiveInfoCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<LiveInfoVo?, Unit> {
        /**
         * A null result leaves the title bar as it is.
         */
        override fun invoke(vo: LiveInfoVo?) {
            if (vo != null) {
                activity.binding.titleLayout.updateLiveInfo(vo)

                activity.liveInfo?.let {
                    // The pushStat flag of the intent's room info decides whether the refreshed
                    // info is sent as a stat message to the room listeners.
                    if (it.pushStat) {
                        LiveRoomListenerManager.getInstance().dispatchMessage(LiveMsgFactory.newLiveStatMsg(vo))
                    }
                }
            }
        }
    }

    // From ExitRoomCallback.kt.
    class ExitRoomCallback(private val seat: VoiceRoomSeatVo) : RoomActions.Callback {
        /**
         * Toasts the leaving user's name on code 0; failures stay silent.
         */
        override fun onResult(code: Int, msg: String) {
            if (code == 0) {
                ToastUtils.show("${seat.userName} leaves room")
            }
        }
    }

    // From GiftResultHandler.2.kt.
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
            // A null result skips all messages and dialogs, but the diamond update below still
            // posts (with null).
            if (vo != null) {
                vo.gift?.let { giftList ->
                    when {
                        // Several receivers: the first entry's gift and key stand for the whole
                        // message, and every entry becomes a receiver in userList.
                        giftList.size > 1 -> {
                            val gift = giftList[0]
                            val userList = ArrayList<LiveMsgUser>()
                            for (item in giftList) {
                                userList.add(
                                    LiveMsgUser(
                                        item.userId.toString(),
                                        item.name,
                                        micSeats = item.micSeats,
                                        avatar = item.avatar,
                                        present_value = item.presentValue,
                                    )
                                )
                            }
                            // During auto-send the combo view supplies both counts; otherwise
                            // onGiftSent registers the send and returns the new combo number.
                            gift.gift?.let { giftVo ->
                                if (activity.isGiftComboShowing()) {
                                    giftVo.fastClickCount = activity.getGiftComboNumber()
                                    giftVo.count = activity.getGiftCount()
                                } else {
                                    val combo = activity.getBinding().giftComboView.onGiftSent(giftVo)
                                    giftVo.fastClickCount = combo
                                    giftVo.count = activity.getBinding().giftComboView.count
                                }
                                // Without a key no message is posted.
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

                        // One receiver: same counts as above, but the key is checked before the
                        // user list is built.
                        giftList.size == 1 -> {
                            val gift = giftList[0]
                            gift.key?.let { key ->
                                val userList = ArrayList<LiveMsgUser>()
                                userList.add(
                                    LiveMsgUser(
                                        gift.userId.toString(),
                                        gift.name,
                                        micSeats = gift.micSeats,
                                        avatar = gift.avatar,
                                        present_value = gift.presentValue,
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
                    // Each entry with won presents opens a magic dialog; its "play again" resends
                    // the kept gift post when one exists.
                    for (item in giftList) {
                        val wonPresentList = item.wonPresentList
                        if (!wonPresentList.isNullOrEmpty()) {
                            activity.getDialogManager()?.showGiftMagicDialog(
                                item.gift?.count ?: 0,
                                item.gift?.icon ?: "",
                                wonPresentList,
                                item.wonPresentDiamond,
                            ) {
                                val postData = activity.getGiftPostData()
                                if (postData != null) {
                                    activity.sendGiftPost(postData)
                                }
                            }
                        }
                    }
                }
            }
            // Posts the changed diamond balance to listeners of "GIFT_UPDATE_DIAMOND"; the cast
            // lets a null value be posted.
            LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java as Class<Long?>)
                .postValue(vo?.changeDiamond)
        }
    }

    // From LiveNecessaryHandler.kt.
    internal class LiveNecessaryHandler(
        private val activity: AnchorVoicePushActivity,
    ) : (LiveNecessaryVo?) -> Unit {
        /**
         * A null result clears the stored data and resets banners, packet flag and turntable URL
         * to their empty defaults.
         */
        override fun invoke(vo: LiveNecessaryVo?) {
            activity.setLiveNecessaryInfo(vo)
            // Gift and chat messages built by LiveMsgFactory read this data.
            LiveMsgFactory.setLiveNecessary(activity.getLiveNecessaryInfo())

            val bannerList = vo?.newActives ?: emptyList()
            val packetOpen = vo?.redPacketOpen ?: false

            activity.setCharitableEnabled(packetOpen)
            val bottomLayout = activity.getBinding().bottomLayout
            // An empty string when the data has no turntable URL.
            bottomLayout.turntableUrl = vo?.turntableUrl ?: ""
            bottomLayout.packetOpen = packetOpen

            // A non-empty list shows the banner button through forwardBanners; an empty one hides
            // it.
            if (bannerList.isNotEmpty()) {
                activity.forwardBanners(bannerList)
            } else {
                bottomLayout.setLeftButtonVisible(false)
            }

            // The red-packet list is replaced only when the data carries one; a null list keeps
            // the current packets.
            vo?.redPacketList?.let { redPacketList ->
                val currentTime = System.currentTimeMillis()
                for (packet in redPacketList) {
                    // Every packet gets the same local start time, the moment this data arrived.
                    packet.localStartTime = currentTime
                }
                activity.getRedPacketList().clear()
                activity.getRedPacketList().addAll(redPacketList)
                activity.getBinding().widgetLayout.setRedPacketList(activity.getRedPacketList())
            }

            // A null turntable flag hides the counts (updateTurntable).
            activity.updateTurntable(vo?.turntable, TurntableInitVo(vo?.turntableNum, vo?.turntableMaxNum))

            vo?.let { necessary ->
                if (necessary.superJackpotSwV1) {
                    activity.getBinding().widgetLayout.showSuperJackpot()
                }
            }

            // The countdown badge runs for the rain's seconds, converted to Int.
            vo?.redPacketRain?.let { rain ->
                activity.forwardCountBadge(rain.seconds.toInt())
            }
        }
    }

    // From Observe3MicCallback.kt.
    class Observe3MicCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<MicUpVo?, Unit> {
        /**
         * Server accepted the seat request; takes seatIndex directly when already in the voice
         * room, otherwise enters first with the server's present value (0 when missing).
         */
        override fun invoke(vo: MicUpVo?) {
            activity.logInfo("麦位接口完成操作")
            if (activity.voiceRoom.isInRoom() ) {
                activity.voiceRoom.takeSeat(activity.seatIndex, ResultCallback(
                    activity))
            } else {
                activity.forwardEnterSeat(activity.retryCount, vo?.presentValue ?: 0L)
            }
        }
    }

    // From Observe6TagsCallback.kt.
    class Observe6TagsCallback(
        private val activity: AnchorVoicePushActivity
    ) : Function1<List<AppraisalTag>?, Unit> {
        /**
         * A null tag list opens nothing.
         */
        override fun invoke(tagList: List<AppraisalTag>?) {
            if (tagList != null) {
                activity.forwardAppraisalTags(tagList)
            }
        }
    }

    // From OperateMicItemAction.kt.
    internal class OperateMicItemAction(
        private val activity: AnchorVoicePushActivity,
        private val position: Int
    ) : () -> Unit {
        /**
         * Server seat request for this position with false as its flag; the answer reaches
         * Observe3MicCallback.
         */
        override fun invoke() {
            activity.anchorViewModel.operateSeat(activity.roomId2, false, position)
        }
    }

    // From RedPacketErrorHandler.kt.
    internal class RedPacketErrorHandler(private val activity: AnchorVoicePushActivity) :
        (Int?, String?) -> Unit {
        /**
         * On code 508047 with a pending grab, the records dialog opens with amount -1 and the
         * packet leaves the list; any other code opens a two-button dialog.
         */
        override fun invoke(code: Int?, msg: String?) {
            if (code != null && code == 508047) {
                val currentRedPacket = activity.getCurrentRedPacket()
                if (currentRedPacket != null) {
                    RedPacketReceiveRecordsDialog.newInstance(
                        currentRedPacket.redPacketId,
                        -1,
                        currentRedPacket.nickName ?: "",
                        currentRedPacket.portrait ?: "",
                    ).showForced(activity.supportFragmentManager)
                    activity.forwardRedPacket(currentRedPacket)
                }
            } else {
                TwoButtonDialog.newInstance().showForced(activity.supportFragmentManager)
            }
        }
    }

    // From RedPacketGrabHandler.kt.
    internal class RedPacketGrabHandler(private val activity: AnchorVoicePushActivity) :
        (RedPacketGrabVo?) -> Unit {
        /**
         * No pending grab means nothing to show; otherwise the records dialog shows the grabbed
         * amount (0 when missing) and the packet is removed.
         */
        override fun invoke(vo: RedPacketGrabVo?) {
            val currentRedPacket = activity.getCurrentRedPacket() ?: return
            RedPacketReceiveRecordsDialog.newInstance(
                currentRedPacket.redPacketId,
                vo?.amount ?: 0,
                currentRedPacket.nickName ?: "",
                currentRedPacket.portrait ?: "",
            ).showForced(activity.supportFragmentManager)
            activity.forwardRedPacket(currentRedPacket)
        }
    }

    // From ResultCallback.kt.
    class ResultCallback(
        private val activity: AnchorVoicePushActivity
    ) : VoiceRoomManager.ActionCallback {
        /**
         * Clears the busy flag so gift values are accepted again; isSharePresent becomes true on
         * success and on failure alike, and failures are logged with code and message.
         */
        override fun onResult(code: Int, msg: String) {
            activity.isSeatOperating = false
            if (code == 0) {
                activity.isSharePresent = true
            } else {
                activity.isSharePresent = true
                this.toKeyValueString("onOperateMicItem", "SeatManageDialog.TAKE_MIC").toKeyValueString("msg", msg).logWithMode("code", code.toString(), "AnchorVoicePushActivity")
            }
        }
    }

    // From TurntableObserver.kt.
    internal class TurntableObserver(private val activity: AnchorVoicePushActivity) : (Any?) -> Unit {
        /**
         * Any event hides the turntable widget.
         */
        override fun invoke(event: Any?) {
            activity.stopTurntable()
        }
    }
}
