/*
 * A chat view built on AbsImChatLayout that shows a message list above a text input bar with send,
 * emoji and picture buttons. Typed text goes from sendInputText through sendTextMessage, which
 * attaches any unexpired draft, to the base sendMessage. The inherited mCurrentState records what
 * is open below the input: 0 while the keyboard is up, 2 while the emoji panel is shown, and -1
 * when neither is. Keyboard height callbacks, back presses and button clicks all move between
 * these states through setInputVisible and showPanel. initListeners uses the bindings that
 * initLayout assigns, so initLayout must run first.
 */
package com.module.live.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import container.MessageContainer
import com.hoho.yy.im.chat.holder.MessageClickListener as OnCustomMessageDrawListener
import com.android.lib.utils.KeyBoardUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.BaseApp
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.other.MsgCustomHelper
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.holder.HtmlTextHolder
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.widget.AbsImChatLayout
import com.hoho.yy.im.chat.widget.MessageLayout
import com.hoho.yy.im.chat.widget.MessageLayoutImpl
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.util.AppUtil2
import java.lang.ref.WeakReference
import live.R
import app.ui.binding5.MessageContainerBinding
import app.ui.binding5.SearchInputBinding
import app.message.MessageVo
import app.message.MessageVoUtil

class LiveChatC2CLayout : AbsImChatLayout {
    private lateinit var binding: MessageContainerBinding
    private lateinit var inputLayoutBinding: SearchInputBinding
    private var sendPicListener: SendPicClickListener? = null
    private var chatType = 0
    /**
     * Draft text is added to each outgoing text message until the server time passes
     * draftExpireTime. A null expiry counts as 0, so any positive server time clears the draft.
     */
    private var draftContent: String? = null
    /**
     * This flag is read only outside anchor mode, and only for chat types where needsImUserToUser
     * returns true.
     */
    private var sendAllowed = true
    private var draftExpireTime: Long? = 0L

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The listener holds this layout weakly. A positive keyboard height opens the input state, and
     * a zero height closes it unless the emoji panel is showing.
     */
    fun registerKeyboardListener(window: Window) {
        KeyBoardUtils.setKeyboardHeightListener(window, KeyboardListener(this))
    }

    fun setDraft(content: String?, expireTime: Long? = 0L) {
        draftContent = content
        draftExpireTime = expireTime
    }

    fun setSendConfig(allowSend: Boolean, type: Int) {
        sendAllowed = allowSend
        chatType = type
    }

    override fun initLayout() {
        super.initLayout()
        // Passing this as the parent attaches the inflated views straight to this layout.
        binding = MessageContainerBinding.inflate(LayoutInflater.from(context), this)
        inputLayoutBinding = SearchInputBinding.bind(binding.includedBar.root)
        // The send icon starts hidden; afterTextChanged then swaps it with the picture button
        // based on whether the input is empty.
        inputLayoutBinding.iconSendIv.visibility = View.GONE
        // This throws if the base class has not created mAdapter before initLayout runs.
        binding.messageLayout.setMessageAdapter(mAdapter!!)
    }

    fun setOnSendPicClickListener(listener: SendPicClickListener) {
        sendPicListener = listener
    }

    override fun getMessageLayout(): MessageLayout {
        return binding.messageLayout
    }

    override fun initListeners() {
        super.initListeners()
        inputLayoutBinding.iconSendIv.setOnClickListener(this)
        inputLayoutBinding.btnFace.setOnClickListener(this)
        inputLayoutBinding.bottomExpandIv.setOnClickListener(this)
        inputLayoutBinding.chatMessageInput.addTextChangedListener(this)
        binding.messageLayout.setOnCustomMessageDrawListener(CustomDrawListener())
        binding.messageLayout.setLoadMoreMessageHandler(object : MessageLayoutImpl.LoadMoreHandler {
            override fun onLoadMore() {
                loadMoreMessages()
            }
        })
        binding.messageLayout.setResetPanel(object : MessageLayoutImpl.ResetPanelListener {
            override fun onReset() {
                handleBackPress()
            }
        })
        // Only the ACTION_DOWN of Enter sends and is consumed, so the key-down does not reach the
        // input field. The key-up and all other keys go on to normal handling.
        inputLayoutBinding.chatMessageInput.setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendInputText()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Returns true when the back press was used. State 0 only hides the keyboard, and the keyboard
     * listener later sets -1 when the height reaches 0. State 2 closes the emoji panel at once.
     * Any other state returns false so the caller can go on.
     */
    override fun handleBackPress(): Boolean {
        when (mCurrentState) {
            0 -> {
                KeyBoardUtils.hideKeyboard(inputLayoutBinding.chatMessageInput)
                return true
            }

            2 -> {
                setInputVisible(false)
                return true
            }

            else -> {}
        }
        return false
    }

    fun refreshMessages() {
        if (mAdapter != null) {
            mAdapter!!.clearMessages()
        }
    }

    override fun onClick(v: View?) {
        // The base class handles the click first; this method then acts only on the three ids
        // below, each of which returns after its own action.
        super.onClick(v)
        val id = v?.id
        if (id != null && id == R.id.bottom_expand_iv) {
            setInputVisible(false)
            sendPicListener?.onSendPicClick()
            return
        }
        if (id != null && id == R.id.icon_send_iv) {
            sendInputText()
            return
        }
        if (id != null && id == R.id.btn_face) {
            // The emoji panel is 250dp tall and as wide as the screen.
            showPanel(ScreenUtils.dp2px(250f), ScreenUtils.getScreenWidth().toInt())
            return
        }
    }

    // Drops the draft content once the server time has passed its expiry time.
    private fun clearExpiredDraft() {
        if (!draftContent.isNullOrEmpty()) {
            val currentTime = ServiceTimeManager.getInstance().getServiceTime()
            // Server time is compared, not device time, so changing the phone clock does not
            // affect expiry. For example, with an expiry of 1000 and a server time of 1500 the
            // draft is dropped.
            if (currentTime > (draftExpireTime ?: 0L)) {
                draftContent = null
            }
        }
    }

    /**
     * Both branches undo what showPanel did: they reset both translations and hide the emoji
     * container.
     */
    private fun setInputVisible(show: Boolean) {
        if (show) {
            mCurrentState = 0
            inputLayoutBinding.chatMessageInput.requestFocus()
        } else {
            mCurrentState = -1
            KeyBoardUtils.hideKeyboard(inputLayoutBinding.chatMessageInput)
        }
        inputLayoutBinding.llInputRoot.translationY = 0f
        binding.messageLayout.translationY = 0f
        binding.container.visibility = View.GONE
    }

    private fun sendInputText() {
        val text = inputLayoutBinding.chatMessageInput.text.toString().trim()
        // The text is trimmed first, so input made only of whitespace is never sent and stays in
        // the field.
        if (text.isEmpty()) return
        if (!mSendEnable) return

        // Anchor mode skips the sendAllowed check entirely. The field is cleared only when a
        // message is actually sent, so a blocked user keeps their text.
        if (AppUtils.isAnchorMode()) {
            sendTextMessage(text)
            inputLayoutBinding.chatMessageInput.setText("")
            return
        }
        if (BaseApp.getInstance().needsImUserToUser(chatType)) {
            if (sendAllowed) {
                sendTextMessage(text)
                inputLayoutBinding.chatMessageInput.setText("")
            } else {
                ToastUtils.showToastRes(R.string.send_not_allowed)
            }
        } else {
            sendTextMessage(text)
            inputLayoutBinding.chatMessageInput.setText("")
        }
    }

    /**
     * clearExpiredDraft runs before the message is built, so an expired draft is never attached.
     */
    private fun sendTextMessage(text: String) {
        clearExpiredDraft()
        sendMessage(MessageVoUtil.buildTextMessage(text, draftContent), false)
    }

    private fun showPanel(panelHeight: Int, screenWidth: Int) {
        KeyBoardUtils.hideKeyboard(inputLayoutBinding.chatMessageInput)
        mCurrentState = 2
        // The face layout is inflated into the container only once; later calls find it again by
        // its face_back id.
        if (findViewById<LinearLayout>(R.id.face_back) == null) {
            LayoutInflater.from(context)
                .inflate(R.layout.face_view, binding.container, true)
        }
        // The list and the input bar move up by the panel height, for example -250dp in pixels, so
        // the panel below them shows without the views being laid out again.
        binding.messageLayout.translationY = -panelHeight.toFloat()
        inputLayoutBinding.llInputRoot.translationY = -panelHeight.toFloat()
        val params = binding.container.layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.height = panelHeight
        }
        binding.container.visibility = View.VISIBLE
        super.bindFacePager(panelHeight, screenWidth, inputLayoutBinding.chatMessageInput)
    }

    /**
     * mSendEnable, set here, is the gate that sendInputText checks. The picture button appears
     * only while the trimmed text is empty.
     */
    override fun afterTextChanged(s: Editable?) {
        val empty = TextUtils.isEmpty(s.toString().trim())
        if (empty) {
            mSendEnable = false
            inputLayoutBinding.iconSendIv.visibility = View.INVISIBLE
            inputLayoutBinding.bottomExpandIv.visibility = View.VISIBLE
        } else {
            mSendEnable = true
            inputLayoutBinding.iconSendIv.visibility = View.VISIBLE
            inputLayoutBinding.bottomExpandIv.visibility = View.INVISIBLE
            // A refresh is scheduled only when the line count changes, not on every keystroke.
            if (inputLayoutBinding.chatMessageInput.lineCount != mLastMsgLineCount) {
                mLastMsgLineCount = inputLayoutBinding.chatMessageInput.lineCount
                scheduleRefresh()
            }
            // Emoji rendering runs only when the field text differs from mInputContent.
            if (!TextUtils.equals(mInputContent, inputLayoutBinding.chatMessageInput.text.toString())) {
                FaceHelper.renderEmojiText(inputLayoutBinding.chatMessageInput,inputLayoutBinding.chatMessageInput.text.toString(),true)
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        binding.messageLayout.scheduleScrollToLastItem()
    }

    override fun setChatInfo(chatInfo: ChatVo, position: Int) {
        super.setChatInfo(chatInfo, position)
        // For privileged chat ids the input bar is hidden, and the 50dp bottom margin that
        // normally leaves room for it is removed.
        val contactWay = AppUtil2.isPrivilegedName(chatInfo.chatId)
        if (contactWay) {
            inputLayoutBinding.llInputRoot.visibility = View.GONE
            (binding.messageLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        } else {
            inputLayoutBinding.llInputRoot.visibility = View.VISIBLE
            (binding.messageLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = ScreenUtils.dp2px(50f)
        }
    }

    override fun release() {
        super.release()
        if (mAdapter != null) {
            mAdapter!!.clearMessages()
        }
        // The adapter's messages are cleared first, then the message layout's own state is reset.
        binding.messageLayout.resetState()
    }

    /**
     * Input locking has no effect in this layout.
     */
    override fun setInputLocked(locked: Boolean) {}

    interface SendPicClickListener {
        fun onSendPicClick()
    }

    inner class CustomDrawListener : OnCustomMessageDrawListener {
        override fun onCustomDraw(
            container: MessageContainer,
            root: HtmlTextHolder,
            message: MessageVo?
        ) {
            // Custom messages are bound only when the context is a FragmentActivity; in any other
            // context nothing custom is drawn.
            if (getContext() is FragmentActivity) {
                MsgCustomHelper.bindMessage(getContext() as FragmentActivity, container, message, root)
            }
        }
    }

    companion object {
        // Holds the layout weakly so the window's keyboard callback does not keep it alive.
        class KeyboardListener(layout: LiveChatC2CLayout) : KeyBoardUtils.HeightListener {
            private val layoutRef = WeakReference(layout)

            override fun onHeightChanged(height: Int) {
                // If the layout has already been collected, the callback does nothing.
                val layout = layoutRef.get() ?: return
                if (height > 0) {
                    layout.setInputVisible(true)
                } else if (layout.mCurrentState != 2) {
                    layout.setInputVisible(false)
                }
            }
        }
    }
}
