/*
 * Drives a grid of report photo thumbnails plus an add slot and holds up to 3 photos. getItemCount
 * and getItemViewType both derive from the stored list, so the number of slots and the position of
 * the add cell change together when setData replaces the list. Photo cells pass close taps to
 * deleteListener with their position, and the add cell passes taps to addListener; both listeners
 * may be null, in which case the tap does nothing.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.image.ImageSource
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.model.ReportPhotoVo
import com.hoho.base.ui.widget.AddContainerImageView
import com.hoho.base.ui.widget.CloseImageView

class ReportPhotoAdapter2(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setData is called; null is treated like an empty list, which gives a single add
     * cell.
     */
    private var photos: List<ReportPhotoVo>? = null
    var addListener: OnAddClickListener? = null
    var deleteListener: OnPhotoDeleteListener? = null
    /**
     * Side length in pixels shared by photo and add cells, set once in init.
     */
    private var itemSize = 0
    private val spacing = ScreenUtils.instance.dpToPx(dp = 4f).toInt()

    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    init {
        val screenWidth = ScreenUtils.instance.getScreenWidth()
        val totalPadding =
            (ScreenUtils.instance.dpToPx(dp = 36f) + ScreenUtils.instance.dpToPx(dp = 10f) * 3).toDouble()
        // Four cells share the screen width minus 36dp and three 10dp gaps. For example, 1080px at
        // 3x density gives (1080 - 198) / 4 = 220.5, which is truncated to 220px.
        itemSize = ((screenWidth - totalPadding) / 4).toInt()
    }

    override fun getItemViewType(position: Int): Int {
        val photos = photos ?: return TYPE_ADD
        // at most 3 photos: once full, no add slot is shown
        if (photos.size == 3) {
            return TYPE_IMAGE
        }
        return if (position < photos.size) TYPE_IMAGE else TYPE_ADD
    }

    override fun getItemCount(): Int {
        val photos = photos ?: return 1
        // Two photos give 3 items (2 photos and the add cell); three photos also give 3 items, all
        // of them photos.
        if (photos.size == 3) {
            return 3
        }
        return photos.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_report_photo, parent, false)
                return PhotoViewHolder(view)
            }
            TYPE_ADD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_report_photo_add, parent, false)

                val ivContainer = view.findViewById<AddContainerImageView>(R.id.iv_add_container)
                ivContainer.setBackgroundResource(R.drawable.bg_add_photo)

                val ivAdd = view.findViewById<AppCompatImageView>(R.id.iv_add)
                ivAdd.setImageResource(R.drawable.ic_add_photo)
                return AddViewHolder(view)
            }
            else -> {
                // Any unknown view type gets a bare AddContainerImageView with no inflated layout.
                val addContainerView = AddContainerImageView(context)
                return AddViewHolder(addContainerView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhotoViewHolder) {
            // The root of item_report_photo must be a CloseImageView and the root of the add
            // layout an AddContainerImageView, or these casts throw.
            val photoView = holder.itemView as CloseImageView
            val layoutParams = photoView.layoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize
            photoView.layoutParams = layoutParams

            photoView.setOnCloseClickListener(object : CloseImageView.OnCloseClickListener {
                override fun onClose(view: CloseImageView) {
                    // Reports the position captured when this holder was bound.
                    deleteListener?.onDelete(position)
                }
            })
            val item = photos?.get(position)
            photoView.loadScaledImage(
                ImageSource.fromUrl(item?.path),
                this,
                spacing
            )
        } else if (holder is AddViewHolder) {
            val addView = holder.itemView as AddContainerImageView
            val layoutParams = addView.layoutParams
            layoutParams.height = itemSize
            layoutParams.width = itemSize
            addView.layoutParams = layoutParams
            // Passes the current photo count and the limit of 3 to the add cell.
            addView.updateCount(
                photos?.size ?: 0,
                3
            )
            holder.itemView.setOnClickListener { onAddClick(it) }
        }
    }

    private fun onAddClick(view: View?) {
        addListener?.onClick()
    }

    fun setPhotos(dataList: List<ReportPhotoVo>) = setData(dataList)
    /**
     * Replaces the list reference without notifying, so counts and view types change on the next
     * notify or layout pass.
     */
    fun setData(dataList: List<ReportPhotoVo>) {
        photos = dataList
    }

    companion object {
        const val TYPE_IMAGE = 100
        const val TYPE_ADD = 101
    }

    interface OnAddClickListener {
        fun onClick()
    }

    interface OnPhotoDeleteListener {
        fun onDelete(position: Int)
    }

}
