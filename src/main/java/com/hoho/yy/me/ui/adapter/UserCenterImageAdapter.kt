/*
 * Lays out a user's videos as two columns of fixed-size image cells on top of LoadMoreAdapter.
 * When showAddItem is true, position 0 becomes an add tile, and every image tile shows a delete
 * button that passes its item to onUserDeleteBack. createItemViewHolder picks the layout from
 * getItemType. bindItemView then sizes and spaces each cell from the screen width before the
 * holder binds its data.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.R
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import com.android.lib.utils.ScreenUtils
import com.base.ui.loadmore.LoadMoreAdapter
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.VideoDetailVo
import com.jalvedex.base.base.PackageChecker

/**
 * @description：个人主页视频Adapter
 */
class UserCenterImageAdapter(private val context: Context,
                             private val showAddItem:Boolean,
                             val onUserDeleteBack: (backNum: VideoDetailVo?) -> Unit = {}) :
    LoadMoreAdapter<VideoDetailVo, BaseViewHolder2<in VideoDetailVo>>(context) {


    companion object {
        private const val TYPE_ADD = 1
        private const val TYPE_IMAGE = 2
    }

    // These sizes are lazy, so the screen is measured on first use, and itemWidth reads spaceSize
    // and leftMargin when it is first computed.
    private val spaceSize:Int by lazy { ScreenUtils.instance.dpToPxInt(dp = 5f)}
    private val leftMargin:Int by lazy { ScreenUtils.instance.dpToPxInt(dp = 16f) }
    // Two cells share the screen width minus both outer margins and one gap. For example, if the
    // screen is 1080 px and dpToPxInt gives 15 and 48, the result is (1080 - (15 + 96)) / 2 = 484.
    private val itemWidth:Int by lazy { (ScreenUtils.instance.getScreenWidth().toInt() - (spaceSize + leftMargin * 2))/2}
    private val imageRadius:Int by lazy { ScreenUtils.instance.dpToPxInt(dp = 4f)}


    override fun getItemType(position: Int): Int {

        // Only position 0, and only with showAddItem, is the add tile, so the image tiles then
        // begin at position 1.
        return if(position == 0 && showAddItem){
            TYPE_ADD
        }else{
            TYPE_IMAGE
        }
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Integer math multiplies first to keep precision. Using the 484 above, 484 * 225 / 169 =
        // 644, which gives a 169:225 portrait cell.
        val itemHeight = itemWidth * 225/169
        (viewHolder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            width = itemWidth
            height = itemHeight

            // The column is taken from position parity alone, so the add tile counts as the left
            // cell of the first row.
            if(position%2 == 0 ){ //左边
                // The qualified this is needed because LayoutParams has its own leftMargin, which
                // would otherwise shadow the adapter's property.
                leftMargin = this@UserCenterImageAdapter.leftMargin
                rightMargin = spaceSize
            }else{//右边
                // Integer halving: a 15 px gap gives 7 px here.
                leftMargin = spaceSize / 2
                rightMargin = 0
            }

            bottomMargin = spaceSize
        }

        // The inner image view is given the same size as the cell, so the image fills it.
        if (viewHolder is ImageViewHolder) {
            (viewHolder.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = this@UserCenterImageAdapter.itemWidth
                height = itemHeight
            }

            viewHolder.bindData(getItem(position), position, itemCount)
        } else if (viewHolder is AddItemViewHolder) {
            // The add tile still receives getItem(0), but it ignores the data.
            viewHolder.bindData(getItem(position),position,itemCount)
        }
    }

    override fun createItemViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): BaseViewHolder2<VideoDetailVo> {

        return if (viewType == TYPE_ADD) {
            val view = layoutInflater.inflate(R.layout.user_center_add_item, viewGroup, false)
            AddItemViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.user_center_image_item, viewGroup, false)
            ImageViewHolder(view)
        }
    }


    inner class AddItemViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {

        private val addContainer: FrameLayout = itemView.findViewById(R.id.fl_center_add)
        private val addText: TextView = itemView.findViewById(R.id.tv_center_add)
        override fun bindData(data: VideoDetailVo?, position: Int, size: Int) {
            super.bindData(data, position, size)

            // The background and text are reapplied on every bind and do not depend on the item.
            addContainer.setBackgroundResource(R.drawable.bg_center_add)
            addText.setText(R.string.center_add)
        }
    }

    inner class ImageViewHolder(itemView: View) : BaseViewHolder2<VideoDetailVo>(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.iv_user_canter_image)
        val deleteImage: AppCompatImageView = itemView.findViewById(R.id.UserDeleteImage)
        val vipImage: ImageView = itemView.findViewById(R.id.iv_vip)
        override fun bindData(data: VideoDetailVo?, position: Int, size: Int) {
            super.bindData(data, position, size)
            // When isUserApp returns true, the VIP badge is not touched here, so it keeps whatever
            // the layout or an earlier bind set.
            val isTargetPackage = PackageChecker.isUserApp(context)
            if(!isTargetPackage){
                // The badge shows only when albumLock is exactly true, so a null item or null flag
                // hides it.
                if(data?.albumLock == true){
                    vipImage.visibility = View.VISIBLE
                }else{
                    vipImage.visibility = View.GONE
                }
            }

            deleteImage.visibility = if(showAddItem) View.VISIBLE else View.GONE
            // The listener is replaced on each bind and captures this bind's data, so a recycled
            // holder reports its current item.
            deleteImage.setOnClickListener {
                onUserDeleteBack(data)
            }

            // The image comes from data?.url and uses imageRadius, with the placeholder drawable
            // for both loading and error.
            imageView.loadScaledImageSafe(
                ImageSource.fromUrl(data?.url),
                context,
                imageRadius,
                errorRes = R.drawable.ic_image_placeholder,
                placeholderRes = R.drawable.ic_image_placeholder
            )
        }
    }
}
