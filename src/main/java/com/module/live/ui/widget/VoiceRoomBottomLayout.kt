/*
 * Builds the bottom toolbar of a voice room. It inflates ToolbarControlsBinding, reads the
 * isCompactMode attribute once, and sends every button click through one onClick that picks an
 * action by view id. Most actions go either to the LiveDialogManager handed to setData or to the
 * LiveRoomListenerManager singleton. Until setData runs, dialogManager is null and the
 * dialog-based clicks do nothing. Fields such as admin, packetOpen, turntableUrl, quickTallList
 * and the input text are set from outside and read when a click happens, while compact mode
 * changes which buttons are visible and what two of the ids do.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.ToastUtils
import com.module.live.manager.LiveDialogManager
import com.module.live.manager.TextInputListener
import com.module.live.observer.LiveRoomListenerManager
import app.ui.binding5.ToolbarControlsBinding
import kotlin.jvm.JvmOverloads
import live.text.MoreMenuProvider
import res.R

class VoiceRoomBottomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener,
    TextInputListener {

    /**
     * Read by the click handlers for the owner check, the room id and the follow and report
     * targets. It is cleared in onDetachedFromWindow, after which the `liveInfo?.let` branches do
     * nothing and the turntable check fails because roomId falls back to 0.
     */
    private var liveInfo: LiveInfoVo? = null
    private var dialogManager: LiveDialogManager? = null
    /**
     * Time in milliseconds of the last accepted gift click, used by the 200 ms throttle in
     * onClick; rejected clicks do not update it.
     */
    private var lastClickTime = 0L

    /**
     * Derived from liveInfo.admin in setData but can be overwritten from outside; it is passed to
     * the message dialog and to the more-menu builder.
     */
    var admin = false

    /**
     * When false, the id ly click only shows a maintenance toast instead of opening the dialog.
     */
    var packetOpen = false

    /**
     * The id ey click needs both a non-empty value here and a non-zero room id before it opens the
     * play-center dialog.
     */
    var turntableUrl: String? = null

    var quickTallList: List<String>? = null

    /**
     * One cache instance, created on first use and handed to every loadAsset call in this view.
     */
    private val svgLruCache: SvgaLruCache by lazy { SvgaLruCache() }
    private val meService: IMeService by lazy { AppRouter.navigateToService(IMeService::class.java) }

    private lateinit var svaBinding: ToolbarControlsBinding
    /**
     * Read once from the VoiceBottomLayout styleable in init and never reassigned, so the mode is
     * fixed for the view's lifetime.
     */
    private var isCompactMode = false
    private var isCompactModeInit = false

    init {
        // Passing true as the last argument adds the inflated toolbar as a child of this
        // ConstraintLayout.
        svaBinding = ToolbarControlsBinding.inflate(LayoutInflater.from(context), this, true)

        // The TypedArray is recycled straight after reading, and the flag defaults to false when
        // the attribute is absent.
        context.obtainStyledAttributes(attrs, R.styleable.VoiceBottomLayout).apply {
            isCompactMode = getBoolean(R.styleable.VoiceBottomLayout_isCompactMode, false)
        }.recycle()

        svaBinding.apply {
            buttonSix.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonThree.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonSeven.setOnClickListener(this@VoiceRoomBottomLayout)
            svgaOne.setOnClickListener(this@VoiceRoomBottomLayout)
            svgaTwo.setOnClickListener(this@VoiceRoomBottomLayout)
            frameTwo.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonFour.setOnClickListener(this@VoiceRoomBottomLayout)
            frameOne.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonFive.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonOne.setOnClickListener(this@VoiceRoomBottomLayout)
            buttonTwo.setOnClickListener(this@VoiceRoomBottomLayout)
        }
        // Compact mode shows buttonOne and frameOne, hides buttonFive and starts the game
        // animation. Otherwise buttonOne and frameTwo are hidden and buttonFive is shown. Views
        // not set here keep their layout visibility.
        if (isCompactMode) {
            isCompactModeInit = true
            svaBinding.apply {
                buttonOne.isVisible = true
                frameOne.isVisible = true
                buttonFive.isVisible = false
                showGame(true)
            }
        } else {
            svaBinding.apply {
                buttonOne.isVisible = false
                buttonFive.isVisible = true
                frameTwo.isVisible = false
            }
        }
    }

    /**
     * Hiding also stops the SVGA animation so it does not keep playing while invisible. Showing
     * loads the asset through the shared cache each time it is called.
     */
    fun showGame(isShow: Boolean) {
        if (isShow) {
            svaBinding.svgaOne.apply {
                isVisible = true
                loadAsset(context, GAME_SVGA_PATH, svgLruCache)
            }
        } else {
            svaBinding.svgaOne.apply {
                isVisible = false
                stopAnimation()
            }
        }
    }

    /**
     * 设置开麦状态图标
     */
    fun setOpenStateBackground(openState: Boolean) {
        // true selects the closed_mic drawable and false selects open_mic.
        svaBinding.buttonSeven.setBackgroundResource(
            if (openState) R.drawable.closed_mic
            else R.drawable.open_mic
        )
    }

    fun setMoreBackground(rightState: Boolean) {
        svaBinding.buttonThree.setBackgroundResource(
            if (rightState) R.drawable.toolbar_icon_black else R.drawable.toolbar_icon_black2
        )
    }

    fun setLeftButtonVisible(visible: Boolean) {
        svaBinding.frameOne.isVisible = visible
    }

    /**
     * 设置推流红点提示显示
     */
    fun updatePushTip() {
        // The double negation cancels out, so the dot is shown exactly when the stored
        // LIVE_PUSH_TIP flag is true. A missing key reads as false, so the dot stays hidden; the
        // id k4 click writes false and hides it.
        val notPreview = !MmkvStore.getBoolean(LIVE_PUSH_TIP, false)
        svaBinding.shapeOne.isVisible = !notPreview
    }

    /**
     * Stores the dialog manager and room info that later clicks depend on, and sets admin from
     * liveInfo (false when liveInfo is null). It also starts the send-gift SVGA on svgaTwo.
     */
    fun  setData(
        dm: LiveDialogManager?,
        liveInfo: LiveInfoVo?,
        openPacket: Boolean = false
    ) {
        this.liveInfo = liveInfo
        this.admin = liveInfo?.admin ?: false
        this.dialogManager = dm
        // 底部发礼物
        svaBinding.svgaTwo.apply {
            loadAsset(context, SEND_GIFT_SVGA_PATH, svgLruCache)
        }
    }


    /**
     * Passed unchanged to showMessageDialog in the non-compact paths; the compact path always
     * passes false instead.
     */
    var inputState: Boolean? = false
    private var inputText: String = ""

    /**
     * Feeds the more-menu builder, with null treated as false, and in compact mode also controls
     * whether shapeTwo is visible.
     */
    private var defaultInputState: Boolean? = false

    fun setDefaultInputState(defaultInputState: Boolean) {
        this.defaultInputState = defaultInputState
        if (isCompactMode)
            svaBinding.shapeTwo.isVisible = defaultInputState
    }

    /**
     * This view passes itself as the listener to showMessageDialog. Text reported back through
     * this callback is handed to the next dialog opened by the id eg click.
     */
    override fun setInputText(text: String) {
        inputText = text
    }

    /**
     * Opens the message dialog prefilled with input, using the same admin, inputState and quick
     * list as the non-compact id eg click. It also keeps input for later opens.
     */
    fun sendInput(input: String) {
        inputText = input
        dialogManager?.showMessageDialog(
            this, input,
            admin, inputState, list = quickTallList
        )
    }

    /**
     * Only liveInfo is released here; dialogManager and the other fields stay set.
     */
    override fun onDetachedFromWindow() {
        liveInfo = null
        super.onDetachedFromWindow()
    }

    /**
     * Chooses the action by view id. A null view or an id not listed here does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            R.id.my -> {
                LiveRoomListenerManager.getInstance().onOpenMic()
            }

            // 红包
            R.id.ly -> {
                if (packetOpen) {
                    AppUtils.removeCachedBundle("live_angpao_icon")
                    dialogManager?.showSendCharitableDialog()
                } else {
                    ToastUtils.showToast("This function is under maintenance~")
                }
            }

            // 推流提示
            R.id.k4 -> {
                // 保存操作
                MmkvStore.putBoolean(LIVE_PUSH_TIP, false)
                svaBinding.shapeOne.isInvisible = true
                LiveRoomListenerManager.getInstance().onGoTask()
            }

            // 更多操作
            R.id.dy -> {
                // In compact mode this id requests full screen instead of opening the more menu.
                if (isCompactMode) {
                    LiveRoomListenerManager.getInstance().onFullScreen()
                } else {
                    // The menu contents depend on admin status, on whether the current user owns
                    // the room, and on defaultInputState.
                    val list = MoreMenuProvider.getClientMoreList(admin, liveInfo?.userId == UserManager.getDefault().userId, defaultInputState ?: false)
                    // Menu item codes: 1 share, 2 minimize, 3 room settings, 4 music, 5 follow
                    // anchor, 6 report, 7 notice, 8 the anchor's room background. Codes 5–7 do nothing once liveInfo is null.
                    dialogManager?.showClientMoreDialog(list)?.setOnSelectedListener { type ->
                        when (type) {
                            1 -> dialogManager?.showShareDialog()
                            2 -> LiveRoomListenerManager.getInstance().onMinimizeRoom()
                            // The room's own anchor sets the room's type and title.
                            3 -> if (liveInfo?.userId == UserManager.getDefault().userId) LiveRoomListenerManager.getInstance().openSettings() else dialogManager?.showLiveSettingDialog(admin, liveInfo)
                            4 -> {
                                AppRouter.openMusicMy()
                                LiveRoomListenerManager.getInstance().onMusicOpen()
                            }
                            5 -> liveInfo?.let {
                                LiveRoomListenerManager.getInstance().onFollowAnchor(it.userId)
                            }
                            6 -> liveInfo?.let {
                                // If the current user's id is null, the listener returns without
                                // opening the report page.
                                val userId = UserManager.Companion.getDefault().getUserId()
                                    ?: return@setOnSelectedListener
                                AppRouter.openReport(userId, it.userId, 1)
                            }
                            7 -> if (liveInfo != null) {
                                liveInfo?.let { dialogManager?.showAnnouncementDialog(it) }
                            }
                            8 -> LiveRoomListenerManager.getInstance().openBackground()
                        }
                    }
                }
            }

            // 转盘
            R.id.ey -> {
                // A null or zero room id, or a null or empty turntableUrl, each blocks the dialog,
                // so the non-null assertions on the next line hold.
                if ((liveInfo?.roomId ?: 0L) != 0L && !turntableUrl.isNullOrEmpty()) {
                    dialogManager?.showPlayCenterDialog(liveInfo?.roomId!!, turntableUrl!!)
                }
            }

            R.id.eg -> {
                // Compact mode opens the dialog with false for both the admin and input-state
                // flags, true as the fifth argument and no quick list. It then returns before the
                // regular call.
                if (isCompactMode) {
                    dialogManager?.showMessageDialog(
                        this, inputText, false, false, true
                    )
                    return
                }
                dialogManager?.showMessageDialog(
                    this, inputText,
                    admin, inputState, list = quickTallList
                )
            }

            // 游戏
            R.id.Xx -> {
                dialogManager?.showGameListDialog()
            }

            // 发送礼物
            R.id.Zx -> {
                // 点击间隔限制
                val currentTime = System.currentTimeMillis()
                // Example: if the last accepted click was at 1000 ms, a click at 1150 (150 ms
                // later) is ignored, and a click at 1250 (250 ms later) passes and sets
                // lastClickTime to 1250.
                if (currentTime - lastClickTime < 200) {
                    return
                }
                lastClickTime = currentTime
                LiveRoomListenerManager.getInstance().sendGift()
                AppUtils.removeCachedBundle("Chat_Gift_Button")
            }

            R.id.fy -> {
                LiveRoomListenerManager.getInstance().onChatMsg()
            }
            R.id.ky -> {
                LiveRoomListenerManager.getInstance().toUserMsg()
            }
            R.id.Vx -> {
                LiveRoomListenerManager.getInstance().onShowMicView()
            }

        }
    }

    companion object {
        /**
         * Paths handed to loadAsset for svgaOne and svgaTwo.
         */
        const val GAME_SVGA_PATH = "sv/live_game.svga"
        const val SEND_GIFT_SVGA_PATH = "sv/live_send_gift.svga"
        /**
         * MMKV key for the push-tip flag, read by updatePushTip and set to false by the id k4
         * click.
         */
        private const val LIVE_PUSH_TIP = "live_push_tip"
    }
}
