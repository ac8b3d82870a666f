/*
 * Bottom control bar of a live room that turns taps into dialogs from a LiveDialogManager or into
 * calls on LiveRoomListenerManager. Setters and setData fill in the room state that onClick reads:
 * admin rights, mic availability, whether the packet and more items are enabled, the
 * first-recharge flag, and the message input's text and quick phrases. Until setData supplies a
 * dialog manager, taps that open dialogs do nothing, while listener-manager calls still go
 * through. Layout attributes are read once at construction, and two SVGA assets animate its icons.
 */
package com.module.live.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.ImageButtonPanelBinding
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.android.lib.utils.ResourceUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.manager.LiveDialogManager
import com.module.live.manager.TextInputListener
import com.module.live.observer.LiveRoomListenerManager
import app.core.AppUtils as DensityUtils
import live.text.MoreMenuProvider

@SuppressLint("CustomViewStyleable")
class LiveRoomBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, TextInputListener {

    private val binding: ImageButtonPanelBinding = ImageButtonPanelBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var dialogManager: LiveDialogManager? = null
    private var liveInfo: LiveInfoVo? = null
    private var packetOpen = false
    private var isAdmin = false
    private var micEnabled = false
    /**
     * Stays null until setHasFirstRecharge is called; the first-recharge dialog receives false in
     * that case.
     */
    private var hasFirstRecharge: Boolean? = null
    private var moreEnabled: Boolean? = false
    private var styleFlag = false
    /**
     * Time of the last accepted gift tap in ms; starting at 0 lets the first tap through.
     */
    private var lastGiftClickTime = 0L
    private var displayMode = 1
    private var inputText = ""
    private var inputState: Boolean? = false
    private var reserved = false
    private var quickTallList: List<String>? = null

    init {
        // styleFlag defaults to false and displayMode to 1 when the attribute is absent; the typed
        // array is recycled right after reading.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveBottomLayout)
        styleFlag = typedArray.getBoolean(R.styleable.LiveBottomLayout_styleFlag, false)
        displayMode = typedArray.getInteger(R.styleable.LiveBottomLayout_displayMode, 1)
        typedArray.recycle()

        // When isAlwaysEnabled is true, buttonThree is hidden, though its click listener below is
        // still set.
        if (AppUtils.isAlwaysEnabled()) {
            binding.buttonThree.visibility = View.GONE
        }

        binding.svgaOne.setOnClickListener(this)
        binding.svgaTwo.setOnClickListener(this)
        binding.buttonFour.setOnClickListener(this)
        binding.buttonTwo.setOnClickListener(this)
        binding.buttonOne.setOnClickListener(this)
        binding.buttonThree.setOnClickListener(this)
        // The mic button is looked up by id rather than through the binding.
        binding.root.findViewById<View>(R.id.iv_mic_button).setOnClickListener(this)
    }

    fun setAdmin(isAdmin: Boolean) {
        this.isAdmin = isAdmin
    }

    fun setMicEnabled(enable: Boolean) {
        micEnabled = enable
    }

    /** A seated listener's mic on its button's word: muted or open. */
    fun setMicState(mute: Boolean) {
        binding.root.findViewById<TextView>(R.id.tv_mic_state).setText(if (mute) R.string.live_mic_off else R.string.live_mic_on)
    }

    fun setHasFirstRecharge(hasRecharge: Boolean) {
        hasFirstRecharge = hasRecharge
    }

    fun setInputState(state: Boolean?) {
        inputState = state
    }

    fun setPacketOpen(isOpen: Boolean) {
        packetOpen = isOpen
    }

    /**
     * Overwrites values from setMicEnabled and setAdmin. The mic counts as enabled only when
     * liveStreamType is 2 and mic is true, so type 2 with mic null gives false, and a null
     * liveInfo gives false for both flags.
     */
    fun setData(dialogManager: LiveDialogManager?, liveInfo: LiveInfoVo?) {
        this.liveInfo = liveInfo
        this.dialogManager = dialogManager
        micEnabled = liveInfo?.liveStreamType == 2 && liveInfo?.mic == true
        isAdmin = liveInfo?.admin == true
        // Each call loads the gift asset into svgaTwo with a fresh SvgaLruCache.
        binding.svgaTwo.loadAsset(
            context, GIFT_SVGA_PATH, SvgaLruCache()
        )
    }

    fun setMoreEnabled(enable: Boolean) {
        moreEnabled = enable
    }

    fun setQuickTallList(list: List<String>) {
        quickTallList = list
    }

    override fun setInputText(text: String) {
        inputText = text
    }

    /**
     * Stores the given text and opens the message dialog with this view as its TextInputListener,
     * so text that comes back through setInputText is offered on the next open.
     */
    fun openInput(currentText: String) {
        inputText = currentText
        dialogManager?.showMessageDialog(
            this,
            inputText,
            isAdmin,
            inputState,
            list = quickTallList
        )
    }

    /**
     * Gives the input bar a fixed height while it has not been measured yet.
     */
    fun adjustInputHeight(expand: Boolean) {
        // Runs only when expanding and the content view has zero width or height, as before its
        // first layout; a view that already has a size keeps it.
        if (expand && (binding.content.width == 0 || binding.content.height == 0)) {
            val heightInDp = 34
            // The 34 dp height becomes whole pixels through dpToPxRounded.
            val dpToPx = DensityUtils.instance.dpToPxRounded(heightInDp.toFloat())
            val layoutParams = binding.content.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = dpToPx
            binding.content.layoutParams = layoutParams
        }
    }

    override fun onClick(view: View?) {
        // Taps are routed by view id; an id with no branch here is ignored.
        when (view?.id) {
            R.id.game -> dialogManager?.showGameListDialog()
            R.id.redPacket -> {
                // With packets closed, only a toast is shown; when they are open, the cached
                // "live_angpao_icon" bundle is removed before the dialog opens.
                if (packetOpen) {
                    AppUtils.removeCachedBundle("live_angpao_icon")
                    dialogManager?.showSendCharitableDialog()
                } else {
                    ToastUtils.showMessage("This function is under maintenance~")
                }
            }
            R.id.firstRecharge -> dialogManager?.showFirstRechargeDialog(hasFirstRecharge ?: false)
            // The seated listener's mic: the voice room switches its seat's mic (onMicSwitch).
            R.id.iv_mic_button -> LiveRoomListenerManager.get().onOpenMic()
            R.id.gift -> {
                // Gift taps within 200 ms of the last accepted one are dropped. With the last
                // accepted tap at 1000 ms, a tap at 1150 is ignored, and one at 1250 is accepted
                // and becomes the new mark.
                if (System.currentTimeMillis() - lastGiftClickTime >= 200) {
                    lastGiftClickTime = System.currentTimeMillis()
                    LiveRoomListenerManager.get().onGiftClicked()
                    AppUtils.removeCachedBundle("Live_Gift_Button")
                }
            }
            R.id.input -> dialogManager?.showMessageDialog(
                this, inputText, isAdmin, inputState, list = quickTallList
            )
            R.id.more -> {
                // The menu is built from the current admin, mic and more flags, with a null more
                // flag treated as false.
                val moreList = MoreMenuProvider.buildMenu(
                     isAdmin,
                    micEnabled,
                     moreEnabled ?: false
                )
                dialogManager?.let { liveDialogManager ->
                    liveDialogManager.showClientMoreDialog(moreList)?.apply {
                        setOnSelectedListener { position ->
                            when (position) {
                                // With liveInfo null, roomId.toString() passes the text "null".
                                1 -> dialogManager?.showRoomMembersDialog(liveInfo?.roomId.toString())
                                2 -> {
                                    // Link mic is refused with a toast while the call service
                                    // reports a PK room.
                                    if (CallRoomTRTCService.get().isInPkRoom()) {
                                        val message = ResourceUtils.instance.getFormattedString(R.string.link_mic_unavailable)
                                        ToastUtils.showMessage(message)
                                    } else {
                                        LiveRoomListenerManager.get().requestLinkMic()
                                    }
                                }
                                3 -> dialogManager?.showChatMsgDialog()
                                4 -> {
                                    dialogManager?.showShareDialog()
                                    LiveRoomListenerManager.get().reportShare()
                                }
                                5 -> {
                                    liveInfo?.let { LiveRoomListenerManager.get().onFollowUser(it.userId) }
                                }
                                6 -> {
                                    liveInfo?.let { liveInfo ->
                                        val userId = UserManager.getDefault().getUserId() ?: return@setOnSelectedListener
                                        AppRouter.openReport(userId, liveInfo.userId, 1)
                                    }
                                }
                                7 -> {
                                    // The task center opens only while liveInfo is set.
                                    liveInfo?.let { dialogManager?.showTaskCenterDialog() }
                                }
                            }
                        }
                    }
                }
                // Runs on every tap of the more item, even when no dialog manager is set.
                AppUtils.navigateWithUserId("live_room_more_click")
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing liveInfo makes later follow, report and task-center picks do nothing.
        liveInfo = null
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Asset paths passed to loadAsset for the game and gift animations.
         */
        const val GAME_SVGA_PATH = "sv/live_game.svga"
        const val GIFT_SVGA_PATH = "sv/live_send_gift.svga"
    }

    fun isShowGame(visible: Boolean) {
        // Showing reloads the game asset with a fresh cache each time; hiding also stops its
        // animation.
        if (visible) {
            binding.svgaOne.visibility = View.VISIBLE
            binding.svgaOne.loadAsset(
                context, GAME_SVGA_PATH, SvgaLruCache()
            )
        } else {
            binding.svgaOne.visibility = View.GONE
            binding.svgaOne.stopAnimation()
        }
    }
}
