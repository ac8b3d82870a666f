package com.hoho.yy.im.chat.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ChatToolbarItem
import com.hoho.yy.im.chat.holder.MessageAdapter
import com.hoho.yy.im.chat.holder.MessageClickListener

/**
 * Base of the chat message lists: a vertical RecyclerView holding the message adapter, the item
 * and pop-up action listeners, and the bubble style the holders draw with.
 */
abstract class MessageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /** Bubble drawables; null ones fall back to the packaged bubbles. */
    class MessageLayoutStyle {
        var leftBubble: Drawable? = null
        var rightBubble: Drawable? = null

        companion object {
            private val default = MessageLayoutStyle()
            fun getDefaultStyle(): MessageLayoutStyle = default
        }
    }

    protected var mAdapter: MessageAdapter? = null
    protected var mOnItemClickListener: MessageLayoutImpl.MessageItemClickListener? = null
    protected var mOnPopActionClickListener: MessageLayoutImpl.PopActionClickListener? = null
    protected var mEmptySpaceClickListener: MessageLayoutImpl.EmptySpaceClickListener? = null
    protected var mHandler: MessageLayoutImpl.LoadMoreHandler? = null
    protected val mPopActions: MutableList<ChatToolbarItem> = ArrayList()
    protected val mMorePopActions: MutableList<ChatToolbarItem> = ArrayList()

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
    }

    abstract fun bindAdapter(adapter: MessageAdapter)

    fun setMessageAdapter(adapter: MessageAdapter) {
        mAdapter = adapter
        setAdapter(adapter)
        bindAdapter(adapter)
    }

    fun setOnItemClickListener(listener: MessageLayoutImpl.MessageItemClickListener?) {
        mOnItemClickListener = listener
        mAdapter?.setCallback(listener)
    }

    /** Draws custom (type 128) messages into their rows. */
    fun setOnCustomMessageDrawListener(listener: MessageClickListener?) {
        listener?.let { mAdapter?.setOnMessageClickListener(it) }
    }

    /** Extra actions shown after the built-in ones in the long-press bar. */
    fun addPopAction(action: ChatToolbarItem) {
        mMorePopActions.add(action)
    }

    /** Drops the listeners, e.g. when the chat closes. */
    open fun resetState() {
        mOnItemClickListener = null
        mOnPopActionClickListener = null
        mEmptySpaceClickListener = null
        mHandler = null
        mAdapter?.setCallback(null)
    }
}
