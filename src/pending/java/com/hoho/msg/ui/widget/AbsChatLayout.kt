/*
 * Inflates a chat screen and wires its message list, input bar, notice area and voice-recording
 * overlay together. Call scrollToBottom to set it up: it installs the input message handler,
 * creates the adapter if the list has none, and binds every listener. Outgoing messages go through
 * ImChatManager.sendMessageWithOption, and on success refresh2 schedules a scroll to the last
 * item. History is paged through loadChatMessages, and only a load with no anchor message installs
 * the returned provider as the adapter's data source. Detaching from the window clears the chat
 * data held by ImChatManager.
 */
package com.hoho.msg.ui.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.DataProvider
import chat.NoticeLayout
import com.hoho.msg.R
import com.hoho.yy.im.chat.ChatDataProvider
import com.hoho.yy.im.chat.ImChatManager
import com.hoho.yy.im.chat.holder.MessageAdapter as ChatMessageAdapter
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.chat.widget.ImInputLayout
import com.hoho.yy.im.chat.widget.ImInputLayoutImpl
import com.hoho.yy.im.chat.widget.ImNoticeLayoutImpl
import com.hoho.yy.im.chat.widget.MessageLayoutImpl
import com.hoho.yy.im.util.ImChatHelper
import com.hoho.yy.im.util.ToastUtil
import app.log2.Logger
import app.message.MessageVo
import com.tencent.imsdk.v2.V2TIMTextElem

/**
 * Abstract so that subclasses can override forwardMessage, copyMessage, loadChatMessages, refresh2
 * and setDataProvider, which here either do nothing or use the default flow.
 */
abstract class AbsChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChatView {

    /**
     * Set by showRecording and stopped by the later recording states, so it stays null until state
     * 1 has been handled once.
     */
    private var mRecordingAnimation: AnimationDrawable? = null
    private var mPendingTask: Runnable? = null
    /**
     * Each scrollToBottom call runs bindListeners again, and this flag makes sure only one item
     * touch listener is ever added, while the other handlers are simply set again.
     */
    private var itemTouchListenerAdded = false

    private lateinit var mMessageLayout: MessageLayoutImpl
    /**
     * Stays null until scrollToBottom creates it, and it is never assigned if the message layout
     * already had an adapter.
     */
    var mAdapter: ChatMessageAdapter? = null
    private lateinit var inputLayout: ImInputLayoutImpl
    lateinit var mRecordingGroup: View
    lateinit var mRecordingIcon: ImageView
    lateinit var mRecordingTips: TextView
    lateinit var mGroupApplyLayout: ImNoticeLayoutImpl

    private lateinit var noticeLayout: ImNoticeLayoutImpl

    private var chatInfo: ChatVo? = null

    /**
     * All child views are looked up in the constructor, so the getters below work before
     * scrollToBottom has run.
     */
    init {
        inflate(context, R.layout.chat_layout, this)
        mMessageLayout = findViewById(R.id.chat_message_layout)
        inputLayout = findViewById(R.id.chat_input_layout)
        mRecordingGroup = findViewById(R.id.voice_recording_view)
        mRecordingIcon = findViewById(R.id.recording_icon)
        mRecordingTips = findViewById(R.id.recording_tips)
        mGroupApplyLayout = findViewById(R.id.chat_group_apply_layout)
        noticeLayout = findViewById(R.id.chat_notice_layout)
    }

    override fun getChatInfo(): ChatVo? {
        return chatInfo
    }

    override fun getMessageLayout(): MessageLayoutImpl {
        return mMessageLayout
    }

    override fun getInputLayout(): ImInputLayout {
        return inputLayout
    }

    override fun getNoticeLayout(): NoticeLayout {
        return noticeLayout
    }

    /**
     * 绑定事件监听器
     */
    private fun bindListeners() {
        // 设置消息弹窗操作监听
        mMessageLayout.setPopActionClickListener(object : MessageLayoutImpl.PopActionClickListener {
            override fun onForward(position: Int, message: MessageVo) {
                forwardMessage(position, message)
            }

            override fun onDelete(position: Int, message: MessageVo) {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        ?: return
                if (message.elem is V2TIMTextElem) {
                    val data = ClipData.newPlainText(
                        "message",
                        (message.elem as V2TIMTextElem).text
                    )
                    clipboard.setPrimaryClip(data)
                }
            }

            override fun onCopy(position: Int, message: MessageVo) {
                copyMessage(position, message)
            }

            // A recall resends through sendMessage, passing isResend on as hasDeleteResend.
            override fun onRecall(messageVo: MessageVo, isResend: Boolean) {
                sendMessage(messageVo, isResend)
            }
        })

        // 设置加载更多消息处理器
        mMessageLayout.setLoadMoreMessageHandler(object : MessageLayoutImpl.LoadMoreHandler {
            // Loading more reuses hideKeyboard, which loads earlier messages anchored on the
            // adapter's message at position 1.
            override fun onLoadMore() {
                hideKeyboard()
            }
        })

        // 设置空白区域点击监听
        mMessageLayout.setEmptySpaceClickListener(object :
            MessageLayoutImpl.EmptySpaceClickListener {
            override fun onEmptySpaceClick() {
                inputLayout.hidePanels()
            }
        })

        // 设置触摸事件监听，用于隐藏面板
        if (!itemTouchListenerAdded) {
        itemTouchListenerAdded = true
        mMessageLayout.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only finger-up is examined, and every path returns false, so the list and its
                // items still receive the touch.
                if (e.action == MotionEvent.ACTION_UP) {
                    val child = rv.findChildViewUnder(e.x, e.y)
                    // A release over no list item hides the input panels.
                    if (child == null) {
                        inputLayout.hidePanels()
                    } else if (child is ViewGroup) {
                        val container = child

                        var target: View? = null
                        val count = container.childCount
                        val xInScreen = e.rawX
                        val yInScreen = e.rawY
                        // Walks the item's direct children from last to first and tests the raw
                        // screen point against each child's on-screen box with inclusive edges,
                        // using measured size; a child at (100, 200) sized 50×40 is hit for x
                        // 100..150 and y 200..240.
                        var i = count - 1
                        while (i >= 0) {
                            val chd = container.getChildAt(i)
                            val location = IntArray(2)
                            chd.getLocationOnScreen(location)

                            if ((xInScreen >= location[0] && xInScreen <= location[0] + chd.measuredWidth)
                                && (yInScreen >= location[1] && yInScreen <= location[1] + chd.measuredHeight)
                            ) {
                                target = chd
                                break
                            }
                            i--
                        }
                        // A release on the item's own padding, outside every child, hides the
                        // panels, while a release on a child leaves them open.
                        if (target == null) {
                            inputLayout.hidePanels()
                        }
                        return false
                    }
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        }

        inputLayout.setChatInputHandler(object : ImInputLayoutImpl.ChatInputHandler {
            override fun onStateChanged(state: Int) {
                // State codes: 1 shows the overlay, 2 hides it after 500 ms, 3 shows the cancel
                // hint, 4 and 5 show an error, and any other value is ignored.
                when (state) {
                    1 -> {
                        showRecording()
                    }
                    2 -> {
                        hideRecordingLater()
                    }
                    3 -> {
                        showCancelSendHint()
                    }
                    4, 5 -> {
                        showRecordingError(state)
                    }
                    else -> {}
                }
            }

            override fun onRecordFinished() {
                // The scroll is posted to the view's queue rather than run inside the recorder
                // callback.
                this@AbsChatLayout.post { this@AbsChatLayout.refresh2() }
            }

            private fun showRecording() {
                this@AbsChatLayout.post {
                    mRecordingGroup.visibility = VISIBLE
                    mRecordingIcon.setImageResource(R.drawable.recording_animation)
                    val drawable = mRecordingIcon.drawable
                    // The recording_animation resource must inflate to an AnimationDrawable, or
                    // this cast throws.
                    mRecordingAnimation = drawable as AnimationDrawable
                    mRecordingAnimation?.start()
                    mRecordingTips.setTextColor(Color.WHITE)
                    mRecordingTips.text = "手指上滑，取消发送"
                }
            }

            private fun showRecordingError(state: Int) {
                this@AbsChatLayout.post {
                    // Relies on showRecording having run first, because the animation reference
                    // must not be null here.
                    mRecordingAnimation!!.stop()
                    mRecordingIcon.setImageResource(R.drawable.recording_error)
                    mRecordingTips.setTextColor(Color.WHITE)
                    if (state == 4) {
                        mRecordingTips.text = "说话时间太短"
                    } else {
                        mRecordingTips.text = "录音失败"
                    }
                }
                // The hide is posted separately with a 1000 ms delay, so the error icon and text
                // stay visible for about a second.
                this@AbsChatLayout.postDelayed({ mRecordingGroup.visibility = GONE }, 1000)
            }

            private fun showCancelSendHint() {
                this@AbsChatLayout.post {
                    mRecordingIcon.setImageResource(R.drawable.recording_cancel)
                    mRecordingTips.text = "松开手指，取消发送"
                }
            }

            private fun hideRecordingLater() {
                // The null check covers state 2 arriving before any state 1 has started the
                // animation.
                this@AbsChatLayout.postDelayed({
                    if (mRecordingAnimation != null) {
                        mRecordingAnimation!!.stop()
                    }
                    mRecordingGroup.visibility = GONE
                }, 500)
            }
        })
    }

    /**
     * 发送消息
     */
    override fun sendMessage(messageVo: MessageVo, hasDeleteResend: Boolean) {
        // On success the provider is ignored and the scroll runs once ImChatHelper is ready; if
        // getInstance gives null, no scroll happens. On failure only errorMsg is shown, and code
        // is unused.
        ImChatManager.getInstance()
            .sendMessageWithOption(messageVo,
                hasDeleteResend,
                { provider ->
                    val chatHelper = ImChatHelper.getInstance()
                    chatHelper?.runWhenReady { refresh2() }
                },
                { code, errorMsg ->
                    ToastUtil.showToast(errorMsg)
                }
            )
    }

    open fun forwardMessage(position: Int, message: MessageVo?) {}

    /**
     * 弹窗复制操作的回调，默认空实现
     */
    open fun copyMessage(position: Int, message: MessageVo?) {}

    /**
     * 清除聊天数据
     */
    override fun refresh() {
        // Also runs from onDetachedFromWindow, so leaving the screen drops the manager's chat
        // data.
        ImChatManager.getInstance().clearChatData()
    }


    /**
     * 初始化输入、消息列表及相关监听
     */
    override fun scrollToBottom() {
        // Messages typed in the input bar get targetUserId from chatInfo, which is null if
        // setChatInfo has not been called, and are always sent as non-resends.
        inputLayout.setMessageHandler(object : ImInputLayoutImpl.InputMessageHandler {
            override fun onMessage(message: MessageVo) {
                message.targetUserId = chatInfo?.chatId
                sendMessage(message, false)
            }
        })
        inputLayout.initInputs()
        // The adapter is created only on the first call; later calls keep it and only rebind the
        // listeners.
        if (mMessageLayout.adapter == null) {
            mAdapter = ChatMessageAdapter()
            mMessageLayout.setAdapter(mAdapter)
        }
        bindListeners()
    }

    /**
     * 从当前列表的消息开始加载更早的消息
     */
    override fun hideKeyboard() {
        // With an empty list the anchor keeps a null timMessage, which loadChatMessages treats as
        // the first load; otherwise the anchor carries the v2TimMessage of the adapter's message
        // at position 1.
        val lastFullVisibleMessage = MessageVo()
        val itemCount = mAdapter?.itemCount ?: 0
        if (itemCount > 0) {
            val latestMessage = mAdapter?.getMessage(1)
            val timMessage = latestMessage?.v2TimMessage
            lastFullVisibleMessage.timMessage = timMessage
        }
        loadChatMessages(lastFullVisibleMessage)
    }

    /**
     * A null timMessage on the anchor marks a first load; only then does a non-null provider
     * become the data source, and a failure clears the adapter with null. A paging failure only
     * shows a toast and keeps the current data.
     */
    open fun loadChatMessages(lastMessage: MessageVo) {
        ImChatManager.getInstance().loadPreviousMessages(
            lastMessage,
            { provider ->
                if (lastMessage.timMessage == null && provider != null) {
                    setDataProvider(provider)
                }
            },
            { code, errorMsg ->
                ToastUtil.showToast(errorMsg)
                if (lastMessage.timMessage == null) {
                    setDataProvider(null)
                }
            }
        )
    }

    open fun refresh2() {
        mMessageLayout.scheduleScrollToLastItem()
    }

    public override fun onDetachedFromWindow() {
        // Chat data is cleared before the superclass finishes detaching the view.
        refresh()
        super.onDetachedFromWindow()
    }

    override fun setChatInfo(chatInfo: ChatVo) {
        this.chatInfo = chatInfo
        // The chat is kept here for getChatInfo and the input handler, and also passed to the
        // manager.
        ImChatManager.getInstance().saveChat(chatInfo)
    }

    private val dataListener: ChatDataProvider.TypingListener =
        object : ChatDataProvider.TypingListener {
            // Every typing notification is logged, and the Runnable is created once and then kept.
            override fun onTyping() {
                Logger.log("正在输入...")
                if (mPendingTask == null) {
                    mPendingTask = Runnable { Logger.log("输入完成...") }
                }
            }
        }

    open fun setDataProvider(dataProvider: DataProvider?) {
        // A non-null provider must be a ChatDataProvider, or the cast throws; the same
        // dataListener object is registered on every call. A null provider is passed on to the
        // adapter as null data.
        if (dataProvider != null) {
            (dataProvider as ChatDataProvider).registerListener(dataListener)
        }
        mAdapter?.setData(dataProvider)
    }
}
