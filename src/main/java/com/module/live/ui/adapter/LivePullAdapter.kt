/*
 * Binds live-room cards that show the room image blurred and centre-cropped through Glide, with a
 * password overlay for locked rooms. convert keeps one ImageTarget per cover view in that view's
 * tag, and the target only writes the finished drawable into the ImageView. Both option fields are
 * shared by every row.
 */
package com.module.live.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import res.R
import app.image2.ImageUrlHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jp.wasabeef.glide.transformations.BlurTransformation
import com.module.live.model.LiveHomeVo
import image.loader.ImageLoader

class LivePullAdapter : BaseQuickAdapter<LiveHomeVo, BaseViewHolder>(R.layout.item_live_pull) {
    // 淡入过渡
    var transitionOptions = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
    // 模糊 + 居中裁剪
    var glideOptions: RequestOptions = RequestOptions.bitmapTransform(
        MultiTransformation(
            BlurTransformation(35),
            CenterCrop()
        )
    )

    override fun convert(helper: BaseViewHolder, item: LiveHomeVo) {
        val backgroundImage = helper.getView<ImageView>(R.id.live_pull_cover)
        val overlay = helper.getView<FrameLayout>(R.id.live_pull_password)

        // Null when roomImage is null; otherwise the URL is passed through the screen-size resize
        // helper before ImageLoader resolves it.
        val imageUrl = item.roomImage?.let { ImageUrlHelper.resizeToScreen(it) }

        // One target per cover view, so loading into it again replaces the request still in flight
        val target = backgroundImage.getTag(R.id.live_pull_cover) as? ImageTarget
            ?: ImageTarget(backgroundImage).also { backgroundImage.setTag(R.id.live_pull_cover, it) }

        // The memory cache is skipped, while DiskCacheStrategy.RESOURCE stores the decoded,
        // blurred result on disk, so a repeated cover is read back already transformed instead of
        // being blurred again.
        Glide.with(context)
            .load(ImageLoader.resolveUrl(imageUrl))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(glideOptions)
            .transition(DrawableTransitionOptions.withCrossFade(transitionOptions))
            .into(target)

        // A null isShowPassWord counts as false and hides the overlay.
        overlay.visibility = if (item.isShowPassWord == true) View.VISIBLE else View.GONE

    }

    class ImageTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            imageView.setImageDrawable(resource)
        }

        /**
         * Left empty, so a cleared request leaves the last drawable in the ImageView.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }
}
