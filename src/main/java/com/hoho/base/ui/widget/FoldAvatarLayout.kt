/*
 * Shows up to three circular user portraits from a list and hides the whole layout when the list
 * is null or empty. The avatar views come from AvatarsBinding inflated into this FrameLayout. Each
 * setData call first hides the second and third slots, then shows and loads one slot per item by
 * index, so a shorter list after a longer one leaves no leftover second or third avatar visible.
 * Items beyond the third are ignored.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding2.AvatarsBinding
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.UserInfoVo
import app.image.ImageSource
import kotlin.jvm.JvmOverloads

/**
 * 多头像，数量不够会自动隐藏 data传入最多3个
 */
class FoldAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once at construction; the same three avatar slots are reused by every setData call.
     */
    private var binding = AvatarsBinding.inflateInto(LayoutInflater.from(context), this)

    fun setData(data: List<UserInfoVo>?) {
        // Null and empty are treated alike: the layout goes GONE and no image is loaded, so
        // earlier portraits stay in the hidden views.
        if (data.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // Reset before the switch so that going from 3 users to 1, for example, leaves only
        // avatar1 showing.
        binding.avatar2.visibility = View.GONE
        binding.avatar3.visibility = View.GONE
        // Any size of 3 or more takes the else branch; with 5 users only data[0] to data[2] are
        // shown.
        when (data.size) {
            1 -> {
                data[0].also {
                    binding.avatar1.visibility = View.VISIBLE
                    // Each portrait URL is wrapped as a cached image source and drawn as a circle.
                    binding.avatar1.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
            }

            2 -> {
                data[0].also {
                    binding.avatar1.visibility = View.VISIBLE
                    binding.avatar1.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
                data[1].also {
                    binding.avatar2.visibility = View.VISIBLE
                    binding.avatar2.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
            }

            else -> {
                data[0].also {
                    binding.avatar1.visibility = View.VISIBLE
                    binding.avatar1.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
                data[1].also {
                    binding.avatar2.visibility = View.VISIBLE
                    binding.avatar2.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
                data[2].also {
                    binding.avatar3.visibility = View.VISIBLE
                    binding.avatar3.loadCircleImageSafe(
                        ImageSource.cachedUrl(it.portrait),
                        context
                    )
                }
            }
        }
    }
}
