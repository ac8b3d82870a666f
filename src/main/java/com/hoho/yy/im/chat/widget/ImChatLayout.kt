/*
 * Hosts the chat screen's message list and input bar, and passes user actions from the input
 * layout, the message list and the keyboard/panel switcher to an OnChatOptListener supplied by the
 * host. Text, album, gift and expand actions first go through interceptBack, which can instead
 * scan the loaded messages and send a custom message. Text and voice sends then attach draftText
 * unless it has expired. Keyboard and panel changes set input states on the input layout and call
 * onRefresh, which scrolls the list to its last item. initLayout assigns binding, so it must run
 * before any member that reads binding.
 */
package com.hoho.yy.im.chat.widget

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ScreenUtils
import com.effective.android.panel.view.panel.PanelView
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.component.AudioPlayerManager
import com.hoho.yy.im.component.TipsDialogFragment
import com.hoho.yy.im.component.widget.ChatInputLayout
import com.hoho.yy.im.component.widget.ChatVoiceLayout
import com.hoho.yy.im.util.AppUtil2
import com.hoho.yy.im.util.KeyboardHelper
import com.hoho.yy.im.util.ToastUtil
import app.binding.ChatPanelBinding
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.view.panel.IPanelView
import app.log.Logger
import app.message.MessageVo
import app.message.MessageVoUtil
import t9.PermissionRequestListener
import app.chat.ui.MessageRequest

class ImChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsImChatLayout(context, attrs, defStyleAttr), ChatVoiceLayout.RecordCompleteListener,
    ChatInputLayout.OnChatInputListener {

    companion object {
        /**
         * Log tag used by the avatar-click handler.
         */
        private val TAG: String = ImChatLayout::class.java.simpleName
    }

    /**
     * Extra text attached to outgoing text and voice messages. It is cleared by
     * resetDraftIfExpired before it is ever sent stale.
     */
    private var draftText: String? = null
    private var sequence: Long? = 1L
    private var threshold: Long? = 0L

    /**
     * Stores the values that resetDraftIfExpired compares later. If the defaults are kept
     * (threshold 0, sequence 1), the draft counts as expired at the first send. For example, with
     * threshold 500 and sequence 400 the draft is kept, and with sequence 600 it is cleared.
     */
    fun setDraftParams(draftText: String?, threshold: Long? = 0L, sequence: Long? = 1L) {
        this.draftText = draftText
        this.threshold = threshold
        this.sequence = sequence
    }

    private fun resetDraftIfExpired() {
        // Null sequence counts as 1 and null threshold as 0. The check uses the values stored by
        // the last setDraftParams call, since nothing in this class updates sequence between
        // sends.
        if (!draftText.isNullOrEmpty() && (sequence ?: 1L) > (threshold ?: 0L)) {
            // 重置草稿文本
            draftText = null
        }
    }


    var onChatOptListener: ImChatLayout.OnChatOptListener? = null

    // ViewBinding
    lateinit var binding: ChatPanelBinding

    fun resetInputLayout() {
        binding.inputLayout.resetLayout()
    }

    /**
     * Returns true only when the listener asks for a tips check, after running checkTipsAndSend.
     * Callers then abandon their own action. With a null listener, or the default needsTipsCheck,
     * it returns false and does nothing.
     */
    fun interceptBack(): Boolean {
        return if (onChatOptListener?.needsTipsCheck() == true) {
            checkTipsAndSend()
            true
        } else false
    }

    // 查找类型为 19 的自定义消息：找到则通知监听器，否则发送一条自定义消息
    private fun checkTipsAndSend() {
        var found = false
        // A null adapter gives zero iterations, so found stays false and the custom message is
        // sent.
        for (i in 0 until (mAdapter?.messages?.size ?: 0)) {
            val msg = mAdapter?.messages?.get(i)
            if (msg?.viewType == 128) {
                // Messages with no custom data, or data that fails to parse, are skipped rather
                // than ending the scan.
                val data = msg.v2TimMessage?.customElem?.data ?: continue
                val vo = ImCustomerVo.parseData<Body>(data) ?: continue
                if (vo.type == 19) {
                    found = true
                    break
                }
            }
        }

        if (found) {
            onChatOptListener?.onTipsFound()
        } else {
            // onBeforeSend is called before the custom message is handed to ImChatManager.
            onChatOptListener?.onBeforeSend()
            ImChatManager.getInstance().sendMessage(
                MessageVoUtil.buildCustomerMessage(
                    MessageRequest.createBody(),
                    2000
                ), mChatInfo?.chatId.toString()
            )
        }
    }

    // 根据监听器决定是否隐藏扩展按钮
    fun updateExtraButton() {
        // A null listener leaves the extra button shown.
        binding.inputLayout.hideExtraButton(onChatOptListener?.shouldHideExtraButton() ?: false)
    }

    fun initPanelSwitchHelper(activity: Activity, rootView: View) {
        // Each callback below is handed to the base class's setupPanelSwitch, and most of them end
        // in onRefresh so the newest message stays in view.
        super.setupPanelSwitch(activity,
            rootView,
            updateStatusBarCallback = { visible, height ->
                Logger.debug("系统键盘是否可见 : $visible 高度为：$height")
                if (visible) {
                    binding.inputLayout.applyInputState(0)
                    onRefresh()
                } else {
                    // When the keyboard hides, updateRotation(false) runs only if the input layout
                    // is in state 3.
                    if (binding.inputLayout.getCurrentInputState() == 3) {
                        binding.inputLayout.updateRotation(false)
                    }
                }
            },
            editTextFocusChangeCallback = { view, focused ->
                Logger.info("$view 输入框是否获得焦点")
                if (focused) {
                    onRefresh()
                }
            },
            viewClickCallback = { view ->
                when (view?.id) {
                    // Each branch sets or toggles the input layout's state before refreshing.
                    R.id.F4 -> {
                        binding.inputLayout.toggleState()
                        onRefresh()
                    }

                    R.id.o1 -> {
                        onRefresh()
                    }

                    R.id.y2 -> {
                        binding.inputLayout.applyInputState(2)
                        onRefresh()
                    }
                }
            },
            viewHolderListener = object : OnPanelChangeListener {
                override fun onNone() {
                    Logger.info("隐藏所有面板")
                    // State 1 is left as it is, and any other state is reset to -1 when all panels
                    // close.
                    if (binding.inputLayout.getCurrentInputState() != 1) {
                        binding.inputLayout.applyInputState(-1)
                    }
                }

                override fun onKeyboard() {
                    Logger.info("唤起系统输入框")
                }

                override fun onPanelSizeChange(
                    viewHolder: IPanelView?,
                    visible: Boolean,
                    editId: Int,
                    editHeight: Int,
                    panelHeight: Int,
                    systemHeight: Int
                ) {
                    // Heights are only used for PanelView holders, and other IPanelView types are
                    // ignored.
                    if (viewHolder !is PanelView) {
                        return
                    }
                    when (viewHolder.id) {
                        R.id.B5 -> {
                            // Passes the system and panel heights, plus the input field, so the
                            // face pager can size itself.
                            bindFacePager(
                                systemHeight, panelHeight, binding.inputLayout.getChatMessageInput()
                            )
                        }

                        R.id.z5 -> {
                            // These listeners are set again on every size change of this panel,
                            // each replacing the last. The !! throws if a view is not found in
                            // this layout.
                            findViewById<TextView>(R.id.N8)!!.setOnClickListener {
                                // As with the other actions, the gift tap is abandoned when
                                // interceptBack takes over.
                                if (interceptBack()) {
                                    return@setOnClickListener
                                }
                                handleGiftClick()
                            }

                            findViewById<TextView>(R.id.O8)!!.setOnClickListener {
                                onChatOptListener?.onCameraClick()
                            }

                            val moreButton = findViewById<TextView>(R.id.M8)!!
                            mChatInfo?.let { nnInfo ->
                                if (nnInfo.isAnchor == false) {
                                    moreButton.visibility = VISIBLE
                                    moreButton.setOnClickListener {
                                        onChatOptListener?.onMoreClick()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onPanel(viewHolder: IPanelView?) {

                    if (viewHolder is PanelView) {
                        onRefresh()
                    }
                }
            })
    }

    // 更新帮助按钮
    fun updateHelpVisible(visible: Boolean?) {
        binding.inputLayout.setHelpVisible(visible)
    }


    // 处理礼物点击操作
    fun handleGiftClick() {
        onChatOptListener?.onGiftClick()
    }

    // 是否可以展开输入面板
    override fun canExpand(): Boolean {
        // A tips check blocks expansion. Otherwise the listener decides, and a missing listener
        // allows expansion.
        if (interceptBack()) return false
        return onChatOptListener?.canExpand() ?: true
    }

    // 处理拍照点击操作
    override fun onCameraClick() {
        onChatOptListener?.onCameraClick()
    }

    // 检查权限，通过后执行 success
    override fun checkPermission(success: () -> Unit) {
        onChatOptListener?.checkPermission(success)
    }

    // 处理发送文本消息
    override fun onSendText(text: String) {
        if (interceptBack()) return
        // The listener can still veto the send after the tips check has passed.
        if (onChatOptListener?.interceptSend() == true) return
        // The draft is cleared first when expired, so buildTextMessage receives either the current
        // draft or null.
        resetDraftIfExpired()
        sendMessage(MessageVoUtil.buildTextMessage(text, draftText), false) {
            onChatOptListener?.onMessageSent()
        }
    }

    // 处理相册点击操作
    override fun onAlbumClick() {
        if (interceptBack()) return
        onChatOptListener?.onAlbumClick()
    }

    // 处理礼物点击操作
    override fun onGiftClick() {
        if (interceptBack()) return
        handleGiftClick()
    }

    // 处理录音完成事件
    override fun onRecordComplete(filePath: String?, duration: Int, isSend: Boolean) {
        if (isSend) {
            resetDraftIfExpired()
            // Voice messages carry the draft under the same expiry rule as text.
            sendMessage(MessageVoUtil.buildSoundMessage(filePath, duration, draftText), false) {
                onChatOptListener?.onMessageSent()
            }
        }
        // The input state resets to -1 whether or not the recording was sent.
        binding.inputLayout.applyInputState(-1)
    }


    override fun getMessageLayout(): MessageLayout {
        return binding.chatMessageLayout
    }

    override fun onMoreClick() {
        // Only an explicit false blocks the action. Because null == false is false, a null canCall
        // lets it through.
        if (canCall == false) return
        // 处理更多点击操作
        onChatOptListener?.onMoreClick()
    }

    override fun onRefresh() {
        // The base refresh runs first, then the list schedules a scroll to its last item.
        super.onRefresh()
        binding.chatMessageLayout.scheduleScrollToLastItem()
    }

    // 处理输入状态改变事件
    override fun onStateChanged(inputState: Int) {
        if (inputState == 1) {
            // Only input state 1 triggers the panel helper's f call.
            panelSwitchHelper?.f()
        }
    }

    override fun release() {
        // Base cleanup runs first, then the list state is reset and any voice playback is stopped.
        super.release()
        binding.chatMessageLayout.resetState()
        AudioPlayerManager.instance.stop()
    }

    // 初始化监听器
    override fun initListeners() {
        super.initListeners()

        // This layout receives the input bar's callbacks, and it also becomes the voice handler
        // below.
        binding.inputLayout.setOnChatInputListener(this)

        binding.chatMessageLayout.setPopActionClickListener(object : MessageLayoutImpl.PopActionClickListener {
            override fun onForward(position: Int, messageVo: MessageVo) {
                ImChatManager.getInstance().recallMessage(messageVo)
            }

            override fun onDelete(position: Int, messageVo: MessageVo) {
                // If the clipboard service is not a ClipboardManager, the action is skipped.
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    ?: return
                // Only messages of view type 0 are copied, using their text element.
                if (messageVo.viewType == 0) {
                    val clip = ClipData.newPlainText(
                        "message", messageVo.v2TimMessage?.textElem?.text
                    )
                    cm.setPrimaryClip(clip)
                    ToastUtil.showToast("Copy Success")
                }
            }

            override fun onCopy(position: Int, messageVo: MessageVo) {
                ImChatManager.getInstance().deleteMessage(messageVo)
            }

            override fun onRecall(messageVo: MessageVo, resend: Boolean) {
                // Passes the resend flag through, and notifies the listener once the message is
                // sent.
                sendMessage(messageVo, resend) {
                    onChatOptListener?.onMessageSent()
                }
            }

        })

        binding.chatMessageLayout.setLoadMoreMessageHandler(object : MessageLayoutImpl.LoadMoreHandler {

            override fun onLoadMore() {
                loadMoreMessages()
            }
        })

        binding.chatMessageLayout.setOnItemClickListener(object : MessageLayoutImpl.MessageItemClickListener {
            override fun onItemClick(view: View?, position: Int, messageVo: MessageVo) {
                // The confirmation dialog needs a FragmentActivity. With any other context the tap
                // does nothing.
                if (context is FragmentActivity) {
                    TipsDialogFragment.show((context as FragmentActivity), R.string.gt) {
                        // Confirming the dialog resends this same message with the resend flag
                        // set.
                        sendMessage(messageVo, true)
                    }
                }
            }

            override fun onItemLongClick(
                view: View?, position: Int, messageVo: MessageVo
            ) {

                // Goes to the listener's onItemClick, whose default forwards to onUserIconClick.
                onChatOptListener?.onItemClick(view, position, messageVo)
            }

            override fun onItemAvatarClick(
                view: View?, position: Int, messageVo: MessageVo
            ) {
                Logger.log("onMessageLongClick===== " + messageVo.sender, TAG)
                // Opens the list's pop actions anchored to the tapped view, and those actions land
                // in the pop action listener above.
                binding.chatMessageLayout.showPopActions(position, messageVo, view)
            }

            override fun onItemResend(view: View?, position: Int, messageVo: MessageVo) {
                // Goes to the listener's onItemResend, whose default forwards to onMessageClick.
                onChatOptListener?.onItemResend(view, position, messageVo)
            }


        })

        binding.chatMessageLayout.setResetPanel(object : MessageLayoutImpl.ResetPanelListener {
            override fun onReset() {
                Logger.info("setResetPanel ......" + KeyboardHelper.keyboardHeight)
                panelSwitchHelper?.f()
            }

        })

        // Recordings finish in onRecordComplete of this class.
        binding.inputLayout.setChatVoiceHandler(this)
    }

    // 初始化布局
    override fun initLayout() {
        // The base setup runs before inflation, and mAdapter must be non-null by the time the !!
        // below runs.
        super.initLayout()

        // Inflates the panel into this view group and assigns binding.
        binding = ChatPanelBinding.inflate(LayoutInflater.from(context), this)

        binding.chatMessageLayout.setMessageAdapter(mAdapter!!)
    }

    fun setOnPermissionRequestListener(l: PermissionRequestListener) {
        binding.inputLayout.setOnPermissionRequestListener(l)
    }


    override fun setChatInfo(
        chatInfo: ChatVo,
        chatType: Int
    ) {
        super.setChatInfo(chatInfo, chatType)
        // For a privileged chat id the input bar is hidden and the list drops its bottom margin.
        // Otherwise the bar is shown and the list keeps a 100dp bottom margin. The margin only
        // changes when the layout params are MarginLayoutParams.
        if (AppUtil2.isPrivilegedName(chatInfo.chatId)) {
            binding.inputLayout.setVisibility(View.GONE)
            (binding.chatMessageLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        } else {
            binding.inputLayout.setVisibility(View.VISIBLE)
            (binding.chatMessageLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                ScreenUtils.dpToPxInt(dp = 100f)
        }

    }

    override fun setInputLocked(locked: Boolean) {
    }

    /**
     * Each default in the first group forwards to a method in the second group, so a host can
     * override either name. checkPermission and onMessageSent have no default and must be
     * implemented.
     */
    interface OnChatOptListener {
        fun checkPermission(action: () -> Unit = {})
        fun onCameraClick() = onSendCamera()
        fun onAlbumClick() = onSendPhoto()
        fun onGiftClick() = onMoreGivingAction()
        fun onMoreClick() = onVideoCall()
        fun onMessageSent()
        fun onTipsFound() {}
        fun onBeforeSend() {}
        fun shouldHideExtraButton(): Boolean = isAnchor()
        fun canExpand(): Boolean = isChatAvailable()
        fun needsTipsCheck(): Boolean = false
        fun onItemClick(view: View?, position: Int, messageVo: MessageVo) = onUserIconClick(view, position, messageVo)
        fun onItemResend(view: View?, position: Int, messageVo: MessageVo) = onMessageClick(view, position, messageVo)
        // The chat screen's names for the same actions (C2CChatFragment).
        fun isChatAvailable(): Boolean = true
        fun onUserIconClick(v: View?, position: Int, messageVo: MessageVo) {}
        fun onMessageClick(v: View?, position: Int, messageVo: MessageVo) {}
        fun onVideoCall() {}
        fun interceptSend(): Boolean = false
        fun onSendPhoto() {}
        fun onSendCamera() {}
        fun onVoiceCall() {}
        fun onMoreGivingAction() {}
        fun onMoreAction() {}
        fun isAnchor(): Boolean = false
    }

    // A locked chat or a peer who takes no calls turns the call button off.
    private var canCall: Boolean? = true
    /**
     * Only false blocks onMoreClick, while null and true both allow it.
     */
    fun setCanCall(b: Boolean?) { canCall = b }

    // Chat-box decoration: its icon is the bubble sent with each message until it expires.
    fun addDecoration(icon: String?, expireTime: Long?, now: Long?) = setDraftParams(icon, expireTime, now)
    /**
     * Keeps the defaults threshold 0 and sequence 1, so the icon is dropped at the next text or
     * voice send.
     */
    fun resetDecoration(icon: String?) = setDraftParams(icon)

    /**
     * Same as initPanelSwitchHelper, and it must be called after initLayout because the callbacks
     * read binding.
     */
    fun bindActivity(activity: Activity, rootView: View) = initPanelSwitchHelper(activity, rootView)

    // True while a panel is open: back closes it first.
    val isInputEnabled: Boolean get() = handleBackPress()

    // Voice playback stops when the chat screen leaves the foreground.
    fun onHostStop() = AudioPlayerManager.instance.stop()
}
