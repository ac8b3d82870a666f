/*
 * Lays out video covers in alternating left and right cells, with an optional "add" cell first
 * when hasAddItem is true. getItemType marks position 0 as the add cell in that case, and
 * onCreateItemViewHolder inflates a layout to match. onBindItemViewHolder sizes every cell, and
 * each cover, to a 169:225 ratio of the base class's item width before giving the holder its data.
 * Item width, margins, spacing and image radius come from BaseVideoAdapter.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.adapter.BaseVideoAdapter
import com.hoho.base.utils.NumberFormatUtils
import com.jalvedex.base.base.PackageChecker
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.jalvedex.R

class VideoAdapter(
    private val context: Context,
    private val hasAddItem: Boolean
) : BaseVideoAdapter<VideoDetailVo, BaseViewHolder2<VideoDetailVo>>(context) {

    /**
     * With hasAddItem false, every position, including 0, is a video cell.
     */
    override fun getItemType(position: Int): Int {
        return if (position == 0 && hasAddItem) {
            TYPE_ADD
        } else {
            TYPE_VIDEO
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Cover keeps a 169:225 aspect ratio
        val videoHeight = getItemWidth() * 225 / 169
        // The cast needs RecyclerView.LayoutParams; any other params type throws
        // ClassCastException.
        val itemLayoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        itemLayoutParams.width = getItemWidth()
        itemLayoutParams.height = videoHeight
        // Parity follows the adapter position, so an add cell at 0 takes the even slot. Even
        // positions get the outer left margin and a full space on the right; odd positions get
        // half a space on the left and none on the right.
        if (position % 2 == 0) {
            itemLayoutParams.leftMargin = getLeftMargin()
            itemLayoutParams.rightMargin = getSpaceSize()
        } else {
            itemLayoutParams.leftMargin = getSpaceSize() / 2
            itemLayoutParams.rightMargin = 0
        }
        // Every cell gets the same bottom spacing, whichever side it is on.
        itemLayoutParams.bottomMargin = getSpaceSize()

        if (holder is VideoCoverViewHolder) {
            // The cover is resized to the cell's own width and height so the image fills the cell.
            val coverLayoutParams = holder.cover.layoutParams as ConstraintLayout.LayoutParams
            coverLayoutParams.width = getItemWidth()
            coverLayoutParams.height = videoHeight
            holder.bindData(getItem(position), position, itemCount)
        } else if (holder is VideoAddViewHolder) {
            holder.bindData(getItem(position), position, itemCount)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<VideoDetailVo> {
        // Any view type other than TYPE_ADD gets a video cover holder.
        return if (viewType == TYPE_ADD) {
            val view = layoutInflater.inflate(R.layout.f8, parent, false)
            VideoAddViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.i8, parent, false)
            VideoCoverViewHolder(view)
        }
    }

    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_VIDEO = 2
    }

    inner class VideoCoverViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.fc)
        private val playCount: TextView = itemView.findViewById(R.id.Er)
        val vipIcon: ImageView = itemView.findViewById(R.id.mc)

        override fun bindData(vo: VideoDetailVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)

            // The VIP badge is set only when isUserApp returns false; otherwise it keeps what the
            // layout or a previous bind left.
            if (!PackageChecker.isUserApp(context)) {
                if (vo?.albumLock == true) {
                    vipIcon.visibility = View.VISIBLE
                } else {
                    vipIcon.visibility = View.GONE
                }
            }

            // The same drawable is used as placeholder and error image, so a failed load looks
            // like one still loading.
            cover.loadScaledImage(
                ImageSource.FACTORY.fromCachedUrl(vo?.cover),
                context,
                getImageRadius(),
                placeHolder = R.drawable.k7,
                errorHolder = R.drawable.k7
            )
            // A null item or pvCount is shown as 0 through formatTenThousandCount.
            playCount.text = NumberFormatUtils.formatTenThousandCount(vo?.pvCount ?: 0L)
        }
    }

    inner class VideoAddViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {
        private val container: FrameLayout = itemView.findViewById(R.id.J7)
        private val addText: TextView = itemView.findViewById(R.id.Vn)

        /**
         * Reads no fields from the item; sets the same background and label on every bind.
         */
        override fun bindData(vo: VideoDetailVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)

            container.setBackgroundResource(R.drawable.ag)
            addText.setText(R.string.u0)
        }
    }
}
