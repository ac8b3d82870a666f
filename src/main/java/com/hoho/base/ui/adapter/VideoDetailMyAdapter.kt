/*
 * Lists videos as cover thumbnails, each with start and end margins set by position, a play icon,
 * a shadow and a selection mark. bindItemView sets the margins first and then passes the item to
 * the inner holder. The holder's bindData loads the cover, blurring it when the item is locked,
 * and shows or hides the overlays based on the selection flag.
 */
package com.hoho.base.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.widget.LockChargeView

class VideoDetailMyAdapter(
    private val context2: Context
) : RecyclerAdapter<VideoDetailVo, VideoDetailMyAdapter.VideoDetailViewHolder>(context2) {

    /**
     * Both sizes are converted from dp once, on first use, and reused for every bind; radius is
     * passed to the image loader as borderWidth.
     */
    private val radius: Int by lazy { ScreenUtils.instance.dpToPxInt(dp = 4f) }
    private val marginStart: Int by lazy { ScreenUtils.instance.dpToPxInt(dp = 8f) }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): VideoDetailViewHolder {
        val itemView = layoutInflater.inflate(R.layout.video_detail_my_item, viewGroup, false)
        return VideoDetailViewHolder(itemView)
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // 处理左右边距
        val layoutParams = viewHolder.itemView.layoutParams as? RecyclerView.LayoutParams
        // With marginStart at 8dp, the first item gets 16dp at its start, middle items get 8dp,
        // and the last item gets 8dp at its start plus 16dp at its end. A single-item list takes
        // only this first branch, so it gets no end margin.
        if (position == 0) {
            layoutParams?.setMarginStart(marginStart * 2)
            layoutParams?.setMarginEnd(0)
        } else if (position == itemCount - 1) {
            layoutParams?.setMarginStart(marginStart)
            layoutParams?.setMarginEnd(marginStart * 2)
        } else {
            layoutParams?.setMarginStart(marginStart)
            layoutParams?.setMarginEnd(0)
        }
        // Only VideoDetailViewHolder rows receive data, but the margins above are applied to every
        // holder type.
        if (viewHolder is VideoDetailViewHolder) {
            viewHolder.bindData(getItem(position), position, itemCount)
        }
    }

    inner class VideoDetailViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {
        private val cover: ImageView = itemView.findViewById(R.id.iv_video_my_cover)
        private val play: ImageView = itemView.findViewById(R.id.iv_video_my_play)
        private val selectMark: View = itemView.findViewById(R.id.view_video_detail_my_select)
        private val shadow: View = itemView.findViewById(R.id.bg_video_shadow)

        override fun bindData(vo: VideoDetailVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)
            // Null or unlocked items load the cover with rounded corners only. Locked items also
            // pass blur and LockChargeView.BLUR_RADIUS to the loader.
            if (vo == null || !vo.isLock) {
                cover.loadScaledImage(
                    ImageSource.getFullUrl(vo?.cover),
                    context2,
                    borderWidth = radius
                )
            } else {
                cover.loadScaledImage(
                    ImageSource.getFullUrl(vo.cover),
                    context2,
                    borderWidth = radius,
                    blur = true,
                    blurRadius = LockChargeView.BLUR_RADIUS
                )
            }
            // A selected item hides the play icon and the shadow and shows the mark. A null item
            // hides all three, using INVISIBLE for the mark so it keeps its layout space, while
            // the other two use GONE.
            play.visibility = if (vo == null || vo.isSelect) View.GONE else View.VISIBLE
            selectMark.visibility = if (vo == null || !vo.isSelect) View.INVISIBLE else View.VISIBLE
            shadow.visibility = if (vo == null || vo.isSelect) View.GONE else View.VISIBLE
        }
    }
}
