/*
 * Shows a list of image URLs built on RecyclerAdapter. createItemViewHolder inflates one image
 * view per row, and bindItemView passes the URL, position and item count to the holder. The holder
 * loads the image stretched to fit. A tap on any image calls the same no-argument callback.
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

/**
 * onClick takes no arguments, so the caller cannot tell which image was tapped.
 */
class ImageAdapter(
    private val mContext: Context,
    private val onClick: () -> Unit
) : RecyclerAdapter<String, ImageAdapter.ImageHolder>(mContext) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = layoutInflater.inflate(com.jalvedex.R.layout.image_item, parent, false)
        return ImageHolder(view)
    }

    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of other types are left unbound.
        if (holder is ImageHolder) {
            holder.bindData(getItem(position), position, itemCount)
            holder.imageView?.setOnClickListener { onClick.invoke() }
        }
    }

    inner class ImageHolder(itemView: View) : BaseViewHolder2<String>(itemView) {
        var imageView: ImageView? = itemView.findViewById(com.jalvedex.R.id.imageView)

        /**
         * The super call runs first, so the base holder records the item, position and count even
         * when loading is skipped below.
         */
        override fun bindData(item: String?, position: Int, itemCount: Int) {
            super.bindData(item, position, itemCount)
            // A null URL or a layout without the image view skips the load, so the view keeps
            // whatever it showed before.
            item ?: return
            imageView ?: return
            imageView?.loadAdjustedImage(
                url = ImageSource.fromUrl(item),
                owner = mContext,
                scaleType = ImageView.ScaleType.FIT_XY,
                placeholderRes = com.jalvedex.R.drawable.image_size,
                errorRes = com.jalvedex.R.drawable.image_size
            )
        }
    }
}
