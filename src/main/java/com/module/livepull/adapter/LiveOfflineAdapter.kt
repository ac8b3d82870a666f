/*
 * Lists ended live rooms with a name, an end time, a room image and an optional cover frame over
 * the image, and pages through LoadMoreModule. The full bind in convert picks how the frame is
 * shown from coverFrame and coverFrameType, and hands animated frames to bindCover. bindCover
 * plays SVGA frames and reuses parsed entities from entityCache. It can also run on its own
 * through a payload bind that touches only the frame.
 */
package com.module.livepull.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.utils.TimeUtils
import com.module.live.model.LiveOfflineVo
import com.opensource.svgaplayer.SVGAVideoEntity

class LiveOfflineAdapter :
    BaseQuickAdapter<LiveOfflineVo, BaseViewHolder>(R.layout.item_live_offline), LoadMoreModule {

    /**
     * 10dp in rounded pixels, used both as the room image's border width and as the frame's corner
     * radius.
     */
    private val imageSize = AppUtils.dpToPxRounded(10f)
    //Cache
    private val entityCache = HashMap<LiveOfflineVo, SVGAVideoEntity>()

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which reaches convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A true payload only refreshes the cover frame
            payloads.forEach { it ->
                if (it == true) {
                    val vo = getItem(position)
                    bindCover(holder, vo)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveOfflineVo) {
        val imageView = holder.getView<ImageView>(R.id.ivRoomImage)
        val svgView = holder.getView<AppSvgaImageView>(R.id.svgaCoverFrame)
        holder.setText(R.id.tvRoomName, item.roomName)
        imageView.loadScaledImage(
            ImageSource.FACTORY.fromCachedUrl(item.roomImage),
            borderWidth = imageSize
        )

        holder.setText(R.id.tvEndTime, item.endTime?.let { TimeUtils.formatTime(it) })

        val coverFrameType = item.coverFrameType
        // Type 1 with a frame URL shows the frame as a still image in the SVGA view. Type 0 makes
        // the view invisible, keeping its layout space. Any other type, including null, goes to
        // bindCover. With no URL, the view is made invisible.
        if (!TextUtils.isEmpty(item.coverFrame) && coverFrameType != null && coverFrameType == 1){
            svgView.visibility = View.VISIBLE
            svgView.loadImageWithCallback(
                ImageSource.FACTORY.fromCachedUrl(item.coverFrame),
                cornerRadius = imageSize,
                placeholderRes = R.drawable.image_placeholder,
                errorRes = R.drawable.image_placeholder
            )
        }else if (!TextUtils.isEmpty(item.coverFrame)){
            if (item.coverFrameType != null && item.coverFrameType == 0) {
                svgView.isInvisible = true
            } else {
                bindCover(holder, item)
            }
        }else{
            svgView.isInvisible = true
        }
        // An empty room image falls back to the bundled default; otherwise the URL is loaded again
        // with placeholders for loading and for failure.
        if (TextUtils.isEmpty(item.roomImage)){
            imageView.loadScaledImage(
                ImageSource.FACTORY.fromResource(R.drawable.default_room_image),
                context,
                imageSize
            )
        }else{
            imageView.loadScaledImage(
                ImageSource.FACTORY.fromCachedUrl(item.roomImage),
                context,
                imageSize,
                placeholderRes = R.drawable.image_placeholder,
                errorRes = R.drawable.image_placeholder,
            )
        }
    }

    private fun bindCover(holder: BaseViewHolder, vo: LiveOfflineVo) {
        val svg = holder.getView<AppSvgaImageView>(R.id.svgaCoverFrame)

        // A null frame removes the view from layout, unlike the invisible state that convert uses
        // for an empty frame.
        if (vo.coverFrame == null){
            svg.visibility = View.GONE
        }else{
            when (vo.coverFrameType) {
                2 -> {
                    if (svg.isVisible == false){
                        svg.visibility = View.VISIBLE
                    }

                    // Example: the first bind of a type 2 item misses, loads the SVGA and stores
                    // it in the callback; later binds of an equal item hit and start it at once.
                    val cached = entityCache[vo]
                    if (cached != null) {
                        svg.setVideoItem(cached)
                        svg.startAnimation()
                    } else {
                        svg.loadSvga(
                            context = svg.context,
                            url = vo.coverFrame!!,
                            cache = SvgaLruCache()
                        ) { entity ->
                            entityCache[vo] = entity
                        }
                    }
                }

                else -> {
                    // Types other than 2 stop any animation but leave the view's visibility as it
                    // was.
                    svg.stopAnimation()
                }
            }
        }

    }
}
