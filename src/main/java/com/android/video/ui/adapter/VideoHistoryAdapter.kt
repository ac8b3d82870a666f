/*
 * Lists video history entries on top of LoadMoreAdapter. createItemViewHolder inflates the row
 * layout. bindItemViewHolder passes the item, its position and the item count to the holder's
 * bindData. That method fills the avatar, name, time, user number, animated frame and online
 * status. Every holder shares the adapter's single SvgaLruCache. A null entry is bound with
 * fallback values rather than skipped.
 */
package com.android.video.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ResourceUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.ui.widget.UserStatusView
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.TimeUtils
import com.hoho.yy.im.util.DurationFormatter
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.jalvedex.R
import java.util.Date

class VideoHistoryAdapter(private val context: Context) :
    LoadMoreAdapter<VideoHistoryVo, VideoHistoryAdapter.VideoHistoryViewHolder>(context) {

    /**
     * One cache per adapter, reached by every holder through the inner class.
     */
    val svgaLruCache = SvgaLruCache()

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): VideoHistoryViewHolder {
        val view = layoutInflater.inflate(
            R.layout.item_video_history, viewGroup, false
        )
        return VideoHistoryViewHolder(view)
    }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched by this method.
        if (viewHolder is VideoHistoryViewHolder) {
            viewHolder.bindData(getItem(position), position, itemCount)
        }
    }

    /**
     * The holder is inner so bindData can use the adapter's context and svgaLruCache.
     */
    inner class VideoHistoryViewHolder(itemView: View) : BaseViewHolder2<VideoHistoryVo>(itemView) {

        /**
         * Views are looked up once when the holder is created, not on each bind.
         */
        private val avatarView = itemView.findViewById<ImageView>(R.id.iv_video_history_avatar)
        private val nameView = itemView.findViewById<TextView>(R.id.iv_video_history_name)
        private val idView = itemView.findViewById<TextView>(R.id.iv_video_history_id)
        private val timeView = itemView.findViewById<TextView>(R.id.iv_video_history_time)
        private val svgaView = itemView.findViewById<AppSvgaImageView>(R.id.iv_svga)
        private val statusView = itemView.findViewById<UserStatusView>(R.id.video_item_online_status)

        override fun bindData(vo: VideoHistoryVo?, position: Int, itemCount: Int) {
            // The base bindData runs first, before the views are filled.
            super.bindData(vo, position, itemCount)
            avatarView.loadCircleImageSafe(ImageSource.auto(vo?.portrait), context)
            nameView.text = NumberFormatUtils.formatName(vo?.nickName)
            // A missing entry or creation time becomes 0L. That is never today, so it takes the
            // formatTime branch.
            val createTime = vo?.createTime ?: 0L
            // Entries from another day show the date, entries from today only the time
            if (!TimeUtils.isSameDay(System.currentTimeMillis(), createTime)) {
                timeView.text = TimeUtils.formatTime(createTime)
            } else {
                timeView.text = DurationFormatter.format(Date(createTime))
            }
            // A null userNo is passed to the format string as null.
            idView.text = ResourceUtils.instance.getFormattedString(
                R.string.user_id_format, vo?.userNo?.toString()
            )
            // The frame, target view and shared cache go to loadMediaWithDefaults together, so
            // rows showing the same frame use the same cache.
            AppUtils.loadMediaWithDefaults(
                vo?.frame, svgaView, svgaLruCache
            )
            // A missing status falls back to 1. The second argument is 6dp converted to rounded
            // pixels.
            statusView.setStatus(vo?.onlineStatus ?: 1, DisplayUtils.dpToPxRounded(6f))
        }
    }
}
