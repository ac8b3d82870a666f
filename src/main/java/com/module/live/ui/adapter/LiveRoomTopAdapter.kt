/*
 * Shows a live room's top viewers as a row of avatars in a ListAdapter that diffs submitted lists
 * by userId. Binding loads a 36dp circular avatar and sets the item's start margin, usually
 * negative so avatars overlap. That margin depends on isPreviousSVG, on whether a frame exists and
 * on position. The animated SVGA frame is loaded when a row is attached and stopped when it is
 * recycled. Clicks go to the LiveRoomListenerManager singleton.
 */
package com.module.live.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageSource
import res.R
import com.hoho.anim.view.AppSvgaImageViewV2
import com.hoho.base.ext.dpToPx
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.LiveRoomStatTopItemVo
import com.module.live.observer.LiveRoomListenerManager

class LiveRoomTopAdapter : ListAdapter<LiveRoomStatTopItemVo, LiveRoomTopAdapter.TopViewHolder>(
    TopItemDiffCallback()
) {

    private fun onItemClicked(vo : LiveRoomStatTopItemVo, it: View) {
        LiveRoomListenerManager.getInstance().onItemClick(vo)
    }

    /**
     * Only stored and read through the three accessors below; setAnimationEnabled also rebinds
     * every row, setAnimationEnabledSilently does not.
     */
    private var animationEnabled: Boolean = false

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
        // 状态变了，需要刷新屏幕上的所有项
        notifyDataSetChanged()
    }

    class TopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatarView: ImageView = view.findViewById(R.id.live_top_avatar)
        val frameView: AppSvgaImageViewV2 = view.findViewById(R.id.live_top_avatar_frame)
        var topsLayout: ConstraintLayout = view.findViewById(R.id.live_top_layout)
    }

    // ======== 核心：实现 DiffUtil.ItemCallback ========
    class TopItemDiffCallback : DiffUtil.ItemCallback<LiveRoomStatTopItemVo>() {

        // 判断两个Item是否代表同一个对象 (比较ID)
        override fun areItemsTheSame(
            oldItem: LiveRoomStatTopItemVo,
            newItem: LiveRoomStatTopItemVo
        ): Boolean {
            // 当 userId 相同时，才被认为是同一个Item
            return oldItem.userId == newItem.userId
        }

        // 判断两个Item的内容是否完全相同
        override fun areContentsTheSame(
            oldItem: LiveRoomStatTopItemVo,
            newItem: LiveRoomStatTopItemVo
        ): Boolean {
            // Only userId, portrait and frame are compared, so a change in any other field leaves
            // the row unbound after a diff.
            return oldItem.userId == newItem.userId &&
                oldItem.portrait == newItem.portrait &&
                oldItem.frame == newItem.frame
        }
    }


    override fun onBindViewHolder(holder: TopViewHolder, position: Int) {
        val item = getItem(position)

        holder.avatarView.loadCircleImageSafe(
            source = ImageSource.fromCachedUrl(item.portrait),
            placeholder = R.drawable.default_avatar,
            error = R.drawable.default_avatar,
            width = dpToPx(holder.avatarView, 36),
            height = dpToPx(holder.avatarView, 36),
        )

        // 判断头像框是否可用
        if (item.isPreviousSVG) {
            // Example: at density 3, 8dp gives 8 * 3 + 0.5 = 24.5, truncated to 24 px, so the
            // start margin becomes -24 and the item slides under the previous avatar.
            if (!item.frame.isNullOrEmpty()) {
                // 头像框有内容，偏移 -8dp
                val background = holder.topsLayout
                val widthDP = dp2px(background.context, 8f)
                // The cast works only while topsLayout is the item's root view laid out directly
                // in the RecyclerView. The margin is written in place and takes effect at the next
                // layout pass.
                val params = background.layoutParams as RecyclerView.LayoutParams
                params.marginStart = -widthDP
            } else {
                // 头像框为空，偏移 -10dp
                val background = holder.topsLayout
                val widthDP = dp2px(background.context, 10f)
                val params = background.layoutParams as RecyclerView.LayoutParams
                params.marginStart = -widthDP
            }
        } else {
            if (!item.frame.isNullOrEmpty()) {
                // With a frame and isPreviousSVG false, only the first item moves right by 0.5dp;
                // at density 2 that is 1.5, truncated to 1 px.
                if (position == 0) {
                    // 第一项偏移 0.5dp
                    val background = holder.topsLayout
                    val widthDP = dp2px(background.context, 0.5f)
                    val params = background.layoutParams as RecyclerView.LayoutParams
                    params.marginStart = widthDP
                } else {
                    // 后续项偏移 -11dp
                    val background = holder.topsLayout
                    val widthDP = dp2px(background.context, 11f)
                    val params = background.layoutParams as RecyclerView.LayoutParams
                    params.marginStart = -widthDP
                }
            } else {
                // 头像框为空，偏移 -10dp
                val background = holder.topsLayout
                val widthDP = dp2px(background.context, 10f)
                val params = background.layoutParams as RecyclerView.LayoutParams
                params.marginStart = -widthDP
            }
        }

        // 设置点击监听器
        holder.topsLayout.setOnClickListener {
            onItemClicked(item, it)

        }
    }

    override fun onViewAttachedToWindow(holder: TopViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The frame is set up on attach, not in onBindViewHolder, so the SVGA loads again each
        // time the row comes back on screen. INVISIBLE keeps the frame's space in the layout.
        val item = getItem(holder.layoutPosition)
        if (!item.frame.isNullOrEmpty()) {
            // 头像框可用，显示SVG
            holder.frameView.visibility = View.VISIBLE

            holder.frameView.loadImageWithCallback(
                ImageSource.fromCachedUrl(item.frame),
                crossFade = false,
            )
        } else {
            // 头像框为空，隐藏SVG
            holder.frameView.visibility = View.INVISIBLE
        }
    }

    override fun onViewRecycled(holder: TopViewHolder) {
        super.onViewRecycled(holder)
        // 在View被回收时，停止SVGA动画
        holder.frameView.stopAnimation()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_live_room_top, parent, false)
        return TopViewHolder(view)
    }

    // dp 转 px
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    // ======== 核心：发布和管理数据的方法 ========

    /**
     * 提交新的完整列表，由 DiffUtil 计算差异后更新。
     * @param newItems 新的完整列表
     */
    fun submitItems(newItems: List<LiveRoomStatTopItemVo>) {
        // ListAdapter computes the diff off the main thread and applies it afterwards. Submitting
        // the same list instance again is ignored, so a changed list must be a new instance.
        submitList(newItems)
    }

    /**
     * 设置动画是否开启（不刷新列表）
     * @param enabled
     */
    fun setAnimationEnabledSilently(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun isAnimationEnabled(): Boolean {
        return animationEnabled
    }

}
