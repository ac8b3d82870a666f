/*
 * Shows video images in a plain list with one layout for every row. Each image is loaded from the
 * item's url with a 4 dp corner radius. bindItemView passes the item at each position to the
 * CoverViewHolder created by createItemViewHolder, which loads the image.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import api.R
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.VideoDetailVo

class UserCoverAdapter(private val context: Context):RecyclerAdapter<VideoDetailVo,UserCoverAdapter.CoverViewHolder>(context) {
    /**
     * Because it is lazy, the dp conversion runs on the first bind that reads it, not when the
     * adapter is built.
     */
    private val radius by lazy { ScreenUtils.instance.dpToPxInt(dp = 4f)  }
    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only CoverViewHolder instances are bound, and any other holder passed in is left as it
        // is.
        if(viewHolder is CoverViewHolder){
            viewHolder.bindData(getItem(position),position,itemCount)
        }
    }

    override fun createItemViewHolder(
        viewGroup: ViewGroup,
        viewtype: Int
    ): CoverViewHolder {

        val layoutView = layoutInflater.inflate(R.layout.user_cover_layout, viewGroup, false)
        return CoverViewHolder(layoutView)
    }

    inner class CoverViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {

        private val coverImage: ImageView = itemView.findViewById(R.id.iv_cover_preview)

        override fun bindData(data: VideoDetailVo?, position: Int, size: Int) {
            super.bindData(data, position, size)
            // No error or placeholder drawable is passed here, unlike the adapters above.
            coverImage.loadScaledImageSafe(ImageSource.fromUrl(data?.url),context,radius)
        }
    }

}
