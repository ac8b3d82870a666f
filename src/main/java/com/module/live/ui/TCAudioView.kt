/*
 * Shows one microphone seat in a live audio room: it inflates its layout, finds the operate icon,
 * avatar, name and link animation views, and sends icon clicks to the listener with the stored
 * mUserId. showUserInfo fills in the avatar and name and starts the animation. setOpenOrClose
 * swaps the icon background and starts or stops and shows or hides the animation. setIsUsed shows
 * or hides the whole seat and stops any running animation.
 */
package com.module.live.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.lib.utils.ResourceUtils
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.utils.ToastUtils
import image.ImageUrlHelper
import res.R

class TCAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var operateMicListener: OperateMicListener? = null

    var mUserId: String? = null
    var isAnchorOperate = true
    var isUsed = false

    /**
     * Built on the first showUserInfo call, then reused for every later asset load in this view.
     */
    private val svgaLruCache: SvgaLruCache by lazy { SvgaLruCache() }
    private val operateIcon: ImageView?
    private val avatarView: ImageView?
    private val nameView: TextView?
    private val linkMicSvga: AppSvgaImageView?

    init {
        inflate(context, R.layout.view_tc_audio, this)
        operateIcon = findViewById(R.id.iv_operate_mic)
        avatarView = findViewById(R.id.iv_avatar)
        nameView = findViewById(R.id.tv_name)
        linkMicSvga = findViewById(R.id.svga_link_mic)
        operateIcon?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // While the flag is false a toast replaces the callback, so the listener only
                // hears about clicks that are allowed; mUserId may still be null when forwarded.
                if (!isAnchorOperate) {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.mic_operate_not_allowed))
                } else {
                    operateMicListener?.onOperate(mUserId)
                }
            }

        })
    }

    fun showUserInfo(name: String?, avatar: String?) {
        avatarView?.loadCircleImage(ImageUrlHelper.fullUrl(avatar))
        nameView?.text = name
        linkMicSvga?.let {
            // When context is null the asset load is skipped, but startAnimation on the next step
            // still runs.
            context?.let { ctx ->
                it.loadAsset(ctx, "sv/link_mic.svga", svgaLruCache)
            }
            it.startAnimation()
        }
    }

    fun setAnchorOperateMicOpen(anchorOperate: Boolean) {
        isAnchorOperate = anchorOperate
    }

    fun setIsUsed(used: Boolean) {
        // Marking the seat used does not restart the animation; only showUserInfo or
        // setOpenOrClose(true) starts it.
        visibility = if (used) View.VISIBLE else View.GONE
        isUsed = used
        linkMicSvga?.let {
            if (it.isAnimating) {
                it.stopAnimation(true)
            }
        }
    }


    fun setOpenOrClose(open: Boolean) {
        if (open) {
            operateIcon?.background = ResourceUtils.getDrawable(R.drawable.voice_link_mic_mute)
            linkMicSvga?.let {
                if (!it.isAnimating) { //防止动画重复播放
                    it.startAnimation()
                }
                it.visibility = VISIBLE
            }
        } else {
            operateIcon?.background = ResourceUtils.getDrawable(R.drawable.voice_link_mic)
            linkMicSvga?.let {
                if (it.isAnimating) {
                    it.stopAnimation(true)
                }
                it.visibility = GONE
            }
        }
    }


    /**
     * 设置麦位是否展示操作图标
     * @param isShowMic true:显示话筒，false：隐藏话筒
     */
    fun setShowMic(isShowMic: Boolean) {
        // INVISIBLE keeps the icon's space, so the other views in the layout do not move.
        operateIcon?.visibility = if (isShowMic) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Receives the seat's user id when its icon is clicked and isAnchorOperate is true.
     */
    interface OperateMicListener {
        fun onOperate(userId: String?)
    }
}
