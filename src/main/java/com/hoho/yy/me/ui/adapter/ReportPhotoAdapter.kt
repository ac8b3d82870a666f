/*
 * Shows report photos in a grid followed by an add tile, with at most eight photos. A caller hands
 * in the list through setPhotoList and listens for delete and add clicks. getItemCount and
 * getItemViewType derive the tile layout from the list size, and onBindViewHolder sizes every tile
 * to one square computed once from the screen width. Photo tiles pass their position to the delete
 * listener, and the add tile shows how many of eight slots are used.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.ReportPhotoVo
import com.hoho.base.ui.widget.AddContainerImageView
import com.hoho.base.ui.widget.CloseImageView
import app.image.ImageSource
import res.R

class ReportPhotoAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_PHOTO = 100
        private const val VIEW_TYPE_ADD = 101

    }

    /**
     * 提供照片数据
     */
    private var photoList: List<ReportPhotoVo>? = null

    /**
     * 删除按钮点击事件
     */
    var deleteClickListener: OnDeleteClickListener? = null

    /**
     * 添加按钮点击事件
     */
    var addClickListener: OnAddClickListener? = null
    private val spacing:Int
    /**
     * Square side for each tile is the screen width minus 36 dp and three 10 dp gaps, divided
     * among four columns. At 3 px per dp on a 1080 px screen, (1080 - 108 - 90) / 4 gives 220 px.
     */
    private var imageSize:Int
    init {
        val screenUtils = ScreenUtils
        // The photo loader receives spacing as its border width.
        spacing = screenUtils.dpToPxDefault(dp = 4f).toInt()
        imageSize = ((screenUtils.getScreenWidthPx() - screenUtils.dpToPxDefault(dp = 36f) - screenUtils.dpToPxDefault(dp = 10f)*3) / 4).toInt()
    }

     class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)


    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = view.findViewById<AppCompatTextView>(R.id.photoCount)
    }

    interface OnDeleteClickListener {
        fun onDelete(index: Int)
    }

    interface OnAddClickListener {
        fun onClick()
    }
    /**
     * A null list yields a single add tile. Three photos yield four items, with photos at 0 to 2
     * and the add tile at 3. Exactly eight photos yield eight items and no add tile, because the
     * limit is reached.
     */
    override fun getItemCount(): Int {
        return when{
            photoList == null -> 1
            photoList!!.size == 8 -> 8
            else -> photoList!!.size + 1
        }
    }

    /**
     * This has to agree with getItemCount: the add type appears only at the position after the
     * last photo, or at 0 when no list is set.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            photoList == null -> VIEW_TYPE_ADD
            photoList!!.size == 8 -> VIEW_TYPE_PHOTO
            position < photoList!!.size -> VIEW_TYPE_PHOTO
            else -> VIEW_TYPE_ADD
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when(viewType){
            VIEW_TYPE_PHOTO -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_report_photo, parent, false)
                PhotoViewHolder(itemView)
            }
            VIEW_TYPE_ADD ->{
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_add_photo, parent, false)
                AddViewHolder(itemView)
            }
            else ->{
                val view = AddContainerImageView(context)
                AddViewHolder(view)
            }
        }
    }
    /**
     * Only the reference is stored and no change is notified here, so the grid changes only after
     * the caller triggers a refresh.
     */
    fun setPhotoList( dataList: List<ReportPhotoVo>){
        photoList = dataList
    }
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when{
            viewHolder is PhotoViewHolder ->{
                // The root of item_report_photo must be a CloseImageView, and the root of
                // item_add_photo must be an AddContainerImageView, or these casts throw.
                val photoView = viewHolder.itemView as CloseImageView
                val params = photoView.layoutParams
                params.width = imageSize
                params.height = imageSize
                photoView.layoutParams = params

                photoView.setOnCloseClickListener(object : CloseImageView.OnCloseClickListener{
                    override fun onClose(view: CloseImageView) {
                        deleteClickListener?.onDelete(position)
                    }

                })
                (viewHolder.itemView as CloseImageView).loadScaledImage(imageSource = ImageSource.fromUrl(photoList?.get(position)?.path), owner = this, borderWidth = spacing)

            }
            viewHolder is AddViewHolder ->{
                val addView = viewHolder.itemView as AddContainerImageView
                val params = addView.layoutParams
                params.width = imageSize
                params.height = imageSize
                addView.layoutParams = params

                // The count is the list size, or zero when no list has been set, and the maximum
                // passed is eight in both cases.
                if(photoList == null){
                    (viewHolder.itemView as AddContainerImageView).updateCount(count = 0, maxCount = 8)
                }else{
                    (viewHolder.itemView as AddContainerImageView).updateCount(count = photoList?.size!!, maxCount = 8)
                }
                viewHolder.itemView.setOnClickListener{
                    addClickListener?.onClick()
                }

            }
        }
    }
}
