/*
 * Runs one live room for a viewer: it plays the room's pull stream through the activity's
 * LivePlayerManager, joins the room's IM group, and turns room events from the LiveRoomListener
 * and LiveRoomObserver callbacks into UI, dialogs and requests. initView reads the arguments,
 * builds playUrl, decides whether playback starts and installs a player observer. initData
 * registers the IM listener, creates liveDialogManager and binds the widgets, then initObserver
 * subscribes to view model results, which the nested function classes handle. roomId, liveInfo,
 * playUrl and flags such as inPkMode, sentFromPanel and skipStatusChange are shared between
 * callbacks and handlers. Leaving runs closeLinkMic, then exitRoom; onDestroyView's releaseRoom
 * leaves the IM group unless keepRoomAlive or isFloatWindow is set.
 */
package com.module.livepull.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.view.isVisible
import androidx.core.view.postDelayed
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.google.gson.Gson
import com.hoho.base.BaseApp
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.observeNotNull
import com.hoho.base.ext.observeResult
import com.hoho.base.ext.observeState
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GuidePresentVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.ui.dialog.AwardDialog as RedPacketAwardDialog
import com.hoho.base.utils.ClickUtils
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.AppUtils as EventReporter
import com.hoho.base.utils.FlowCountDownUtil
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.PermissionsUtil
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.ImSdkImpl
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.liveroom.link.SignallingManager as LinkInvitationHelper
import com.module.live.manager.LiveDialogManager
import com.module.live.manager.LiveInfoReporter
import com.module.live.manager.LivePlayerManager
import com.module.live.manager.LiveViewStubHolder
import com.module.live.model.Data
import com.hoho.base.model.DecorateLiveRoomItemVo
import com.module.live.model.LiveFollowMenuItemClickVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveLikeVo
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgJackpotListVo
import com.module.live.model.LiveMsgJackpotVo
import com.module.live.model.LiveMsgJoin
import com.module.live.model.LiveMsgSuperJackpotVo
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveRecommendVo
import com.module.live.model.LiveRoomChatArea
import com.module.live.model.PkInfoVo
import com.module.live.model.SignallingVo
import com.module.live.model.TurntableInitVo
import com.module.live.model.TurntableStartVo
import com.module.live.model.UpdateLiveInfoVo
import com.module.live.model.VipPacketGameVo
import com.module.live.observer.LiveRoomListener
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.observer.LiveRoomObserver
import com.module.live.trtcroom.RoomStickerInfo
import com.module.live.ui.dialog.LiveKickOutTipDialog
import com.module.live.ui.widget.LiveMenuView
import com.module.live.ui.widget.LivePkProgress
import com.module.live.ui.widget.LivePullMenuPreview
import com.module.live.ui.widget.LiveRoomPassWordLayout
import com.module.live.ui.widget.LiveTicketsLayout
import com.module.live.ui.widget.PkStateLayout
import com.module.live.ui.widget.RainingRedPacketViewV2
import com.module.live.ui.widget.TCAudioViewHelper
import com.module.live.ui.widget.TurntableView
import com.module.live.ui.widget.fullgift.LiveFullScreenGiftView
import com.module.live.ui.widget.gifView.PkGifLayoutView
import com.module.live.utils.LiveImEventListener
import com.module.live.utils.LiveGuideHelper as LiveRoomEnterHelper
import com.module.live.vm.LinkViewModel
import com.module.live.vm.LiveHomeViewModel
import com.module.live.vm.LiveImViewModel
import com.module.live.vm.LiveViewModel
import com.module.livepull.floatlayout.LiveFloatManager
import com.module.livepull.ui.activity.LiveAudienceActivity
import com.module.livepull.ui.widget.LiveEndLayout
import com.module.livepull.ui.widget.LiveRoomLoadingView
import com.jalvedex.base.base.BaseTitleFragment
import com.tencent.rtmp.ui.TXCloudVideoView
import app.binding2.LiveRoomBinding
import app.image.ImageSource
import app.log2.Logger
import live.text.LiveMsgFactory as LiveMsgBuilder
import app.live.LivePlayerObserver

import live.text.LiveMsgFactory
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils

import com.module.live.model.RedPacketGrabVo
import com.hoho.base.model.FollowBlackVo
import com.module.live.model.RegeneratePullVo
import com.hoho.base.utils.LogReporter
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.TicketBuyVo
import com.jalvedex.R
import com.hoho.base.utils.MmkvStore
import com.hoho.base.other.AppRouter
import com.module.live.liveroom.link.SignallingManager

class LivePullFragment : BaseTitleFragment<LiveRoomBinding>(), LiveRoomListener, LiveRoomObserver {

    private var audioViewHelper: TCAudioViewHelper? = null
    /**
     * Room details from the arguments. LivePullFragmentInitObserver19_1 replaces the whole object,
     * and the callbacks change its liveStatus, ticket, roomType, admin and mic in place.
     */
    private var liveInfo: LiveInfoVo? = null
    private var liveEndLayout: LiveEndLayout? = null
    private var turntableView: TurntableView? = null
    /**
     * Set by exitRoom before the activity finishes. releaseRoom reads it and keeps the IM group
     * joined while the room moves into the float window.
     */
    private var isFloatWindow: Boolean = false
    /**
     * Set when the activity switches rooms or a room password is submitted. releaseRoom then skips
     * leaving the IM group and releasing the link view.
     */
    private var keepRoomAlive: Boolean = false

    private var pkProgress: LivePkProgress? = null
    private var pkStateLayout: PkStateLayout? = null
    private var pkGifView: PkGifLayoutView? = null

    /**
     * Gift count of the last panel send. GiftGiveResultHandler stamps it on the sent gift while
     * sentFromPanel is true, and uses it as fastClickCount when the gift won presents.
     */
    private var giftCount: Int =0
    private var giftComboCount: Int =0  //连击次数
    /**
     * Taken from liveInfo in initView, or from the activity view model for a password room. It is
     * 0 when neither source has one, and leaveRoom then skips the quit request.
     */
    private var roomId: Long = 0L
    /**
     * Minimum wealth level for the turntable entry, taken from the necessary-data answer. Until
     * that answer arrives it is 0, so onTurntableStart shows the entry to any user.
     */
    private var wealthLevelRequired: Int =0
    /**
     * Holds the follow state despite its name. updateFollowState writes it, and showLiveEnd passes
     * it to the end page's setFollowed.
     */
    private var linkModeEnabled: Boolean =false
    /**
     * True while the stream is in PK. The player observer's PK lambda sets it; pause handling,
     * menu visibility and gift display read it.
     */
    private var inPkMode: Boolean =false
    /**
     * Records a preparing PK signal that arrived before the stream entered PK. The player
     * observer's PK lambda clears it after calling onPreparePK once.
     */
    private var preparePkPending: Boolean =false
    /**
     * Last gift sent from the gift panel, with roomId and target already filled in. Combo taps and
     * GiftWonCountHandler resend this object.
     */
    private var pendingGift: GiftGivePostData? = null
    private var fullScreenGiftView: LiveFullScreenGiftView? = null
    /**
     * True while sends come from the gift panel. It turns false when the panel closes into the
     * combo view, and it decides where GiftGiveResultHandler takes count and fastClickCount from.
     */
    private var sentFromPanel: Boolean =false
    /**
     * Red packets waiting to be opened, in arrival order. Its size is the count shown on
     * activeLayout, and onClickRedPacket opens its first entry.
     */
    private var redPacketList: ArrayList<LiveRoomRedPacketVo> =ArrayList()
    /**
     * Whether the PK background is the one currently requested. updateRoomBackground reloads the
     * image only when this value changes.
     */
    private var isBgBlurred = false

    /**
     * Set by onUpdateLiveInfo so that the next resume signal does not restart playback;
     * onLivePauseChanged clears it after one skip.
     */
    private var skipStatusChange: Boolean =false

    /**
     * Last turntable JSON from the turntable_data bus. It is kept so a turntable view loaded later
     * in onShowTurntable starts with it.
     */
    private var turntableData: String ? =null

    private var livePlayerManager: LivePlayerManager? = null
    private var playerObserver: LivePlayerObserver? = null
    private var videoView: TXCloudVideoView? = null
    /**
     * Defaults to 5, as newInstance does. initView overwrites it from the arguments, where a
     * missing key reads as 0. A value of 7 with no liveInfo selects the password branch in
     * initData.
     */
    private var liveType: Int?=5

    private var imListener: LiveImEventListener? = null

    /**
     * Pull address the player starts from. initView builds it, and ticket purchase, pull
     * regeneration and refreshed live info replace it with a decrypted address.
     */
    private var playUrl: String? = null

    private var roomState: Int = 0
    private var refreshFlag: Boolean = false

    /**
     * Packet whose grab or open is in flight. The grab result handlers remove this one from the
     * queue.
     */
    private var currentRedPacket: LiveRoomRedPacketVo? = null
    private var liveRoomLoadingView: LiveRoomLoadingView? = null
    private var liveDialogManager: LiveDialogManager? = null
    private var ticketsLayout: LiveTicketsLayout? = null
    private var passWordLayout: LiveRoomPassWordLayout? = null

    /**
     * msgIds of jackpot awards already shown, so a repeated award message opens no second dialog.
     * releaseRoom clears the list.
     */
    private var handledJackpotMsgIds: MutableList<String> = ArrayList()
    /**
     * Join message built from the necessary-data answer and sent as soon as that answer is
     * applied.
     */
    private var joinMsg: LiveMsgVo? = null
    /**
     * Counted pull regeneration failures. LivePullFragmentInitObserver18_2 quits the room after
     * five counted retries, and 18_1 resets the count on success.
     */
    private var pullRetryCount = 0


    /**
     * Turns true the first time refreshLiveMenu runs and is not reset anywhere in this class.
     * Until then the menu observers ignore the activity view model's menu lists.
     */
    private var menuNeedsRefresh = false

    /**
     * Swaps the room background between the PK drawable and the blurred room cover. Example: the
     * first call with false returns at once because isBgBlurred starts false, so initView's
     * blurred cover stays. A call with true loads the PK drawable, and a later false reloads the
     * blurred cover. An IllegalStateException from the load is swallowed after isBgBlurred already
     * holds the new value.
     */
    private fun updateRoomBackground(isPk: Boolean) {
        if (isBgBlurred == isPk) return
        isBgBlurred = isPk

        try {
            if (isPk) {
                binding.ivLiveRoomBg.loadImageWithCallback(
                    imageSource = ImageSource.fromResource(R.drawable.bg_live_pk),
                    width = 320,
                    height = 480,
                    isCircle = false
                )

            } else {
                binding.ivLiveRoomBg.loadImageWithCallback(
                    imageSource = ImageSource.fromCachedUrl(liveInfo?.roomImage),
                    width = 320,
                    height = 480,
                    placeholderRes = R.drawable.bg_live_room_placeholder,
                    blur = true,
                    blurRadius = 30,
                    isCircle = false
                )

            }
        } catch (e: IllegalStateException) {
        }
    }
    /**
     * Takes a grabbed or opened packet off the queue. The packet is passed to
     * activeLayout.addRedPacket, then the count is refreshed from the shortened list, so 3 queued
     * packets show 2. A packet that is not in the list leaves both the list and the count
     * unchanged.
     */
    private fun removeRedPacket(packet: LiveRoomRedPacketVo) {
        binding.activeLayout.addRedPacket(packet)
        redPacketList.remove(packet)
        binding.activeLayout.setCountDownTime(redPacketList.size)
    }

    /**
     * Shows the combo button for a gift just sent from the panel. Icon, count and id are refreshed
     * on every call, but the accumulated count and the combo timer are set up only on the first
     * display.
     */
    private fun openGiftCombo(gift: GiftVo, isFirstDisplay: Boolean) {
        binding.giftComboView.apply {
            visibility = View.VISIBLE
            setGiftAvatar(gift.icon)
            count = gift.count
            mGiftId = gift.presentId

            // 只有首次进入时才需要重置连击和开始计时
            if (isFirstDisplay) {
                setAccumulatedCount(giftComboCount)
                // A combo tap resends pendingGift, the last gift sent from the panel, with roomId and
                // target already filled in, at the tapped count.
                start(OpenGiftComboCount(gift, this@LivePullFragment))
            }
        }
    }

    /**
     * The three view models below are built directly, so each fragment instance gets its own.
     * mActivityViewModel is shared with the activity and carries room switching, menu lists and
     * keyboard height.
     */
    private val mLiveImViewModel: LiveImViewModel by lazy {
        LiveImViewModel()
    }

    private val mLiveViewModel: LiveViewModel by lazy {
        LiveViewModel()
    }

    private val mLinkViewModel: LinkViewModel by lazy {
        LinkViewModel()
    }
    /**
     * Current user, read once in initObserver. Its frame icon goes into outgoing gift messages.
     */
    private var userInfo: UserVo ?=null

    private val mActivityViewModel: LiveHomeViewModel by activityViewModels<LiveHomeViewModel> ()
    /**
     * Inflates the lazy ViewStubs (end page, PK views, pause layout, ticket, password, turntable,
     * overlays) and reports which ones are inflated.
     */
    private val mViewStubManager: LiveViewStubHolder by lazy {
        LiveViewStubHolder()
    }

    /**
     * Link mic button action. It is ignored within 500 ms of the last tap and while liveInfo is
     * null. Link status 0 asks for microphone permission and then applies for the mic. Status 2
     * asks for confirmation, turns room auto-scroll back on and exits the TRTC room. Any other
     * status asks for confirmation, resets the link UI to 0 and resets the service status.
     */
    private fun operateLinkMic() {
        if (ClickUtils.isFastClick(-1, 500L)) return
        liveInfo?.let {
            val status = CallRoomTRTCService.getInstance().linkStatus
            if (status != 0) {
                if (status != 2) {
                    liveDialogManager?.showConfirmDialog {
                        binding.linkView.setLinkMicUi(0)
                        CallRoomTRTCService.getInstance().resetStatus()
                    }
                } else {
                    liveDialogManager?.showConfirmDialog {
                        mActivityViewModel.autoScrollState().value = true
                        CallRoomTRTCService.getInstance().exitTRTCRoom2()
                    }
                }
            } else {
                activity?.let { activity ->
                    PermissionsUtil.requestMicPermission(activity) {
                        mLiveViewModel.requestLinkMic(roomId.toString())
                    }
                }
            }
        }
    }

    /**
     * Last necessary-data answer. It is passed to updateLiveDecorate whenever a decorate list
     * arrives.
     */
    private var liveNecessary : LiveNecessaryVo ?=null

    /**
     * 初始化所有监听器
     */
    private fun initListeners() {
        // The close button leaves without the float window, after the link mic check.
        binding.closeView.setOnClickListener {
            quitRoom(false)
        }

        // SVGA动画点击事件
        binding.svgaView.setOnClickListener {
            onLiveClickGift()
        }

        // 连麦相关按钮
        binding.linkView.findViewById<TextView>(R.id.tv_link_mic).setOnClickListener {
            operateLinkMic()
        }

        binding.linkView.findViewById<ImageView>(R.id.iv_link_mic).setOnClickListener {
            operateLinkMic()
        }

    }

    companion object {
        const val TAG = "NewLivePullFragment"
        const val KEY_LIVE_INFO = "live_info"
        const val KEY_LIVE_TYPE = "live_type"

        /**
         * Packs the room info and type into the arguments; initView reads both back. A null type
         * is stored as 5.
         */
        fun newInstance(liveInfo: LiveInfoVo?, liveType: Int? =5): LivePullFragment {
            val fragment = LivePullFragment()
            val args = Bundle()
            args.putSerializable(KEY_LIVE_INFO, liveInfo)
            args.putInt(KEY_LIVE_TYPE,liveType ?: 5)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Decides whether playback starts when the room opens. A ticket room (type 6) plays only when
     * the ticket is held and otherwise shows the ticket layout. Other rooms play only when
     * liveStatus is 1, so a room in any other status starts no player here.
     */
    private fun checkTicketState(liveInfo: LiveInfoVo) {
        when (liveInfo.roomType) {
            // 门票直播间
            6 -> {
                if (this.liveInfo?.ticket == true) {
                    livePlayerManager?.startPlay(playUrl)
                } else {
                    showTicketLayout(liveInfo.price)
                }
            }

            else -> {
                // 处理直播状态
                when (liveInfo.liveStatus) {
                    1 -> {
                        livePlayerManager?.startPlay(playUrl)
                    }

                }
            }
        }
    }

    /**
     * Ends or cancels the viewer's link mic before running callBack. While publishing, status true
     * exits at once; any other status shows a confirmation tip, and callBack(true) runs only when
     * the user confirms. While waiting (linkStatus 1), the link UI and status are reset, the seat
     * queue entry is deleted and callBack(false) runs. With no link at all, it only runs
     * callBack(false).
     */
    private fun closeLinkMic(status: Boolean? = false, callBack: (Boolean?) -> Unit ) {
        val trtcService = CallRoomTRTCService.getInstance()
        when {
            trtcService.isPublishing() -> {
                // 正在连麦中
                when (status) {
                    true -> {
                        mActivityViewModel.autoScrollState().value = true
                        CallRoomTRTCService.getInstance().exitTRTCRoom2()
                        callBack(true)
                    }

                    else -> {
                        liveDialogManager?.showTipDialog(
                            ResourceUtils.getString(
                               R.string.link_mic_exit_tip
                            ),
                            ResourceUtils.getString(
                               R.string.cancel
                            ),
                            ResourceUtils.getString(
                               R.string.link_mic_exit_confirm
                            )
                        ) {
                            mActivityViewModel.autoScrollState().value = true
                            CallRoomTRTCService.getInstance().exitTRTCRoom2()
                            callBack(true)
                        }
                    }
                }
            }

            trtcService.linkStatus == 1 -> {
                // 等待连麦中
                binding.linkView.setLinkMicUi(0)
                trtcService.resetStatus()
                mLinkViewModel.requestDeleteSeatQueue(roomId.toString(), UserManager.getDefault().userId.toString())
                callBack(false)
            }

            else -> {
                // 既没在连麦也没在等待
                callBack(false)
            }
        }
    }

    /**
     * Joins the room's IM group according to the room's status. Status 3 joins and shows the
     * offline cover. A ticket room joins only when the ticket is held; TicketBuyHandler joins
     * after a purchase. Other rooms show the pause state first when the status is 2, and then
     * join.
     */
    private fun handleLiveInfo(liveInfo: LiveInfoVo) {

        when(liveInfo.liveStatus){
            3 ->{
                mLiveImViewModel.enterGroup(liveInfo.roomId)
                showOfflineLiveInfo()
            }
            else ->{
                if(liveInfo.roomType == 6){
                    if (liveInfo.ticket){
                        mLiveImViewModel.enterGroup(liveInfo.roomId)
                        Logger.logDebug("enterGroup---ticket----${liveInfo.roomType}", TAG)
                        logDebug("mLiveInfoLiveData------roomId->${liveInfo.roomId}---roomType--${liveInfo.roomType}", TAG, true)
                    }
                }else{
                    if(liveInfo.liveStatus == 2){
                        onLivePauseChanged(true)
                    }
                    mLiveImViewModel.enterGroup(liveInfo.roomId)
                }
            }
        }
    }

    private fun showLiveEnd(list: List<LiveRecommendVo>?) {
        // Shows the end page once the room is over. It ends and hides the loading view, stops the
        // player and the title timer, and marks liveStatus 3, after which showTicketLayout no
        // longer shows the ticket layout. The end page comes from a lazily inflated stub and
        // receives the follow state and the recommendations.
        liveRoomLoadingView?.playAnimation()
        liveRoomLoadingView?.visibility = View.GONE
        // 停止播放
        livePlayerManager?.stopPlay()
        // The title's live duration stops with the live.
        binding.titleLayout.onDestroy()

        liveInfo?.liveStatus = 3
        binding.scrollHost.visibility = View.GONE
        // The end page has its own Close.
        binding.closeView.visibility = View.GONE
        //控制ui显示
        val stubBinder = mViewStubManager.inflateLeft(binding.lazyStub2)
        stubBinder?.let { binder->
            liveEndLayout = binder.findViewById(R.id.live_end_layout)
            liveEndLayout?.apply {
                visibility = View.VISIBLE
                setFollowed(linkModeEnabled)
                showLiveInfo(liveInfo, list)
            }
        }
    }

    // 退出
    private fun exitRoom(floatWindow: Boolean) {
        // Stops the player, then either hands the room to the float window or leaves it, and
        // finishes the activity. isFloatWindow is stored before finish so that releaseRoom, which
        // runs from onDestroyView, keeps the IM group for the float window.
        livePlayerManager?.stopPlay()

        isFloatWindow= floatWindow
        if (floatWindow) {
            // 悬浮窗处理
            liveInfo?.let { LiveFloatManager.getInstance().showFloat(it) }
        } else {
            // 直接退出
            leaveRoom(roomId)
        }
        activity?.finish()
    }

    /**
     * Starts the gift guide at most once a day. When the stored first-enter time is not on today's
     * date, a countdown of duration (180 when null) ends by opening the guide gift dialog.
     * ShowGuideDialogPresent handles the user's choice and stores the new time.
     */
    private fun showGuideDialog(resultList: List<GuidePresentVo>, duration: Int? ) {
        val lastEnterTime = SpUtils.getLong("first_enter_live_room")
        val currentTime = TimeUtils.currentTime()

        if (!TimeUtils.isSameDay(lastEnterTime, currentTime)) {
            FlowCountDownUtil.countDown(
                duration = duration ?: 180,
                onTick = { },
                onFinish = {
                    liveDialogManager?.showLiveGuideGift(resultList, ShowGuideDialogPresent(this))
                },
                lifecycleScope = lifecycleScope
            )

        }
    }

    /**
     * Offline state. It ends and hides the loading animation, then shows the anchor's portrait
     * blurred, together with the title text. The player observer hides both once playback starts.
     */
    private fun showOfflineLiveInfo() {
        liveRoomLoadingView?.playAnimation()
        liveRoomLoadingView?.visibility = View.GONE

        binding.coverImage.apply {
            visibility = View.VISIBLE
            loadImageWithCallback(
                ImageSource.fromCachedUrl(liveInfo?.portrait),
                blur = true, blurRadius = 25
            )
        }
        binding.titleText.visibility = View.VISIBLE

    }

    /**
     * Subscribes to the view model results the room uses, with the fragment as lifecycle owner. It
     * runs last in initData, after the dialog manager and widgets exist.
     */
    private fun initObserver() {
        mLiveImViewModel.enterGroupResult.observe(this){ result->
            result.result({ LivePullFragmentInitObserver1_1(this)(it) }, LivePullFragmentInitObserver1_2)
        }

        mLiveViewModel.getLiveNecessary().observe(this) { state ->
            state.observeResult(
                hasData = { liveNecessary = it; LivePullFragmentInitObserver2_1(this)(it) },
                isError = { }
            )
        }

        // userInfo is assigned only here, so a later profile change does not reach it.
        UserManager.getDefault().userVo?.let {
            userInfo = it
        }
        mLiveViewModel.getLiveInfo().observe(this) { state ->
            state.observeState(
                hasData = LivePullFragmentInitObserver4_1(this),
                isError = { }
            )
        }
        mLiveViewModel.getRecommendList().observe(this) { state ->
            state.observeState(
                hasData = RecommendListHandler(this),
                isError = { }
            )
        }

        mLiveViewModel.getFollowResult().observe(this) { state ->
            state.observeState(
                hasData = FollowResultHandler(this),
                isError = ToastErrorHandler(this),
                isFinish = { }
            )
        }

        mLiveViewModel.getGiftGiveResult().observe(this) {
            it.observeState(
                hasData = GiftGiveResultHandler(this),
                isError = GiftGiveErrorHandler(this),
                isEmpty = { }
            )
        }

        // The more button is enabled only for an unread count above 0; a null answer disables it.
        mLiveViewModel.getMsgCountLiveData.observe(this) {
            binding.bottomLayout.setMoreEnabled(it != null && it.unReadMsgCount > 0)
        }

        mLiveViewModel.getTicketBuy().observe(this){state->
            state.observeResult(
                hasData = TicketBuyHandler(this),
                isError = TicketErrorHandler(this)
            )
        }

        mLiveViewModel.getRoomInfo().observe(this){ state->
            state.observeResult(
                hasData = LivePullFragmentInitObserver10_1(this),
                isError = { }
            )
        }
        mLiveImViewModel.leaveGroupResult.observe(this) {
            audioViewHelper?.releaseAll()
        }

        mLiveViewModel.messageData().observe(this){state->
            state.observeResult(
                hasData = LivePullFragmentInitObserver12_1(this),
                isError = LivePullFragmentInitObserver12_2
            )
        }


        // A grab answer first removes currentRedPacket from the queue. The handlers then show the
        // records dialog or a fallback dialog.
        mLiveViewModel.getRedPacketGrabState().observeNotNull(this) { state ->
            state.observeResult(
                hasData = { currentRedPacket?.let { removeRedPacket(it) }; LivePullFragmentInitObserver13_1(this)(it) },
                isError = LivePullFragmentInitObserver13_2(this)
            )
        }

        // Turntable data arrives as JSON on the bus. It is stored for a later onShowTurntable and
        // pushed into the turntable view only when its stub is inflated. Its num drives the red
        // point: null or 0 shows none, 2 shows it.
        LiveDataBus.getDefault().with("turntable_data", String::class.java).observe(this) { newValue: String? ->
            newValue?.let {
                turntableData = newValue
                //如果可以显示转盘
                if(mViewStubManager.isTopInflated()){
                    turntableView?.setInitTurntable(newValue)
                }
                val initData = GsonUtils.fromJson(newValue, TurntableInitVo::class.java)
                val showRedPoint = (initData.num ?: 0) > 0
                binding.activeLayout.setTurntableCount(showRedPoint,initData)
            }
        }

        // A room switch shows loading and keeps the IM group joined when this fragment is
        // released.
        mActivityViewModel.switchRoom().observe(this){ isActive ->
            if(isActive){
                showLoading()
                keepRoomAlive = true
            }
        }

        // A height above 400 px counts as an open keyboard: the content scrolls up by that height,
        // and the bottom bar, gift lane, packet game and join notices hide. Any smaller height,
        // including 0, restores them and scrolls back.
        mActivityViewModel.getKeyboardHeight().observe(this) { height ->
            if (height > 400) {
                binding.scrollHost.scrollTo(0, height)
                binding.bottomLayout.visibility = View.GONE
                binding.gifView.visibility = View.GONE
                binding.packetGameLayout.setViewShow(false)
                binding.userJoinLayout.visibility = View.GONE
            }else{
                binding.bottomLayout.visibility = View.VISIBLE
                binding.gifView.visibility = View.VISIBLE
                binding.userJoinLayout.visibility = View.VISIBLE
                binding.packetGameLayout.setViewShow(true)
                binding.scrollHost.scrollTo(0, 0)
            }
        }

        mLiveViewModel.getFollowBlack().observe(this) { state ->
            state.observeResult(
                hasData = LivePullFragmentInitObserver17_1(this),
                isError = LivePullFragmentInitObserver17_2
            )
        }
        // Pull regeneration is requested when the player stops without playing. Success restarts
        // play; failure retries through the live info.
        mLiveViewModel.getRegeneratePull().observe(this) { state ->
            state.observeResult(
                hasData = LivePullFragmentInitObserver18_1(this),
                isError = LivePullFragmentInitObserver18_2(this)
            )
        }

        // Refreshed live info replaces only playUrl and liveInfo; playback is not restarted here.
        mLiveViewModel.getLiveInfoRefresh()
            .observe(this) { state -> state.observeResult(hasData = LivePullFragmentInitObserver19_1(this)) }

        // The menu observers below apply their lists only after refreshLiveMenu has set
        // menuNeedsRefresh.
        mActivityViewModel.liveBanners.observe(this) { liveRoomItem->

            binding.menuView.appendBrowseList(liveRoomItem)
        }

        // Recommendations replace the menu's list only while the user has not browsed it, so a
        // list already browsed is kept.
        mActivityViewModel.recommendList().observe(this) { recommendItem ->
            if (menuNeedsRefresh && !binding.menuView.getHasBrowsed()) {
                binding.menuView.setRecommendList(recommendItem)
            }
        }

        mActivityViewModel.refreshState().observe(this) { isVisible ->
            if (isVisible == false && menuNeedsRefresh) {
                // refreshState false marks the end of the menu's data only after the menu has been
                // prepared.
                binding.menuView.markNoMoreData()
            }
        }

        mActivityViewModel.decorateLiveRooms.observe(this) { list ->
            if (menuNeedsRefresh) {
                binding.menuView.setDecorateList(list)
                mLiveViewModel.updateLiveDecorate(list, liveNecessary)
            }
        }

        mActivityViewModel.followMenuInitList().observe(this) { followMenu ->
            if (menuNeedsRefresh && followMenu != null) {
                // Missing page numbers default to 1, so a list without them is treated as a single
                // page.
                binding.menuView.updateFollowList(followMenu.initFollowList, followMenu.currentPage ?:1, followMenu.totalPage ?:1)
            }
        }

        mActivityViewModel.followMenuMoreList().observe(this) { followMenuUpdate ->
            if (menuNeedsRefresh && followMenuUpdate != null) {
                // The empty flag is true only for an empty list. A null list gives false, because
                // null compared with 0 is false.
                binding.menuView.showFollowList(followMenuUpdate.followList, followMenuUpdate.followList?.size == 0)
            }
        }

        // Observed with an empty body.
        mLiveViewModel.getLiveEndState().observe(this) { }
    }

    /**
     * Starts the loading animation, but only while the fragment is attached to an activity.
     */
    override fun showLoading() {
        activity?.let {
            liveRoomLoadingView?.loadAnimation()
        }
    }


    /**
     * Inflates the PK state and progress stubs and gives both the dialog manager. It runs on every
     * PK info signal, on entering PK and on a necessary-data answer that carries PK info, and each
     * time it re-reads both views from the binders the holder returns.
     */
    private fun initPkViews() {

        // 初始化 pkStateLayout
        mViewStubManager.inflateCenter(binding.lazyStub6)?.let { binder ->
            pkStateLayout = binder.findViewById(R.id.pk_state_layout)
            pkStateLayout?.setDialogManager(liveDialogManager)
        }

        // 初始化 livePkProgress
        mViewStubManager.inflateFooter(binding.lazyStub5)?.let { binder ->
            val progress: LivePkProgress? = binder.findViewById(R.id.live_pk_progress)
            pkProgress = progress
            progress?.setDialogManager(liveDialogManager)
        }
    }

    /**
     * Prepares the live menu when its arrow hides or it is opened. It asks the activity for more
     * rooms when the menu has not been browsed or no decorate list is cached, and then applies any
     * cached decorate list. Exceptions from either step are swallowed.
     */
    fun refreshLiveMenu() {
        menuNeedsRefresh = true
        val menuView = binding.menuView
        try {
            if (!menuView.getHasBrowsed() || mActivityViewModel.decorateLiveRooms.value == null) {
                logDebug("-->onRefreshCurrentListLiveHome")
                mActivityViewModel.hasMore.value = true
            }
            if (mActivityViewModel.decorateLiveRooms.value != null && menuNeedsRefresh) {
                menuView.setDecorateList(mActivityViewModel.decorateLiveRooms.value!!)
            }
        } catch (throwable: Exception) {

        }

    }

    /**
     * Public exit. exitRoom runs only when closeLinkMic calls back, which a cancelled link mic
     * confirmation does not do.
     */
    fun quitRoom(isFloatWindow: Boolean) {
        closeLinkMic { exitRoom(isFloatWindow) }
    }

    /**
     * Ends or cancels the link mic without leaving the room.
     */
    fun onCloseLinkMic() {
        closeLinkMic { }
    }

    /**
     * Results come back through getGiftGiveResult to GiftGiveResultHandler or
     * GiftGiveErrorHandler.
     */
    private fun sendGift(data: GiftGivePostData) {
        mLiveViewModel.requestBodyGiveGiftV2(data)
    }

    private fun sendImMessage(msg: LiveMsgVo) {
        // Sends to the group of the current roomId.
        mLiveImViewModel.sendMessage(roomId, msg)
    }

    // 红包雨期间屏蔽菜单滑动并隐藏入口
    private fun setRedPacketRainVisible(show: Boolean) {
        if (show) {
            binding.pullMenuPreview.setInterceptTouch(true)
            binding.svgaView.visibility = View.GONE
            binding.closeView.visibility = View.GONE
        } else {
            binding.pullMenuPreview.setInterceptTouch(false)
            binding.svgaView.visibility = View.VISIBLE
            binding.closeView.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the follow state: it is stored, the title's follow control is shown or hidden to
     * match, and the follow prompt layout is released once the user follows.
     */
    private fun updateFollowState(isFollowed: Boolean) {
        linkModeEnabled = isFollowed
        binding.titleLayout.setFollowVisible(isFollowed)
        if (isFollowed) {
            binding.followLayout.release()
        }
    }

    /**
     * Tears the room down from onDestroyView while the binding still exists. The IM group is left
     * and the link view released only when the fragment is neither switching rooms nor moving into
     * the float window. Listeners, widgets, the turntable (when inflated), the video view and the
     * jackpot ids are cleared in every case, and the turntable_data bus is called. Nulling
     * liveDialogManager turns later dialog calls made with ?. into no-ops.
     */
    private fun releaseRoom() {
        LiveMsgBuilder.clear()
        if (!keepRoomAlive && !isFloatWindow) {
            Logger.printLog("退出roomId:$roomId::释放", TAG)
            mLiveImViewModel.leaveGroup(roomId)
            binding.linkView.release()
        }
        LiveRoomListenerManager.getInstance().removeListener(this)
        imListener?.let {
            ImSdkImpl.removeListener(it)
            it.setListener(null)
        }
        binding.giftFloatLayout.release()
        binding.packetGameLayout.release()
        liveEndLayout?.onDestroy()
        if (mViewStubManager.isTopInflated()) {
            turntableView?.release()
        }
        binding.effectView.stopAnimation(true)
        handledJackpotMsgIds.clear()
        videoView?.removeVideoView()
        videoView = null
        LiveDataBus.getDefault().with("turntable_data").call()
        liveDialogManager = null
        logDebug("liveRoomFreed--->")
    }

    /**
     * Leaves the IM group and, for a nonzero room id, tells the server that the viewer quit.
     */
    private fun leaveRoom(roomId: Long) {
        mLiveImViewModel.leaveGroup(roomId)
        if (roomId != 0L) {
            mLiveViewModel.requestLiveQuit(roomId.toString())
        }
        Logger.logDebug("--" + roomId + "----返回键退出服务器-----", TAG)
    }

    /**
     * Covers the content with a full-screen red packet rain view and blocks the menu swipe and the
     * gift and close buttons while it runs. When the rain ends, the view is removed, those
     * controls return and an award dialog opens if an award came back. Without a context nothing
     * happens.
     */
    private fun onShowFullRainingRedPacket(currentRedPacketId: Long?) {
        context?.let {
            val redPacketRainView = RainingRedPacketViewV2(it)


            redPacketRainView.layoutParams = Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.contentLayout.addView(redPacketRainView)
            setRedPacketRainVisible(true)
            redPacketRainView.start(
                currentRedPacketId,
                lifecycle
            ) { clickCount: Int, award ->
                Logger.logInfo("红包雨连击次数：$clickCount")
                binding.contentLayout.removeView(redPacketRainView)
                setRedPacketRainVisible(false)
                if (award != null) {
                    RedPacketAwardDialog.newInstance(award.award)
                        .showDialog(childFragmentManager)
                }
            }
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater; the inflater and container parameters are
     * not used.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LiveRoomBinding {
        return LiveRoomBinding.inflate(layoutInflater)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Builds the room from the arguments: background, gift button animation, render view,
        // roomId and playUrl. checkTicketState then decides playback and handleLiveInfo joins the
        // IM group, before the player observer and menu listeners are set.
        EventReporter.onEvent("live_room_browse")
        arguments?.let {
            liveInfo = it.getSerializable(KEY_LIVE_INFO) as? LiveInfoVo
            liveType = it.getInt(KEY_LIVE_TYPE)
        }
        binding.ivLiveRoomBg.loadImageWithCallback(
            imageSource = ImageSource.fromCachedUrl(liveInfo?.roomImage),
            width = 320,
            height = 480,
            placeholderRes = R.drawable.bg_live_room_placeholder,
            blur = true,
            blurRadius = 30,
            isCircle = false
        )

        binding.svgaView.loadImageWithCallback(
            imageSource = ImageSource.fromUrl("file:///android_asset/sv/live_send_gift.svga"),
            isCircle = false
        )
        videoView = view?.findViewById(R.id.video_view)
        liveRoomLoadingView = binding.loadingView
        // The player manager comes from LiveAudienceActivity. Under any other activity it stays
        // null, and every player call in this class is skipped.
        livePlayerManager = (activity as? LiveAudienceActivity)?.getLiveManager()
        livePlayerManager?.setRenderView(videoView)
        roomId = liveInfo?.roomId ?: 0L
        // The first playUrl joins the pull address and nonce through buildPullUrl; every later
        // address comes from decrypt.
        liveInfo?.let { liveInfoItem->
            playUrl = CommonUtils.getInstance().buildPullUrl(liveInfoItem.pullStreamUrl , liveInfoItem.nonce)

            checkTicketState(liveInfoItem)

            handleLiveInfo(liveInfoItem)
        }
        // The observer takes three lambdas: loading and playing state, playback progress, and PK
        // mode. It is also kept in playerObserver so that onLiveReset can call the PK lambda
        // directly.
        livePlayerManager?.setPlayerObserver(
            LivePlayerObserver(
                { isLoading: Boolean, isPlaying: Boolean ->
                    if (isLoading) {
                        // Loading starts the loading animation; any other state ends it. Playing
                        // marks status 1 and hides the offline cover and title.
                        showLoading()
                    } else {
                        liveRoomLoadingView?.playAnimation()
                    }
                    if (isPlaying) {
                        liveInfo?.liveStatus = 1
                        if (binding.coverImage.isVisible) {
                            binding.coverImage.visibility = View.GONE
                            binding.titleText.visibility = View.GONE
                        }
                    }
                    // A player that has stopped loading without playing asks for a regenerated
                    // pull stream. LivePullFragmentInitObserver18_1 and 18_2 handle the answer.
                    if (!isLoading && !isPlaying) {
                        mLiveViewModel.requestRegeneratePullStream(roomId)
                    }
                },
                { position: Long, duration: Long ->
                    val info = liveInfo
                    // Each progress report carries position and duration, the player's start time
                    // (0 without a manager) and the current playUrl.
                    val startTime = livePlayerManager?.getStartTimeNanos() ?: 0L
                    LiveInfoReporter.reportLiveInfo(info, position, startTime, duration, playUrl)
                },
                { isPk: Boolean ->
                    inPkMode = isPk
                    // Entering PK swaps the background, takes the gift lane out of live mode and
                    // shows the PK views, telling the state layout whether this user is the
                    // anchor. Leaving PK resets and hides both views, but only when the center
                    // stub was inflated.
                    updateRoomBackground(isPk)
                    binding.gifView.setLiveMode(!isPk)
                    if(isPk) {
                        initPkViews()
                        pkStateLayout?.setAnchor(UserManager.getDefault().userId == liveInfo?.userId)
                        // A prepare signal that arrived before the stream entered PK is replayed
                        // here, once.
                        if (preparePkPending) {
                            preparePkPending = false
                            pkStateLayout?.onPreparePK()
                        }
                        pkStateLayout?.visibility = View.VISIBLE
                        pkProgress?.visibility = View.VISIBLE
                    }else{
                        if (mViewStubManager.isCenterInflated()) {
                            pkProgress?.apply {
                                reset()
                                visibility = View.GONE
                            }
                            pkStateLayout?.apply {
                                resetState()
                                visibility = View.GONE
                            }
                        }
                    }
                }
            ).also { playerObserver = it }
        )
        // ========== 设置监听器 ==========
        binding.pullMenuPreview.setMenuListener(object : LivePullMenuPreview.MenuListener {
            override fun onMenuStateChanged(isMenuHidden: Boolean) {
                // While in PK, the PK views follow the menu: they are shown while the menu is not
                // hidden and hidden while it is. Exceptions from the views are swallowed.
                if (inPkMode) {
                    try {
                        pkStateLayout?.visibility = if (!isMenuHidden) View.VISIBLE else View.GONE
                        pkProgress?.visibility = if (!isMenuHidden) View.VISIBLE else View.GONE
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onMenuArrowHidden() {
                // Hiding the menu arrow prepares the menu content.
                refreshLiveMenu()
            }

            override fun onTap() {
            }
        })

        // Menu actions are forwarded as values on the activity view model; this fragment does not
        // act on them itself.
        binding.menuView.setLiveMenuInterface(object : LiveMenuView.LiveMenuInterface {
            override fun onRecommendClick(item: LiveHomeVo) {
                mActivityViewModel.selectedLiveRoom.value = item
            }

            override fun onFollowItemClick(
                item: LiveHomeVo,
                itemList: List<LiveHomeVo>,
                localPosition: Int,
                currentPage: Int
            ) {
                mActivityViewModel.getMenuItemClick().value = LiveFollowMenuItemClickVo(
                    item,localPosition,itemList,currentPage
                )
            }

            override fun onCloseClick() {
                binding.pullMenuPreview.hideMenu()
            }

            override fun onLoadMore(isFollow: Boolean) {
                // A follow list asks for more through menuEnabled, and the recommend list through
                // menuVisible.
                when(isFollow){
                    true -> mActivityViewModel.menuEnabled.value = true
                    false -> mActivityViewModel.menuVisible.value = true
                }
            }

            override fun onDecorateSelected(item: DecorateLiveRoomItemVo) {
               mActivityViewModel.decorateRoomItem.value = item
            }
        })


    }

    override fun initData() {
        // Runs after initView. It shows the enter guide, registers this fragment with the IM and
        // room listener managers, and creates liveDialogManager before the widgets that take it.
        // initObserver runs last, after the widgets are bound to liveInfo.
        LiveRoomEnterHelper().showGuide(childFragmentManager)
        // The IM listener gets roomId as initView set it; the password branch below reads roomId
        // afterwards.
        val listener = LiveImEventListener(roomId)
        imListener = listener
        listener.setListener(this)
        ImSdkImpl.addListener(listener)
        LiveRoomListenerManager.getInstance().addListener(this)
        initListeners()
        liveDialogManager = activity?.let { LiveDialogManager(it, liveInfo) }
        // The link view gets its own way to ask for a regenerated pull stream.
        binding.linkView.bindLiveRoom(livePlayerManager, liveInfo, onRegeneratePull = {
            mLiveViewModel.requestRegeneratePullStream(roomId)
        })
        liveInfo?.let { info ->
            binding.activeLayout.setup(false, childFragmentManager, lifecycle)
            binding.titleLayout.bind(lifecycle, info, liveDialogManager)
            binding.userJoinLayout.bindLifecycle(lifecycle)
            binding.bottomLayout.setData(liveDialogManager, info)
            binding.msgLayout.setData(info)
            // Any relationType other than 0 shows the room as followed.
            // LivePullFragmentInitObserver2_1 uses 0 to decide whether the guide runs.
            updateFollowState(info.relationType != 0)
            binding.followLayout.setData(info)
            binding.bottomLayout.isShowGame(info.game == true)
            showQuickTalk()
        }
        // 加密房间：先输入密码
        if (liveInfo == null && liveType == 7) {
            // Without room info, the id comes from the activity view model and defaults to 0. The
            // password layout is shown, and requestRoomInfo fills it through
            // LivePullFragmentInitObserver10_1. Every other room shows loading until the player
            // reports.
            roomId = mActivityViewModel.getRoomId().value ?: 0L
            mViewStubManager.inflateHeader(binding.lazyStub3)?.let { binder ->
                val layout: LiveRoomPassWordLayout? = binder.findViewById(R.id.live_room_password_layout)
                passWordLayout = layout
                layout?.visibility = View.VISIBLE
            }
            mLiveViewModel.requestRoomInfo(roomId)
        } else {
            showLoading()
        }
        initObserver()
    }

    /**
     * Quick phrases come from the app config. Tapping one sends it as a text message with the
     * viewer's admin flag and hides the quick talk row. Without a config or a phrase list, neither
     * widget gets phrases.
     */
    private fun showQuickTalk() {
        BaseApp.getInstance().getAppConfig()?.let {
            it.liveRoomTalks?.let { quickTalks ->
                binding.bottomLayout.setQuickTallList(quickTalks)
                binding.quickTalkView.setQuickTalks(quickTalks) { quickMessage: String ->
                    sendImMessage(LiveMsgBuilder.newTextMsg(quickMessage, liveInfo?.admin ?: false))
                    binding.quickTalkView.visibility = View.GONE
                }

            }
        }
    }

    private fun updateRedPacketCountdown(seconds: Int?) {
        // A null value starts no countdown.
        seconds?.let {
            binding.redPacketCountDown.startCountDown(lifecycleScope, it)
        }
    }

    private fun showTicketLayout(price: String?) {
        // A ticket room whose ticket is not held and which has not ended (status 3) shows the
        // ticket layout with its price and stops the player. Once the ticket is held, the live
        // info is requested again instead. Example: onUpdateLiveInfo switching the room to type 6
        // for a viewer without a ticket stops playback and shows the price.
        if (liveInfo?.ticket != true && liveInfo?.liveStatus != 3) {
            mViewStubManager.inflateFloat(binding.ticketStub as? ViewStub)?.let { binder ->
                val layout: LiveTicketsLayout? = binder.findViewById(R.id.live_tickets_layout)
                ticketsLayout = layout
                layout?.apply {
                    visibility = View.VISIBLE
                    setPrice(price)
                }
            }
            livePlayerManager?.stopPlay()
            return
        }
        if (liveInfo?.ticket == true) {
            mLiveViewModel.requestLiveInfo(roomId)
        }
    }

    override fun onTurntableEnd() {
        // Clears the turntable entry, its count and the turntable view for the room in liveInfo (0
        // without one).
        val currentRoomId = liveInfo?.roomId ?: 0L
        val activeLayout = binding.activeLayout
        activeLayout.updateTurntable(false, null, currentRoomId)
        activeLayout.setTurntableCount(false,null)
        turntableView?.setTurntableVisible(false)
    }

    override fun onShowOnlineUser() {
        liveDialogManager?.showRoomMembersDialog(roomId.toString())
    }

    override fun onReceiveCustomData(key: String?, map: Map<String, String>?) {
        // The key is not used. The attribute map is copied into a mutable map before it goes to
        // the TRTC service.
        CallRoomTRTCService.getInstance().onGroupAttributeChanged(map?.toMutableMap())
    }
    // The room's IM group hands its changed attributes (room info, sticker, linked anchors) on under this name.
    override fun onLiveExtras(roomId: String?, extras: Map<String, String>?) = onReceiveCustomData(roomId, extras)

    override fun onTurntableStart(turntable: TurntableStartVo) {
        // Compares the user's wealth level (0 when unknown) with wealthLevelRequired. Example:
        // level 3 against a required 5 shows no entry, while level 5 shows it.
        if((UserManager.getDefault().userVo?.wealthLevel ?:0) >= wealthLevelRequired){
            val currentRoomId = liveInfo?.roomId ?: 0L
            binding.activeLayout.updateTurntable(true, turntable.turntableUrl, currentRoomId)
        }
    }

    override fun onShowWebDialog(url: String, isFull: Boolean, width: Int?, height: Int?) {
        // A visible gift combo is cancelled before the game dialog opens.
        binding.giftComboView.cancelIfVisible()
        liveDialogManager?.showGameUrlDialog(url,isFull,width,height)
    }

    override fun onGrabRedPacket(vo: LiveRoomRedPacketVo?) {
        // The packet is remembered as currentRedPacket so that the grab result can remove it. null
        // does nothing.
        vo?.let {
            val redPacketId = it.redPacketId
            currentRedPacket = it
            mLiveViewModel.requestRedPacketGrab(redPacketId)
        }
    }

    override fun onLiveClickGift() {

        // Opens the gift panel for the anchor; nothing happens before liveInfo is set. A panel
        // send resets the combo, records count and combo count, fills roomId and the anchor as the
        // single target, and keeps the gift as pendingGift. Showing the panel scrolls the gift
        // lane up by a sixth of the screen height (400 px on a 2400 px screen), and closing it
        // scrolls back.
        liveInfo?.let { currentLiveInfo ->
            mLiveViewModel.showGiftDialog(
                childFragmentManager, emptyList(),
                clickSend = { giftData: GiftGivePostData, count: Int ->
                    binding.giftComboView.reset()
                    sentFromPanel = true
                    giftCount = giftData.count
                    giftComboCount = count
                    giftData.roomId = roomId
                    giftData.toUserIds = arrayListOf(currentLiveInfo.userId.toLong())
                    pendingGift = giftData
                    sendGift(giftData)
                },

                giftDialogVisible = {
                    binding.gifView.scrollTo(0, (ScreenUtils.getScreenHeight() / 6).toInt())
                },
                giftDialogDismiss = { giftVo: GiftVo, isFirstDisplay: Boolean, isHidden: Boolean ->
                    binding.gifView.scrollTo(0, 0)
                    if (!isHidden && giftVo != null) {
                        // Closing the panel while it is not hidden hands over to the combo button,
                        // so later sends count as combo sends rather than panel sends.
                        sentFromPanel = false
                        //连击
                        openGiftCombo(giftVo, isFirstDisplay)
                    }
                })
        }

    }


    override fun onRoomPassword(password: String?) {
        // The room the password opens joins the same IM group: releasing this layout's fragment keeps it.
        keepRoomAlive = true
        mActivityViewModel.gameState.value = password
    }

    override fun onShowRainingRedPacket(redPacketVo: LiveRoomRedPacketVo?) {
        // Only the packet's id is passed on; a null packet passes a null id.
        onShowFullRainingRedPacket(redPacketVo?.redPacketId)
    }

    override fun onLiveMsg(liveMsgVo: LiveMsgVo?) {
        // Messages from the room listener go straight to the message list, without the IM
        // listener.
        binding.msgLayout.addMessage(liveMsgVo)
    }

    override fun onInputStateChanged(enable: Boolean) {
        binding.bottomLayout.setInputState(enable)
    }

    override fun onLinkMicClick() {
        operateLinkMic()
    }

    override fun onRejoinGroup() {
        // Rejoins the group under the current roomId.
        mLiveImViewModel.enterGroup(roomId)
    }

    override fun onShowTurntable(url: String) {
        // Inflates the turntable stub and loads the url with any turntable data already stored;
        // this needs an attached activity.
        activity?.let {
            mViewStubManager.inflateTop(binding.turntableStub as? ViewStub)?.let { binder ->
                turntableView = binder.findViewById(R.id.turntable_view)
                turntableView?.load(it, url, turntableData)
            }

        }
    }

    override fun onLiveGift(giftVo: GiftVo) {
        // Full-screen gifts play in an overlay stub; the gift is queued only when attach returns
        // non-null.
        val stubBinder = mViewStubManager.inflateOverlay(binding.lazyStub1)
        stubBinder?.let { binder->
            fullScreenGiftView= binder.findViewById(R.id.full_screen_gift_view)
            fullScreenGiftView?.attach(activity,lifecycle)?.let {
                fullScreenGiftView?.enqueueGift(giftVo)
            }
        }
    }

    override fun onInviteeAccepted(inviteId: String?, invitee: String?, data: String?) {
        // Only signals whose businessID is Live are handled, and a null cmd compares as empty. An
        // accepted requestJoinAnchor enters the anchor's TRTC room as a non-PK link and stops room
        // auto-scroll while linked.
        val callSignal = Gson().fromJson(data, SignallingVo::class.java)
        if ("Live" != callSignal.businessID) {
            return
        }
        val cmd = if (callSignal.data?.cmd == null) "" else callSignal.data?.cmd
        if ("requestJoinAnchor" == cmd) {
            val callRoomTRTCService = CallRoomTRTCService.getInstance()
            callRoomTRTCService.setPkRoom(false)
            val anchorId = liveInfo?.userId
            EventReporter.onEvent("link_mic")
            mActivityViewModel.autoScrollState().value = false
            callRoomTRTCService.enterTRTCRoom(anchorId, roomId, 21)

        }
    }

    override fun onPkInfo(pkInfo: PkInfoVo?, isPreparing: Boolean) {
        // A preparing signal is kept for the stream's PK lambda; a non-preparing one leaves an
        // earlier pending flag as it is. The state and progress views both receive the info.
        if (isPreparing) {
            preparePkPending = isPreparing
        }
        initPkViews()
        // A PK's info shows its views as their first inflation does (a PK's end hid them).
        pkStateLayout?.visibility = View.VISIBLE
        pkProgress?.visibility = View.VISIBLE
        pkStateLayout?.updatePkInfo(pkInfo)
        pkProgress?.setPkInfoData(pkInfo)
    }

    // The room's IM group hands the anchor's PK start and updates on under this name.
    override fun onLivePkInfo(info: PkInfoVo?, force: Boolean) = onPkInfo(info, force)

    // The PK's end (IM 5033) leaves PK mode as the stream leaving the PK size does.
    override fun onLiveReset() {
        playerObserver?.isPk?.invoke(false)
    }

    override fun onLoadRoomData() {
        mLiveViewModel.requestNotNecessary(roomId.toString())
    }

    override fun onLiveMsgClick(msg: LiveMsgVo) {
        // A VIP message opens the VIP page. Any other clicked message has its data read as user
        // data for the user card.
        if (msg.code == LiveMsgVo.MSG_TYPE_VIP) {
            AppRouter.openVip()
        } else {
            val jackpotData = LiveMsgVo.getData<Data>(msg.data)
            liveDialogManager?.showUserCardDialog(jackpotData)
        }
    }

    override fun onLiveMsgSuperJackpotV2(mLiveMsgSuperJackpotVo: LiveMsgSuperJackpotVo) {
        // 检查是否是当前房间的彩池
        if (mLiveMsgSuperJackpotVo.roomId == liveInfo?.roomId) {
            // 如果是本房间，直接显示弹窗
            liveDialogManager?.showJackpotWinSuper(mLiveMsgSuperJackpotVo)
            return
        }
        // A super jackpot from another room shows with the go button after a random wait, with a
        // chance of showGoBtnRatio percent; otherwise it shows at once without the button.
        // Example: ratio 30 with delayTime 5 gives a 30 % chance of a 1 to 5 wait. A null ratio
        // counts as 0, so no draw from 1 to 100 passes, and a delayTime of 0 or null means no
        // wait.
        val random = (1..100).random()
        val delayTime = mLiveMsgSuperJackpotVo.delayTime ?: 0
        // random() on 1..delayTime needs delayTime of at least 1, hence the guard.
        val randomDelay = if (delayTime >= 1) (1..delayTime).random() else 0
        if (random <= (mLiveMsgSuperJackpotVo.showGoBtnRatio ?: 0)) {
            FlowCountDownUtil.countDown(
                duration = randomDelay,
                onTick = { },
                onFinish = {
                    liveDialogManager?.showJackpotWinSuper(mLiveMsgSuperJackpotVo, randomDelay, true)
                },
                lifecycleScope = lifecycleScope
            )
        }else{
            liveDialogManager?.showJackpotWinSuper(mLiveMsgSuperJackpotVo)
        }
    }

    override fun onLiveMsgJackpot(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        liveDialogManager?.showJackpotDialog(mLiveMsgJackpotVo)
    }

    /**
     * Pause and resume of the anchor's stream; a null value does nothing. Pausing marks status 2
     * and, outside PK, stops the player and shows the pause layout. In PK the player keeps
     * running.
     */
    override fun onLivePauseChanged(isPaused: Boolean?) {

        if(isPaused == true){
            liveRoomLoadingView?.playAnimation()
            liveInfo?.liveStatus = 2
            if (!inPkMode) {
                livePlayerManager?.stopPlay()

                val stubBinder = mViewStubManager.inflateBottom(binding.lazyStub4)
                stubBinder?.let { binder->
                    val layout = binder.findViewById<ConstraintLayout>(R.id.cl_live_pause)
                    layout?.visibility = View.VISIBLE
                }

            }

        }else if(isPaused == false) {

            if(!inPkMode){
                showLoading()
            }

            // One resume is skipped after onUpdateLiveInfo: loading shows, but playback, status
            // and the pause layout stay as they were.
            if (skipStatusChange){
                skipStatusChange = false
                return
            }

            // A ticket room resumes playback only with a held ticket. In every room the status
            // becomes 1 and the pause layout hides.
            when(liveInfo?.roomType){
                6 -> {
                    if (liveInfo?.ticket == true) {
                        livePlayerManager?.startPlay(playUrl)
                    }
                }

                else -> {
                    livePlayerManager?.startPlay(playUrl)
                }

            }
            liveInfo?.liveStatus = 1

            val stubBinder = mViewStubManager.inflateBottom(binding.lazyStub4)
            stubBinder?.let { binder->
                val layout = binder.findViewById<ConstraintLayout>(
                    R.id.cl_live_pause)
                layout?.visibility = View.GONE
            }

        }
    }

    override fun onVipPacketGame(redPacket: VipPacketGameVo) {
        // VIP packet games are queued in the packet game layout.
        binding.packetGameLayout.enqueue(redPacket)
    }

    override fun onRefreshRoomInfo(msg: LiveMsgVo) {
        // Reloads the stats of the room in liveInfo, or of room 0 when there is none.
        mLiveViewModel.requestLiveStat(liveInfo?.roomId ?: 0L)
    }

    override fun onQuitRoom(isFloatWindow: Boolean) {
        quitRoom(isFloatWindow)
    }

    // The ticket layout's buy, its close and the end of its countdown; the password layout's close.
    override fun onRoomCommand(command: String, args: List<Any?>) {
        // args carry each command's parameters. A false first value from the ticket or password
        // view leaves the room. openMiniGame passes url, full-screen flag, width and height, in
        // that order.
        when (command) {
            "onTicketsClick" -> mLiveViewModel.requestTicket(roomId)
            "onTicketsCountDownFinish" -> quitRoom(false)
            "showTicketsView", "showPasswordLayout" -> if (args.firstOrNull() == false) quitRoom(false)
            "onRechargeNeeded" -> liveDialogManager?.showRechargeDialog()
            // The title's anchor name shows the anchor's card; a mini game's float opens its game.
            "showAnchorCard" -> liveDialogManager?.showUserInfoDialog()
            "openMiniGame" -> (args[0] as? String)?.let { onShowWebDialog(it, args[1] == true, args[2] as? Int, args[3] as? Int) }
        }
    }

    // The anchor's kick (IM 5023, type 1): the viewer leaves the room, and the notice closes it.
    override fun onLiveVisible(isVisible: Boolean) {
        // Only true acts: the player stops, the server is told and a forced kick notice opens.
        if (!isVisible) return
        livePlayerManager?.stopPlay()
        leaveRoom(roomId)
        activity?.let { LiveKickOutTipDialog.newInstance().showForced(it.supportFragmentManager) }
    }

    override fun onLiveMsgReceived(vo: LiveMsgVo?) {
        // The message goes to the IM listener's addMsg and also straight to the message list.
        imListener?.addMsg(vo)
        binding.msgLayout.addMessage(vo)
    }

    // The room's close (IM 5007, through addMsg) asks for the ended room's recommendations, as the voice room
    // does; their answer (RecommendListHandler) shows the end page.
    override fun onLiveEndMsg(msg: LiveMsgVo) {
        mLiveViewModel.requestLiveEnd(roomId)
    }

    override fun onLiveLike(vo: LiveLikeVo?) {

    }

    override fun onInvitationTimeout(inviteId: String?, inviteeList: List<String>?) {
        // An invitation that timed out puts the link UI back to state 0.
        binding.linkView.setLinkMicUi(0)
    }

    override fun onInviteeRejected(inviteId: String?, invitee: String?, data: String?) {
        // Only Live signals with cmd kickoutJoinAnchor act: a tip is shown, and the link UI and
        // the service status are reset.
        val callSignal = Gson().fromJson(data, SignallingVo::class.java)
        if ("Live" != callSignal.businessID) {
            return
        }
        if (callSignal.data?.cmd == "kickoutJoinAnchor") {
            liveDialogManager?.showTipDialog(ResourceUtils.getString(R.string.link_mic_kicked_out)) { }
            binding.linkView.setLinkMicUi(0)
            CallRoomTRTCService.getInstance().resetStatus()
        }
    }

    override fun onDestroyView() {
        // releaseRoom runs before super, while the binding still exists.
        releaseRoom()
        super.onDestroyView()
    }

    // LiveRoomObserver's onStart/onResume/onDestroy are the fragment's own lifecycle calls here.
    override fun onStart() = super<BaseTitleFragment>.onStart()
    override fun onResume() = super<BaseTitleFragment>.onResume()
    override fun onDestroy() = super<BaseTitleFragment>.onDestroy()



    override fun onRefreshUserInfo() {
        super.onRefreshUserInfo()
        // Reloads the user info from the local database.
        mLiveViewModel.getUserInfoLiveDataByDb()
    }

    override fun onLiveGiftMsg(giftMsg: LiveMsgGiftVo) {
        binding.giftFloatLayout.addGift(giftMsg)
    }

    override fun onSendLiveMsg(msgData: LiveMsgVo?) {

        msgData?.let { sendImMessage(it) }
    }

    override fun onLiveGiftShow(liveMsgJoin: LiveMsgGiftVo) {
        // In PK, gifts go to a PK gift view in the right stub; outside PK they go to the regular
        // gift lane.
        if (inPkMode) {
            mViewStubManager.inflateRight(binding.topStub)?.let { binder ->
                pkGifView= binder.findViewById(R.id.pk_gif_layout)
                pkGifView?.sendGiftMessage(liveMsgJoin)
            }

        } else {
            binding.gifView.postGift(liveMsgJoin)
        }
    }

    override fun onLiveMicChanged(isMic: Boolean) {

        // The mic flag is stored on liveInfo and mirrored on the bottom bar.
        liveInfo?.mic = isMic
        binding.bottomLayout.setMicEnabled(isMic)

    }

    override fun onAtUser(nickname: String?) {
        // 在昵称前添加@符号
        val formattedNickname = "@${nickname?.trim()}"
        binding.bottomLayout.openInput(formattedNickname)
    }

    override fun onJackpotAward(mLiveMsgJackpotVo: LiveMsgJackpotVo) {
        // Each msgId is handled once per room: the first entry of its list floats as a jackpot
        // gift, and the result dialog opens.
        if (!handledJackpotMsgIds.contains(mLiveMsgJackpotVo.msgId)) {
            handledJackpotMsgIds.add(mLiveMsgJackpotVo.msgId)
            binding.giftFloatLayout.addJackpotGift(mLiveMsgJackpotVo.list[0] as LiveMsgJackpotListVo)
            liveDialogManager?.showJackpotResultDialog(mLiveMsgJackpotVo)
        }
    }

    override fun onAdminChanged(isAdmin: Boolean) {

        // The admin flag is stored on liveInfo, and quick talk messages read it from there.
        liveInfo?.admin = isAdmin
        binding.bottomLayout.setAdmin(isAdmin)

    }

    override fun onLoadRoomRank() {
        liveDialogManager?.showRoomRankDialog(true, liveInfo)
    }

    override fun onFollowUser(userId: String?) {
        // A null or blank id is ignored; FollowResultHandler handles the answer.
        if (!userId.isNullOrBlank()) {
            mLiveViewModel.requestFollowOrNot(userId, true)
        }
    }

    override fun onReceiveNewInvitation(
        inviteId: String?,
        inviter: String?,
        groupId: String?,
        inviteeList: List<String>?,
        data: String?
    ) {
        // Dispatches link signalling. A kick resets the link UI, exits the TRTC room and shows a
        // notice. A join request raises the new-invitation event and opens the invite dialog.
        // userInRoom is answered with true only when the id asked about is this room.
        LinkInvitationHelper.dispatchSignalling(inviteId, data,
            kickout = {
                binding.linkView.setLinkMicUi(0)
                CallRoomTRTCService.getInstance().exitTRTCRoom2()
                liveDialogManager?.showTipDialog(
                    ResourceUtils.getString(R.string.link_mic_invitation_notice)
                ) { }
            },
            joinRequestor = { inviteId: String, signallingVo: SignallingVo ->
                OnReceiveInvitationNotify(this)()
                liveDialogManager?.showLinkMicInviteDialog(OnReceiveInvitationJoin(inviteId, signallingVo))
            },
            userInRoom = { newInviteId: String, id: String, signallingVo: SignallingVo ->
                if (roomId.toString() == id) {
                    CallRoomTRTCService.getInstance().responseSignaling(
                        newInviteId, true,
                        LinkInvitationHelper.fillSignallingData("userInRoom", signallingVo), false
                    )
                }
            },
        )
    }

    override fun onLiveFloatToRoom(targetRoomId: Long) {
        // Opening another room from the float closes the link mic first, and FloatToRoomCallback
        // then opens the target. The current room's id does nothing.
        if(targetRoomId != roomId){
            closeLinkMic(callBack = FloatToRoomCallback(targetRoomId))
        }
    }

    override fun onLiveActivityEvent() {
        mActivityViewModel.activityEvent().value = true
    }

    override fun onRedPacketCountDown(vo: LiveRoomRedPacketVo?) {
        // The Long seconds value is narrowed to Int; a null packet or value starts no countdown.
        updateRedPacketCountdown(vo?.seconds?.toInt())
    }

    override fun onLiveBlackList(userId: String) {
        // Blacklisting asks for confirmation first; LivePullFragmentInitObserver17_1 handles the
        // answer.
        liveDialogManager?.showConfirmDialog {
            mLiveViewModel.requestBlack(userId, true)
        }
    }

    override fun onRoomTitleUpdate(vo: LiveInfoVo?) {
        // Title stats also update from this room callback, not only from the live info answer.
        binding.titleLayout.updateStats(vo)
    }

    override fun onLiveIMQuitRoom(isFloatWindow: Boolean) {
        // A quit that comes from IM passes true, so a publishing link ends without the
        // confirmation tip.
        closeLinkMic(true) { exitRoom(isFloatWindow) }
    }

    override fun onOpenLiveMenu() {
        super.onOpenLiveMenu()
        // The menu content is prepared 500 ms after the menu finishes showing.
        binding.pullMenuPreview.showMenu {
            binding.pullMenuPreview.postDelayed(500L) {
                refreshLiveMenu()
            }
        }
    }

    override fun onLiveRoomChatArea(liveRoomChatAreas: List<LiveRoomChatArea>) {
        // One chat-area message is added per area, in list order.
        for (area in liveRoomChatAreas) {
            val msg = LiveMsgVo(code = LiveMsgVo.MSG_TYPE_LIVE_ROOM_CHAT_AREA_MSG, data = area)
            binding.msgLayout.addMessage(msg)
        }
    }

    override fun onFollowStateChanged(isFollowed: Boolean, userId: String?) {
        updateFollowState(isFollowed)
    }

    override fun onReloadLiveInfo() {
        mLiveViewModel.requestLiveInfo(roomId)
    }

    override fun onLiveRedPacketClosed(vo: LiveRoomRedPacketVo?) {
        // A closed packet goes back on the queue with its local start time set to now, and the
        // count rises by one.
        vo?.let {
            it.localStartTime = System.currentTimeMillis()
            redPacketList.add(it)
            binding.activeLayout.setRedPacketList(it)
            binding.activeLayout.setCountDownTime(redPacketList.size)
        }
    }

    override fun onLiveJoinNotice(liveMsgJoin: LiveMsgJoin) {
        binding.userJoinLayout.showJoin(liveMsgJoin)
    }

    override fun onClickRedPacket(vo: LiveRoomRedPacketVo?) {
        vo?.let {
            // Opening goes to the oldest queued packet when the queue has any; otherwise it opens
            // the clicked one. Example: with the queue [A, B], a click on C opens A, shown with
            // the whole list.
            val packet = if (redPacketList.size > 0) redPacketList[0] else it
            currentRedPacket = packet
            liveDialogManager?.showRedPacketOpenDialog(redPacketList, packet)
        }
    }

    override fun onRoomSticker(info: RoomStickerInfo?) {
        // null hides the sticker. Otherwise the sticker is made visible and the info is applied in
        // a post, after the visibility change.
        if (info == null) {
            binding.userViewSticker.visibility = View.GONE
        } else {
            if (!binding.userViewSticker.isVisible) {
                binding.userViewSticker.visibility = View.VISIBLE
            }
            binding.userViewSticker.post {
                binding.userViewSticker.applyStickerInfo(info)

            }
        }
    }

    override fun onUpdateLiveInfo(vo: UpdateLiveInfoVo?) {
        // An update to room type 6 shows the ticket layout when the ticket is not held. Any
        // non-null update copies the type and sets skipStatusChange, so the following resume does
        // not restart playback.
        if (vo != null && vo.roomType == 6) {
            showTicketLayout(vo.price)
        }
        if (vo != null) {
            liveInfo?.roomType = vo.roomType
            skipStatusChange = true
        }
    }


    // From LivePullFragmentInitObserver1_1.kt.
    internal class LivePullFragmentInitObserver1_1(val fragment: LivePullFragment) : (Any?) -> Unit {
        /**
         * Runs once the IM group is entered: messages show, the input height adjusts, and the TRTC
         * service reads the group attributes for this room.
         */
        override fun invoke(result: Any?) {
            fragment.binding.msgLayout.visibility = View.VISIBLE
            fragment.binding.bottomLayout.adjustInputHeight(true)
            CallRoomTRTCService.getInstance().queryGroupAttributes(fragment.roomId)
            // Once in the room's group, its own data (PK, turntable, red packets, first recharge) loads, as the voice room's does.
            fragment.onLoadRoomData()
        }
    }

    // From LivePullFragmentInitObserver2_1.kt.
    internal class LivePullFragmentInitObserver2_1(val fragment: LivePullFragment) : (LiveNecessaryVo?) -> Unit {
        /**
         * Applies the necessary-data answer. Storing it and handing it to the message factory
         * happen in every case; the rest needs liveInfo, so nothing more is applied before the
         * room info exists.
         */
        override fun invoke(vo: LiveNecessaryVo?) {
            fragment.liveNecessary = vo
            LiveMsgFactory.setLiveNecessary(vo)
            fragment.liveInfo?.let {
                fragment.joinMsg = LiveMsgFactory.newJoinMsg(vo, it.admin, 0)
                // The join line carries the viewer's card from this answer, so it is sent here, as the voice room sends its own.
                fragment.joinMsg?.let { join -> fragment.sendImMessage(join) }
                vo?.firstRechargeActivity?.let { isShow ->
                    fragment.binding.activeLayout.updateFirstRechargeVisibility(isShow)
                }
                // PK info fills freshly inflated PK views; whether they show is left to the
                // player's PK lambda and onPkInfo.
                vo?.pkInfo?.let { pkInfo ->
                    fragment.initPkViews()
                    fragment.pkStateLayout?.let { pkStateLayout ->
                        pkStateLayout.updatePkInfo(pkInfo)
                        pkStateLayout.setDialogManager(fragment.liveDialogManager)
                    }
                    fragment.pkProgress?.setPkInfoData(pkInfo)
                }
                fragment.binding.bottomLayout.setPacketOpen(vo?.redPacketOpen ?: false)
                // A missing turntable level counts as 0, which lets every user see the entry.
                fragment.wealthLevelRequired = vo?.turntableWealthLevel ?: 0
                fragment.binding.activeLayout.updateTurntable(vo?.turntable, vo?.turntableUrl, fragment.roomId)
                val turntableNum = vo?.turntableNum
                // Example: turntableNum 3 shows the red point with that count; null or 0 shows
                // none.
                fragment.binding.activeLayout.setTurntableCount((turntableNum ?: 0) > 0, TurntableInitVo(turntableNum, vo?.turntableMaxNum))
                vo?.redPacketList?.let { packetList ->
                    val currentTimeMillis = System.currentTimeMillis()
                    // Every packet in this answer gets the same localStartTime, the moment the
                    // answer is applied.
                    packetList.forEach { redp -> redp.localStartTime = currentTimeMillis }
                    fragment.redPacketList.addAll(packetList)
                    fragment.binding.activeLayout.setRedPacketList(fragment.redPacketList)
                    fragment.binding.activeLayout.setCountDownTime(fragment.redPacketList.size)
                }
                vo?.newActives?.let { banners ->
                    fragment.binding.bannerLayout.bindData(fragment.lifecycle, banners)
                }
                if (vo?.superJackpotSwV1 == true) fragment.binding.activeLayout.showSuperJackpot()
                // The guide runs only for viewers who don't follow the anchor (relationType 0),
                // and only when a guide list came back.
                if (vo?.guidePresentList != null && fragment.liveInfo?.relationType == 0) {
                    vo.guidePresentList?.let { guidePresentList ->
                        fragment.showGuideDialog(guidePresentList, vo.guidePresentTime)
                    }
                }
                fragment.binding.bottomLayout.setHasFirstRecharge(vo?.firstRechargeActivity ?: false)
                // A red packet rain in the answer starts the rain countdown from its seconds.
                vo?.redPacketRain?.let { fragment.updateRedPacketCountdown(it.seconds.toInt()) }
            }
        }
    }

    // From LivePullFragmentInitObserver4_1.kt.
    internal class LivePullFragmentInitObserver4_1(val fragment: LivePullFragment) : (LiveInfoVo?) -> Unit {
        override fun invoke(vo: LiveInfoVo?) {
            // Live info answers only update the title stats.
            fragment.binding.titleLayout.updateStats(vo)
        }
    }

    // From LivePullFragmentInitObserver10_1.kt.
    internal class LivePullFragmentInitObserver10_1(val fragment: LivePullFragment) : (RoomInfoVo?) -> Unit {
        override fun invoke(vo: RoomInfoVo?) {
            // Fills the password layout with the room info.
            fragment.passWordLayout?.setData(vo)
        }
    }

    // From LivePullFragmentInitObserver12_1.kt.
    internal class LivePullFragmentInitObserver12_1(val fragment: LivePullFragment) : (String?) -> Unit {
        override fun invoke(result: String?) {
            // An accepted mic application sets the link UI to state 1, sends the join request to
            // the anchor and shows a confirmation toast.
            fragment.binding.linkView.setLinkMicUi(1)
            CallRoomTRTCService.getInstance().requestJoinAnchor(fragment.liveInfo?.userId, fragment.roomId)
            AppUtils.removeCachedBundle("Click_apply_mic")
            ToastUtils.showToast(ResourceUtils.getFormattedString(R.string.apply_mic_tip))
        }
    }

    // From LivePullFragmentInitObserver13_1.kt.
    internal class LivePullFragmentInitObserver13_1(val fragment: LivePullFragment) : (RedPacketGrabVo?) -> Unit {
        override fun invoke(vo: RedPacketGrabVo?) {
            // A successful grab removes the packet and opens its records with the amount, or 0
            // when the amount is missing.
            fragment.currentRedPacket?.let {
                fragment.removeRedPacket(it)
                fragment.liveDialogManager?.showRedPacketRecordsDialog(it.redPacketId, vo?.amount ?: 0,
                it.nickName ?: "",
                it.portrait ?: "")
            }
        }
    }

    // From LivePullFragmentInitObserver13_2.kt.
    internal class LivePullFragmentInitObserver13_2(val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Code 508047 removes the packet and opens its records with amount -1. Any other code
            // removes it and shows the preset dialog. With no currentRedPacket, only the preset
            // dialog can open.
            if (code == 508047) {
                fragment.currentRedPacket?.let { redPacketVo ->
                    fragment.removeRedPacket(redPacketVo)
                    fragment.liveDialogManager?.showRedPacketRecordsDialog(redPacketVo.redPacketId, -1,
                    redPacketVo.nickName ?: "", redPacketVo.portrait ?: "")
                }
            } else {
                fragment.currentRedPacket?.let { fragment.removeRedPacket(it) }
                fragment.liveDialogManager?.showPresetDialog()
            }
        }
    }

    // From LivePullFragmentInitObserver17_1.kt.
    internal class LivePullFragmentInitObserver17_1(val fragment: LivePullFragment) : (FollowBlackVo?) -> Unit {
        override fun invoke(result: FollowBlackVo?) {
            // After a blacklist succeeds, the room's id is published as ended on the activity view
            // model.
            fragment.mActivityViewModel.endedRoomId().value = fragment.liveInfo?.roomId
        }
    }

    // From LivePullFragmentInitObserver18_1.kt.
    internal class LivePullFragmentInitObserver18_1(val fragment: LivePullFragment) : (RegeneratePullVo?) -> Unit {
        override fun invoke(vo: RegeneratePullVo?) {
            // Success clears the failure count and plays the new decrypted address; a null answer
            // does nothing.
            if (vo != null) {
                fragment.pullRetryCount = 0
                fragment.playUrl = CommonUtils.getInstance().decrypt(vo.pullStreamUrl, vo.nonce)
                fragment.livePlayerManager?.startPlay(fragment.playUrl)
            }
        }
    }

    // From LivePullFragmentInitObserver18_2.kt.
    internal class LivePullFragmentInitObserver18_2(val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // A failure within 1500 ms of the last counted retry is not counted and triggers no
            // reload. Example: five well-spaced failures each reload the live info and raise the
            // count to 5; the sixth quits the room. Every failure is logged with its code and
            // message.
            if (fragment.pullRetryCount < 5) {
                if (!ClickUtils.isFastClick(-1, 1500)) {
                    fragment.pullRetryCount++
                    fragment.onReloadLiveInfo()
                }
            } else {
                if (fragment.pullRetryCount >= 5) {
                    fragment.quitRoom(false)
                }
            }
            LogReporter.getInstance().sendLog("RegeneratePullStream", "LiveRoom:errorCode=$code:msg=$msg")
        }
    }

    // From LivePullFragmentInitObserver19_1.kt.
    internal class LivePullFragmentInitObserver19_1(val fragment: LivePullFragment) : (LiveInfoVo?) -> Unit {
        override fun invoke(vo: LiveInfoVo?) {
            // Only the address and liveInfo change; the player keeps its current stream.
            vo?.let {
                fragment.playUrl = CommonUtils.getInstance().decrypt(it.pullStreamUrl, it.nonce)
                fragment.liveInfo = it
            }
        }
    }

    // From LivePullFragmentInitObserver26.kt.
    internal object LivePullFragmentInitObserver26 : (LiveNecessaryVo?) -> Unit {
        override fun invoke(result: LiveNecessaryVo?) {
            // Only hands the answer to the message factory.
            LiveMsgFactory.setLiveNecessary(result)
        }
    }

    // From FollowResultHandler.kt.
    class FollowResultHandler(private val fragment: LivePullFragment) : (FollowResultVo?) -> Unit {
        override fun invoke(vo: FollowResultVo?) {
            // Whatever the answer holds, the dialog is dismissed, the follow is announced in the
            // room when room info exists, and the room is marked followed.
            fragment.dismissDialog()
            if (fragment.liveInfo != null) {
                fragment.sendImMessage(LiveMsgFactory.newFollowMsg())
            }
            fragment.updateFollowState(true)
        }
    }

    // From ToastErrorHandler.kt.
    class ToastErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Dismisses the dialog and toasts the error message text.
            fragment.dismissDialog()
            ToastUtils.showSafely(msg.toString())
        }
    }

    // From GiftGiveResultHandler.kt.
    class GiftGiveResultHandler(private val fragment: LivePullFragment) : (GiftGiveResultV2Vo?) -> Unit {
        override fun invoke(result: GiftGiveResultV2Vo?) {
            // For each gift in the answer, it fills the counts, sends the gift message to the room
            // group and, when presents were won, opens the magic dialog. Afterwards the diamond
            // change (0 when missing) is posted on GIFT_UPDATE_DIAMOND. A null answer does
            // nothing.
            if (result == null) return

            val giftList = result.gift
            if (giftList != null) {
                val iterator = giftList.iterator()
                while (iterator.hasNext()) {
                    val giftWithWon = iterator.next()
                    val comboView = fragment.binding.giftComboView

                    // Panel sends use the recorded counts, while combo sends ask the combo view.
                    // Example: a panel send of 10 with combo 3 gives fastClickCount 3 and count
                    // 10; if presents were won, fastClickCount becomes 10.
                    giftWithWon.gift?.fastClickCount = if (fragment.sentFromPanel) {
                        fragment.giftComboCount
                    } else {
                        comboView.onGiftSent(giftWithWon.gift)
                    }

                    giftWithWon.gift?.count = if (fragment.sentFromPanel) {
                        fragment.giftCount
                    } else {
                        comboView.count
                    }

                    val wonList = giftWithWon.wonPresentList
                    if (wonList != null && wonList.isNotEmpty()) {
                        giftWithWon.gift?.fastClickCount = fragment.giftCount
                    }

                    val vo = fragment.liveInfo

                    // The message carries the server's encrypted content, data and timestamp,
                    // together with the user's frame icon.
                    val msg = LiveMsgFactory.newLiveGiftMsg(
                        vo,
                        giftWithWon.gift,
                        fragment.userInfo?.frameIcon,
                        result.encryptContent,
                        result.encryptData,
                        result.timestamp
                    )

                    fragment.mLiveImViewModel.sendMessage(fragment.roomId, msg)

                    val wonList2 = giftWithWon.wonPresentList
                    if (wonList2 != null && wonList2.isNotEmpty()) {
                        val dialogManager = fragment.liveDialogManager
                        if (dialogManager != null) {
                            val giftCount = giftWithWon.gift?.count ?: 0
                            val icon = giftWithWon.gift?.icon ?: ""
                            dialogManager.showGiftMagicDialog(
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

            LiveDataBus.with("GIFT_UPDATE_DIAMOND", Long::class.java).postValue(result.changeDiamond ?: 0L)
        }
    }

    // From GiftWonCountHandler.kt.
    class GiftWonCountHandler(private val fragment: LivePullFragment) : (Int) -> Unit {
        override fun invoke(count: Int) {
            // The count argument is not used; pendingGift is resent as a panel send at its stored
            // count.
            fragment.sentFromPanel = true
            val giftVo = fragment.pendingGift
            if (giftVo != null) {
                fragment.sendGift(giftVo)
            }
        }
    }

    // From GiftGiveErrorHandler.kt.
    class GiftGiveErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            fragment.logDebug("error-->$code-->$msg")
            // Code 508014 opens the recharge dialog and resets the combo automatically. Every
            // error toasts its message.
            if (code != null && 508014 == code) {
                val dialogManager = fragment.liveDialogManager
                if (dialogManager != null) {
                    dialogManager.showRechargeDialog()
                }
                fragment.binding.giftComboView.resetAuto()
            }
            ToastUtils.showSafely(msg.toString())
        }
    }

    // From GiftGiveClientErrorHandler.kt.
    class GiftGiveClientErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Only logs the client error.
            fragment.logDebug("clientError-->$code-->$msg")
        }
    }

    // From TicketBuyHandler.kt.
    class TicketBuyHandler(private val fragment: LivePullFragment) : (TicketBuyVo?) -> Unit {
        override fun invoke(data: TicketBuyVo?) {
            // A purchase marks the ticket held, plays the decrypted address, joins the IM group of
            // the room in the answer, and stops and hides the ticket layout. A null answer only
            // logs.
            if (data != null) {
                fragment.liveInfo?.ticket = true
                fragment.playUrl = CommonUtils.getInstance().decrypt(data.pullStreamUrl, data.nonce)
                fragment.livePlayerManager?.startPlay(fragment.playUrl)
                fragment.mLiveImViewModel.enterGroup(data.roomId)
                fragment.ticketsLayout?.apply {
                    cancelCountDown()
                    visibility = View.GONE
                }
            }
            fragment.logDebug("onLivePayTicket---->门票购买成功", "NewLivePullFragment", true)
        }
    }

    // From TicketErrorHandler.kt.
    class TicketErrorHandler(private val fragment: LivePullFragment) : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            // Code 508014 stops the ticket countdown and offers recharge, with a ticket retry and
            // a countdown restart as its two actions. Every error toasts its message.
            if (code != null && 508014 == code) {
                fragment.ticketsLayout?.cancelCountDown()
                fragment.liveDialogManager?.let { dialogManager ->
                    val action1 = TicketRetryAction(fragment)
                    val action2 = TicketCountdownRestartAction(fragment)
                    dialogManager.showRechargeDialog(action1, action2)
                }
            }
            ToastUtils.showSafely(msg.toString())
        }
    }

    // From TicketRetryAction.kt.
    class TicketRetryAction(private val fragment: LivePullFragment) : () -> Unit {
        override fun invoke() {
            // Tries to buy the ticket again for the current room.
            fragment.mLiveViewModel.requestTicket(fragment.roomId)
        }
    }

    // From TicketCountdownRestartAction.kt.
    class TicketCountdownRestartAction(private val fragment: LivePullFragment) : () -> Unit {
        override fun invoke() {
            // Starts the ticket countdown again.
            fragment.ticketsLayout?.restartCountDown()
        }
    }

    // From RecommendListHandler.kt.
    class RecommendListHandler(private val fragment: LivePullFragment) : (List<LiveRecommendVo>?) -> Unit {
        override fun invoke(list: List<LiveRecommendVo>?) {
            // Recommendations arrive for an ended room: the end page shows, and a link in status 2
            // exits the TRTC room.
            fragment.showLiveEnd(list)
            val linkService = CallRoomTRTCService.getInstance()
            if (linkService.linkStatus == 2) {
                linkService.exitTRTCRoom2()
            }
        }
    }

    // From ShowGuideDialogPresent.kt.
    internal class ShowGuideDialogPresent constructor(
        private val fragment: LivePullFragment
    ) : Function1<GuidePresentVo?, Unit> {
        /**
         * Stores the current time under first_enter_live_room before it looks at the choice, so
         * this happens even when vo is null.
         */
        override fun invoke(vo: GuidePresentVo?) {
            /** 首次进入直播间，引导送礼 */
            MmkvStore.put("first_enter_live_room", TimeUtils.now())

            vo ?: return
            fragment.liveInfo?.run {
                // A null or nonzero presentId sends one gift to the anchor, with id 0 for null;
                // only a presentId of exactly 0 sends the greeting text instead. A non-blank
                // anchor id then marks the room followed in this view.
                if (vo.presentId == null || vo.presentId != 0L) {
                    fragment.sendGift(
                        GiftGivePostData(
                            presentId = vo.presentId ?: 0L,
                            toUserIds = listOf(userId.toLong()),
                            count = 1, sceneType = 1,
                            roomId = roomId
                        )
                    )
                } else {
                    fragment.sendImMessage(
                        LiveMsgFactory.newTextMsg(
                            ResourceUtils.getFormattedString(R.string.guide_greeting),
                            admin
                        )
                    )
                }
                if (userId.isNotBlank()) {
                    fragment.updateFollowState(true)
                }
            }
        }
    }

    // From OpenGiftComboCount.kt.
    internal class OpenGiftComboCount constructor(
        private val gift: GiftVo,
        private val fragment: LivePullFragment
    ) : (Int) -> Unit {
        override fun invoke(it: Int) {
            // Combo tap handler: taps within 100 ms of the last one are dropped. The count goes
            // into both the shown gift and pendingGift, and pendingGift is resent; without a
            // pendingGift only the shown gift changes.
            if (ClickUtils.isFastClick(-1, 100L)) return // 点击过快屏蔽
            gift.count = it
            val giftData = fragment.pendingGift
            if (giftData != null) {
                giftData.count = it
                fragment.sendGift(giftData)
            }
        }
    }

    // From OnReceiveInvitationNotify.kt.
    internal class OnReceiveInvitationNotify constructor(
        private val fragment: LivePullFragment
    ) : Function0<Unit> {
        override fun invoke() {
            // Raises the new-invitation event on the room view model.
            fragment.mLiveViewModel.newInvitationEvent().value = true
        }
    }

    // From MenuDelayRunnable.kt.
    class MenuDelayRunnable(private val fragment: LivePullFragment) : Runnable {
        /**
         * Runnable form of refreshLiveMenu.
         */
        override fun run() { fragment.refreshLiveMenu() }
    }

    // From ShowLoadingAction.kt.
    class ShowLoadingAction(private val fragment: LivePullFragment) : () -> Unit {
        override fun invoke() {
            // Shows the loading dialog.
            fragment.showLoadingDialog()
        }
    }

    internal object LivePullFragmentInitObserver1_2 : (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            // Reports the failed group entry with its code and message.
            LogReporter.getInstance().sendLogWithFlag("NewLivePullFragment", "进入直播群失败---$code----->$msg")
        }
    }

    internal object LivePullFragmentInitObserver12_2 : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            ToastUtils.showToast(msg.toString())
        }
    }

    internal object LivePullFragmentInitObserver17_2 : (Int?, String?) -> Unit {
        override fun invoke(code: Int?, msg: String?) {
            ToastUtils.showToast(msg)
        }
    }

    class FloatToRoomCallback(private val roomId: Long) : (Boolean?) -> Unit {
        /**
         * The wasLinked flag is not used; the target room opens whatever closeLinkMic reports.
         */
        override fun invoke(wasLinked: Boolean?) {
            AppRouter.LiveRouter.openLiveRoom(roomId = roomId)
        }
    }

    internal class OnReceiveInvitationJoin constructor(
        private val inviteId: String,
        private val signallingVo: SignallingVo
    ) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            // While in a PK room the invitation is not answered and a tip is shown. Otherwise the
            // answer carries the user's choice with the requestJoinAnchor data.
            if (CallRoomTRTCService.getInstance().isInPkRoom()) {
                ToastUtils.showWithTint(ResourceUtils.getFormattedString(R.string.in_pk_room_tip))
                return
            }
            CallRoomTRTCService.getInstance().responseSignaling(inviteId, it,
                SignallingManager.fillSignallingData("requestJoinAnchor", signallingVo), false)
        }
    }
}
