/*
 * Plays a rain of falling red packets. spawnPackets posts a runnable that adds a RedPacketView at
 * a random x and rotation on each run and drops it with an ObjectAnimator. Each animator removes
 * its view when it ends, and it is kept in animators so that stopAll can cancel those still
 * running.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.android.lib.utils.ScreenUtils
import java.util.ArrayList
import java.util.Random

/**
 * 雨滴落下的红包
 */
@Deprecated("目前用mp4实现")
class RainingRedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val totalDuration = 10000 // 总时长 10秒
    private val animationDuration = 2000 // 每个红包掉落时间 2秒
    /**
     * With 10000 ms in total and 100 ms steps, one rain adds 100 packets, and each falls for 2000
     * ms.
     */
    private val spawnInterval = 100 // 每 100ms 创建一个红包
    /**
     * Reset to 0 each time spawnPackets starts a new rain.
     */
    private var elapsedTime = 0

    companion object {
        /**
         * Lives in the companion object and is shared by all instances, so stopAll clears
         * callbacks posted by any of them.
         */
        private val spawnHandler = Handler()
    }

    private val animators = ArrayList<ObjectAnimator>()
    private var interpolators = arrayOf<TimeInterpolator>(
        LinearInterpolator(), AccelerateInterpolator(), AccelerateDecelerateInterpolator()
    )

    private var screenHeight: Int = ScreenUtils.instance.getScreenHeight(context).toInt()
    private var screenWidth: Int = ScreenUtils.instance.getScreenWidth(context).toInt()

    private fun randomX(targetWidth: Float): Int {
        // targetWidth is the packet's width in dp, converted to pixels so that x falls in [0,
        // screenWidth - packet width) and the packet stays fully on screen.
        return Random().nextInt(screenWidth - ScreenUtils.instance.dpToPxInt(context, targetWidth))
    }


    private fun spawnPackets() {
        elapsedTime = 0
        spawnHandler.postDelayed(object : Runnable {
            override fun run() {
                // Runs seeing 0, 100 … 9900 each add a packet and post the next run; the run that
                // sees 10000 posts nothing and the rain ends.
                if (elapsedTime < totalDuration) {
                    elapsedTime += spawnInterval
                    // 创建一个红包视图
                    val redPacket = RedPacketView(context)
                    redPacket.rotation = Random().nextInt(360).toFloat()
                    addView(redPacket)

                    // 设置初始位置
                    redPacket.x = randomX(redPacket.width).toFloat()

                    // 创建动画
                    val animator = ObjectAnimator.ofFloat(
                        redPacket, "translationY", -ScreenUtils.instance.dpToPx(context, redPacket.height), (screenHeight + ScreenUtils.instance.dpToPx(context, redPacket.height))
                    )

                    // The animator above moves translationY from one packet height above the top
                    // to one below the bottom, so packets enter and leave fully off screen.
                    animator.interpolator = AccelerateInterpolator()
                    animator.duration = animationDuration.toLong()

                    //动画执行完后，清理资源
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Also reached when stopAll cancels the animator, because cancel ends
                            // the animation, so cancelled packets are removed too.
                            removeView(redPacket)
                        }
                    })

                    animator.start()
                    animators.add(animator)

                    // 继续下一个红包
                    spawnHandler.postDelayed(this, spawnInterval.toLong())
                }
            }
        }, spawnInterval.toLong())

    }

    fun stopAll() {
        spawnHandler.removeCallbacksAndMessages(null)
        for (animator in animators) {
            if (animator.isRunning) {
                animator.cancel()
            }
        }
    }

    /**
     * 开始下雨
     */
    fun startRain() {
        spawnPackets()
    }
}
