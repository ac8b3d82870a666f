/*
 * Feeds chat messages to a RecyclerView, with a header row at position 0 and each message one
 * position later than its list index. Each row's view type comes from the message, and the holders
 * themselves are built by MessageViewHolder.createViewHolder. setData takes the message list from
 * a DataProvider and registers the adapter with it. Changes then arrive through postUpdate, which
 * applies a numeric change code 100 ms later. refreshPending decides whether the header's spacer
 * is visible, and any applied change clears it.
 */
package com.hoho.yy.im.chat.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hoho.yy.im.chat.widget.MessageLayoutImpl
import com.hoho.yy.im.util.ImChatHelper
import chat.DataProvider
import com.hoho.yy.im.chat.holder.MessageClickListener
import com.hoho.yy.im.chat.holder.HtmlTextHolder as CustomMessageHolder
import app.message.MessageVo

class MessageAdapter(var chatType: Int = TYPE_ALT) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts true, so the header spacer shows on first bind. showRefreshing sets it again, and
     * applyChange clears it.
     */
    private var refreshPending = true
    var editable = false
    private var layout: MessageLayoutImpl? = null
    var callback: MessageLayoutImpl.MessageItemClickListener? = null
    private var listener: MessageClickListener? = null
    var lastMsgId: Long = 0
    /**
     * setData replaces this with the provider's own list object, so the provider and the adapter
     * share one list.
     */
    var messages: ArrayList<MessageVo> = ArrayList()

    var names: List<String> = ArrayList()

    /** Group owner and admins, whose rows get a role badge. */
    var ownerId: String? = null
    var adminIds: List<String>? = null

    /**
     * Maps a change code to notify calls. Code 0 refreshes everything and scrolls to the end.
     * Codes 1 and 2 redraw only the header when count is 0, and otherwise insert count rows at
     * position 0. Code 3 appends count rows at the end: with 10 messages after adding 2, itemCount
     * is 11 and rows 9 and 10 are inserted. For codes 4 and 5, count is a message index, so index
     * 3 updates or removes row 4. Code 6 refreshes everything without scrolling.
     */
    private fun applyChange(adapter: MessageAdapter, type: Int, count: Int) {
        adapter.refreshPending = false
        when (type) {
            0 -> {
                adapter.notifyDataSetChanged()
                if (adapter.layout != null) {
                    adapter.layout!!.scheduleScrollToLastItem()
                }
            }
            1, 2 -> if (count == 0) {
                adapter.notifyItemChanged(0)
            } else if (adapter.itemCount > count) {
                adapter.notifyItemRangeInserted(0, count)
            } else {
                adapter.notifyItemRangeInserted(0, count)
            }
            3 -> {
                adapter.notifyItemRangeInserted(adapter.itemCount - count, count)
                if (adapter.layout != null) {
                     adapter.layout!!.scheduleScrollToLastItem()
                }
            }
            4 -> adapter.notifyItemChanged(count + 1)
            5 -> adapter.notifyItemRemoved(count + 1)
            6 -> adapter.notifyDataSetChanged()
        }
    }

    /**
     * The delay means itemCount for code 3 is read when the runnable runs, so messages must
     * already hold the new entries by then.
     */
    fun postUpdate(type: Int, count: Int) {
        val adapter = this
        ImChatHelper.handler.postDelayed(object : Runnable {
            override fun run() {
                applyChange(adapter, type, count)
            }
        }, 100)
    }

    /**
     * Returns early while the spacer is already pending, so the header row is redrawn only once
     * per refresh.
     */
    fun showRefreshing() {
        if (refreshPending) {
            return
        }
        refreshPending = true
        notifyItemChanged(0)
    }

    val isEditable: Boolean get() = editable

    @JvmName("assignCallback")
    fun setCallback(listener: MessageLayoutImpl.MessageItemClickListener?) {
        callback = listener
    }

    /** Redraws the header row (the loading indicator above the oldest message). */
    fun notifyHeaderChanged() = showRefreshing()

    fun setOnMessageClickListener(listener: MessageClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header, so an empty list still has one row.
        return messages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        val message = getMessage(position)
        // A position with no message falls back to the base view type.
        return message?.viewType ?: super.getItemViewType(position)
    }

    fun clearMessages() {
        messages.clear()
        notifyDataSetChanged()
    }

    fun getMessage(position: Int): MessageVo? {
        // Returns null for the header and when the list is empty. Any other position reads index
        // position - 1.
        return if (position == 0 || messages.size == 0) null else messages[position - 1]
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws if this adapter is attached to any other kind of RecyclerView.
        layout = recyclerView as MessageLayoutImpl
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder, including the header, must be a MessageViewHolder. The header is also
        // bound, with a null message.
        val messageHolder = holder as MessageViewHolder
        messageHolder.layoutListener = callback
        if (getItemViewType(position) == TYPE_HEADER) {
            val spacerHolder = holder as SpacerHolder
            spacerHolder.visible = refreshPending
        }
        val message = getMessage(position)
        messageHolder.bind(message, position)
        // For view type 128, the holder and its message are passed to the click listener on every
        // bind.
        if (getItemViewType(position) == 128) {
            val customHolder = holder as CustomMessageHolder
            if (listener != null) {
                listener!!.onClick(customHolder, customHolder, message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder.createViewHolder(parent, this, viewType)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        listener = null
        // Dropping layout stops any later change from scheduling a scroll after detach.
        layout = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MessageContentHolder) {
            val rootView = holder.contentLayout
            // Clears the content background so that a reused holder does not keep the previous
            // row's background.
            rootView.background = null
        }
    }

    /**
     * A null provider empties the current list. Either way a full refresh (code 0) is posted; the
     * count is ignored for that code.
     */
    fun setData(data: DataProvider?) {
        if (data == null) {
            messages.clear()
        } else {
            messages = data.messages as ArrayList<MessageVo>
            data.register(this)
        }
        try {
            postUpdate(0, itemCount)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    companion object {
        /**
         * -99 keeps the header type apart from the view types carried by messages.
         */
        const val TYPE_HEADER = -99
        const val TYPE_PLAIN = 2
        const val TYPE_ALT = 1
        private val TAG = MessageAdapter::class.java.simpleName
    }
}
