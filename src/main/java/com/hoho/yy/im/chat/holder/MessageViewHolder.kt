package com.hoho.yy.im.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hoho.yy.im.ImSdk
import com.hoho.yy.im.R
import com.hoho.yy.im.chat.widget.MessageLayout
import com.hoho.yy.im.chat.widget.MessageLayoutImpl
import app.message.MessageVo

/**
 * 消息 ViewHolder 基类
 *
 * 所有消息气泡 ViewHolder 的顶层父类，持有:
 * - rootView: 根布局
 * - adapter: 关联的 MessageAdapter
 * - layoutConfig: 布局样式配置
 * - layoutListener: 消息点击监听
 */
abstract class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** 根布局 View */
    var rootView: View = itemView
    /** 关联的 MessageAdapter，用于获取消息数据 */
    var adapter: MessageAdapter? = null
    /** 消息布局样式配置 */
    var layoutConfig: MessageLayout.MessageLayoutStyle = MessageLayout.MessageLayoutStyle.getDefaultStyle()
    /** 消息点击监听 */
    var layoutListener: MessageLayoutImpl.MessageItemClickListener? = null

    /**
     * 绑定数据到 ViewHolder (子类实现具体的绑定逻辑)
     *
     * @param msg 消息数据
     * @param position 在 RecyclerView 中的位置
     */
    abstract fun bind(msg: MessageVo?, position: Int)

    /**
     * 关联 MessageAdapter
     *
     * 使用 Adapter 的 RecyclerView.Adapter 基类类型接收，
     * 在内部转为 MessageAdapter
     */
    fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        // Only a MessageAdapter is accepted; any other adapter makes this cast throw.
        this.adapter = adapter as MessageAdapter
    }

    companion object {

        /**
         * 创建 ViewHolder 工厂方法
         *
         * 按照消息类型创建对应的 ViewHolder 实例:
         * - -99 = spacer 占位
         * - 153 / 152 / >= 256: tips 布局
         * - 其余: 各种内容消息
         *
         * @param parent 父容器
         * @param adapter 关联的 MessageAdapter
         * @param viewType 消息类型
         */
        fun createViewHolder(
            parent: ViewGroup?,
            adapter: MessageAdapter,
            viewType: Int
        ): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder? = null
            // Views are inflated with the SDK context, not with the parent's context.
            val inflater = LayoutInflater.from(ImSdk.getContext())

            // spacer 占位 ViewHolder: 用于动态隐藏/显示间距
            if (viewType == -99) {
                val view = inflater.inflate(R.layout.message_spacer, parent, false)
                // The spacer returns early and never gets the adapter attached.
                return SpacerHolder(view)
            }

            // tips 布局类型
            if (viewType == 153 || viewType >= 0x100) {
                // Types 153 and 256 (0x100) or above share the tips layout.
                val view = inflater.inflate(R.layout.message_tips, parent, false)
                if (viewType == 153) {
                    holder = GroupTipsHolder(view)
                } else if (viewType >= 0x100) {
                    holder = TipsMessageHolder(view)
                }
            }

            // 152 类型同样使用 tips 布局
            if (viewType == 152) {
                val view = inflater.inflate(R.layout.message_tips, parent, false)
                holder = TipsMessageHolder(view)
            }

            // 消息类型
            val view = inflater.inflate(R.layout.message_base, parent, false)
            // None of these types overlaps a tips type, so a tips holder chosen above is kept. The
            // base layout is still inflated in that case.
            when (viewType) {
                0 -> holder = TextMessageHolder(view)
                32, 64, 112 -> holder = MessageImageHolder(view)
                128 -> holder = HtmlTextHolder(view)
                80 -> holder = MessageVideoCallHolder(view)
                48 -> holder = SoundMessageHolder(view)
            }
            // 关联 MessageAdapter
            if (holder != null) {
                (holder as? MessageViewHolder)?.attachAdapter(adapter)
            }
            // 降级为 EmptyViewHolder
            if (holder == null) {
                // Unknown types fall back to a blank View holder with no adapter, instead of
                // failing.
                return EmptyViewHolder(View(parent?.context))
            }
            return holder
        }
    }
}
