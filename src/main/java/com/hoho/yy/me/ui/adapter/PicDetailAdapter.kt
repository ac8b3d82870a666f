/*
 * Shows picture items in a list, where each cell either loads the item's image or, for locked
 * items outside anchor mode, shows a lock overlay with pay and VIP actions. bindItemView hands the
 * item to the holder, then attaches a long-press on the image that reports the item through
 * onLogonClick. Pay and VIP taps on the overlay go to the constructor callbacks.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.ui.widget.LockChargeView
import com.hoho.base.utils.AppUtils
import res.R

class PicDetailAdapter(private val context: Context,
    private val onLogonClick: (VideoDetailVo) -> Unit,
    private val onPayListener: (VideoDetailVo) -> Unit = {},
    private val onVipListener: (VideoDetailVo) -> Unit = {}) : RecyclerAdapter<VideoDetailVo, PicDetailAdapter.PicDetailVH>(context)
{
    override fun createItemViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): PicDetailVH {
        return PicDetailVH(layoutInflater.inflate(R.layout.item_pic_detail, viewGroup, false))
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if(viewHolder is PicDetailVH) {
            viewHolder.bindData(getItem(position), position, itemCount)
            viewHolder.coverView?.setOnLongClickListener {
                // The item is looked up by the holder's adapterPosition at press time, not by the
                // bound position, so it still matches after the list shifts; if no item is found,
                // the press is not consumed.
                val item = getItem(viewHolder.adapterPosition) ?: return@setOnLongClickListener false
                onLogonClick.invoke(item)
                return@setOnLongClickListener true
            }
        }
    }

    inner class PicDetailVH(itemView: View): BaseViewHolder2<VideoDetailVo>(itemView) {
        var coverView: ImageView? = itemView.findViewById(R.id.iv_pic)
        var lockView: LockChargeView? = itemView.findViewById(R.id.lock_charge_view)

        public override fun bindData(data: VideoDetailVo?, position: Int, itemCount: Int) {
            super.bindData(data, position, itemCount)
            // An item gets the overlay only when it is locked and anchor mode is off, so in anchor
            // mode a locked item takes the image branch.
            if(data?.isLock == true && !AppUtils.isAnchorMode()) {
                lockView?.visibility = View.VISIBLE
                // A VIP tap also removes the "vip_button_photo" cached bundle after notifying the
                // listener.
                data?.let { vo ->
                    lockView?.setLockData(vo.type, vo.detailUrl, vo.price, onPayClick = {
                        onPayListener.invoke(vo)
                    }, onVipClick = {
                        onVipListener.invoke(vo)
                        AppUtils.removeCachedBundle("vip_button_photo")
                    })
                }
            } else {
                coverView?.loadAdjustedImage(
                    ImageSource.from(data?.detailUrl),
                    context,
                    scaleType = ImageView.ScaleType.FIT_XY,
                    errorRes = R.drawable.ic_pic_placeholder,
                    placeholderRes = R.drawable.ic_pic_placeholder
                )
                // The overlay is hidden explicitly because holders are reused, and an earlier
                // locked item may have left it visible.
                lockView?.visibility = View.GONE
            }
        }
    }
}
