package com.hoho.yy.im.component.gatherimage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.message.MessageVo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hoho.yy.im.friendship.ImUserVo

/**
 * Avatar of a message's sender: the first given icon (a URL or an ImUserVo's faceUrl), drawn with
 * rounded corners, or a default image.
 */
class UserIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var radius = 0
    private var defaultResId = 0

    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun setDefaultImageResId(resId: Int) {
        defaultResId = resId
        setImageResource(resId)
    }

    /** Shows the avatar the message itself carries, until a profile icon is set. */
    fun bindMessage(msg: MessageVo?) {
        setIconUrls(listOfNotNull(msg?.v2TimMessage?.faceUrl?.takeIf { it.isNotEmpty() }))
    }

    fun setIconUrls(icons: List<Any>?) {
        val url = when (val first = icons?.firstOrNull()) {
            is ImUserVo -> first.faceUrl
            null -> null
            else -> first.toString()
        }
        if (url.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            if (defaultResId != 0) setImageResource(defaultResId) else setImageDrawable(null)
            return
        }
        var request = Glide.with(this).load(url)
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        if (defaultResId != 0) request = request.error(defaultResId)
        request.into(this)
    }
}
