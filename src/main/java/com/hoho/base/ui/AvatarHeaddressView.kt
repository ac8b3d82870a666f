/*
 * Shows a user avatar with a headdress image layered over it by inflating a binding layout into
 * this FrameLayout. Four size values are read from XML attributes when the view is created.
 * Callers then set each image separately from a nullable URL.
 */
package com.hoho.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.hoho.base.R
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageWithCallback
import app.ui.binding2.UserHeadAvatarBinding
import app.image.ImageSource

class AvatarHeaddressView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    private var avatarWidth = 72F
    private var avatarHeight = 72F
    private var headdressWidth = 103F
    private var headdressHeight = 103F

    var binding: UserHeadAvatarBinding

    init {
        // Passing attachToRoot as true makes the inflated layout a child of this FrameLayout, so
        // no separate addView is needed.
        binding = UserHeadAvatarBinding.inflate(LayoutInflater.from(context), this, true)
        // getDimension returns pixels for any attribute set in XML; an absent attribute keeps the
        // raw default (72 or 103), which is not scaled for density. The TypedArray is recycled as
        // soon as the four reads finish.
        context.obtainStyledAttributes(attrs, R.styleable.AvatarHeaddressView).apply {
            avatarWidth = getDimension(R.styleable.AvatarHeaddressView_avatarWidth, 72F)
            avatarHeight = getDimension(R.styleable.AvatarHeaddressView_avatarHeight, 72F)
            headdressWidth = getDimension(R.styleable.AvatarHeaddressView_headdressWidth, 103F)
            headdressHeight = getDimension(R.styleable.AvatarHeaddressView_headdressHeight, 103F)
        }.recycle()
    }
    fun setAvatar(url: String?) {
        binding.avatar.loadCircleImageSafe(ImageSource.create(url), binding.avatar)
    }

    fun setHeaddress(url: String?) {
        binding.headdress.loadImageWithCallback(ImageSource.create(url))

    }
}
