package com.hoho.yy.im.chat.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.hoho.yy.im.R
import com.hoho.yy.im.util.DurationFormatter
import app.message.MessageVo
import java.util.Date

/**
 * 消息内容 ViewHolder 基类 (带时间戳)
 *
 * - 管理 contentContainer (FrameLayout) 和 timeText
 * - 时间显示规则: 相邻消息间隔 >= 180秒 才显示时间
 */
abstract class MessageContentHolder2(itemView: View) : MessageViewHolder(itemView) {

    /** 消息时间 TextView */
    private var timeText: TextView
    /** 消息内容容器 */
    var contentContainer: FrameLayout

    init {
        timeText = itemView.findViewById(R.id.chat_time_tv)!!
        contentContainer = itemView.findViewById(R.id.msg_content_fl)!!
        // getLayoutId and initViews run from this constructor, before subclass properties are
        // initialized, so overrides must not rely on those fields.
        setupContent()
    }

    /**
     * 抽象方法: 获取布局 ID (各子类实现)
     */
    abstract fun getLayoutId(): Int

    /**
     * 抽象方法: 初始化视图绑定 (在 inflateContent 之后调用)
     */
    abstract fun initViews()

    /**
     * 绑定消息基础信息 (时间显示规则)
     *
     * 时间显示算法:
     * - 类型 264 的消息: 隐藏
     * - 位置 <= 1: 显示时间
     * - 与上一条消息间隔 >= 180秒: 显示时间
     * - 否则: 隐藏
     */
    override fun bind(msg: MessageVo?, position: Int) {
        if (msg == null) {
            return
        }

        // 类型 264 的消息: 隐藏时间
        if (msg.viewType == 264) {
            timeText.visibility = View.GONE
            return
        }

        // 判断是否需要显示时间: 与前一条消息间隔 >= 180秒 才显示
        if (position > 1) {
            val preMsg = adapter?.getMessage(position - 1)
            // When the previous message is null, the visibility left from an earlier binding stays
            // as it was.
            if (preMsg != null) {
                // Timestamps are in seconds (hence × 1000 for Date). 60 × 3 = 180 s is the gap
                // that shows the time.
                val timeInterval = msg.timestamp - preMsg.timestamp
                // 间隔达到 3 分钟，显示时间
                if (timeInterval >= 60 * 3) {
                    timeText.visibility = View.VISIBLE
                    timeText.text = DurationFormatter.formatTime(Date(msg.timestamp * 1000))
                } else {
                    timeText.visibility = View.GONE
                }
            }
        } else {
            // 靠前的消息: 始终显示时间
            timeText.visibility = View.VISIBLE
            timeText.text = DurationFormatter.formatTime(Date(msg.timestamp * 1000))
        }
    }

    /**
     * 加载消息内容布局到 contentContainer
     *
     * 防重复: 如果容器中已有子 View 则跳过 inflate
     *
     * @param layoutId 内容布局资源 ID
     */
    private fun inflateContent(layoutId: Int) {
        // 避免重复 inflate
        if (contentContainer.childCount == 0) {
            // Inflating with the container as parent attaches the content directly to it.
            View.inflate(rootView.context, layoutId, contentContainer)
        }
        // initViews runs even when inflation was skipped, so view references are refreshed either
        // way.
        initViews()
    }

    /**
     * 设置消息内容 — 布局 ID 非 0 时 inflate 具体内容布局
     */
    private fun setupContent() {
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            inflateContent(layoutId)
        }
    }
}
