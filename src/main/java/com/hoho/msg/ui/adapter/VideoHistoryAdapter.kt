/*
 * Shows video history entries in a RecyclerView and picks each row's layout from the entry's
 * itemType: type 2 gets the alternate layout and holder, and every other type gets
 * VideoViewHolder. Only VideoViewHolder rows are filled in. Its bindData stores the entry on the
 * holder, then loads the avatar, the name and the online status, and starts the frame media in the
 * holder's own SVGA view and cache. When such a row is attached to the window again, the stored
 * entry's frame is loaded once more. So bindData must have run before the attach for anything to
 * load there.
 */
package com.hoho.msg.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.ui.widget.UserStatusView
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.msg.R
import app.core.AppUtils as DisplayUtils
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter

class VideoHistoryAdapter(private val context: Context) :
    RecyclerAdapter<VideoHistoryVo, BaseViewHolder2<in VideoHistoryVo>>(context) {

    /**
     * Reads holder.video rather than the adapter list, so it uses whatever entry bindData last
     * stored on this holder; an empty or null frame skips the load.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder2<in VideoHistoryVo>) {
        super.onViewAttachedToWindow(holder)
        if (holder is VideoViewHolder) {
            if (!TextUtils.isEmpty(holder.video?.frame)) {
                AppUtils.loadMedia(holder.video?.frame, holder.svgaView, holder.svgaCache)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An entry whose itemType is 2 maps to AltViewHolder in createItemViewHolder; when getItem
        // returns null, the base adapter's type is used instead.
        return getItem(position)?.itemType ?: super.getItemViewType(position)
    }

    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        // AltViewHolder rows fall through here without any binding.
        if (holder is VideoViewHolder) {
            val video = getItem(position)
            holder.bindData(video, position, itemCount)
        }
    }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder2<VideoHistoryVo> {
        return if (viewType == 2) {
            val view = layoutInflater.inflate(R.layout.msg_video_history_alt_type_item, viewGroup, false)
            AltViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.msg_video_history_item, viewGroup, false)
            VideoViewHolder(view)
        }
    }

    inner class VideoViewHolder(itemView: View) : BaseViewHolder2<VideoHistoryVo>(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.iv_msg_video_avatar)!!
        private val nameView: TextView = itemView.findViewById(R.id.tv_msg_video_name)!!

        private val onlineView: UserStatusView = itemView.findViewById(R.id.view_online)!!
        val svgaView: AppSvgaImageView = itemView.findViewById(R.id.iv_svga)!!
        var video: VideoHistoryVo? = null
        /**
         * Each holder owns its own cache, so frame media is cached per row rather than across the
         * list.
         */
        val svgaCache = SvgaLruCache()

        override fun bindData(item: VideoHistoryVo?, position: Int, itemCount: Int) {
            super.bindData(item, position, itemCount)
            video = item

            avatarView.loadCircleImageSafe(ImageSource.fromCachedUrl(item?.portrait), context)

            // The name goes through truncateWithEllipsis with a limit of 8, and the status view
            // gets 6 dp converted to rounded pixels.
            nameView.text = NumberFormatUtils.truncateWithEllipsis(item?.nickName, 8)
            onlineView.setStatus(item?.onlineStatus, DisplayUtils.dpToPxRounded(6f))
            if (!TextUtils.isEmpty(item?.frame)) {
                AppUtils.loadMedia(item?.frame, svgaView, svgaCache)
            }
        }
    }

    inner class AltViewHolder(itemView: View) : BaseViewHolder2<VideoHistoryVo>(itemView) {

    }
}
