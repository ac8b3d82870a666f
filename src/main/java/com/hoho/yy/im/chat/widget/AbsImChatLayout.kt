/*
 * Provides an abstract chat-screen FrameLayout that ties together message loading, message
 * sending, the emoji pager and a keyboard/panel switch helper. setChatInfo stores the chat, saves
 * it through ImChatManager and requests the first page of messages. The ChatDataProvider that
 * comes back gets the typing listener and is passed to the adapter. loadMoreMessages asks for an
 * older page anchored on an adapter item, and sendMessage calls onRefresh after a successful send
 * or shows a toast on failure. The panel helper is built once by initPanelSwitch and cleared by
 * release, which also puts mCurrentState back to STATE_NONE.
 */
package com.hoho.yy.im.chat.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.ChatDataProvider
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.holder.MessageAdapter as ChatMessageAdapter
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.component.face.FacePagerView
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.component.face.ImEmojiIndicatorView
import app.core.AppUtils as DensityUtil
import com.hoho.yy.im.util.ImChatHelper
import com.hoho.yy.im.util.ToastUtil
import face.ImEmoji
import app.log.Logger
import app.message.MessageVo
import chat.DataProvider

abstract class AbsImChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextWatcher, View.OnClickListener {

    private val typingListener = TypingListener()

    var panelSwitchHelper: com.effective.android.panel.PanelSwitchHelper? = null

    var mChatInfo: ChatVo? = null
    var mSendEnable: Boolean = false
    var mInputContent: String? = null
    var mLastMsgLineCount: Int = 0

    private var faceList: ArrayList<ImEmoji> = FaceHelper.getEmojiList()

    /**
     * Any non-null provider must be a ChatDataProvider, or the cast throws ClassCastException. A
     * null provider skips the listener step and is still forwarded to the adapter.
     */
    private fun setDataProvider(dataProvider: DataProvider?) {
        if (dataProvider != null) {
            (dataProvider as ChatDataProvider).setTypingListener(typingListener)
        }
        mAdapter?.setData(dataProvider)
    }

    open fun initLayout() {}

    open fun initListeners() {}

    class TypingListener : ChatDataProvider.TypingCallback {

        override fun onTyping() {
            Logger.debug("正在输入...")
        }
    }

    /**
     * The grid height is the panel height minus dp2px(30f). For example, if dp2px returns 90 and
     * panelHeight is 600, the grid gets 510. The `!!` throws if face_view_pager is not in this
     * layout, and toList hands the pager a separate copy of faceList.
     */
    fun bindFacePager(panelHeight: Int, availableHeight: Int, editText: EditText) {
        val facePager = findViewById<FacePagerView>(R.id.face_view_pager)
        val indicator = findViewById<ImEmojiIndicatorView>(R.id.face_indicator)
        val gridHeight = panelHeight - DensityUtil.dp2px(30f)
        facePager!!.initPager(indicator, faceList.toList(), availableHeight, gridHeight, editText)
    }

    abstract fun getMessageLayout(): MessageLayout


    companion object {
        const val STATE_NONE = -1 //空闲/非聊天状态
        const val STATE_TEXT = 0  //输入文本聊天
        const val STATE_FACE = 1  //选择表情
        const val STATE_MORE = 2  //更多
        private val TAG = AbsImChatLayout::class.java.simpleName
    }

    /**
     * This is the page size used by loadChatMessages to decide whether to call g(true).
     * setChatInfo overwrites it, with a default of 12.
     */
    private var msgPageSize: Int = 12

    /**
     * The helper is reset before it is dropped. This lets a later initPanelSwitch build a fresh
     * one, because building happens only while the field is null.
     */
    open fun release() {
        panelSwitchHelper?.let {
            it.resetState()
        }
        panelSwitchHelper = null
        ImChatManager.getInstance().clearChatData()
        mCurrentState = STATE_NONE
    }

    var mCurrentState = STATE_NONE

    fun getChatInfo(): ChatVo? = mChatInfo

    fun updateChatInfo(chatVo: ChatVo) {
        mChatInfo = (chatVo)
        ImChatManager.getInstance().deleteChat(chatVo)
    }

    override fun onClick(v: View?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        mInputContent = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * This returns true only when a helper exists and reports a panel state, and it resets that
     * state before returning. With no helper, the result is false.
     */
    open fun handleBackPress(): Boolean {
        val panelShowing = panelSwitchHelper?.isPanelState() ?: false
        if (panelShowing) {
            panelSwitchHelper?.let {
                it.resetState()
            }
        }
        return panelShowing
    }

    fun setupPanelSwitch(
        activity: Activity,
        rootView: View,
        updateStatusBarCallback: (Boolean, Int) -> Unit,
        editTextFocusChangeCallback: (View?, Boolean) -> Unit,
        viewClickCallback: (View?) -> Unit,
        viewHolderListener: com.effective.android.panel.interfaces.listener.OnPanelChangeListener
    ) = initPanelSwitch(activity, rootView, updateStatusBarCallback, editTextFocusChangeCallback, viewClickCallback, viewHolderListener)

    fun initPanelSwitch(
        activity: Activity,
        rootView: View,
        keyboardStateListener: (Boolean, Int) -> Unit,
        editTextFocusChangeListener: (View?, Boolean) -> Unit,
        onClickBefore: (View?) -> Unit,
        panelChangeListener: com.effective.android.panel.interfaces.listener.OnPanelChangeListener
    ) {
        // Repeat calls while a helper exists are ignored, including their new listeners, until
        // release clears it.
        if (panelSwitchHelper == null) {
            val builder = com.effective.android.panel.PanelSwitchHelper.Builder(activity.window, rootView)
                .contentScrollOutsideEnable(false)
                .addKeyboardStateListener(object : com.effective.android.panel.interfaces.listener.OnKeyboardStateListener {
                    override fun onKeyboardChange(visible: Boolean, height: Int) {
                        keyboardStateListener.invoke(visible, height)
                    }
                })
                .addEditTextFocusChangeListener(object : com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener {
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        editTextFocusChangeListener.invoke(view, hasFocus)
                    }
                })
                .addViewClickListener(object : com.effective.android.panel.interfaces.listener.OnViewClickListener {
                    override fun onClickBefore(view: View?) {
                        onClickBefore.invoke(view)
                    }
                })
                .addPanelChangeListener(panelChangeListener)
                .logTrack(false)

            panelSwitchHelper = builder.build()
        }
    }

    /**
     * Sets [ChatVo] the model for chat activity
     */
    open fun setChatInfo(chatInfo: ChatVo, size: Int = 12) {
        msgPageSize = size
        mChatInfo = chatInfo
        ImChatManager.getInstance().saveChat(chatInfo)
        loadChatMessages(MessageVo())
    }

    var mAdapter: ChatMessageAdapter? = ChatMessageAdapter()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mAdapter and the
     * other fields above already exist here. A subclass's own properties are not yet initialized
     * when its overrides of initLayout and initListeners run.
     */
    init {
        initLayout()
        initListeners()
    }

    /**
     * Both callbacks act on the provider only when lastMessage.rawMessage is null. If msgPageSize
     * is 12, a first page of 12 messages calls g(true), while 11 does not. On failure, the server
     * message is toasted and the adapter gets a null provider.
     */
    private fun loadChatMessages(lastMessage: MessageVo) {
        ImChatManager.getInstance().loadPreviousMessages(
            lastMessage,
            { dataProvider: ChatDataProvider? ->
                if (lastMessage.rawMessage == null) {
                    if (dataProvider != null) {
                        setDataProvider(dataProvider)
                        if (dataProvider.messages.size >= msgPageSize) {
                            panelSwitchHelper?.g(true)
                        }
                    }
                }
            }, { code: Int, msg: String? ->
                ToastUtil.showToast(msg)
                if (lastMessage.rawMessage == null) {
                    setDataProvider(null)
                }
            }
        )
    }

    fun loadMoreMessages() {
        // The anchor is the adapter item at position 1, and only its v2TimMessage is copied. With
        // an empty adapter, the blank MessageVo is sent.
        var lastMessage = MessageVo()
        if ((mAdapter?.itemCount ?: 0) > 0) {
            lastMessage.v2TimMessage = mAdapter?.getMessage(1)?.v2TimMessage
        }
        loadChatMessages(lastMessage)
    }

    abstract fun setInputLocked(locked: Boolean)

    /**
     * refresh chat list items
     */
    open fun onRefresh() {
    }

    /**
     * 延迟的刷新消息列表
     */
    fun scheduleRefresh() {
        // post queues onRefresh on this view's message queue, so it runs after the current work
        // rather than inside it.
        post {
            onRefresh()
        }
    }

    /**
     * The vararg forces isWelcomeMessage to be passed by name. Its value is forwarded as the
     * append argument of the other overload.
     */
    fun sendMessage(msg: MessageVo, vararg noPositional: Unit, isWelcomeMessage: Boolean, success: () -> Unit = {}) = sendMessage(msg, isWelcomeMessage, success)

    /**
     * sending message to target
     */
    fun sendMessage(
        msg: MessageVo, append: Boolean, success: (() -> Unit) = {
        }
    ) {
        // For a message tagged 32, f() is called on the panel helper before the send is issued.
        if (msg.tag == 32) {
            panelSwitchHelper?.f()
        }
        ImChatManager.getInstance().sendMessageWithOption(
            msg,
            append,
            { dataProvider: ChatDataProvider? ->
                success()
                ImChatHelper.getInstance().runOnMain { onRefresh() }
            },
            { code: Int, msg: String? ->

                if (code == -20007) {
                    ToastUtil.showToast(resources.getString(R.string.im_send_error_neg_20007))
                } else if (code == 9519) {
                    ToastUtil.showToast("发送失败，请检查您的网络！")
                } else if (code == 20007) {
                    ToastUtil.showToast(resources.getString(R.string.im_send_error_20007))
                } else {
                    ToastUtil.showToast(msg)
                }
            })
    }
}
