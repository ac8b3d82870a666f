/*
 * Runs the audience side of a multi-seat voice room. initView reads the LiveInfoVo from the
 * arguments, builds the play URL and starts pull playback, then either shows the end layout
 * (status 3) or joins the room through initAudience. initData fills eight placeholder seats, binds
 * the child views and calls initObserver, which hands view-model results to the small handler
 * classes at the bottom; those classes reach back into this fragment's private fields. Callbacks
 * from the IM listener, VoiceRoomIMManager and VoiceRoomTRTCService keep mySeat and
 * selectedSeatIndex pointing at the user's own seat and switch the IM manager between room types
 * 20 and 21. Leaving always goes through leaveVoiceRoom, and minimizeRoom sets isFloating so that
 * leaving is skipped and onDestroy shows the floating window instead.
 */
package com.module.livepull.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.Constraints
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.VoiceMicListEvent
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.observeSafely
import com.hoho.base.ext.parseEmptyState
import com.hoho.base.ext.parseState
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.parseStateLoading
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.AwardDialog as RedPacketAwardDialog
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.LogReporter
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.ImSdkImpl
import com.module.live.liveroom.VoiceRoomListener
import com.module.live.liveroom.voice.VoiceRoomIMManager
import com.module.live.liveroom.voice.VoiceRoomInfo
import com.module.live.liveroom.voice.VoiceRoomMicInfo
import com.module.live.liveroom.voice.VoiceRoomTRTCService
import com.module.live.liveroom.voice.VoiceUserInfo
import com.module.live.manager.LiveDialogManager
import com.module.live.manager.LivePlayerManager
import com.module.live.manager.LiveViewStubHolder
import com.module.live.model.Data
import com.module.live.model.LiveEmojiVo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJackpotListVo
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.model.LiveMsgJoin
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveRoomChatArea
import com.module.live.model.TrtcCmdMsgVo
import com.module.live.model.TurntableInitVo
import com.module.live.model.TurntableStartVo
import com.module.live.model.UpdateLiveInfoVo
import com.module.live.model.VipPacketGameVo
import com.module.live.observer.LiveRoomListener
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.observer.LiveRoomObserver
import com.module.live.ui.widget.RainingRedPacketViewV2
import com.module.live.ui.widget.TurntableView
import com.module.live.ui.widget.VoiceRoomMicView
import com.module.live.utils.LiveImEventListener
import com.module.live.vm.LiveHomeViewModel
import com.module.live.vm.LiveImViewModel
import com.module.live.vm.RedPacketViewModel
import com.module.live.vm.VoiceViewModel
import com.module.livepull.floatlayout.NewVoiceRoomFloatManager
import com.module.livepull.ui.VoiceLiveEndLayout
import com.module.live.manager.LivePlayerHost as LiveAudienceActivity
import com.jalvedex.base.base.BaseTitleFragment
import com.tencent.rtmp.ui.TXCloudVideoView
import app.image.ImageSource
import kotlin.random.Random
import app.log2.Logger as LogUtil
import live.text.LiveMsgFactory
import app.live.VoicePlayerObserver
import res.R
import room.LiveRoomDelegate as TrtcEventListener
import app.binding2.LiveRoomBinding2
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.ext.dispatchResultVoWithDefaults
import com.hoho.net.ApiResult
import com.module.live.model.RedPacketGrabVo
import com.hoho.base.model.LiveNecessaryVo
import com.module.live.model.MicUpVo
import androidx.core.view.isVisible
import com.module.live.model.LiveRecommendVo
import com.hoho.base.utils.ClickUtils
import com.module.live.ui.widget.GiftComboView
import com.module.live.model.RegeneratePullVo

/**
 * One object serves as the listener for live-room, voice-seat, TRTC, room-observer and mic-item
 * callbacks, so many overrides near the end only forward one interface's name to another's
 * handler.
 */
class VoiceRoomFragment :
    BaseTitleFragment<LiveRoomBinding2>(),
    LiveRoomListener,
    VoiceRoomListener,
    TrtcEventListener,
    LiveRoomObserver,
    VoiceRoomMicView.MicItemClickListener {
    /**
     * Created per room in initAudience and registered with ImSdkImpl; onDestroy removes it and
     * detaches this fragment, and onReceiveMsg passes every message through it first.
     */
    private var imListener: LiveImEventListener? = null
    /**
     * Set only when the host activity is a LivePlayerHost; otherwise it stays null and every
     * start, stop and observer call on it is skipped.
     */
    private var voiceManager: LivePlayerManager? = null
    private var videoView: TXCloudVideoView? = null
    private var dialogManager: LiveDialogManager? = null
    /**
     * Activity-scoped, so it is shared with the host's other fragments; only the keyboard height
     * is read from it here.
     */
    private val sharedViewModel: LiveHomeViewModel by activityViewModels()
    /**
     * Inflates the top stub (turntable) and the bottom stub (end layout) on demand; isTopInflated
     * guards every use of turntableView.
     */
    private var layoutManager: LiveViewStubHolder? = null
    /**
     * The three view models are constructed directly on first use, so each belongs to this
     * fragment instance alone.
     */
    private val mVoiceLiveViewModel: VoiceViewModel by lazy { VoiceViewModel() }
    private val mLiveImViewModel: LiveImViewModel by lazy { LiveImViewModel() }
    private val mRedPacketViewModel: RedPacketViewModel by lazy { RedPacketViewModel() }
    /**
     * Stays 0 when the arguments carry no LiveInfoVo; leaveRoom and the lock-seat option skip
     * their server calls for 0.
     */
    private var roomId = 0L
    private var liveInfo: LiveInfoVo? = null
    private var closeButton: ImageButton? = null
    private var micButton: ImageButton? = null
    private var liveEndLayout: VoiceLiveEndLayout? = null
    private var turntableView: TurntableView? = null
    /**
     * The packet whose grab request is in flight; the grab success and error handlers read it to
     * show records and take it out of redPacketList, and it is never cleared afterwards.
     */
    private var currentRedPacket: LiveRoomRedPacketVo? = null
    /**
     * Pending packets shown by voiceActiveLayout; the badge count shown there is always this
     * list's size after each add or remove.
     */
    private val redPacketList: ArrayList<LiveRoomRedPacketVo> = ArrayList<LiveRoomRedPacketVo>()
    /**
     * Message ids of jackpot lists already shown, so a repeated delivery of the same msgId shows
     * nothing; cleared in onDestroy.
     */
    private var jackpotMsgIds: MutableList<String> = ArrayList<String>()
    /**
     * Built from pullStreamUrl and nonce in initView and replaced by RegeneratePullHandler;
     * minimizeRoom floats the room only while it is non-null.
     */
    private var streamUrl: String? = null
    /**
     * Counts consecutive failed regenerate-pull requests: RegeneratePullHandler resets it to 0 on
     * success and RegeneratePullErrorHandler leaves the room once it reaches 5.
     */
    private var micIndex = 0
    /**
     * Starts as the eight placeholders from initData and is replaced by each list the seat
     * observer receives; onSeatTake indexes it directly by seat index.
     */
    private var micSeats: List<VoiceRoomSeatVo>? = null
    private var seatUserMap: Map<Int, String>? = null
    /**
     * Copy of the latest seat list, kept separately so onLiveClickGift can build gift recipients
     * from it.
     */
    private var seatList: MutableList<VoiceRoomSeatVo> = ArrayList<VoiceRoomSeatVo>()
    /**
     * True for the host or a room admin; onLiveAdmin overwrites it when the admin role changes.
     */
    private var isAdmin = false
    private var isHost = false
    /**
     * The user's frame icon from the user-info request, passed with every gift message this user
     * sends.
     */
    private var frameIcon: String? = null
    /**
     * Recipient ids of the last gift sent; onSeatLeave compares a leaving user against them to
     * tell the combo view its targets changed.
     */
    private var voiceUserIds: List<Long> = ArrayList<Long>()
    /**
     * mySeat and selectedSeatIndex describe the user's own seat and are always cleared together
     * (null and -1) by releaseSeat and onUserExitRoom; -1 means not seated.
     */
    private var mySeat: VoiceRoomSeatVo? = null
    private var selectedSeatIndex = -1
    private var isRoomReady = false
    /**
     * Remembered by onOperateMicItem so MicUpHandler, which runs later on the mic-up result, knows
     * which seat the result is for.
     */
    private var operatedPosition = -1
    private var operatedSeat: VoiceRoomSeatVo? = null
    /**
     * Playout mute toggled by onSoundSwitch; the bottom bar's selected state mirrors it.
     */
    private var isMuted = false
    /**
     * Filled from the necessary data (0 when absent); onTurntableStart shows the turntable only to
     * users whose wealth level is at least this.
     */
    private var minWealthLevel = 0
    /**
     * Set only by minimizeRoom; while true, leaveRoom and the audio part of releaseSeat do nothing
     * and onDestroy shows the floating window instead of leaving.
     */
    private var isFloating = false
    /**
     * Only the first seat list received is searched for the user's own seat; later lists rely on
     * the seat callbacks.
     */
    private var isFirstLoad = true
    /**
     * Latest raw turntable JSON from the bus, handed to TurntableView.load when the turntable
     * opens and cleared in onTurntableEnd.
     */
    private var turntableUrl: String? = null
    private var isFollowing = false
    /**
     * pendingGiftData, isGiftShowing, giftCount and giftPosition hold the gift being sent so that
     * combo clicks and won-present callbacks can resend it and GiftPresentHandler can fill in the
     * counts.
     */
    private var pendingGiftData: GiftGivePostData? = null
    private var isGiftShowing = false
    private var giftCount = 0
    private var giftPosition = 0

    /**
     * Joins the room as a listener. The dialogManager built here is what initData passes to the
     * title and bottom bars; for an ended room this method is not called, so dialogManager stays
     * null and every dialogManager?. call does nothing.
     */
    private fun initAudience() {
        val liveImEventListener = LiveImEventListener(roomId)
        imListener = liveImEventListener
        liveImEventListener.setListener(this)
        ImSdkImpl.addListener(liveImEventListener)
        val activity = activity
        dialogManager = if (activity != null) LiveDialogManager(activity, liveInfo) else null
        mVoiceLiveViewModel.observeLifecycle(lifecycle)
        val imManager = VoiceRoomIMManager.getInstance()
        imManager.bindLifecycle(lifecycle)
        // Replaces whichever room was registered on the singleton before; onDestroy only
        // unregisters when the singleton still points at this fragment.
        VoiceRoomIMManager.getInstance().resetListener(this)
        val trtcService = VoiceRoomTRTCService.getInstance()
        trtcService.setDelegate(this)
        // isRoomReady is false on this path, so playout is unmuted and the IM manager is set to
        // type 21, the value releaseSeat and onUserExitRoom also restore when the user has no
        // seat.
        if (!isRoomReady) {
            trtcService.setPlayoutMuted(false)
            imManager.setRoomType(21)
        }
        // Only a 0 code counts as joined: the remaining room data is requested and the mic and
        // emoji views are bound; any other code is only reported.
        VoiceRoomIMManager.getInstance().audienceEnterRoom(roomId.toString()) { code, msg ->
            if (code == 0) {
                mVoiceLiveViewModel.requestNotNecessary(roomId.toString())
                liveInfo?.let {
                    binding.micView.bind(
                        activity,
                        it,
                        lifecycle,
                    )
                }
                binding.emojiView.attachLifecycle(lifecycle)
            } else {
                logError(
                    "VoiceRoomFragmentError--audienceEnterRoom--code:$code--msg:$msg",
                )
            }
        }
        // When playback has stopped and is not connected the seat list is requested again, so the
        // mic view resynchronises after a stream loss.
        voiceManager?.setPlayerObserver(
            VoicePlayerObserver { playing, connected ->
                if (!playing && !connected) {
                    mVoiceLiveViewModel.refreshSeats(roomId)
                }
            },
        )
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner; several results go to named
     * handler classes that change this fragment's fields.
     */
    private fun initObserver() {
        // Each seat list replaces seatList and micSeats, tells other pages who is on a mic,
        // refreshes the mic view and drops emojis tied to the seats.
        mVoiceLiveViewModel.voiceRoomSeatLiveData.observeSafely(this) { seats ->
            seatList.clear()
            seatList.addAll(seats)
            postMicListChange(seats)
            binding.micView.refreshMics()
            micSeats = seats
            binding.emojiView.removeEmojisForSeats(micSeats)
            if (isFirstLoad) {
                isFirstLoad = false
                val userId = UserManager.getDefault().getUserId()
                // On the first list only, finding the user's id on a seat restores the seated
                // state: seat fields set, mic button shown, bar mic state set to false and room
                // type 20, as onMicUp does.
                for (seatVo in seats) {
                    if (seatVo.userId == userId) {
                        selectedSeatIndex = seatVo.index
                        mySeat = seatVo
                        micButton?.visibility = View.VISIBLE
                        binding.bottomLayout.setMicState(false)
                        VoiceRoomIMManager.getInstance().setRoomType(20)
                    }
                }
            }
        }
        // A successful necessary result goes to LiveNecessaryHandler; after it, room info and the
        // user's own info are observed, the latter supplying frameIcon and the head frame sent
        // with IM seat data.
        mVoiceLiveViewModel.getLiveNecessary().observe(
            this,
        ) { result ->
            result.parseState(LiveNecessaryHandler(this))
            mVoiceLiveViewModel.getRoomInfo().observe(
                this,
            ) { }
            val currentUserId = UserManager.getDefault().getUserId()
            if (currentUserId != null) {
                mVoiceLiveViewModel.getUserInfoLiveData(currentUserId)
                    .observe(this) { vo ->
                        if (vo != null) {
                            frameIcon = vo.frameIcon
                            VoiceRoomIMManager.getInstance().setSelfUserHeadAddress(vo.frame)
                        }
                    }
            }
        }
        // Room details loaded for the end page are shown by LiveInfoHandler.
        mVoiceLiveViewModel.getLiveInfo().observe(this) { result ->
            result.parseStateLoading(LiveInfoHandler(this))
        }
        // A gift send result goes to GiftGiveHandler; a failure goes to GiftGiveErrorHandler,
        // which may open the recharge dialog.
        mVoiceLiveViewModel.getGiftGiveResult().observe(
            this,
        ) { result ->
            result.dispatchResult(GiftGiveHandler(this), GiftGiveErrorHandler(this))
        }
        // A successful mic-up result is finished by MicUpHandler for the seat remembered in
        // onOperateMicItem; errors only show a toast.
        mVoiceLiveViewModel.getMicUp().observe(
            this,
        ) { result ->
            result.dispatchResult(MicUpHandler(this), InitObserver5ToastLambda)
        }
        mVoiceLiveViewModel.getLockSeat().observe(
            this,
        ) { result ->
            result.dispatchResultVoWithDefaults(InitObserver6ToastLambda, InitObserver6CloseSeatLambda(this))
        }
        mVoiceLiveViewModel.banResult.observe(
            this,
        ) { result ->
            result.dispatchResultVoWithDefaults(InitObserver7ToastLambda, InitObserver7MicStateLambda(this))
        }
        // The kick result is passed to InitObserver8ResultLambda, which toasts the message for
        // either outcome.
        mVoiceLiveViewModel.kickResult.observe(
            this,
        ) { InitObserver8ResultLambda(it) }
        mVoiceLiveViewModel.getMsgCountLiveData.observe(this) { AppMsgCountHandler(this)(it) }
        // Grab results need currentRedPacket set by onGrabRedPacket; both handlers show the
        // records dialog for it.
        mRedPacketViewModel.redPacketGrab.observe(
            this,
        ) { result ->
            result.dispatchResult(InitObserver9RedPacketLambda(this), InitObserver9ErrorLambda(this))
        }
        mVoiceLiveViewModel.getFollowResult().observe(
            this,
        ) { result ->
            result.parseStateLoading(FollowResultHandler(this))
        }
        // The raw JSON is stored first so a turntable opened later still gets it; it goes to the
        // view only when the top stub exists. The badge shows only when num is above 0, e.g. num 2
        // shows it and a missing num counts as 0 and hides it.
        LiveDataBus.getDefault()
            .with("turntable_data", String::class.java)
            .observe(this) { data: String? ->
                if (data != null) {
                    turntableUrl = data
                    if (layoutManager?.isTopInflated() == true) {
                        turntableView?.setInitTurntable(data)
                    }
                    val initVo =
                        GsonUtils.fromJson(data, TurntableInitVo::class.java) as TurntableInitVo
                    val showNewFlag = (initVo.num ?: 0) > 0
                    binding.voiceActiveLayout.updateTurntableCount(showNewFlag, initVo)
                }
            }

        mVoiceLiveViewModel.getFollowBlack().observe(
            this,
        ) { result ->
            result.dispatchResult(FollowBlackHandler(this), FollowBlackErrorHandler)
        }
        mVoiceLiveViewModel.getRegeneratePull().observe(
            this,
        ) { result ->
            result.dispatchResult(RegeneratePullHandler(this), RegeneratePullErrorHandler(this))
        }
        // A keyboard height above 400 scrolls the whole layout up by that height and hides the
        // overlays that would sit over the input, e.g. 650 scrolls to y 650; any smaller value,
        // including 0 when the keyboard closes, restores them and scrolls back to 0.
        sharedViewModel.getKeyboardHeight().observe(
            this,
        ) { height ->
            if (height > 400) {
                binding.scrollLayout.scrollTo(0, height)
                binding.bottomLayout.visibility = View.GONE
                binding.operateLayout.visibility = View.GONE
                binding.voiceActiveLayout.visibility = View.GONE
                binding.userJoinLayout.visibility = View.GONE
                binding.gifLayoutView.visibility = View.GONE
                binding.giftFloatLayout.isVisible = false
            } else {
                binding.bottomLayout.visibility = View.VISIBLE
                binding.operateLayout.visibility = View.VISIBLE
                binding.voiceActiveLayout.visibility = View.VISIBLE
                binding.userJoinLayout.visibility = View.VISIBLE
                binding.gifLayoutView.visibility = View.VISIBLE
                binding.giftFloatLayout.isVisible = true
                binding.scrollLayout.scrollTo(0, 0)
            }
        }
    }

    /**
     * The seat is captured before releaseSeat clears mySeat, because its index is still needed for
     * the IM leave-seat call; the local audio is stopped first, and leaveRoom runs whether or not
     * the user was seated.
     */
    private fun leaveVoiceRoom() {
        val seat = mySeat
        if (seat != null) {
            releaseSeat()
            VoiceRoomIMManager.getInstance().leaveSeat(seat.index) { code, msg ->
                if (code != 0) {
                    logError(
                        "VoiceRoomFragmentError--leaveVoiceRoom--leaveSeat--code:$code--msg:$msg",
                    )
                }
            }
        }
        leaveRoom()
    }

    /**
     * The room's own background loads with the default image as placeholder and error image;
     * without one, the first entry of the configured party-room backgrounds loads at 480 by 800,
     * and with neither nothing changes.
     */
    private fun applyBackground() {
        if (liveInfo?.background != null) {
            val ivVoiceBg = binding.ivVoiceBg
            val imageSource = ImageSource.from(liveInfo?.background)
            val defaultBackground = R.drawable.voice_room_bg_default
            ivVoiceBg.loadImage(
                imageSource,
                scaleType = ImageView.ScaleType.CENTER_CROP,
                placeholderRes = defaultBackground,
                errorRes = defaultBackground,
            )
        } else {
            val config = AppConfigVo.localAppConfig
            if (config != null) {
                config.theme?.let { theme ->
                    theme.partyRoomBackgroundList?.let { list ->
                        val iterator = list.iterator()
                        if (iterator.hasNext()) {
                            val first = iterator.next()
                            binding.ivVoiceBg.loadImage(
                                ImageSource.from(first),
                                width = 480,
                                height = 800,
                                placeholderRes = -1,
                                errorRes = -1,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The close dialog offers two actions: leave fully (seat, room, listeners, then finish) or
     * minimise into the floating window.
     */
    private fun onLiveVoiceClose() {
        dialogManager?.showVoiceCloseDialog({
            leaveVoiceRoom()
            unregisterListeners()
            activity?.finish()
        }, {
            minimizeRoom()
        })
    }

    /**
     * The rain view fills the root (-1 is MATCH_PARENT for both sizes) and removes itself when its
     * callback runs; an award dialog follows only when the result is non-null.
     */
    private fun onShowFullRainingRedPacket(redPacketId: Long?) {
        context?.let {
            val redPacketView = RainingRedPacketViewV2(it)
            redPacketView.layoutParams =
                Constraints.LayoutParams(-1, -1)
            binding.rootLayout.addView(redPacketView)
            redPacketView.start(
                redPacketId,
                lifecycle,
            ) { comboCount, awardResult ->
                LogUtil.debug("红包雨连击次数：$comboCount")
                binding.rootLayout.removeView(redPacketView)
                if (awardResult != null) {
                    RedPacketAwardDialog.newInstance(awardResult.award)
                        .showDialog(childFragmentManager)
                }
            }
        }
    }

    // Tells other pages which users besides the current one are on a mic.
    private fun postMicListChange(seats: List<VoiceRoomSeatVo>) {
        // Seats without a user and the current user's own seat are left out, and each remaining
        // seat is copied before being posted, so receivers do not share the instances held here.
        val myId = UserManager.getDefault().getUserId()
        val others = seats
            .filter { !it.userId.isNullOrEmpty() }
            .filter { it.userId != myId }
            .map { it.copy() }
        LiveDataBus.post(
            "micListChange",
            VoiceMicListEvent(others),
        )
    }

    /**
     * The packet is passed to the layout first, then removed from the queue by equality and the
     * badge set to the new size.
     */
    private fun removeRedPacketView(redPacket: LiveRoomRedPacketVo) {
        binding.voiceActiveLayout.setRedPacketList(redPacket)
        redPacketList.remove(redPacket)
        binding.voiceActiveLayout.updateRedPacketCount(redPacketList.size)
    }

    /**
     * Inside the with block, this is the combo view and this@VoiceRoomFragment is the fragment;
     * its click callback resends pendingGiftData with the new count, and a new send also restores
     * the accumulated click count from giftPosition.
     */
    private fun openGiftCombo(gift: GiftVo, isNewSend: Boolean) {
        with(binding.giftComboView) {
            visibility = View.VISIBLE
            setGiftAvatar(gift.icon)
            count = gift.count
            mGiftId = gift.presentId
            start(OpenGiftComboLambda(this, gift, this@VoiceRoomFragment))
            if (isNewSend) {
                setAccumulatedCount(giftPosition)
            }
        }
    }

    /**
     * Playback starts for every status except 3, before applyLiveStatus decides between the end
     * page and joining.
     */
    private fun joinVoiceManager(vo: LiveInfoVo) {
        if (vo.liveStatus != 3) {
            voiceManager?.startPlay(streamUrl)
        }
    }

    /**
     * While floating the group and room are kept for the floating window; otherwise the IM group
     * is left always and the quit request sent only for a non-zero room id.
     */
    private fun leaveRoom() {
        if (!isFloating) {
            val currentRoomId = roomId
            mLiveImViewModel.leaveGroup(currentRoomId)
            if (currentRoomId != 0L) {
                mVoiceLiveViewModel.requestLiveQuit(currentRoomId.toString())
            }
        }
    }

    /**
     * Local audio stops and the type returns to 21 only when the user was seated (type 20) and not
     * floating, but the seat fields are cleared in every case.
     */
    private fun releaseSeat() {
        if (!isFloating) {
            val imManager = VoiceRoomIMManager.getInstance()
            if (imManager.getRoomType() == 20) {
                VoiceRoomTRTCService.getInstance().stopLocalAudioWithLog()
                imManager.setRoomType(21)
            }
        }
        selectedSeatIndex = -1
        mySeat = null
    }

    private fun sendGift(data: GiftGivePostData) {
        mVoiceLiveViewModel.requestBodyGiveGiftV2(data)
    }

    /**
     * Clears this fragment from both singletons so their callbacks stop reaching it after it
     * leaves or floats.
     */
    private fun unregisterListeners() {
        VoiceRoomTRTCService.getInstance().setDelegate(null)
        VoiceRoomIMManager.getInstance().resetListener(null)
    }

    /**
     * Quick phrases go to both the bottom bar and the quick-talk view; tapping one sends it as a
     * text message carrying the admin flag and hides the view.
     */
    private fun showQuickTalk() {
        val config = BaseApp.getInstance().getAppConfig()
        if (config != null) {
            config.liveRoomTalks?.let { talks ->
                binding.bottomLayout.setQuickTallList(talks)
                binding.quickTalkView.setQuickTalks(
                    talks,
                ) { quickText ->
                    mLiveImViewModel.sendMessage(
                        roomId,
                        LiveMsgFactory.newTextMsg(quickText, liveInfo?.admin ?: false),
                    )
                    binding.quickTalkView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null duration starts no countdown; the countdown runs in lifecycleScope, so it stops with
     * the fragment.
     */
    private fun showCountdown(seconds: Int?) {
        if (seconds != null) {
            binding.redPacketCountDownView.startCountDown(
                lifecycleScope,
                seconds,
            )
        }
    }

    private fun logError(message: String) {
        LogReporter.getInstance().report(TAG_ERROR, message)
    }

    /**
     * Status 3 switches to the end page: the bottom stub is inflated, seats and chat hidden, the
     * end data requested and playback stopped; any other status joins the room and works out the
     * roles, where isHost compares the room's owner id with the current user's id.
     */
    private fun applyLiveStatus(vo: LiveInfoVo) {
        if (vo.liveStatus == 3) {
            val endView = layoutManager?.inflateBottom(binding.stubBottom)
            if (endView != null) {
                liveEndLayout = endView.findViewById(R.id.live_end_layout)
            }
            liveEndLayout?.visibility = View.VISIBLE
            binding.scrollLayout.visibility = View.GONE
            binding.micView.visibility = View.GONE
            mVoiceLiveViewModel.requestLiveEnd(vo.roomId)
            voiceManager?.stopPlay()
        } else {
            initAudience()
            isHost = vo.userId == UserManager.getDefault().getUserId()
            isAdmin = isHost || vo.admin
            binding.bottomLayout.isShowGame(vo.game == true)
            // The IM manager is told 1 for an admin and 0 otherwise, the same mapping onLiveAdmin
            // uses.
            VoiceRoomIMManager.getInstance().setSelfUserType(if (vo.admin) 1 else 0)
        }
    }

    /**
     * The recommend-list observer is set up in onCreate; when it delivers, OnCreateEndLayoutLambda
     * turns the screen into the end page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVoiceLiveViewModel.getRecommendList().observe(this) { result ->
            result.parseStateLoading(OnCreateEndLayoutLambda(this))
        }
    }

    /**
     * Order matters here: liveInfo and roomId must be set before the stream URL, background and
     * status are applied, and applyLiveStatus creates dialogManager before initData hands it to
     * the child views.
     */
    override fun initView(
        view: View?,
        savedInstanceState: Bundle?,
    ) {
        val arguments = arguments
        if (arguments != null) {
            liveInfo =
                arguments.getSerializable(LIVE_INFO_KEY) as? LiveInfoVo
        }
        roomId = liveInfo?.roomId ?: 0L
        videoView = view?.findViewById(R.id.video_view)
        val activity = activity
        voiceManager =
            if (activity is LiveAudienceActivity) activity.getLiveManager() else null
        layoutManager = LiveViewStubHolder()
        LiveRoomListenerManager.getInstance().addListener(this)
        liveInfo?.let { vo ->
            streamUrl =
                CommonUtils.getInstance().getPlayUrl(vo.pullStreamUrl, vo.nonce)
            joinVoiceManager(vo)
            applyBackground()
            applyLiveStatus(vo)
        }
    }

    /**
     * Fills micSeats with SEAT_COUNT empty seats indexed 0 to 7 so the mic view has slots before
     * the first seat list arrives, then binds the views and registers the observers last.
     */
    override fun initData() {
        val seats = ArrayList<VoiceRoomSeatVo>()
        micSeats = seats
        seatUserMap = HashMap<Int, String>()
        repeat(SEAT_COUNT) { index ->
            val vo = VoiceRoomSeatVo()
            vo.index = index
            seats.add(vo)
        }
        liveInfo?.let { vo ->
            binding.msgLayout.setData(vo)
            binding.titleLayout.bind(
                vo,
                dialogManager,
                lifecycle,
            )
            binding.bottomLayout.setData(dialogManager, vo)
            // Any relationType other than 0 counts as already following.
            isFollowing = vo.relationType != 0
            showQuickTalk()
        }
        binding.micView.setOperateMicItem(this)
        binding.micView.setMicList(micSeats)
        binding.fullScreenGiftView.attach(
            activity,
            lifecycle,
        )
        closeButton = binding.titleLayout.findViewById<ImageButton>(R.id.close_button)
        micButton = binding.bottomLayout.findViewById<ImageButton>(R.id.iv_mic_button)
        // The mic button stays hidden until the user is found on a seat or onMicUp runs.
        micButton?.visibility = View.GONE
        closeButton?.setOnClickListener { onLiveVoiceClose() }
        binding.userJoinLayout.bindLifecycle(lifecycle)
        binding.voiceActiveLayout.init(
            false,
            childFragmentManager,
            lifecycle,
        )
        binding.giftComboView.setVoiceScene(true)
        binding.gifLayoutView.setLiveMode(false)
        initObserver()
    }

    /**
     * The packet is remembered before the request so the grab result handlers know which packet to
     * show and remove.
     */
    override fun onGrabRedPacket(redPacket: LiveRoomRedPacketVo?) {
        if (redPacket != null) {
            val redPacketId = redPacket.redPacketId
            currentRedPacket = redPacket
            mRedPacketViewModel.requestRedPacketGrab(
                redPacketId,
            )
        }
    }

    override fun onLiveGiftMsg(giftMsg: LiveMsgGiftVo) {
        binding.giftFloatLayout.addGift(giftMsg)
    }

    // A tap on a chat line (the VIP line opens the VIP centre) reaches the room as onLiveMsgClick.
    override fun onLiveMsgClick(msg: LiveMsgVo) = onLiveMsgDialog(msg)

    /**
     * A VIP message opens the VIP page; any other tapped message is parsed into user data for the
     * user card.
     */
    override fun onLiveMsgDialog(msg: LiveMsgVo) {
        if (msg.code ==
            LiveMsgVo.MSG_TYPE_VIP
        ) {
            AppRouter.openVip()
        } else {
            val data: Data? = LiveMsgVo.getData(msg.data)
            dialogManager?.showUserCardDialog(data)
        }
    }

    override fun onLiveMsgJackpot(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        dialogManager?.showJackpotDialog(mLiveMsgJackpotVo)
    }

    override fun onShowLiveDialog() {
        dialogManager?.showRoomDialog(true)
    }

    /**
     * A super jackpot in this room shows at once. Elsewhere a roll of 1 to 100 at or below
     * showGoBtnRatio shows the dialog after a random delay in 1..delayTime with its go flag, and
     * any other roll shows it at once; e.g. ratio 30 and roll 25 delays, roll 80 does not, a null
     * ratio never delays, and a delayTime of 0 gives a delay of 1.
     */
    override fun onLiveMsgSuperJackpotV2(mLiveMsgSuperJackpotVo: LiveMsgSuperJackpotVo) {
        if (mLiveMsgSuperJackpotVo.roomId ==
            liveInfo?.roomId
        ) {
            dialogManager?.showJackpotWinSuper(mLiveMsgSuperJackpotVo)
            return
        }
        val probability =
            (1..100).random(Random)
        val delayTime = mLiveMsgSuperJackpotVo.delayTime ?: 0
        val randomDelayTime =
            (1..delayTime.coerceAtLeast(1)).random(Random)
        if (probability <= (
                mLiveMsgSuperJackpotVo.showGoBtnRatio
                    ?: 0
                )
        ) {
            FlowCountDownUtil.countDown(
                randomDelayTime,
                { },
                {
                    dialogManager?.showJackpotWinSuper(
                        mLiveMsgSuperJackpotVo,
                        randomDelayTime,
                        true,
                    )
                },
                lifecycleScope,
            )
        } else {
            dialogManager?.showJackpotWinSuper(mLiveMsgSuperJackpotVo)
        }
    }

    /**
     * A null or negative micPosition shows nothing, as does a position with no matching mic view,
     * so the later !! is reached only with a non-null value.
     */
    override fun onLiveEmoji(emoji: LiveEmojiVo?) {
        if (emoji != null) {
            if ((emoji.micPosition ?: -1) >= 0) {
                val micPosition = emoji.micPosition
                binding.micView.findMicView(
                    micPosition,
                )?.let { mic ->
                    binding.emojiView.addEmoji(
                        micPosition!!,
                        mic,
                        emoji,
                    )
                }
            }
        }
    }

    override fun onRainingRedPacket(redPacket: LiveRoomRedPacketVo?) {
        onShowFullRainingRedPacket(redPacket?.redPacketId)
    }

    /**
     * Only a seat taken by the current user matters. Its mute state is user mute or seat mute.
     * With a non-null, empty moveStates the TRTC role switches to anchor and the enter move is
     * removed in the switch callback; with a null or non-empty moveStates only the mute is applied
     * and the move removed at once.
     */
    override fun onSeatTake(index: Int, userInfo: VoiceUserInfo?) {
        if (userInfo != null && userInfo.userId == UserManager.getDefault().getUserId()) {
            selectedSeatIndex = index
            val seat = micSeats?.get(index)
            mySeat = seat
            // This listener is on a mic: the bar's mic button shows (onMicUp).
            onMicUp(index.toLong())
            val userMute = seat?.isUserMute ?: false
            val seatMute = mySeat?.isSeatMute ?: false
            val mute = userMute || seatMute
            val moves = mVoiceLiveViewModel.moveStates
            if (moves != null && moves.isEmpty()) {
                val trtcService = VoiceRoomTRTCService.getInstance()
                trtcService.setLocalAudioMuted(mute)
                mVoiceLiveViewModel.updateUserMute(userInfo.userId, mute, micSeats)
                trtcService.switchToAnchor { _, _ ->
                    mVoiceLiveViewModel.removeEnterMove(index, userInfo)
                }
            } else {
                VoiceRoomTRTCService.getInstance().setLocalAudioMuted(mute)
                mVoiceLiveViewModel.removeEnterMove(index, userInfo)
            }
        }
    }

    /**
     * A null packet or null seconds passes null, so no countdown starts.
     */
    override fun onRedPacketCountdown(redPacket: LiveRoomRedPacketVo?) {
        showCountdown(redPacket?.seconds?.toInt())
    }

    override fun onLiveBlackList(userId: String) {
        dialogManager?.showConfirmDialog {
            mVoiceLiveViewModel.requestBlack(userId, true)
        }
    }

    override fun onLiveInfoUpdate(info: LiveInfoVo?) {
        if (info != null) {
            binding.titleLayout.updateLiveInfo(info)
        }
    }

    /**
     * Null and blank input is not sent.
     */
    override fun onLiveSendText(content: String?) {
        if (content != null && !content.isBlank()) {
            mLiveImViewModel.sendMessage(roomId, LiveMsgFactory.newTextMsg(content, liveInfo?.admin ?: false))
        }
    }

    /**
     * The service gets the inverted value before the flag flips, so the flag, the service and the
     * bar end up in the same state.
     */
    override fun onSoundSwitch() {
        VoiceRoomTRTCService.getInstance().setPlayoutMuted(!isMuted)
        isMuted = !isMuted
        binding.bottomLayout.isSelected = isMuted
    }

    override fun onLiveMsgEmoji(msg: LiveMsgVo) {
        onLiveEmoji(LiveMsgVo.getData(msg.data))
    }

    override fun onLiveFinish(keepWatching: Boolean) {
        leaveVoiceRoom()
        activity?.finish()
    }

    /**
     * The value named openMic is the new mute state: an unmuted user becomes muted, a user-muted
     * seat that the anchor also muted only shows the toast, and a user-muted seat that the anchor
     * left open becomes unmuted.
     */
    override fun onMicSwitch() {
        mySeat?.let { seat ->
            val openMic = !seat.isUserMute
            if (!openMic && seat.isSeatMute
            ) {
                ToastUtils.showToast("You are banned from the anchor")
            } else {
                binding.bottomLayout.setMicState(openMic)
                VoiceRoomTRTCService.getInstance().setLocalAudioMuted(openMic)
                mVoiceLiveViewModel.moveUserToSeat(
                    roomId,
                    seat.userId,
                    openMic,
                    micSeats,
                )
            }
        }
    }

    /**
     * Floats only a room with status 1 and a stream URL, handing over a copy of the user's seat
     * and detaching the singletons; the activity finishes either way, and without floating
     * onDestroy then leaves the room.
     */
    fun minimizeRoom() {
        val currentLiveInfo = liveInfo ?: return
        if (currentLiveInfo.liveStatus == 1 && streamUrl != null) {
            isFloating = true
            val currentMicSeat = mySeat?.copy()
            val floatManager = NewVoiceRoomFloatManager.getInstance()
            floatManager.startFloat2(
                currentLiveInfo.roomId,
                streamUrl!!,
                currentLiveInfo.roomImage,
                currentMicSeat,
            )
            unregisterListeners()
        }
        activity?.finish()
    }

    /**
     * Recipient candidates are the seated users other than the current user, copied so selecting
     * one leaves seatList untouched, with the first preselected.
     */
    override fun onLiveClickGift() {
        val currentLiveInfo = liveInfo ?: return
        LogUtil.debug("onOpenGif----------->" + seatList.size)
        val currentUserId = UserManager.getDefault().getUserId()
        val allSeats = seatList
            .filter { !it.userId.isNullOrEmpty() }
            .filter { it.userId != currentUserId }
            .map { it.copy() }

        if (allSeats.isNotEmpty()) {
            allSeats[0].select = true
        }

        mVoiceLiveViewModel.showGiftDialog(
            childFragmentManager,
            allSeats,
            { giftData, position ->
                binding.giftComboView.reset()
                // An empty recipient list falls back to the anchor; voiceUserIds is taken before
                // that fallback, so it stays empty in that case.
                giftData.roomId = currentLiveInfo.roomId
                voiceUserIds = giftData.toUserIds
                if (giftData.toUserIds.size == 0) {
                    giftData.toUserIds = listOf(currentLiveInfo.userId.toLong())
                }
                pendingGiftData = giftData
                isGiftShowing = true
                giftCount = giftData.count
                giftPosition = position
                sendGift(giftData)
            },
            {
                // While the gift dialog is open the gift animation layer scrolls up by a sixth of
                // the screen height, e.g. 400 on a 2400-pixel screen.
                binding.gifLayoutView.scrollTo(
                    0,
                    (ScreenUtils.getScreenHeight() / 6).toInt(),
                )
            },
            { gift, isComboEnd, isCanceled ->
                binding.gifLayoutView.scrollTo(0, 0)
                isGiftShowing = false
                if (!isCanceled && gift != null) {
                    openGiftCombo(gift, isComboEnd)
                }
            },
        )
    }

    /**
     * Each chat-area entry is wrapped in its own message of the chat-area type and appended in
     * order.
     */
    override fun onLiveRoomChatArea(liveRoomChatAreas: List<LiveRoomChatArea>) {
        liveRoomChatAreas.forEach { area ->
            binding.msgLayout.addMessage(
                LiveMsgVo(
                    code = LiveMsgVo.MSG_TYPE_LIVE_ROOM_CHAT_AREA_MSG,
                    data = area,
                ),
            )
        }
    }

    /**
     * Mic settings need a seat; without one only a toast shows.
     */
    override fun onMicSetting() {
        if (selectedSeatIndex == -1) {
            ToastUtils.showToast(
                ResourceUtils.getString(
                    R.string.no_current_modify,
                ),
            )
        } else {
            dialogManager?.showEmojiDialog(
                isHost,
                liveInfo?.admin ?: false,
                selectedSeatIndex,
            )
        }
    }

    override fun onFollowResult(isFollowed: Boolean, message: String?) {
        binding.titleLayout.setRelationVisible(isFollowed)
        isFollowing = isFollowed
    }

    override fun onShowGif(liveMsgJoin: LiveMsgGiftVo) {
        logDebug("[onShowGif]:$liveMsgJoin")
        binding.gifLayoutView.postGift(liveMsgJoin)
    }

    /**
     * Only a kick aimed at the current user leaves the seat given by the command; success toasts
     * and failure is reported.
     */
    override fun onUserKickOut(data: TrtcCmdMsgVo) {
        if (data.toUserId == UserManager.getDefault().getUserId()) {
            VoiceRoomIMManager.getInstance().leaveSeat(data.index) { code, msg ->
                if (code == 0) {
                    ToastUtils.showToast(" You were kicked out")
                } else {
                    logError(
                        "VoiceRoomFragmentError--onUserKickOut--code:$code--msg:$msg",
                    )
                }
            }
        }
    }

    override fun onRoomRefresh() {
        super<LiveRoomListener>.onRoomRefresh()
        mVoiceLiveViewModel.refreshLiveInfo(roomId, null, null)
    }

    override fun onFullScreenGift(giftVo: GiftVo) {
        binding.fullScreenGiftView.enqueueGift(giftVo)
    }

    /**
     * The message goes through the IM event listener first and is then appended to the chat list.
     */
    override fun onReceiveMsg(liveMsg: LiveMsgVo?) {
        imListener?.dispatchUserMsg(liveMsg)
        binding.msgLayout.addMessage(liveMsg)
    }

    /**
     * A missing user counts as wealth level 0, so with the default minimum of 0 everyone sees the
     * turntable, while a minimum of 5 hides it from a level-3 user.
     */
    override fun onTurntableStart(turntable: TurntableStartVo) {
        val userVo = UserManager.getDefault().getUserVo()
        if ((userVo?.wealthLevel ?: 0) >= minWealthLevel) {
            val currentRoomId = liveInfo?.roomId ?: 0L
            binding.voiceActiveLayout.updateTurntable(true, turntable.turntableUrl, currentRoomId)
        }
    }

    override fun onSendMsg(msgVo: LiveMsgVo?) {
        msgVo?.let {
            mLiveImViewModel.sendMessage(
                roomId,
                it,
            )
        }
    }

    /**
     * Needs a live activity and an inflated top stub; the turntable loads with the given URL and
     * the cached init JSON from the bus.
     */
    override fun onOpenTurntable(url: String) {
        val currentActivity = activity ?: return
        val view = layoutManager?.inflateTop(binding.stubTop) ?: return
        val turntable = view.findViewById<TurntableView>(R.id.turntable_view)
        turntableView = turntable
        turntable?.load(
            currentActivity,
            url,
            turntableUrl,
        )
    }

    override fun onInputState(needFollow: Boolean) {
        binding.bottomLayout.setInputState(needFollow)
    }

    /**
     * Only the first delivery of each msgId shows, and only the first list entry is shown in the
     * gift float.
     */
    override fun onLiveMsgJackpotList(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        if (!jackpotMsgIds.contains(
                mLiveMsgJackpotVo.msgId,
            )
        ) {
            jackpotMsgIds.add(
                mLiveMsgJackpotVo.msgId,
            )
            val jackpotListVo: LiveMsgJackpotListVo =
                mLiveMsgJackpotVo.list[0] as LiveMsgJackpotListVo
            binding.giftFloatLayout.addJackpotGift(jackpotListVo)
            dialogManager?.showJackpotResultDialog(mLiveMsgJackpotVo)
        }
    }

    /**
     * Clears the user's seat state, hides the mic button, returns to type 21 and reloads the
     * seats.
     */
    override fun onUserExitRoom(index: Int) {
        selectedSeatIndex = -1
        mySeat = null
        micButton?.visibility = View.GONE
        VoiceRoomIMManager.getInstance().setRoomType(21)
        mVoiceLiveViewModel.refreshSeats(roomId)
        LogUtil.info("onUserExitRoom", TAG)
    }

    /**
     * A leaving user who received the last gift marks the combo targets as changed. For the
     * current user with a non-null, empty moveStates, the role switches to audience and local
     * audio stops, and the leave move is removed in the switch callback; every other case removes
     * it at once.
     */
    override fun onSeatLeave(index: Int, userInfo: VoiceUserInfo?) {
        userInfo?.let { vo ->
            val shouldRefresh = voiceUserIds.contains(vo.userId?.toLong())
            if (shouldRefresh) {
                binding.giftComboView.setVoiceIdsChange(true)
            }
            if (vo.userId ==
                UserManager.getDefault().getUserId()
            ) {
                val moves =
                    mVoiceLiveViewModel.moveStates
                if (moves != null &&
                    moves.isEmpty()
                ) {
                    val trtcService = VoiceRoomTRTCService.getInstance()
                    trtcService.switchToAudience { _, _ ->
                        mVoiceLiveViewModel.removeLeaveMove(index, vo)
                    }
                    trtcService.stopLocalAudioWithLog()
                    return
                }
            }
            mVoiceLiveViewModel.removeLeaveMove(index, vo)
        }
    }

    override fun onVipPacketGame(redPacket: VipPacketGameVo) {
        binding.vipPacketGameLayout.enqueue(redPacket)
    }

    // A room's new packet (IM 5028, the sender's own through its echo) reaches the room as the video room takes it.
    override fun onLiveRedPacketClosed(redPacket: LiveRoomRedPacketVo?) {
        if (redPacket != null) {
            // The local receive time is stamped here, as LiveNecessaryHandler does for the initial
            // packets.
            redPacket.localStartTime =
                System.currentTimeMillis()
            redPacketList.add(redPacket)
            binding.voiceActiveLayout.setRedPacketList(redPacket)
            binding.voiceActiveLayout
                .updateRedPacketCount(redPacketList.size)
        }
    }

    override fun onUserJoin(liveMsgJoin: LiveMsgJoin) {
        binding.userJoinLayout.showJoin(liveMsgJoin)
    }

    /**
     * Only the user's own seat changes local audio: a mute always mutes, and an unmute opens the
     * mic only when the user has not muted themselves; a seat index not found does nothing.
     */
    override fun onSeatMute(index: Int, mute: Boolean) {
        val seatInfo: VoiceRoomSeatVo = mVoiceLiveViewModel
            .findSeatByIndex(index, micSeats)
            ?: return
        if (index == selectedSeatIndex) {
            binding.bottomLayout.setMicState(mute)
            if (mute) {
                VoiceRoomTRTCService.getInstance().setLocalAudioMuted(true)
            } else if (!seatInfo.isUserMute) {
                VoiceRoomTRTCService.getInstance().setLocalAudioMuted(false)
            }
        }
    }

    /**
     * A request for this same room is ignored. An unseated user switches at once; a seated user
     * must confirm first, and both paths leave fully before opening the other room.
     */
    override fun onLiveFloatToRoom(floatRoomID: Long) {
        val currentLiveInfo = liveInfo ?: return
        if (currentLiveInfo.roomId == floatRoomID) return

        if (mySeat == null && selectedSeatIndex == -1) {
            leaveVoiceRoom()
            unregisterListeners()
            AppRouter.LiveRouter.openLiveRoom(
                roomId = floatRoomID,
            )
            return
        }
        dialogManager?.showConfirmDialog {
            leaveVoiceRoom()
            unregisterListeners()
            AppRouter.LiveRouter.openLiveRoom(
                roomId = floatRoomID,
            )
        }
    }

    override fun onSystemMsg(msgVo: LiveMsgVo?) {
        binding.msgLayout.addMessage(msgVo)
    }

    override fun onLiveBlocked(isBlocked: Boolean) {
        leaveVoiceRoom()
        activity?.finish()
    }

    /**
     * Outside floating the room is left; the listener registrations are removed in every case, and
     * a floating room shows its floating window after the views are released.
     */
    override fun onDestroy() {
        LiveMsgFactory.clear()
        if (!isFloating) {
            leaveVoiceRoom()
            // The room scrolled to next may already hold the singletons' listeners.
            if (VoiceRoomIMManager.getInstance().listener === this) unregisterListeners()
        }
        LiveRoomListenerManager.getInstance().removeListener(this)
        imListener?.let {
            ImSdkImpl.removeListener(it)
            it.setListener(null)
        }
        if (layoutManager?.isTopInflated() == true) {
            turntableView?.release()
        }
        videoView?.removeVideoView()
        binding.giftFloatLayout.release()
        binding.userJoinLayout.onDestroy()
        videoView = null
        jackpotMsgIds.clear()
        if (isFloating) {
            NewVoiceRoomFloatManager.getInstance().showFloat()
        }
        super<BaseTitleFragment>.onDestroy()
    }

    override fun onRoomInfoChange(roomInfo: VoiceRoomInfo?) {
        binding.micView.setOpenGiftValue(
            roomInfo?.isOpenGiftValue ?: true,
        )
    }

    /**
     * The seat and position are remembered first for MicUpHandler. Option 0 toggles the seat mute,
     * 1 toggles the lock for a non-zero room, and 2 asks for audio permission and then requests
     * this seat.
     */
    override fun onOperateMicItem(position: Int, voiceRoomSeatVo: VoiceRoomSeatVo) {
        operatedPosition = position
        operatedSeat = voiceRoomSeatVo
        dialogManager?.showSeatManageDialog(voiceRoomSeatVo, isAdmin) { option ->
            when (option) {
                0 ->
                    mVoiceLiveViewModel.requestMuteSeat(
                        roomId,
                        !voiceRoomSeatVo.isSeatMute,
                        position,
                    )
                1 -> {
                    if (roomId == 0L) return@showSeatManageDialog
                    mVoiceLiveViewModel.requestLockSeat(roomId, !voiceRoomSeatVo.isClose, position)
                }
                2 -> {
                    activity?.let { activity ->
                        PermissionsUtil.requestAudioPermission(activity, OperateMicItemSeatLambda(this, position))
                    }
                }
            }
        }
    }

    /**
     * The IM mic list is merged into micSeats by the view model; nothing happens before micSeats
     * exists.
     */
    override fun onMicListChange(micInfoList: List<VoiceRoomMicInfo>?) {
        LogUtil.info(micInfoList.toString(), TAG)
        micSeats?.let { micList ->
            mVoiceLiveViewModel.seatInfoListChange(micList, micInfoList)
        }
    }

    /**
     * Any visible combo is cancelled before the game dialog opens.
     */
    override fun onShowWebDialog(url: String, isOpen: Boolean, item: Int?, nums: Int?) {
        binding.giftComboView.cancelIfVisible()
        dialogManager?.showGameUrlDialog(url, isOpen, item, nums)
    }

    /**
     * When packets are queued the head of the queue opens instead of the one passed in; the passed
     * packet opens only on an empty queue, and null opens nothing.
     */
    override fun onRedPacket(redPacket: LiveRoomRedPacketVo?) {
        if (redPacket != null) {
            if (redPacketList.size > 0) {
                currentRedPacket = redPacketList[0]
                logDebug("onRedPacket-------data is null---")
            } else {
                currentRedPacket = redPacket
            }
            currentRedPacket?.let { packet ->
                dialogManager?.showRedPacketOpenDialog(
                    redPacketList,
                    packet,
                )
            }
        }
    }

    /**
     * Admin changes update the stored flag, both bars and the IM type; while seated (type 20) the
     * seat's user type is also changed on the IM side.
     */
    override fun onLiveAdmin(isAdmin: Boolean) {
        liveInfo?.admin = isAdmin
        this.isAdmin = isAdmin
        binding.micView.setAdmin(isAdmin)
        binding.bottomLayout.setAdmin(isAdmin)
        val imManager = VoiceRoomIMManager.getInstance()
        imManager.setSelfUserType(if (isAdmin) 1 else 0)
        if (imManager.getRoomType() == 20) {
            imManager.changeUserType(selectedSeatIndex, if (isAdmin) 1 else 0) { _, _ -> }
        }
    }

    /**
     * Taking a mic shows the mic button, sets type 20 and stops the pull playback.
     */
    override fun onMicUp(micId: Long) {
        micButton?.visibility = View.VISIBLE
        binding.bottomLayout.setMicState(false)
        VoiceRoomIMManager.getInstance().setRoomType(20)
        voiceManager?.stopPlay()
    }

    override fun onTurntableEnd() {
        val currentRoomId = liveInfo?.roomId ?: 0L
        val activeLayout = binding.voiceActiveLayout
        activeLayout.updateTurntable(false, null, currentRoomId)
        activeLayout.updateTurntableCount(false, null)
        turntableUrl = null
        turntableView?.setTurntableVisible(false)
    }

    override fun onLiveEndMsg(msg: LiveMsgVo) {
        mVoiceLiveViewModel.requestLiveEnd(liveInfo?.roomId ?: 0L)
    }

    /**
     * The background reloads only when the new value differs from the current one.
     */
    override fun onUpdateLiveInfo(updateLiveInfoVo: UpdateLiveInfoVo?) {
        super<LiveRoomListener>.onUpdateLiveInfo(updateLiveInfoVo)
        updateLiveInfoVo?.background?.let { newBackground ->
            if (newBackground != liveInfo?.background) {
                liveInfo?.background = newBackground
                applyBackground()
            }
        }
    }

    override fun onLiveLike() {
        mLiveImViewModel.sendMessage(roomId, LiveMsgFactory.newLikeMsg(1))
    }

    override fun onSeatAttributesChange(groupId: String?, attributes: Map<String, String>?) {
        if (attributes != null) {
            VoiceRoomIMManager.getInstance().updateSeatsFromAttrs(attributes, 8)

        }
    }

    override fun onAtUser(userName: String?) {
        binding.bottomLayout.setInputText(
            "@" + userName?.trim(),
        )
    }

    /**
     * A tap on a seat opens the same manage dialog as the explicit operate callback.
     */
    override fun onMicItemClick(position: Int, mic: VoiceRoomSeatVo) = onOperateMicItem(position, mic)
    /**
     * The super<BaseTitleFragment> qualifier is required because several supertypes provide these
     * members.
     */
    override fun onStart() = super<BaseTitleFragment>.onStart()
    override fun onResume() = super<BaseTitleFragment>.onResume()
    // VoiceRoomIMManager's seat events, under VoiceRoomListener's names.
    override fun onUserJoinSeat(seatIndex: Int, user: VoiceUserInfo?) = onSeatTake(seatIndex, user)
    override fun onUserLeaveSeat(seatIndex: Int, user: VoiceUserInfo?) = onSeatLeave(seatIndex, user)
    override fun onMicStateChanged(seatIndex: Int, enable: Boolean) = onSeatMute(seatIndex, enable)
    override fun onRoomInfoChanged(roomInfo: VoiceRoomInfo?) = onRoomInfoChange(roomInfo)
    override fun onMicListChanged(micList: MutableList<VoiceRoomMicInfo>?) = onMicListChange(micList)
    // The room's IM group hands its changed attributes (the seats) on under this name.
    override fun onLiveExtras(roomId: String?, extras: Map<String, String>?) = onSeatAttributesChange(roomId, extras)
    // A seat the anchor closed (or opened again): its listener's mic goes with it, as for a muted seat.
    override fun onSeatMuteChanged(seatIndex: Int, mute: Boolean) = onSeatMute(seatIndex, mute)
    // The more menu's Follow follows the anchor, as the title's follow does.
    override fun onFollowUser(userId: String?) { userId?.let { mVoiceLiveViewModel.requestFollowOrNot(it, true) } }
    // The bottom bar's more menu: "minimise" leaves the room in its floating window; the title's follow follows the anchor;
    // the red packet icon opens the packet; a mini game's float opens its game; the end page's countdown leaves the room,
    // its button opens the anchor's profile; "Go recharge" after a short red packet opens the recharge.
    override fun onRoomCommand(command: String, args: List<Any?>) {
        // Arguments are cast with as?, so a wrong type drops the command; openMiniGame treats only
        // a literal true in its second argument as open.
        when (command) {
            "onMinimizeRoom" -> minimizeRoom()
            "onAnchorClick" -> (args[0] as? String)?.let { mVoiceLiveViewModel.requestFollowOrNot(it, true) }
            "onSaveRedPacketData" -> onRedPacket(args[0] as? LiveRoomRedPacketVo)
            "openMiniGame" -> (args[0] as? String)?.let { onShowWebDialog(it, args[1] == true, args[2] as? Int, args[3] as? Int) }
            "updateState" -> onLiveFinish(false)
            "openProfile" -> AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(args[0] as? String)
            "onRechargeNeeded" -> dialogManager?.showRechargeDialog()
            // The bar's mic button, shown while this listener holds a seat.
            "onOpenMic" -> onMicSwitch()
        }
    }

    // LiveImEventListener's names for others' chat lines, the room's close (5007), joins and gifts' rows.
    override fun onLiveMsg(msg: LiveMsgVo?) = binding.msgLayout.addMessage(msg)
    override fun onLiveGiftShow(liveMsgJoin: LiveMsgGiftVo) = onShowGif(liveMsgJoin)
    /**
     * Only the room-close code is handled; every other message passed here is ignored.
     */
    override fun onLiveMsgReceived(msg: LiveMsgVo?) { if (msg?.code == LiveMsgVo.MSG_TYPE_CLOSE) onLiveEndMsg(msg) }
    override fun onLiveJoinNotice(liveMsgJoin: LiveMsgJoin) = onUserJoin(liveMsgJoin)

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the given inflater and group
     * are not used.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LiveRoomBinding2 {
        return LiveRoomBinding2.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "VoiceRoomFragment"
        private const val TAG_ERROR = "VoiceRoomFragmentError"
        private const val DEFAULT_INDEX = 0
        private const val LIVE_INFO_KEY = "live_info"
        private const val SEAT_COUNT = 8
        private const val STATE_ON = 1
        private const val STATE_OFF = 0

        /**
         * The LiveInfoVo is stored as Serializable under the key initView reads; a null value
         * leaves roomId at 0 and nothing room-related is bound.
         */
        fun newInstance(liveInfo: LiveInfoVo?): VoiceRoomFragment {
            val fragment = VoiceRoomFragment()
            val arguments = Bundle().apply {
                putSerializable(LIVE_INFO_KEY, liveInfo)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    internal class AppMsgCountHandler(
        private val host: VoiceRoomFragment
    ) : (AppMsgCountNoticeVo?) -> Unit {
        /**
         * The more button is enabled only for a non-null notice with at least one unread message.
         */
        override fun invoke(vo: AppMsgCountNoticeVo?) {
            host.binding.bottomLayout.setMoreEnabled(vo != null && vo.unReadMsgCount > 0)
        }
    }

    internal class FollowBlackHandler(
        private val host: VoiceRoomFragment
    ) : (FollowBlackVo?) -> Unit {
        /**
         * Hides the loading state and asks the home voice-room list to refresh.
         */
        override fun invoke(vo: FollowBlackVo?) {
            host.hideLoading()
            LiveDataBus.getDefault().with("refreshHomeVoiceLiveList").postValue(true)
        }
    }

    internal class FollowResultHandler(
        private val host: VoiceRoomFragment
    ) : (FollowResultVo?) -> Unit {
        /**
         * The result body is ignored; any success marks the user as following in the title bar and
         * in both end-page layouts.
         */
        override fun invoke(vo: FollowResultVo?) {
            // 关注成功
            host.isFollowing = true
            host.onFollowResult(true, null)
            host.liveEndLayout?.setAnchor(true)
            host.binding.liveEndLayout.setFollowed(true)
        }
    }

    internal class GiftGiveErrorHandler(
        private val host: VoiceRoomFragment
    ) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Code 508014 also opens the recharge dialog and cancels the combo; every error shows
            // a toast, which reads "null" when msg is null.
            if (code != null && 508014 == code) {
                host.dialogManager?.showRechargeDialog()
                host.binding.giftComboView.warnAndCancel()
            }
            ToastUtils.showToast(msg.toString())
        }
    }

    internal class GiftGiveHandler(
        private val host: VoiceRoomFragment
    ) : (GiftGiveResultV2Vo?) -> Unit {
        /**
         * The view model builds the gift chat messages, with GiftPresentHandler filling in each
         * gift's count; gifts that won presents open the magic dialog, whose callback resends the
         * same gift, and the diamond change is posted as 0 when absent.
         */
        override fun invoke(vo: GiftGiveResultV2Vo?) {
            val giftList = vo?.gift
            host.mVoiceLiveViewModel.dispatchPresentMessage(
                giftList,
                host.frameIcon,
                host.liveInfo?.admin ?: false,
                vo?.encryptContent,
                vo?.encryptData,
                vo?.timestamp,
                GiftPresentHandler(host)
            )
            giftList?.forEach { dispatch ->
                val wonList = dispatch.wonPresentList
                if (!wonList.isNullOrEmpty()) {
                    host.dialogManager?.showGiftMagicDialog(
                        dispatch.gift?.count ?: 0,
                        dispatch.gift?.icon ?: "",
                        ArrayList(wonList),
                        dispatch.wonPresentDiamond ?: 0,
                        GiftWonPresentHandler(host)
                    )
                }
            }
            //更新钻石数
            LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java)
                .postValue(vo?.changeDiamond ?: 0L)
        }
    }

    internal class GiftPresentHandler(
        private val host: VoiceRoomFragment
    ) : (GiftVo, LiveMsgVo) -> Unit {
        /**
         * While the gift dialog is open the counts come from the dialog's last send; otherwise the
         * combo view counts the click and supplies its own total.
         */
        override fun invoke(gift: GiftVo, vo: LiveMsgVo) {
            //连击
            if (host.isGiftShowing) {
                gift.fastClickCount = host.giftPosition
                gift.count = host.giftCount
            } else {
                val combo = host.binding.giftComboView
                gift.fastClickCount = combo.onGiftSent(gift)
                gift.count = combo.count
            }
        }
    }

    internal class GiftWonPresentHandler(
        private val host: VoiceRoomFragment
    ) : (Int) -> Unit {
        /**
         * The index is ignored; the last pending gift is resent as is, and nothing is sent when
         * none is pending.
         */
        override fun invoke(index: Int) {
            host.pendingGiftData?.let(host::sendGift)
        }
    }

    /** Error callback of the close-seat request: shows the message and logs the failure. */
    internal class InitObserver6CloseSeatLambda(
        private val owner: VoiceRoomFragment,
    ) : Function2<Int?, String?, Unit> {
        override operator fun invoke(code: Int?, msg: String?) {
            ToastUtils.showToast(msg)
            owner.logError("VoiceRoomFragmentError--closeSeat--code:${code}--msg:${msg}")
        }
    }

    /** Error callback of the mic state operation: shows the message and logs the failure. */
    internal class InitObserver7MicStateLambda(
        private val owner: VoiceRoomFragment,
    ) : Function2<Int?, String?, Unit> {
        override operator fun invoke(code: Int?, msg: String?) {
            ToastUtils.showToast(msg)
            owner.logError("VoiceRoomFragmentError--micStateOperate--code:${code}--msg:${msg}")
        }
    }

    /** Dispatches a request result to the toast callbacks of initObserver(). */
    internal object InitObserver8ResultLambda : Function1<ApiResult<*>, Unit> {
        override operator fun invoke(result: ApiResult<*>) {
            result.dispatchResultVoWithDefaults(
                onSuccess = InitObserver8ToastLambda,
                onError = InitObserver8ErrorLambda,
            )
        }
    }

    /** Grab failure: code 508047 shows the records with amount -1, other codes show the preset dialog. */
    internal class InitObserver9ErrorLambda(
        private val owner: VoiceRoomFragment,
    ) : Function2<Int?, String?, Unit> {
        /**
         * With no current packet neither branch shows records or removes anything;
         * currentRedPacket is never cleared here.
         */
        override operator fun invoke(code: Int?, _msg: String?) {
            if (code == 508047) {
                owner.currentRedPacket?.let { redPacket ->
                    owner.dialogManager?.showRedPacketRecordsDialog(
                        redPacket.redPacketId,
                        -1,
                        redPacket.nickName.orEmpty(),
                        redPacket.portrait.orEmpty(),
                    )
                    owner.removeRedPacketView(redPacket)
                }
            } else {
                owner.dialogManager?.showPresetDialog()
            }
        }
    }

    /** Grab result of the current red packet: shows its records and drops it from the queue. */
    internal class InitObserver9RedPacketLambda(
        private val owner: VoiceRoomFragment,
    ) : Function1<RedPacketGrabVo?, Unit> {
        override operator fun invoke(vo: RedPacketGrabVo?) {
            owner.currentRedPacket?.let { redPacket ->
                owner.dialogManager?.showRedPacketRecordsDialog(
                    redPacket.redPacketId,
                    vo?.amount ?: 0,
                    redPacket.nickName.orEmpty(),
                    redPacket.portrait.orEmpty(),
                )
                owner.removeRedPacketView(redPacket)
            }
        }
    }

    internal class LiveInfoHandler(
        private val host: VoiceRoomFragment
    ) : (LiveInfoVo?) -> Unit {
        override fun invoke(vo: LiveInfoVo?) {
            //显示结束 直播间数据
            vo?.let {
                host.binding.liveEndLayout.showLiveInfo(it, null)
            }
        }
    }

    internal class LiveNecessaryHandler(
        private val host: VoiceRoomFragment
    ) : (LiveNecessaryVo?) -> Unit {
        /**
         * The necessary data must be stored in LiveMsgFactory before the join message is built.
         * The handler then sets the bar's mute and packet states, shows the content, applies
         * turntable, red packet, banner and super-jackpot state, and starts the rain countdown.
         */
        override fun invoke(vo: LiveNecessaryVo?) {
            vo?.let { necessary ->
                //发送加入房间消息
                LiveMsgFactory.setLiveNecessary(necessary)
                val joinMsg = LiveMsgFactory.newJoinMsg(necessary, host.liveInfo?.admin, 0)
                host.mLiveImViewModel.sendMessage(host.roomId, joinMsg)
                //显示直播间信息
                host.binding.apply {
                    bottomLayout.setInputState(necessary.mute ?: false)
                    bottomLayout.setPacketOpen(necessary.redPacketOpen ?: false)
                    voiceActiveLayout.turntableUrl = necessary.turntableUrl ?: ""
                    contentLayout.visibility = View.VISIBLE
                    necessary.firstRechargeActivity?.let { firstRecharge ->
                        voiceActiveLayout.updateFirstRecharge(firstRecharge)
                    }
                    host.minWealthLevel = necessary.turntableWealthLevel ?: 0
                    //大转盘
                    val roomId = host.liveInfo?.roomId ?: 0L
                    val showTurntableCount = necessary.turntableNum ?: 0 > 0
                    voiceActiveLayout.updateTurntable(
                        necessary.turntable,
                        necessary.turntableUrl,
                        roomId
                    )
                    voiceActiveLayout.updateTurntableCount(
                        showTurntableCount,
                        TurntableInitVo(necessary.turntableNum, necessary.turntableMaxNum)
                    )
                    //红包
                    necessary.redPacketList?.let { initPacketList ->
                        val time = System.currentTimeMillis()
                        // All initial packets get the same local start time, and they are appended
                        // to any packets already queued.
                        initPacketList.forEach { initPacket ->
                            initPacket.localStartTime = time
                        }
                        host.redPacketList.addAll(initPacketList)
                        voiceActiveLayout.setRedPacketList(host.redPacketList)
                        voiceActiveLayout.updateRedPacketCount(host.redPacketList.size)
                    }
                    //banner
                    necessary.newActives?.let { banners ->
                        bannerLayout.bindData(host.lifecycle, banners)
                    }
                    //超级宝箱
                    necessary.superJackpotSwV1.takeIf { it }?.let { enable ->
                        voiceActiveLayout.showHiddenView()
                    }
                    //红包雨倒计时
                    necessary.redPacketRain?.let { countdown ->
                        host.showCountdown(countdown.seconds.toInt())
                    }
                }
            }
        }
    }

    internal class MicUpHandler(
        private val host: VoiceRoomFragment
    ): (MicUpVo?) -> Unit {
        override fun invoke(vo: MicUpVo?) {
            // A result arriving before any seat was operated is dropped; the present value
            // defaults to 0.
            if (host.operatedPosition == -1 || host.operatedSeat == null) {
                return
            }
            host.mVoiceLiveViewModel.onOperateMicItem(
                host.operatedPosition,
                host.operatedSeat!!,
                host.roomId.toString(),
                vo?.presentValue ?: 0L
            )
        }
    }

    /** Marks the live as ended and shows the end layout with the recommended lives. */
    internal class OnCreateEndLayoutLambda(
        private val owner: VoiceRoomFragment,
    ) : Function1<List<LiveRecommendVo>?, Unit> {
        override operator fun invoke(list: List<LiveRecommendVo>?) {
            // Marks the room as ended (status 3), hides chat and seats, wires the end page's back
            // button to a full leave, and releases the seat at the end.
            owner.liveInfo?.liveStatus = 3
            owner.binding.scrollLayout.isVisible = false
            owner.binding.micView.isVisible = false
            owner.layoutManager?.inflateBottom(owner.binding.stubBottom)?.let { view ->
                owner.liveEndLayout = view.findViewById<VoiceLiveEndLayout>(R.id.live_end_layout)
                owner.liveEndLayout?.findViewById<ImageView>(R.id.status_back)?.setOnClickListener {
                    owner.leaveVoiceRoom()
                    owner.unregisterListeners()
                    owner.activity?.finish()
                }
                owner.liveEndLayout?.let { endLayout ->
                    endLayout.isVisible = true
                    endLayout.setAnchor(isAnchor = owner.isFollowing)
                    endLayout.bind(owner.liveInfo, list, owner.lifecycleScope)
                }
            }
            owner.releaseSeat()
        }
    }

    /** Combo click of openGiftCombo(): resends the pending gift with the new count. */
    internal class OpenGiftComboLambda(
        private val thisApply: GiftComboView,
        private val gift: GiftVo,
        private val owner: VoiceRoomFragment,
    ) : Function1<Int, Unit> {
        override operator fun invoke(count: Int) {
            // Clicks within 100 ms of the last one on this view are ignored; otherwise both the
            // gift and the pending post data take the new count and the gift is resent.
            if (ClickUtils.isFastClick(thisApply, 100L)) return
            gift.count = count
            owner.pendingGiftData?.apply {
                this.count = count
                owner.sendGift(this)
            }
        }
    }

    /** Used in onOperateMicItem(): requests the seat at the given position in the current room. */
    internal class OperateMicItemSeatLambda(
        private val owner: VoiceRoomFragment,
        private val position: Int,
    ) : Function0<Unit> {
        override operator fun invoke() {
            // Runs only after the audio permission callback fires, using the room id current at
            // that time.
            val roomId = owner.roomId
            owner.mVoiceLiveViewModel.requestTakeSeat(roomId, position)
        }
    }

    internal class RegeneratePullErrorHandler(
        private val host: VoiceRoomFragment
    ) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Retries while fewer than 5 attempts were made and ClickUtils.isFastClick(-1, 1500L)
            // returns false: counts 0 to 4 retry and rise to 5, the next failure leaves the room,
            // and a fast-click result below 5 neither retries nor leaves. Every failure is logged.
            if (host.micIndex < 5 && !ClickUtils.isFastClick(-1, 1500L)) {
                host.micIndex++
                host.mVoiceLiveViewModel.requestRegeneratePullStream(host.roomId)
            } else {
                if (host.micIndex >= 5) {
                    host.leaveVoiceRoom()
                }
            }
            LogReporter.getInstance().sendLog(
                "RegeneratePullStream",
                "VoiceRoom:errorCode=${code}:msg=$msg"
            )
        }
    }

    internal class RegeneratePullHandler(
        private val host: VoiceRoomFragment
    ) : (RegeneratePullVo?) -> Unit {
        override fun invoke(vo: RegeneratePullVo?) {
            // Success resets the retry count, decrypts the new URL and restarts playback with it.
            vo?.let {
                host.micIndex = 0
                host.streamUrl = CommonUtils.getInstance2().decrypt(it.pullStreamUrl, it.nonce)

                //播放
                host.voiceManager?.startPlay(host.streamUrl)
            }
        }
    }

    /** Error callback used in initObserver(): shows the message, "null" when there is none. */
    internal object InitObserver5ToastLambda : Function2<Int?, String?, Unit> {
        override operator fun invoke(_p1: Int?, msg: String?) {
            ToastUtils.showToast(msg.toString())
        }
    }

    /** Success callback used in initObserver(): shows the returned message. */
    internal object InitObserver6ToastLambda : Function2<Any?, String?, Unit> {
        override operator fun invoke(_p1: Any?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }

    /** Success callback used in initObserver(): shows the returned message. */
    internal object InitObserver7ToastLambda : Function2<Any?, String?, Unit> {
        override operator fun invoke(_p1: Any?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }

    /** Error callback used in initObserver(): shows the message. */
    internal object InitObserver8ErrorLambda : Function2<Int?, String?, Unit> {
        override operator fun invoke(_p1: Int?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }

    /** Success callback used in initObserver(): shows the returned message. */
    internal object InitObserver8ToastLambda : Function2<Any?, String?, Unit> {
        override operator fun invoke(_p1: Any?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }

    internal object FollowBlackErrorHandler : (Int?, String?) -> Unit {
        /**
         * Only shows the error message; the loading state is left as it is.
         */
        override fun invoke(code: Int?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }
}
