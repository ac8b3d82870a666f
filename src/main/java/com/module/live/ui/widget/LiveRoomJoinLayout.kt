/*
 * A FrameLayout that shows one join banner at a time and queues the rest. The banner's infoLayout
 * slides in from the right screen edge to an x offset of 100, drifts to 0, then slides out to the
 * left. The three animators are chained only through their end listeners: in, then stay, then out.
 * Messages that arrive while a banner is running wait in a FIFO queue, which the slide-out end
 * listener drains one at a time. addJoinMsg and that listener share the playing flag, and reset
 * cancels and rebuilds the whole chain.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.ImageSource
import app.ui.binding5.GiftBannerBinding
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.LiveMsgJoin
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

/**
 * 直播间进场提示View
 * 用于显示用户进入直播间的通知；支持 badge/SVGA 动画与 VIP 标识
 */
@Deprecated(message = "统一到 LiveRoomUserJoinLayout")
class LiveRoomJoinLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
      
      // 视图绑定
    private val binding = GiftBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once at construction. It is the start point of the slide-in and, negated, the end point
     * of the slide-out.
     */
    private var screenWidth: Float = getViewScreenWidth().toFloat() // 屏幕宽度
    /**
     * True from the moment a message is shown until a slide-out ends with the queue empty.
     */
    private var playing: Boolean = false // 是否正在播放进场动画

    // 待播队列（简单FIFO）
    private val pendingQueue: Queue<LiveMsgJoin> = LinkedBlockingQueue()

    // 动画组件
    private var slideInAnimator: ObjectAnimator? = null // 从屏幕外滑入到默认位置
    private var slideOutAnimator: ObjectAnimator? = null // 从默认位置滑出到屏幕左侧
    private var stayAnimator: ObjectAnimator? = null // 停留动画

    init {
        // Parks the banner off-screen right, so nothing shows before the first slide-in.
        binding.infoLayout?.translationX = screenWidth
        initAnimators()
    }
    
    // 是否显示进场信息
    private var viewShow: Boolean = true

    /**
     * 设置可见性
     */
    fun setViewShow(show: Boolean) {
        viewShow = show
        // INVISIBLE keeps the banner's layout space, and the animators keep running while it is
        // hidden, so the queue still drains.
        binding.infoLayout?.visibility = if (show) VISIBLE else INVISIBLE
    }

    /** 加载 badge 效果图片 */
    private fun loadEffectImage(url: String) {
        // FIT_XY stretches the badge to the view's bounds.
        binding.badgeImage?.loadImageWithCallback(
            ImageSource.create(url),
            scaleType = ImageView.ScaleType.FIT_XY
        )
    }

    /**
     * 设置 VIP 标识可见性
     */
    private fun setVipVisible(vip: Boolean?) {
        // A null flag changes nothing, so the icon keeps whatever visibility the previous message
        // left.
        if (vip == true) {
            binding.iconImage?.visibility = VISIBLE
        } else if (vip == false) {
            binding.iconImage?.visibility = GONE
        }
    }


    /**
     * 初始化动画
     */
    private fun initAnimators() {
        //  init animators
        slideInAnimator =
            ObjectAnimator.ofFloat(binding.infoLayout, "translationX", screenWidth, 100f).apply {
                // One message takes 500 + 3500 + 500 = 4500 ms, so three queued messages need
                // about 13.5 s in total.
                duration = 500
            }
        stayAnimator = ObjectAnimator.ofFloat(binding.infoLayout, "translationX", 100f, 0f).apply {
            duration = 3500
        }
        slideOutAnimator =
            ObjectAnimator.ofFloat(binding.infoLayout, "translationX", 0f, -screenWidth).apply {
                duration = 500
            }

        // add listener
        slideInAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Starting the next animator from the end callback keeps the three phases strictly
                // in order.
                stayAnimator?.start() // 进场结束后开始停留
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        stayAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.apply {
                    slideOutAnimator?.start() // 停留结束后开始离场
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        slideOutAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // playing is cleared before the queue is polled and set again when a queued
                // message is shown from here.
                playing = false // 标记为未播放动画
                // poll returns null when the queue is empty; playing then stays false, so the next
                // addJoinMsg plays at once.
                val next = pendingQueue.poll() // 获取下一个待播放的消息
                if (next != null) {
                    playing = true // 标记为正在播放动画
                    showJoin(next)
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })

    }

    /**
     * 添加进场消息方法
     * @param msg LiveMsgJoin 消息
     */
    fun addJoinMsg(msg: LiveMsgJoin) {
        // Restores the whole layout only if it is GONE; setViewShow controls infoLayout, not this
        // view.
        if (this.visibility == GONE) {
            this.visibility = VISIBLE
        }
        // A message that arrives mid-animation is queued and shown only after the current
        // slide-out ends.
        if (playing) {
            pendingQueue.add(msg) // 正在播放动画时，新消息加入队列
        } else if (!playing) {
            playing = true // 标记为正在播放动画
            showJoin(msg)
        }
    }

    /**
     * 设置进场消息方法
     * @param msg 进场消息
     */
    @SuppressLint("SetTextI18n")
    private fun showJoin(msg: LiveMsgJoin) {
        binding.apply {
            // The current viewShow setting is reapplied to each new banner.
            infoLayout?.visibility = if (viewShow) VISIBLE else INVISIBLE
            // Resets the level icon for every message, since loadSvgEffect may have hidden it for
            // the previous one.
            ivLevel.visibility = VISIBLE // 显示等级图标
            setVipVisible(msg.isVip) // 设置是否VIP

            // 等级图标
            ivLevel.loadAdjustedImage(
                ImageSource.create(msg.levelIcon),
                this@LiveRoomJoinLayout,
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            )

            // 文字
            marqueeText.text = msg.name + " "

            // 进场特效
            when (msg.wealthEnterEffect) {
                // The badge path stops and clears the SVGA view. The image is loaded only when a
                // URL is present.
                1 -> { // 使用 badge 播放
                    giftAnimation?.apply {
                        visibility = GONE
                        stopAnimation()
                        setImageDrawable(null) // 清除图片
                    }
                    badgeImage?.visibility = VISIBLE
                    msg.wealthEnterEffectImage?.let {
                        loadEffectImage(it)
                    }
                }

                // The SVGA path hides the badge and, through loadSvgEffect, the level icon. Any
                // other effect value leaves both views as the previous message set them.
                2 -> { // 使用 svga 播放
                    giftAnimation?.visibility = VISIBLE
                    badgeImage?.visibility = GONE
                    msg.wealthEnterEffectImage?.let {
                        loadSvgEffect(it)
                    }
                }
                else -> {}
            }

            // play slide in animation
            slideInAnimator?.start()
        }
    }

    /**
     * 加载 svga 效果
     * @param url  svga 效果地址
     */
    private fun loadSvgEffect(url: String) {
        binding.apply {
            // The level icon stays hidden until the next showJoin sets it visible again.
            ivLevel?.visibility = INVISIBLE  // 隐藏等级图标
            giftAnimation?.apply {
                visibility = VISIBLE
                loadImageWithCallback(ImageSource.create(url))
            }
        }
    }

    /**
     * 重置方法
     */
    fun reset() {
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd. Otherwise
        // that callback would start the next phase or poll the queue.
        slideInAnimator?.removeAllListeners()
        slideOutAnimator?.removeAllListeners()
        stayAnimator?.removeAllListeners()
        slideInAnimator?.cancel()
        slideOutAnimator?.cancel()
        stayAnimator?.cancel()

        // The animators are nulled and then rebuilt, so later messages animate again.
        slideInAnimator = null
        slideOutAnimator = null
        stayAnimator = null
        // The pending queue is kept. After reset, the next addJoinMsg shows its own message at
        // once, and the older queued messages follow it.
        playing = false
        initAnimators()

        // Stops and clears any SVGA effect left on screen by the cancelled banner.
        binding.giftAnimation?.apply {
            stopAnimation()
            setImageDrawable(null)
        }
    }


}
