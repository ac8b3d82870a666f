/*
 * Shows a live room's chat messages in a bottom-anchored list that follows new messages unless the
 * viewer has scrolled away. addMessage appends to the list shared with the adapter, first dropping
 * a trailing join message, then either scrolls to the end or shows the shapeText hint. The scroll
 * listener keeps isUserScrolling and scrollState, and addMessage reads them to choose between
 * those two outcomes. Tapping the hint jumps to the end and clears the flag, and setData adds the
 * opening system messages.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.LiveMsgBinding
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.module.live.model.LiveMsgVo
import com.module.live.ui.adapter.LiveMsgAdapter
import live.text.LiveMsgFactory

class LiveRoomMsgLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The adapter holds this same list instance, so every change here must be followed by the
     * matching notify call.
     */
    private val messages = mutableListOf<LiveMsgVo>()
    private val binding = LiveMsgBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: LiveMsgAdapter? = LiveMsgAdapter(messages)
    private var isUserScrolling = false // 标记用户是否主动滑动
    private var scrollState  = 0
    init {
        // 初始化RecyclerView
        val layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true // 消息从底部开始显示
        }
        // With no item animator, inserts and removals show at once.
        binding.msgList.itemAnimator  = null
        binding.msgList.layoutManager = layoutManager
        binding.msgList.adapter = adapter

        // 监听滚动状态
        binding.msgList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
                // The flag is cleared on every state change, so SETTLING leaves it false. Only
                // DRAGGING, or coming to rest away from the bottom, marks the user as reading
                // history.
                isUserScrolling = false
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isUserScrolling = true
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 检查是否滑动到底部
                        if (!binding.msgList.canScrollVertically(1)) {
                            binding.shapeText.visibility =  View.GONE;
                        } else {
                            isUserScrolling = true
                        }
                    }
                }
            }
        })

        binding.shapeText.setOnClickListener(OnClickListener {
            // 快速回到底部
            adapter?.let {
                if (it.itemCount > 0) {
                    binding.msgList.scrollToPosition(it.itemCount - 1)
                }
            }
            isUserScrolling = false
            binding.shapeText.visibility =  View.GONE;
        })
    }

    fun addMessage(data: LiveMsgVo?) {
        if (LiveMsgFactory.isAuditMsg(data)) {
            return
        }
        if(data == null){
            return
        }
        if(messages.size > 0){
            var msg = messages.last()
            // Only the most recent message is checked, so back-to-back join messages collapse into
            // one: the older one is removed before the new one is added.
            if( msg.code  == LiveMsgVo.MSG_TYPE_JOIN){
                messages.remove(msg)
                // After the last element is removed, messages.size equals its former index. For
                // example, with 5 items the join message at index 4 is removed and the size
                // becomes 4.
                adapter?.notifyItemRemoved(messages.size)
            }
        }
        data.let {
            messages.add(it)
            adapter?.notifyItemInserted(messages.size - 1) // 精准更新列表

            // 智能滚动逻辑
            if (isUserScrolling) {
                // 用户正在阅读历史消息时显示提示
                binding.shapeText.visibility =  View.VISIBLE;
            } else {
                // 自动滚动到底部
                val count = adapter?.itemCount ?: 0
                // While a drag or fling is under way the list is not moved, although the new row
                // is still inserted.
                if (count > 0&&scrollState  == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.msgList.scrollToPosition( count - 1)
                }
            }

        }
    }

    /**
     * Adds up to three system messages in this order: the notification (voice rooms only), the
     * chat tip, then the VIP prompt. Each goes through addMessage, so null or audit results are
     * dropped.
     */
    fun setData(liveInfo: LiveInfoVo) {
        adapter?.setLiveInfoValue(liveInfo)
        if(liveInfo.isVoiceRoom){
            addMessage(  LiveMsgFactory.newAboutMsg(liveInfo.notification))
        }

        addMessage(  LiveMsgFactory.newAboutMsg(liveInfo.chatTip))
        if(!AppUtils.isAnchorMode()){
            // The comparison with false skips the prompt when no user is loaded, so it shows only
            // for a known non-VIP viewer outside anchor mode.
            if(UserManager.getDefault().getUserVo()?.isVip == false){
                addMessage(  LiveMsgFactory.newVipMsg())
            }
        }

    }
}
