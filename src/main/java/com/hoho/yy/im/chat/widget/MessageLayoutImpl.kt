/*
 * Drives a message list built on RecyclerView, with three jobs. It builds a pop-up menu of message
 * actions on request and routes each choice to a PopActionClickListener. It reports taps that hit
 * no message content to a ResetPanelListener. It asks a LoadMoreHandler for older messages when
 * the user scrolls up to the first item. showPopActions rebuilds the shared mPopActions list
 * through buildPopActions before showing it, and the scroll and touch callbacks keep isScrolling
 * and isScrollingUp for the later checks.
 */
package com.hoho.yy.im.chat.widget

import app.chat.ui.ChatToolbarItem
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ScreenUtils
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.holder.MessageAdapter as MessageListAdapter
import com.hoho.yy.im.component.PopupMenu
import listener.PopActionListener
import app.message.MessageVo

class MessageLayoutImpl : MessageLayout {
    private var resetPanelListener: ResetPanelListener? = null
    /**
     * isScrolling is written by onTouchEvent, and isScrollingUp is written by onScrolled and read
     * in onScrollStateChanged.
     */
    private var isScrolling: Boolean = false
    private var isScrollingUp: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Sets the item click callback on the inherited mAdapter field; the adapter argument is not
     * read here.
     */
    override fun bindAdapter(adapter: MessageListAdapter) {
        mAdapter?.setCallback(mOnItemClickListener)
    }

    fun getEmptySpaceClickListener(): EmptySpaceClickListener? {
        return mEmptySpaceClickListener
    }

    fun getLoadMoreHandler(): LoadMoreHandler? {
        return mHandler
    }

    fun scheduleScrollToLastItem() {
        // post delays the scroll to a later pass of the UI thread, so it uses the adapter's item
        // count at that time rather than now.
        post { scrollToLastItem(this) }
    }

    private fun scrollToLastItem(rv: MessageLayoutImpl) {
        val rvAdapter = rv.adapter ?: return
        // With an empty adapter this position is -1.
        val position = rvAdapter.itemCount - 1
        rv.scrollToPosition(position)
    }

    fun showPopActions(position: Int, msg: MessageVo?, view: View?) {
        // With a null msg, buildPopActions returns before clearing, so the menu is built from
        // whatever mPopActions already held.
        buildPopActions(msg)
        if (mPopActions.size == 0) {
            return
        }

        val context = context
        val mPopMenu = PopupMenu(context)
        mPopMenu.setPressedBackgroundColor(0x1a000000)
        mPopMenu.setNormalBackgroundColor(Color.WHITE)
        mPopMenu.setNormalTextColor(0xFF222222.toInt())
        mPopMenu.setPressedTextColor(0xFF222222.toInt())
        val dp16 = ScreenUtils.dpToPxInt(dp = 16f)
        mPopMenu.setTextPadding(dp16, 0, dp16, 0)
        mPopMenu.setBackgroundCornerRadius(ScreenUtils.dpToPxInt(dp = 4f))
        // Actions with an empty label are left out of the menu text.
        val labels: MutableList<String> = mutableListOf()
        for (item in mPopActions) {
            val label = item.label
            if (!TextUtils.isEmpty(label)) {
                labels.add(label!!)
            }
        }

        mPopMenu.showPopupListWindow(view, labels, msg?.isSelf ?: false, object : PopupMenu.PopupMenuItemListener {
            override fun onPopupItemClick(anchorView: View?, pos: Int, menuPos: Int) {
                // menuPos is taken as an index into mPopActions in the order buildPopActions
                // filled it.
                val action = mPopActions[menuPos]
                action.actionClickListener?.onActionClick(position, msg)
            }

            override fun onShowPopup(contentView: View?, anchorView: View?, pos: Int): Boolean {
                return true
            }
        })
    }

    private fun createCopyAction(): ChatToolbarItem {
        val actionCopy = ChatToolbarItem()
        actionCopy.label = resources.getString(R.string.action_copy)
        actionCopy.actionClickListener = object : PopActionListener {
            override fun onActionClick(position: Int, anchor: Any?) {
                if (anchor !is MessageVo) {
                    return
                }
                mOnPopActionClickListener?.onCopy(position, anchor)
            }
        }
        return actionCopy
    }

    /**
     * Order of entries: Delete first when viewType is 0. For the user's own messages, Forward if
     * isRecent(), otherwise Copy, then Recall when status is 3. For other senders, only Copy.
     * Example: an own, recent message with status 3 and viewType 0 gives Delete, Forward, Recall.
     */
    private fun buildPopActions(msg: MessageVo?) {
        if (msg == null) {
            return
        }
        val popActions = mutableListOf<ChatToolbarItem>()
        val deleteAction = ChatToolbarItem()
        if (msg.viewType == 0) {
            deleteAction.label = resources.getString(R.string.action_delete)
            deleteAction.actionClickListener = (object : PopActionListener {
                override fun onActionClick(position: Int, anchor: Any?) {
                    if (anchor !is MessageVo) {
                        return
                    }
                    mOnPopActionClickListener?.onDelete(position, anchor)
                }
            })
            popActions.add(deleteAction)
        }
        if (msg.isSelf) {
            if (msg.isRecent()) {
                val forwardAction = ChatToolbarItem()
                forwardAction.label = resources.getString(R.string.action_forward)
                forwardAction.actionClickListener = (object : PopActionListener {
                    override fun onActionClick(position: Int, anchor: Any?) {
                        if (anchor !is MessageVo) {
                            return
                        }
                        mOnPopActionClickListener?.onForward(position, anchor)
                    }
                })
                popActions.add(forwardAction)
            } else {
                popActions.add(createCopyAction())
            }
            if (msg.status == 3) {
                val recallAction = ChatToolbarItem()
                recallAction.label = resources.getString(R.string.action_recall)
                recallAction.actionClickListener = (object : PopActionListener {
                    override fun onActionClick(position: Int, anchor: Any?) {
                        // The recall handler ignores position and anchor; it uses the msg captured
                        // at build time and always passes true for ask.
                        mOnPopActionClickListener?.onRecall(msg, true)
                    }
                })
                popActions.add(recallAction)
            }
        } else {
            popActions.add(createCopyAction())
        }
        // Rebuilt in place, and the entries from mMorePopActions always follow the built-in ones.
        mPopActions.clear()
        mPopActions.addAll(popActions)
        mPopActions.addAll(mMorePopActions)
    }

    fun setPopActionClickListener(listener: PopActionClickListener) {
        mOnPopActionClickListener = listener
    }

    fun setEmptySpaceClickListener(mEmptySpaceClickListener: EmptySpaceClickListener) {
        this.mEmptySpaceClickListener = mEmptySpaceClickListener
    }

    fun setLoadMoreMessageHandler(mHandler: LoadMoreHandler) {
        this.mHandler = mHandler
    }

    override fun resetState() {
        super.resetState()
        resetPanelListener = null
    }

    fun setResetPanel(listener: ResetPanelListener?) {
        resetPanelListener = listener
        // Item animations are switched off whenever a reset listener is installed.
        setItemAnimator(null)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Action 1 is ACTION_UP. A release over empty space, or over a row whose child views are
        // all missed, calls onReset. A release over a row that is not a ViewGroup does nothing.
        // Interception itself is always left to super.
        if (event != null && event.getAction() == 1) {
            val findChildViewUnder = findChildViewUnder(event.getX(), event.getY())
            if (findChildViewUnder == null) {
                this.resetPanelListener?.onReset()
            } else if (findChildViewUnder is ViewGroup) {
                val viewGroup = findChildViewUnder as ViewGroup
                val childCount = viewGroup.getChildCount()
                val rawX = event.getRawX()
                val rawY = event.getRawY()
                var view: View? = null
                // Children are tested from last to first, so the child drawn on top is found
                // first.
                for (i in childCount - 1 downTo 0) {
                    val childAt = viewGroup.getChildAt(i)
                    val iArr = intArrayOf(0, 0)
                    childAt.getLocationOnScreen(iArr)
                    // Uses screen coordinates from getLocationOnScreen against rawX and rawY, with
                    // the measured size; both edges count as inside.
                    if (rawX >= iArr[0].toFloat() && rawX <= (iArr[0] + childAt.measuredWidth).toFloat() &&
                        rawY >= iArr[1].toFloat() && rawY <= (iArr[1] + childAt.measuredHeight).toFloat()
                    ) {
                        view = childAt
                        break
                    }
                }
                if (view == null) {
                    this.resetPanelListener?.onReset()
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        val isEditable = mAdapter?.isEditable ?: false
        // Load more only when scrolling has stopped after an upward scroll, the adapter is not in
        // edit mode, a handler is set, and the layout is linear.
        if (state == RecyclerView.SCROLL_STATE_IDLE && this.isScrollingUp && !isEditable && mHandler != null &&
            layoutManager is LinearLayoutManager
        ) {

            val findFirstCompletelyVisibleItemPosition = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val findLastCompletelyVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            // The first completely visible item must be index 0, meaning the top of the list is
            // fully on screen.
            if (adapter != null && findFirstCompletelyVisibleItemPosition == 0 &&
                (findLastCompletelyVisibleItemPosition - findFirstCompletelyVisibleItemPosition) + 1
                <= (adapter?.itemCount ?: 0)
            ) {
                if (adapter is MessageListAdapter) {
                    (adapter as MessageListAdapter).notifyHeaderChanged()
                }
                this.mHandler?.onLoadMore()
            }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // A negative dy means the content moved toward the top; the last onScrolled call before
        // idle decides the flag.
        this.isScrollingUp = dy < 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        val onTouchEvent = super.onTouchEvent(motionEvent)
        // Flags change only when super consumed the event: cleared on ACTION_DOWN, set on
        // ACTION_MOVE once a drag has started. An ACTION_UP with no scroll in between counts as a
        // tap and resets the panel.
        if (motionEvent != null && motionEvent.getAction() == 0 && onTouchEvent) {
            this.isScrolling = false
        }
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_MOVE && onTouchEvent &&
            scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        ) {
            this.isScrolling = true
        }

        if (motionEvent != null && motionEvent.getAction() == 1 && onTouchEvent) {
            if (!this.isScrolling) {
                this.resetPanelListener?.onReset()
            }
        }
        return onTouchEvent
    }

    interface LoadMoreHandler {
        fun onLoadMore()
    }

    interface EmptySpaceClickListener {
        fun onEmptySpaceClick()
    }

    interface ResetPanelListener {
        fun onReset()
    }

    interface MessageItemClickListener {
        fun onItemClick(view: View?, position: Int, data: MessageVo)
        fun onItemLongClick(view: View?, position: Int, data: MessageVo)
        fun onItemAvatarClick(view: View?, position: Int, data: MessageVo)
        fun onItemResend(view: View?, position: Int, data: MessageVo)
    }

    interface PopActionClickListener {
        fun onForward(position: Int, data: MessageVo)
        fun onDelete(position: Int, data: MessageVo)
        fun onCopy(position: Int, data: MessageVo)
        /**
         * From this class's recall action, ask is always true.
         */
        fun onRecall(data: MessageVo, ask: Boolean)
    }

    companion object MessageLayoutCompanion {
        /**
         * VIEW_TYPE_0 equals the literal 0 that buildPopActions tests to offer Delete.
         */
        const val VIEW_TYPE_3: Int = 3
        const val VIEW_TYPE_2: Int = 2
        const val VIEW_TYPE_4: Int = 4
        const val VIEW_TYPE_1: Int = 1
        const val VIEW_TYPE_0: Int = 0
        const val VIEW_TYPE_6: Int = 6
        const val VIEW_TYPE_5: Int = 5
    }
}
