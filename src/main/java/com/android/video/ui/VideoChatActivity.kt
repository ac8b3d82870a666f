/*
 * Runs one side of a paid one-to-one video call. It enters a TRTC room, shows local and remote
 * video, keeps an elapsed-time clock and a prepaid countdown, and exchanges comments and gifts
 * with the other party as custom IM messages. When isCalling is true (set for anchor accounts),
 * the anchor controls and income fields are shown; otherwise the paying user's controls, recharge
 * entry and gift prompts are shown. Each full minute charges the next minute through
 * VideoViewModel, and the CallFee result drives the countdown. Most room events, and the hang-up
 * response, end in finishCall.
 */
package com.android.video.ui

import com.module.livePush.ui.activity.GiftTypeListType
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.android.lib.utils.ScreenUtils
import com.android.video.R
import com.android.video.ui.adapter.TagTextAdapter
import com.android.video.ui.dialog.GiftDialog
import com.android.video.ui.dialog.VideoChatMoreDialog
import com.android.video.vm.GiftViewModel
import com.android.video.vm.VideoViewModel
import com.base.ui.shape.ShapeTextView
import com.base.ui.shape.ShapeView
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.google.gson.reflect.TypeToken
import com.hoho.base.ext.handleLoadState
import com.hoho.base.ext.handleResult
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.logD
import com.hoho.base.manager.CountDownController
import com.hoho.base.model.CallFee
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.ImmersiveConfig
import com.hoho.base.model.UserManager
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BaseActivity
import com.hoho.base.ui.BubbleDrawable
import com.hoho.base.ui.NetResponseFactory
import com.hoho.base.ui.dialog.BeautyFilterDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.CommentDialog
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ui.widget.dialog.RechargeDialog
import com.hoho.base.ui.widget.dialog.RechargeVideoTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ScreenStateMonitor
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.ImSdkImpl
import com.hoho.yy.im.callback.ImEventListener
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.util.JsonUtils
import com.hoho.yy.im.video.videolayout.TRTCVideoLayout
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.trtc.TRTCCloudDef
import java.util.ArrayList
import java.util.HashMap
import kotlin.random.Random
import app.log2.Logger
import app.message.MessageVo
import app.message.MessageVoUtil
import app.image.ImageSource
import chat.message.VideoChatMessageVo
import chat.message.ChatInfo
import videocall.TrtcManager2
import videocall.TrtcEventListener

@Route(path = "/video/chat/activity")
class VideoChatActivity:BaseActivity(),View.OnClickListener, CountDownController.CountDownListener{
    /**
     * Shared TRTC wrapper obtained in initBundleData. Every camera, microphone, remote-view and
     * room call goes through it. The null-safe calls make those steps no-ops if it is missing.
     */
    private var callingManager: TrtcManager2? = null
    private val mIsEnabled = true
    private var mIsPending = false
    private var inviteSession: ChatInfo? = null
    private var answerSession: ChatInfo? = null
    private var pendingSession: ChatInfo? = null
    /**
     * Keyed by a ChatInfo's title. The non-invite branch of initBundleData adds the session it
     * creates.
     */
    private var sessionMap: HashMap<String, ChatInfo> = HashMap<String, ChatInfo>()
    private var joinSession: ChatInfo? = null

    /**
     * Background thread whose looper backs timerHandler. The one-second elapsed clock runs on it
     * rather than on the main thread, and onDestroy quits it.
     */
    private var timerThread: HandlerThread? = null
    private var timerHandler: Handler? = null
    /**
     * The self-reposting one-second tick. Setting it to null stops the loop, because the runnable
     * reposts itself only through this field.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Seconds since startCallTimers. It is incremented on the timer thread and read on the UI
     * thread by updateTimerText.
     */
    private var elapsedSeconds = 0
    /**
     * Gift currently offered in the gift float. handleWalletResponse subtracts its price from the
     * balance and sends its presentId when giving.
     */
    private var selectedGift: GiftVo? = null
    /**
     * Running total of mcoin from received type 16 gift messages, shown in giftIncomeText.
     */
    private var mcoinBalance = 0.0
    /**
     * Last user id reported by onUserVideoAvailable. switchVideoWindow uses it to move the remote
     * view between the two layouts.
     */
    private var remoteUserId: String? = null

    /**
     * Room id from the data_4 extra. It is used to enter the room, charge each minute, hang up,
     * send gifts and open the appraisal screen.
     */
    @JvmField
    @Autowired(name = "data_4")
    var roomId:String? = ""

    private val videoViewModel: VideoViewModel by lazy { ViewModelProviders.of(this).get(VideoViewModel::class.java) }
    private val giftViewModel: GiftViewModel by lazy { ViewModelProviders.of(this).get(GiftViewModel::class.java) }

    private val giftContainer by lazy { findViewById<ShapeConstraintLayout>(R.id.cl_gift) }
    private val giftTimeText by lazy { findViewById<TextView>(R.id.tv_gift_time) }
    private val anchorTipView by lazy { findViewById<ConstraintLayout>(R.id.AnchorTipView) }
    private val userContainer by lazy { findViewById<ConstraintLayout>(R.id.cl_user) }
    private val anchorContainer by lazy { findViewById<ConstraintLayout>(R.id.cl_anchor) }
    private val cameraShowIcon by lazy { findViewById<ImageView>(R.id.iv_camera_show) }
    private val rechargeShape by lazy { findViewById<ShapeView>(R.id.sv_recharge) }
    private val rechargeText by lazy { findViewById<TextView>(R.id.tv_recharge) }
    private val videoIncomeText by lazy { findViewById<ShapeTextView>(R.id.tv_video_income) }
    private val giftIncomeText by lazy { findViewById<ShapeTextView>(R.id.tv_gift_income) }
    private val videoLeftIcon by lazy { findViewById<ImageView>(R.id.iv_video_left) }
    private val videoRightIcon by lazy { findViewById<ImageView>(R.id.iv_video_right) }
    private val giftLeftIcon by lazy { findViewById<ImageView>(R.id.iv_gift_left) }
    private val giftRightIcon by lazy { findViewById<ImageView>(R.id.iv_gift_right) }
    private val surplusText by lazy { findViewById<TextView>(R.id.surplus) }
    private val surplusTimeShape by lazy { findViewById<ShapeView>(R.id.sv_surplus_time) }
    private val chatMsgIcon by lazy { findViewById<ImageView>(R.id.iv_chat_msg) }
    private val chatVoiceIcon by lazy { findViewById<ImageView>(R.id.iv_chat_voice) }
    private val userCameraIcon by lazy { findViewById<ImageView>(R.id.iv_user_camera) }
    private val userGiftIcon by lazy { findViewById<ImageView>(R.id.iv_user_gift) }
    private val anchorGiftIcon by lazy { findViewById<ImageView>(R.id.iv_anchor_gift) }
    private val anchorMoreIcon by lazy { findViewById<ImageView>(R.id.iv_anchor_more) }
    private val giftGiveButton by lazy { findViewById<View>(R.id.tv_gift_give1) }
    private val giftRefuseButton by lazy { findViewById<View>(R.id.tv_gift_refuse) }
    private val cameraExpandIcon by lazy { findViewById<ImageView>(R.id.iv_camera_expand) }
    private val windowVideoLayout by lazy { findViewById<TRTCVideoLayout>(R.id.video_window) }
    private val videoLayout by lazy { findViewById<TRTCVideoLayout>(R.id.videoView) }
    private val bgShape by lazy { findViewById<View>(R.id.sv_bg) }
    private val messageLayout by lazy { findViewById<View>(R.id.ll_message) }
    private val popCloseView by lazy { findViewById<View>(R.id.PopClose) }
    private val anchorTipCloseView by lazy { findViewById<View>(R.id.AnchorTipPopClose) }
    private val anchorGiftTipView by lazy { findViewById<View>(R.id.AnchorGifTipTV) }
    private val giftTipText by lazy { findViewById<TextView>(R.id.GifTipTV) }
    private val messageRecycler by lazy { findViewById<RecyclerView>(R.id.rv_message) }
    private val giftFloatLayout by lazy { findViewById<GiftFloatLayout>(R.id.gift_layout) }
    private val surplusTimeText by lazy { findViewById<TextView>(R.id.tv_surplus_time) }
    private val timeText by lazy { findViewById<TextView>(R.id.tv_time) }
    private val hangUpIcon by lazy { findViewById<ImageView>(R.id.iv_hang_up) }
    private val cameraBgText by lazy { findViewById<ShapeTextView>(R.id.tv_camera_bg) }
    private val popView by lazy { findViewById<View>(R.id.PopView) }
    private val bottomLayout by lazy { findViewById<View>(R.id.cl_bottom) }
    private val topLayout by lazy { findViewById<View>(R.id.cl_top) }
    private val giftIcon by lazy { findViewById<ImageView>(R.id.iv_gift_icon) }
    private val giftNameText by lazy { findViewById<TextView>(R.id.tv_gift_name) }
    private val giftPriceText by lazy { findViewById<TextView>(R.id.tv_gift_price) }

    /**
     * How long the gift prompt waits before it changes: 10 s when isCalling is true, after which
     * the anchor tip is hidden, and 30 s otherwise, after which popView is shown. It is set in
     * initView before onInitDelayed starts the timer.
     */
    private var invitingTimeoutMillis:Long = 0L
    /**
     * Wall-clock time at which the prepaid time runs out. It is computed by updateCallTimer from
     * callStartMillis, chargedMinutes and the balance.
     */
    private var callEndMillis:Long = 0L
    private var invitingTimer: CountDownTimer? = null
    private var giftTimer: CountDownTimer? = null
    /**
     * im消息处理
     */
    private var imMessageListener: ImMessageListener? = null
    /**
     * Peer that IM messages are sent to, recomputed by resolveTargetUserId before every send.
     */
    private var imTargetUserId: String? = null

    private var isSwapped: Boolean = false // 是否已交换
    private var isTopBarVisible: Boolean = true // 是否显示顶部栏
    /**
     * Number of minutes already requested from chargeCall. It starts at 1 because initBundleData
     * charges the first minute, and updateTimerText adds one at every full minute after that.
     */
    private var chargedMinutes: Int = 1 //计费计时
    /**
     * Latest fee from chargeLiveData. showGiftDialog does nothing until it is non-null. Its price
     * and diamond values drive the countdown and the balance check before giving a gift.
     */
    private var callFee: CallFee? = null

    private var rechargeTipDialog: RechargeVideoTipDialog? = null
    /**
     * Set when the camera-show button is clicked.
     */
    private var isControlsTouched = false
    /**
     * True until the first updateCallTimer call, so callStartMillis is recorded only once and
     * later recalculations keep measuring from that first update.
     */
    private var isStartTimeUnset = true
    /**
     * Seconds left in the prepaid time as last computed by updateCallTimer. It is the length
     * passed to CountDownController.
     */
    private var remainingSeconds: Long = 0
    private var callStartMillis: Long = 0
    /**
     * Gifts parsed from giftListJson. The 61 s gift timer picks one of them at random to offer.
     */
    private var giftList: ArrayList<GiftVo>? = null

    private lateinit var videoChatMessageAdapter: TagTextAdapter

    @JvmField
    @Autowired(name = "data_1")var chatType: Int?=0
    @JvmField
    @Autowired(name = "data_2")var inviteeId: String?=""
    @JvmField
    @Autowired(name = "data_3")var callerId: String?=""
    /**
     * JSON array of GiftVo from the data extra. A parse failure in initView leaves giftList null,
     * and then no random gift is offered.
     */
    @JvmField
    @Autowired(name = "data")var giftListJson: String?=null

    private var screenStateReceiver: ScreenStateMonitor? = null

    companion object {
        //邀请
        const val CHAT_TYPE_INVITE = 1
        //应答
        const val CHAT_TYPE_ANSWER = 2

        const val DEFAULT_CHAT_TYPE = CHAT_TYPE_INVITE
    }

    override fun getLayoutResId(): Int = R.layout.activity_video_chat
    override val isToolBarShown: Boolean get() = false
    override fun createImmersiveConfig(): ImmersiveConfig = ImmersiveConfig.transparent()

    // 延时启动提示倒计时、随机礼物倒计时和通话计时
    private fun onInitDelayed(){
        startInvitingTimer()
        if (!isCalling) {
            startCallTimer()
        }
        startCallTimers()
    }
    @JvmField @Autowired(name= "data_5")var isCallInvite = false
    /**
     * True for anchor accounts, as set in initView from AppUtils.isAnchor. It selects anchor or
     * user layout, timeout lengths and which side sends or receives balance messages.
     */
    var isCalling:Boolean = false

    override fun initBundleData(savedInstanceState: Bundle?) {
        // Registers screenCallback before entering the room, so room events reach this activity.
        // finishCall and onDestroy remove it again.
        callingManager = TrtcManager2.sharedInstance(this@VideoChatActivity)
        callingManager?.addListener(screenCallback)
        callingManager?.enterRoom(roomId)

        // Starts the timer thread and builds timerHandler on its looper. startCallTimers uses
        // timerHandler with !!, so this must run before onInitDelayed.
        timerThread = HandlerThread("time-count-thread").apply { start() }
        timerHandler = timerThread?.looper?.let { Handler(it) }

        // CHAT_TYPE_INVITE builds answerSession from callerId and wires the hang-up button to
        // onAnswerHangUp. Any other value builds inviteSession from inviteeId, stores it in
        // sessionMap and wires onInviteHangUp. Both paths open the local camera in the small
        // window.
        when(chatType){
            CHAT_TYPE_INVITE -> {
                answerSession = ChatInfo().apply { note=callerId }
                setupAnswerView()
            }
            else -> {
                inviteSession = ChatInfo().apply { note = inviteeId  }
                sessionMap.put(inviteSession?.title!!,inviteSession!!)

                setupInviteView()
            }
        }


        // Delays the timers by 3 s. The post goes through the view, so the callback runs on the
        // main thread.
        timeText?.postDelayed({ onInitDelayed() }, 3000L)

        if(roomId!=null){
            // Charges the first minute (chargedMinutes is 1). The result arrives through
            // chargeLiveData and sets callFee.
            videoViewModel.chargeCall(roomId!!,chargedMinutes)
        }

        // Clears the cached gift category list and, for each category in it, the two per-category
        // cache keys. A read or parse failure is ignored and leaves any remaining keys as they
        // were.
        val cached = MmkvStore.getString("GifCategory")

        if (cached.isNotEmpty()) {
            try {
                val giftVoCacheList = GsonUtils.getGson().fromJson<ArrayList<GiftTypeVo>>(
                    cached,
                    GiftTypeListType().type
                )

                // The category key is cleared first, so the per-category keys are cleared only
                // while the parsed list is still in memory.
                MmkvStore.putString("GifCategory","")

                giftVoCacheList?.forEach {
                    MmkvStore.putString("GiftsByTypeId${it.categoryId}","")
                    MmkvStore.putString("GifCategoryCache${it.categoryId}","")
                }
            } catch (e: Exception) {}
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Copies the route extras into the @Autowired fields.
        ARouter.getInstance().inject(this)

        // Parses the gift list from the route extra. A failure is ignored and giftList stays null.
        try {
            val type = object : TypeToken<ArrayList<GiftVo>>() {}.type
            val list = JsonUtils.getGson()?.fromJson<ArrayList<GiftVo>>(giftListJson,type)
            giftList = list
        }catch (e:Exception){}

        if (AppUtils.isAnchor()){
            isCalling=true
        }
        Logger.logDebug("-----isCall--------->$isCallInvite-----${isCalling}")

        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays for as
        // long as the call screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        // The anchor layout shows income fields and hides the recharge entry and camera-show icon,
        // and its remaining-time bar is 147 dp wide. The user layout uses a 243 dp bar and a 30 s
        // timeout before popView appears.
        if(isCalling){
            anchorTipView.visibility = View.VISIBLE
            invitingTimeoutMillis = 10*1000L
            userContainer.visibility = View.GONE
            anchorContainer.visibility = View.VISIBLE
            cameraShowIcon.visibility = View.GONE
            rechargeShape.visibility = View.GONE
            rechargeText.visibility = View.GONE
            videoIncomeText.visibility = View.VISIBLE
            giftIncomeText.visibility = View.VISIBLE
            videoLeftIcon.visibility = View.VISIBLE
            videoRightIcon.visibility = View.VISIBLE
            giftLeftIcon.visibility = View.VISIBLE
            giftRightIcon.visibility = View.VISIBLE
            surplusText.text = resources.getString(R.string.anchor_surplus_time)
            val params = surplusTimeShape.layoutParams
            params.width = ScreenUtils.dpToPxInt(dp = 147f)
            surplusTimeShape.layoutParams = params
        }else{
            invitingTimeoutMillis = 30*1000L
            giftTipText.text = resources.getString(R.string.video_gift_tip)

            userContainer.visibility = View.VISIBLE
            anchorContainer.visibility = View.GONE
            val params = surplusTimeShape.layoutParams
            params.width = ScreenUtils.dpToPxInt(dp = 243f)
            surplusTimeShape.layoutParams = params
        }

        chatMsgIcon.setOnClickListener (this)
        chatVoiceIcon.setOnClickListener (this)
        userCameraIcon.setOnClickListener (this)
        userGiftIcon.setOnClickListener (this)
        anchorGiftIcon.setOnClickListener (this)
        anchorMoreIcon.setOnClickListener (this)
        giftRefuseButton.setOnClickListener (this)
        cameraShowIcon.setOnClickListener (this)
        giftGiveButton.setOnClickListener (this)
        cameraExpandIcon.setOnClickListener (this)
        videoLayout.setOnClickListener (this)
        windowVideoLayout.setOnClickListener (this)
        bgShape.setOnClickListener (this)
        messageLayout.setOnClickListener(this)
        rechargeShape.setOnClickListener(this)
        popCloseView.setOnClickListener(this)
        anchorTipCloseView.setOnClickListener(this)



        // setBackground returns Unit, so the apply block only registers the click listener on the
        // tip view itself.
        anchorGiftTipView.setBackground(BubbleDrawable(this, 0.3f)).apply {
            anchorGiftTipView.setOnClickListener(this@VideoChatActivity)
        }
        giftTipText.setBackground(BubbleDrawable(this, 0.63f)).apply {
            giftTipText.setOnClickListener(this@VideoChatActivity)
        }


        messageRecycler.layoutManager = LinearLayoutManager(this)
        // stackFromEnd keeps the message list anchored to the bottom, so the newest comment stays
        // in view.
        messageRecycler.layoutManager = (messageRecycler.layoutManager as LinearLayoutManager).apply {
            stackFromEnd = true
        }
        videoChatMessageAdapter = TagTextAdapter()
        messageRecycler.adapter = videoChatMessageAdapter

        //接受im消息
        val listener = ImMessageListener()
        imMessageListener = listener
        ImSdkImpl.addImEventListener(listener)

        // On success, stores the fee. On the side where isCalling is false, it also restarts the
        // countdown from fee.diamond. Any failed charge opens the recharge dialog.
        videoViewModel.chargeLiveData.observe(this) {
            it.handleResult({ fee: CallFee? ->
                callFee = fee
                if (!isCalling) {
                    updateCallTimer(fee?.diamond)
                }
            }, { _, _ -> showRechargeDialog() })
        }
        videoViewModel.hangUpLiveData.observe(this) {
            // The call closes whether the hang-up request succeeds or fails.
            it.handleResult({ finishCall() }, { _, _ -> finishCall() })
        }
        giftViewModel.giveGiftLiveData.observe(this) {
            // Each gift result from a direct give is forwarded to the peer as a type 16 message.
            it.handleLoadState({ results: List<GiftGiveResultVo> -> results.forEach { result -> sendGiftMessage(result) } }, { _, _ -> })
        }
        giftViewModel.walletLiveData.observe(this) {
            // Wallet result after the give button: handleWalletResponse decides between giving the
            // selected gift and asking for a recharge. A failure opens the recharge dialog.
            NetResponseFactory.handleResponse(it, { wallet: WalletVo? -> handleWalletResponse(wallet) }, { showRechargeDialog() }, {})
        }
        giftViewModel.rechargeWalletLiveData.observe(this) {
            // Wallet result after a recharge: it only refreshes the countdown and balance message
            // and never gives a gift, because isRecharge is true.
            NetResponseFactory.handleResponse(it, { wallet: WalletVo? -> handleWalletResponse(wallet, true) }, {}, {})
        }
        setupScreenReceiver()
    }
    /**
     * Opening the gift dialog ends both prompts: it hides the tips and cancels the random-gift and
     * inviting timers, so neither fires while the user is choosing.
     */
    private fun onGiftClicked() {
        anchorTipView.visibility = View.GONE
        popView.visibility = View.GONE
        cancelGiftTimer()
        cancelInvitingTimer()
        showGiftDialog()
    }

    private fun hidePopView() {
        if (popView.isVisible) {
            popView.visibility = View.GONE
        }
    }

    fun startCallTimer() {
        // One 61 s interval. onTick only logs. onFinish offers one gift picked at random from
        // giftList; for example, 5 gifts give an index drawn from 0..4. An empty or null list
        // offers nothing.
        giftTimer = object : CountDownTimer(61 * 1000L, 1000L) {
            override fun onFinish() {
                Logger.log("onGifCountDownTimer", "onFinish---->")
                giftList?.let { list ->
                    val lastIndex = list.size - 1
                    Logger.log("onGifCountDownTimer", "onFinish---->$lastIndex")
                    if (lastIndex >= 0) {
                        try {
                            Logger.log("onGifCountDownTimer", "random---->$lastIndex")
                            val giftVo = list[(0..lastIndex).random(Random)]
                            showGiftFloat(giftVo)
                        } catch (e: Exception) {}
                    }
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                Logger.log("onGifCountDownTimer", "onTick---->")
            }
        }.also { it.start() }
    }

    fun cancelGiftTimer() {
        giftTimer?.cancel()
        giftTimer = null
    }

    fun startInvitingTimer() {
        // One-shot timer of invitingTimeoutMillis. On finish, it hides the anchor tip when
        // isCalling is true, or shows the gift tip popup otherwise.
        invitingTimer = object : CountDownTimer(invitingTimeoutMillis , 1000L) {
            override fun onFinish() {
                if(isCalling){
                    anchorTipView.visibility = View.GONE
                }else{
                    popView.visibility = View.VISIBLE
                }
            }

            override fun onTick(millisUntilFinished: Long) { }
        }.also { it.start() }
    }
    fun cancelInvitingTimer() {
        invitingTimer?.cancel()
        invitingTimer = null
    }

    /**
     * Shows the gift float for giftVo and restarts the 15 s countdown. The gift's price is also
     * what handleWalletResponse checks when the give button is pressed.
     */
    fun showGiftFloat(giftVo: GiftVo) {
        giftCountdownSeconds = 15
        giftContainer.visibility = View.VISIBLE
        selectedGift = giftVo
        giftIcon.loadImage(ImageSource.getUrl(giftVo.icon), scaleType = ImageView.ScaleType.FIT_XY)
        giftNameText.text = giftVo.presentName
        giftPriceText.text = giftVo.price.toString()
        startGiftCountdown()
    }


    private var giftCountdownSeconds: Int = 0
    /**
     * Created once with the activity. start() restarts it from 15 s. Each tick shows the whole
     * seconds left, for example 14 999 ms as "(14s)". When it finishes, the float is hidden
     * whether or not the gift was given.
     */
    private val giftCountdownTimer = object : CountDownTimer(15_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            giftTimeText?.text = "(" + millisUntilFinished / 1000 + "s)"
        }

        override fun onFinish() { giftContainer.visibility = View.GONE }
    }

    /**
     * Accessors for the timers, the timeout and the gift list. The setters replace the fields
     * without cancelling a timer that is already running.
     */
    fun getGiftCountdownTimer(): CountDownTimer {
        return giftCountdownTimer
    }

    fun startGiftCountdown() {
        giftCountdownTimer.start()
    }

    fun cancelGiftCountdown() {
        giftCountdownTimer.cancel()
    }

    fun getInvitingTimer(): CountDownTimer? {
        return invitingTimer
    }

    fun getGiftTimer(): CountDownTimer? {
        return giftTimer
    }

    fun setInvitingTimer(timer: CountDownTimer?) {
        invitingTimer = timer
    }

    fun setGiftTimer(timer: CountDownTimer?) {
        giftTimer = timer
    }

    fun getInvitingTimeoutMillis(): Long {
        return invitingTimeoutMillis
    }

    fun setInvitingTimeoutMillis(timeout: Long) {
        this.invitingTimeoutMillis = timeout
    }

    fun getGiftList(): ArrayList<GiftVo>? {
        return giftList
    }

    fun setGiftList(list: ArrayList<GiftVo>?) {
        this.giftList = list
    }

    private fun onAnswerHangUp(v:View) {
        leaveVideoRoom()
    }

    /**
     * When isCalling is true, a confirmation dialog is shown, and confirming closes the call
     * locally through hangUp. Otherwise a hang-up request is sent, and its response closes the
     * screen through hangUpLiveData.
     */
    private fun onInviteHangUp(v:View) {
        if(isCalling){
            TipDialog.newInstance()
                .setTitleText(resources.getString(R.string.Warning))
                .setCancelTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.color_cancel_text))
                .setConfirmTextColor(ContextCompat.getColor(this@VideoChatActivity, R.color.color_confirm_text))
                .setContentText(resources.getString(R.string.callHangUpTip))
                .setConfirmButton(onConfirm = { hangUp() })
                .showDialog(supportFragmentManager)
        }else{
            leaveVideoRoom()
        }


    }

    /**
     * Turns hands-free off before releasing the room. On the side where isCalling is false, it
     * first opens the call appraisal screen.
     */
    private fun hangUp() {
        if (!isCalling) {
            AppRouter.VideoRouter.openCallAppraisal(roomId)
        }
        callingManager?.setHandsFree(false)
        finishCall()
    }

    /**
     * Swaps the two layouts by closing both streams and reopening them in the other views. When
     * isSwapped is true, the local camera fills videoLayout and the remote stream sits in the
     * small window. It does nothing while the local camera is hidden.
     */
    private fun switchVideoWindow() {
        if (!isLocalVideoVisible) {
            return
        }
        callingManager?.stopRemoteView(remoteUserId)
        callingManager?.closeCamera()
        isSwapped = !isSwapped
        if (isSwapped) {
            callingManager?.openCamera(isCameraOn, videoLayout.videoView)
            callingManager?.startRemoteView(remoteUserId, windowVideoLayout.videoView)
        } else {
            callingManager?.openCamera(isCameraOn, windowVideoLayout.videoView)
            callingManager?.startRemoteView(remoteUserId, videoLayout.videoView)
        }
    }

    private var isCameraOn = true
    private fun toggleCamera() {
        // The flipped flag is passed to switchCamera, and openCamera reuses the same flag whenever
        // the local view is reopened.
        isCameraOn = !isCameraOn
        callingManager?.switchCamera(isCameraOn)
    }


    private var isLocalVideoVisible = true

    /**
     * Shows or hides the local stream in whichever layout holds it. The cover view matches that
     * layout: bgShape when isSwapped is true, cameraBgText for the small window.
     */
    private fun toggleLocalCamera() {
        isLocalVideoVisible = !isLocalVideoVisible
        if (isLocalVideoVisible) {
            if (isSwapped) {
                callingManager?.openCamera(isCameraOn, videoLayout.videoView)
                bgShape.visibility = View.GONE
            } else {
                callingManager?.openCamera(isCameraOn, windowVideoLayout.videoView)
                cameraBgText.visibility = View.GONE
            }
            cameraShowIcon.setImageResource(R.drawable.ic_camera_on)
        } else {
            if (isSwapped) {
                bgShape.visibility = View.VISIBLE
            } else {
                cameraBgText.visibility = View.VISIBLE
            }
            callingManager?.closeCamera()
            cameraShowIcon.setImageResource(R.drawable.ic_camera_off)
        }
    }

    private var isCameraExpanded = true
    /**
     * Collapses or restores the small window. Whichever of the local video or its cameraBgText
     * cover is current is shown or hidden.
     */
    private fun toggleCameraExpand() {
        isCameraExpanded = !isCameraExpanded
        if (isCameraExpanded) {
            if (isLocalVideoVisible) {
                windowVideoLayout.visibility = View.VISIBLE
            } else {
                cameraBgText.visibility = View.VISIBLE
            }
            cameraExpandIcon.setImageResource(R.drawable.ic_small_window_open)
        } else {
            if (isLocalVideoVisible) {
                windowVideoLayout.visibility = View.GONE
            } else {
                cameraBgText.visibility = View.GONE
            }
            cameraExpandIcon.setImageResource(R.drawable.ic_small_window_close)
        }
    }

    /**
     * 视频通话过程中的操作
     */
    private var isVoiceMuted = false
    /**
     * Mutes or unmutes the microphone and swaps the voice icon to match.
     */
    private fun toggleVoice(){
        isVoiceMuted = !isVoiceMuted
        callingManager?.setMicMute(isVoiceMuted)
        if(isVoiceMuted){
            chatVoiceIcon.setImageResource(R.drawable.ic_voice_off)
        }else{
            chatVoiceIcon.setImageResource(R.drawable.ic_voice_on)
        }
    }

    /**
     * Fades the top bar, bottom bar and message list to fully shown or fully transparent over 400
     * ms. Only alpha changes, so the views stay laid out. It also hides the gift tip popup.
     */
    private fun toggleTopBottomBars(){
        isTopBarVisible = !isTopBarVisible
        hidePopView()
        if(isTopBarVisible){
            topLayout.animate().alpha(1.0f).setDuration(400).start()
            bottomLayout.animate().alpha(1.0f).setDuration(400).start()
            messageLayout.animate().alpha(1.0f).setDuration(400).start()
        }else{
            topLayout.animate().alpha(0.0f).setDuration(400).start()
            bottomLayout.animate().alpha(0.0f).setDuration(400).start()
            messageLayout.animate().alpha(0.0f).setDuration(400).start()
        }
    }


    override fun onClick(v: View?) {
        // Dispatches every control registered in initView. Tapping the main video or its
        // background toggles the bars. The give button requests the wallet first, so the gift is
        // sent only after handleWalletResponse checks the balance.
        when (v?.id) {
            R.id.iv_camera_show -> {
                isControlsTouched = true
                toggleLocalCamera()
            }
            R.id.iv_chat_voice -> toggleVoice()
            R.id.iv_user_camera -> toggleCamera()
            R.id.iv_chat_msg -> showCommentDialog()
            R.id.iv_user_gift -> onGiftClicked()
            R.id.iv_anchor_gift -> onGiftClicked()
            R.id.iv_camera_expand -> toggleCameraExpand()
            R.id.video_window -> switchVideoWindow()
            R.id.videoView, R.id.sv_bg -> toggleTopBottomBars()
            R.id.sv_recharge -> showRechargeDialog()
            R.id.tv_gift_give1 -> giftViewModel.requestWallet()
            R.id.iv_anchor_more -> {
                // Menu position 1 opens the beauty filter dialog and position 2 flips the camera;
                // any other position does nothing.
                VideoChatMoreDialog.newInstance { position: Int ->
                    if (1 == position) {
                        BeautyFilterDialog.newInstance().showDialog(supportFragmentManager)
                    } else if (2 == position) {
                        toggleCamera()
                    }
                }.showDialog(supportFragmentManager)
            }
            R.id.tv_gift_refuse -> {
                cancelGiftCountdown()
                giftContainer.visibility = View.GONE
            }
            R.id.PopClose -> {
                AppUtils.trackEvent("Video_gift_tips_delete")
                hidePopView()
            }
            R.id.AnchorGifTipTV -> {
                anchorTipView.visibility = View.GONE
                showGiftDialog()
            }
            R.id.AnchorTipPopClose -> anchorTipView.visibility = View.GONE
            R.id.GifTipTV -> {
                AppUtils.trackEvent("Video_gift_tips")
                popView.visibility = View.GONE
                showGiftDialog()
            }
        }
    }

    /**
     * Releases the camera, stops listening to room events and leaves the room before finishing.
     * Reached from most room callbacks and from the hang-up result.
     */
    private fun finishCall() {
        callingManager?.closeCamera()
        callingManager?.removeListener(screenCallback)
        callingManager?.exitRoom()
        finish()
    }

    /**
     * Removes any pending tick and clears the field, so a tick already running on the timer thread
     * does not repost itself.
     */
    private fun cancelTimerRunnable(){
        timerRunnable?.let { runnable ->
            timerHandler?.removeCallbacks(runnable)
        }
        timerRunnable = null
    }


    /**
     * IM消息逻辑处理
     */
    private fun resolveTargetUserId(){
        // With CHAT_TYPE_INVITE the peer is inviteeId; any other chat type sends to callerId.
        imTargetUserId = if(chatType == CHAT_TYPE_INVITE){inviteeId}else{callerId}
    }

    /**
     * Sends this side's remaining diamonds to the peer as a type 10002 custom message. When
     * isCalling is true, the receiving listener feeds the value into updateCallTimer, keeping both
     * countdowns on the same balance. Nothing is sent when the peer id is null.
     */
    private fun sendMinuteMessage(calculateTime: Long?):Unit{
        resolveTargetUserId()
        if(imTargetUserId == null){
            return
        }
        val body = Body()
        body.lessDiamond = calculateTime
        val imMessageVo = ImCustomerVo<Body>(body, 10002, 0)
        JsonUtils.toJson(imMessageVo)?.let {
            val message = MessageVoUtil.createMessage(it)
            message.customType = 10002
            ImChatManager.getInstance().sendCustomMessage(message, this@VideoChatActivity.imTargetUserId!!, {
                Logger.logWarn("====================toMsgUserId==${imTargetUserId}")
            })
        }
    }

    /**
     * Asks the server to end the call. The screen closes only when hangUpLiveData reports back,
     * and nothing happens when roomId is null.
     */
    private fun leaveVideoRoom(){
        if(roomId!=null){
            videoViewModel.hangUpCall(roomId!!)
        }
    }

    private fun setupInviteView(){
        callingManager?.openCamera(isCameraOn, windowVideoLayout.videoView)
        hangUpIcon.setOnClickListener { onInviteHangUp(it) }
    }

    private fun setupAnswerView(){
        callingManager?.openCamera(isCameraOn, windowVideoLayout.videoView)
        hangUpIcon.setOnClickListener { onAnswerHangUp(it) }
    }

    /**
     * CountDownController tick with the seconds left. It writes the formatted time to the
     * countdown text and to the recharge tip dialog when one is held.
     */
    override fun onTick2(surplusTimeL: Long) {
        val mTvTime = TimeUtils.formatDuration(surplusTimeL)
        surplusTimeText.text = mTvTime
        rechargeTipDialog?.updateTime(mTvTime)
    }

    private fun handleRemoteLeave(userId:String?) {
    }
    override fun onFinish2() {
    }

    /**
     * Splits the seconds into hours, minutes and seconds for the format string; for example, 3725
     * gives 1, 2 and 5.
     */
    private fun formatCallTime(seconds:Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60
        return getString(R.string.call_duration_format, hours,minutes,secs)
    }
    // 处理屏幕状态变化的广播接收器

    private fun setupScreenReceiver() {
        // Screen-state handling sets the flag to the opposite of the wanted state and then
        // toggles. Unlocking therefore reopens the local camera, and turning the screen off closes
        // it, each with the matching covers and icon.
        screenStateReceiver = ScreenStateMonitor(this).apply {
            startMonitoring(object : ScreenStateMonitor.ScreenStateListener {
                override fun onScreenOn() {
                    Logger.logDebug("----------onScreenOn----")
                }

                override fun onScreenOn2Unlock() {
                    Logger.logDebug("----------onUserPresent----")
                    isLocalVideoVisible = false
                    toggleLocalCamera()
                }

                override fun onScreenOff() {
                    Logger.logDebug("----------onScreenOff----")
                    isLocalVideoVisible = true
                    toggleLocalCamera()
                }
            })
        }
    }

    /**
     * Stops every timer source: the countdown controller, the tick runnable (removed before its
     * thread quits), the gift timers and the 15 s float countdown. It also detaches the room,
     * screen and IM listeners before the activity is destroyed.
     */
    override fun onDestroy() {
        giftFloatLayout.release()
        CountDownController.getInstance().cancel()
        cancelTimerRunnable()
        callingManager?.closeCamera()
        callingManager?.removeListener(screenCallback)
        timerThread?.quit()
        screenStateReceiver?.stopMonitoring()
        imMessageListener?.let { ImSdkImpl.removeImEventListener(it) }
        cancelInvitingTimer()
        cancelGiftTimer()
        giftCountdownTimer.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // The screen is kept on only while the call is in the foreground; onResume sets the flag
        // again.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
    }

    private fun showCommentDialog() {
        // Each sent comment is wrapped as a type 10001 custom message with the text in both the
        // body and message.text. sendImMessage adds it to the local list only after the send
        // succeeds. Errors while building the message are ignored.
        val commentDialog = CommentDialog(this@VideoChatActivity, false)
        commentDialog.setOnCommentListener(object : CommentDialog.OnCommentListener {
            override fun onSend(msg: String) {
                try {
                    val body = Body(msg)
                    val imMessageVo = ImCustomerVo<Body>(body, 10001, 0)
                    JsonUtils.toJson(imMessageVo)?.let {
                        val message = MessageVoUtil.createMessage(it)
                        message.text = msg
                        message.customType = 10001
                        sendImMessage(message)
                    }
                } catch (e: Exception) {}
            }

            override fun onInputChanged(inputText: String) {}

            override fun dismiss() {}
        })
        commentDialog.show()
    }

    private fun showGiftDialog() {
        // Opens only after the first successful charge has set callFee. The dialog receives the
        // call price, a combo id and the shared float layout. Its wallet and gift results go
        // through the same handlers as the give button.
        if(callFee !=null){
            val dialog = GiftDialog.newInstance(11)
                .setReceiverId(callerId?.toLong()?:0L)
                .setRoomId(roomId)
                .setIsUser(!isCalling)
                .setComboId(GiftFloatLayout.getComboId())
                .setCallPrice(callFee?.price?:0L)
                .setGiftLayout(giftFloatLayout)
                .setOnWalletListener(object : GiftDialog.OnWalletListener {
                    override fun onWallet(vo: WalletVo?) {
                        logD("-->getWalletResponse")
                        handleWalletResponse(vo, true)
                    }
                })
                .setOnGiftGiveListener(object : GiftDialog.OnGiftGiveListener {
                    override fun onGiftGive(giftResult: GiftGiveResultVo) {
                        logD("-->sendGiftMsg")
                        sendGiftMessage(giftResult)
                    }
                })
            dialog.showDialogNow(supportFragmentManager)
            AppUtils.trackEvent("gifts_button_call")
        }
    }

    /**
     * Copies the result's mcoin onto the gift (0.0 when absent), serializes it with fastjson as a
     * type 16 message to the peer, and cancels both gift prompts. The receiver adds that mcoin to
     * its income total.
     */
    private fun sendGiftMessage(vo: GiftGiveResultVo){
        val gift = vo.gift
        if(gift !=null){
            val mcoin = vo.mcoin
            gift.mcoin = mcoin?.toDouble() ?: 0.0
        }
        val json = JSON.toJSONString(
            ImCustomerVo(gift, 16, 0)
        )
        logD("sendGiftMsg-->")
        sendImMessage(MessageVoUtil.createMessage(json))
        cancelGiftTimer()
        cancelInvitingTimer()
    }

    /**
     * On the side where isCalling is false, it restarts the countdown from the wallet's diamonds
     * and sends them to the peer as a balance message. After a recharge it stops there. Otherwise
     * it gives the gift only if the balance minus the gift price still covers one call price. For
     * example, balance 100, gift 30 and price 80 leave 70, which is below 80, so the recharge
     * dialog opens.
     */
    private fun handleWalletResponse(vo: WalletVo?, isRecharge: Boolean = false){
        if (!isCalling) {
            updateCallTimer(vo?.diamond)
            if (!isCalling) {
                sendMinuteMessage(vo?.diamond)
            }
        }
        logD("-->getWalletResponse--isRecharge->$isRecharge")
        if (isRecharge) {
            return
        }
        val balance = vo?.diamond ?: 0L
        if (balance - (selectedGift?.price ?: 0) < (callFee?.price ?: 0L)) {
            // After a recharge, the wallet is requested again, so the same check runs with the new
            // balance.
            RechargeDialog.newInstance().setRechargeCallback {
                giftViewModel.requestWallet()
            }.showDialog(supportFragmentManager)
        } else {
            logD("-->getWalletResponse--requestGiveGift->")
            // Gives one unit of the selected gift to callerId in this room, using the next combo
            // id after the current one.
            giftViewModel.requestGiveGift(
                selectedGift?.presentId ?: 0L,
                arrayListOf(callerId?.toLong() ?: 0L),
                1,
                comboId = GiftFloatLayout.nextComboId(GiftFloatLayout.getComboId()),
                roomId = roomId
            )
        }
    }


    /**
     * The recharge callback requests the wallet through the recharge path, which only refreshes
     * the countdown and does not give a gift.
     */
    private fun showRechargeDialog(){
        RechargeDialog.newInstance().setRechargeCallback {
            giftViewModel.requestRechargeWallet()
        }.showDialog(supportFragmentManager)
    }
    /**
     * Sends to the current peer. On success, only type 10001 comments are added to the local list,
     * marked with true. A failed send is only logged.
     */
    private fun sendImMessage(messageVo: MessageVo){
        resolveTargetUserId()
        if(imTargetUserId == null){return}
        ImChatManager.getInstance().sendMessage(
            messageVo,
            imTargetUserId!!,
            { _ ->
                if (messageVo.customType == 10001) {
                    videoChatMessageAdapter.addData(VideoChatMessageVo(messageVo.text ?: "", true))
                    messageRecycler.scrollToPosition(videoChatMessageAdapter.data.size - 1)
                }
            },
            { _, msg: String? ->
                logD("发送失败-->$msg")
            }
        )
    }

    /**
     * Pressing back asks the server to hang up before the default back handling runs.
     */
    override fun onBackPressed() {
        leaveVideoRoom()
        super.onBackPressed()
    }

    /**
     * Back key-down events are consumed here and are not passed to the superclass; other keys keep
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Null or negative balances are ignored. If callFee.diamond divided by price is 100 or more, a
     * fixed "99:60" text is shown instead of a countdown. Otherwise the end time is the start time
     * plus chargedMinutes plus whole minutes of balance. For example, with price 10, balance 35
     * and 2 charged minutes, the end is 5 minutes after the start, so 70 s into the call the
     * countdown restarts at 230 s.
     */
    private fun updateCallTimer(timeLeft: Long? = 0L) {
        if (timeLeft == null || timeLeft < 0) return
        if ((callFee?.diamond ?: 0L) / (callFee?.price ?: 1L) >= 100) {
            surplusTimeText.text = "99:60"
            if (isStartTimeUnset) callStartMillis = System.currentTimeMillis()
        } else {
            if (isStartTimeUnset) {
                callStartMillis = System.currentTimeMillis()
            }

            callEndMillis = callStartMillis + (chargedMinutes.toLong() + timeLeft / (callFee?.price ?: 1L)) * 60 * 1000
            remainingSeconds = ((callEndMillis - System.currentTimeMillis()) / 1000)
            // Any running countdown is cancelled first, so each balance update replaces it rather
            // than adding a second one.
            CountDownController.getInstance().cancel()
            CountDownController.getInstance().start(remainingSeconds * 1000, 1000L, true, this)
        }
        // Set even on the "99:60" branch, which records the start too, so a later countdown
        // measures from the first update.
        isStartTimeUnset = false
    }

    /**
     * Starts the elapsed clock at 0 only once; further calls return while a tick is scheduled.
     * Each tick runs on the timer thread, increments the seconds, posts the text update to the UI
     * thread and schedules the next tick 1 s later.
     */
    private fun startCallTimers() {
        if (timerRunnable != null) return
        elapsedSeconds = 0
        timeText.text = formatCallTime(elapsedSeconds)
        if (timerRunnable == null) {
            timerRunnable = Runnable {
                elapsedSeconds++
                if (timeText != null) {
                    runOnUiThread { updateTimerText() }
                }
                timerRunnable?.let { timerHandler!!.postDelayed(it, 1000) }
            }
        }
        timerHandler!!.postDelayed(timerRunnable!!, 1000)
    }

    private fun updateTimerText() {
        timeText.text = formatCallTime(elapsedSeconds)

        // Charges the next minute at every full minute from 60 s on: at 60 s chargedMinutes
        // becomes 2, at 120 s it becomes 3. Each result comes back through chargeLiveData.
        if (elapsedSeconds % 60 == 0) {
            if (elapsedSeconds > 59) {
                roomId?.let {
                    chargedMinutes++
                    videoViewModel.chargeCall(it, chargedMinutes)
                }
            }
        }
    }


    /**
     * Room event handler. Errors, rejection, no answer, timeout, cancel, line busy, call end and
     * the peer leaving all close the screen through finishCall. Leaving the room sends a hang-up
     * request instead.
     */
    private val screenCallback = object : TrtcEventListener {
        override fun onExitRoom(sdkError: Int) {
            Logger.logDebug("---------------onExitRoom----${sdkError}------")
            leaveVideoRoom()
        }

        override fun onError(errCode: Int, errMsg: String?) {
            finishCall()
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {

        }

        override fun onReject(userId: String?) {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onReject")
        }

        override fun onUserLeave(userId: String?) {
            handleRemoteLeave(userId)
            // On the side where isCalling is false, the peer leaving opens the call appraisal
            // screen before the room closes.
            if(!isCalling){
                AppRouter.VideoRouter.openCallAppraisal(roomId)
            }
            finishCall()
            Log.d("mTRTCCallingDelegate", "onUserLeave~~~~~${userId}~~~~~${UserManager.getDefault().userId}~~~~~~~~~~~${callingManager?.callId}")
        }

        override fun onNoResp(userId: String?) {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onNoResp")
        }

        override fun onCallEnd() {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onCallEnd")
        }

        override fun onCallingTimeout() {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onCallingTimeout")
        }

        override fun onCallingCancel() {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onCallingCancel")
        }

        override fun onLineBusy(userId: String?) {
            finishCall()
            Log.d("mTRTCCallingDelegate", "onLineBusy")
        }

        // Records the peer id for switchVideoWindow. When video becomes available, the remote
        // stream goes into the main layout and the background cover is hidden; when it is lost,
        // the stream stops and the cover returns.
        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            Logger.logDebug("-----------------onUserVideoAvailable----${available}-------")
            remoteUserId = userId
            if (available) {
                callingManager?.startRemoteView(userId, videoLayout.videoView)
                bgShape.visibility =View.GONE
            } else {
                callingManager?.stopRemoteView(userId)
                bgShape.visibility =View.VISIBLE
            }
        }

        override fun onInvited(userId: String?, userIdList: List<String>?, isFromGroup: Boolean, callType: Int) {

        }

        override fun onUserEnter(userId: String?) {
        }

        override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {

        }


        override fun onGroupCallInviteeListUpdate(userIdList: List<String>?) {
        }

        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {
        }
    }

    /**
     * Decodes the custom element of each incoming IM message as JSON with a type and a body. Type
     * 10002 updates the countdown when isCalling is true; 10001 adds a peer comment; 16 plays a
     * received gift and adds its mcoin to income; 18 offers a gift in the float. Parse errors and
     * unknown types are ignored.
     */
    inner class ImMessageListener : ImEventListener() {
        override fun onNewMessages(requestCode: Int, timMsg: V2TIMMessage) {
            super.onNewMessages(requestCode, timMsg)
            if (timMsg.customElem != null) {
                try {
                    val json = JSON.parseObject(String(timMsg.customElem.data))
                    val type = json.getInteger("type")
                    val jsonObject = json.getJSONObject("body")
                    logD("onNewMessages--type-->$type")
                    when (type) {
                        10002 -> {
                            if (isCalling) {
                                val diamond = jsonObject.getLong("lessDiamond")
                                Logger.logWarn("================================diamond=${diamond}")
                                this@VideoChatActivity.updateCallTimer(diamond)
                            }
                        }

                        10001 -> {
                            // 处理评论消息
                            val message = jsonObject.getString("msg")
                            val vo = VideoChatMessageVo(message, false)
                            videoChatMessageAdapter.addData(vo)
                            messageRecycler.scrollToPosition(videoChatMessageAdapter.data.size - 1)
                        }

                        16 -> {
                            // A received gift also ends both gift prompts on this side, so the
                            // random offer and tip do not appear after a gift has arrived.
                            val giftVo = JsonUtils.fromJson(jsonObject.toString(), GiftVo::class.java) as GiftVo
                            Log.d("ReceiveImEventListener", giftVo.toString())
                            cancelInvitingTimer()
                            cancelGiftTimer()
                            giftFloatLayout.showGift(giftVo)
                            mcoinBalance = mcoinBalance+giftVo.mcoin
                            giftIncomeText.text = mcoinBalance.toString()
                        }

                        // Offers the gift from the message in the float, cancelling both prompt
                        // timers, and restarts the 15 s countdown through showGiftFloat.
                        18 -> {
                            cancelGiftTimer()
                            cancelInvitingTimer()
                            giftContainer.visibility = View.VISIBLE
                            val giftVo = JsonUtils.fromJson(jsonObject.toString(), GiftVo::class.java) as GiftVo
                            showGiftFloat(giftVo)
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }

}
