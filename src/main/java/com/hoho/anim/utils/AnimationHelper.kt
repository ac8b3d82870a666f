/*
 * Builds property animators for views: fades, uniform X/Y scaling, a delayed pop-in entrance, and
 * motion along a path. createCurvePath and createLinePath build paths in coordinates relative to
 * the sender point, and pathAnimator plays such a path by writing its points into translationX and
 * translationY. The view therefore moves relative to its laid-out position. Only
 * startEntranceAnimation starts its animator; the other methods return unstarted animators for the
 * caller to configure and start.
 */
package com.hoho.anim.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.os.Build
import android.view.View
import com.android.lib.utils.ScreenUtils
import com.hoho.anim.view.AppSvgaImageView
import java.util.Random
import kotlin.math.abs

object AnimationHelper {

    /**
     * Upward travel of the entrance animation: 16dp converted to pixels once, when the object
     * initializes.
     */
    private val liftDistance = ScreenUtils.dpToPx(dp = 16f)
    
    /**
     * Animates View.ALPHA through the given keyframe values; for example, (1f, 0f) fades the view
     * out.
     */
    fun alphaAnimator(view: View, vararg values: Float): ObjectAnimator {
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, *values)
        return alphaAnimator
    }

    fun pathAnimator(imageView: AppSvgaImageView, path: Path): ValueAnimator {
        val pathAnimator: ValueAnimator
        // Below API 21 the Path overload of ObjectAnimator.ofFloat is unavailable, so a plain 0..1
        // animator runs and PathUpdateListener maps each fraction to a point on the path.
        if (Build.VERSION_CODES.LOLLIPOP > Build.VERSION.SDK_INT) {
            pathAnimator = ObjectAnimator.ofFloat(0f, 1f)
            pathAnimator.addUpdateListener(PathUpdateListener(path, imageView))
        } else {
            // From API 21 on, the path's x and y feed translationX and translationY directly.
            pathAnimator = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, View.TRANSLATION_Y, path)
        }
        return pathAnimator
    }

    class PathUpdateListener(
        private val path: Path,
        private val view: AppSvgaImageView
    ) : ValueAnimator.AnimatorUpdateListener {

        /**
         * Reused output buffer for getPosTan: index 0 receives x and index 1 receives y.
         */
        var position = FloatArray(2)

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val fraction = animation.animatedFraction
            val measure = PathMeasure(path, false)
            // Distance along the path is length times fraction; for example, a length of 200 and a
            // fraction of 0.25 place the view 50 units from the start. The PathMeasure is rebuilt
            // on every frame.
            measure.getPosTan(measure.length * fraction, position, null)
            view.translationX = position[0]
            view.translationY = position[1]
        }
    }

    fun createCurvePath(sendPoint: Point, receivePoint: Point, mostLeft: Boolean): Path {
        // Receiver position relative to the sender, so the path starts at the origin.
        val receiveRelative =
            Point(receivePoint.x - sendPoint.x,receivePoint.y - sendPoint.y)

        // The control point lies halfway across. If the receiver is level or below (y >= 0), the
        // point is lifted to -|dx/2| so the curve arcs upward; otherwise it takes the receiver's
        // y. Example: sender (100,500) and receiver (300,600) give relative (200,100) and control
        // (100,-100).
        val trixPoint =
            //对于屏幕左侧的布局
            if (mostLeft) {
                Point(
                    receiveRelative.x / 2,
                    if (receiveRelative.y >= 0) -abs(receiveRelative.x/2) else receiveRelative.y)
            } else {
                //对于其他
                Point(
                    receiveRelative.x / 2,
                    //假如出现要比初始位置低的现象，则依据目标点的数据减半来达到曲线的弧度
                    if (receiveRelative.y >= 0) -abs(receiveRelative.x/2) else receiveRelative.y)
            }

        val path = Path()
        path.moveTo(0f, 0f)

        //控制贝塞尔路线随机向左或向右
        //随机控制贝塞尔路线的弧度
        val nextFloat = Random().nextFloat()
        // Offset magnitude from 0 to 69, given a sign by the coin flip on nextFloat.
        var randomVariable = Random().nextInt(70)

        var finalYAdd = 0

        when {
            nextFloat > 0.5f -> finalYAdd = randomVariable

            nextFloat <= 0.5f -> finalYAdd = -randomVariable
        }

        //不是屏幕最左边的view时终点不偏移
        if (!mostLeft) {
            finalYAdd = 0
        }

        // The end x shifts by the full offset. The end y shifts by the full offset when it is
        // positive, but by a third when it is negative, truncated toward zero, so -40 becomes -13.
        path.quadTo(
            trixPoint.x.toFloat(), trixPoint.y.toFloat(),
            (receiveRelative.x + finalYAdd).toFloat(), (receiveRelative.y + if (finalYAdd > 0) finalYAdd else finalYAdd / 3).toFloat()
        )
        return path
    }

    /**
     * Straight line from movePoint to the receiver in sender-relative coordinates, so movePoint
     * must be given in that same space.
     */
    fun createLinePath(movePoint: Point, sendPoint: Point, receivePoint: Point): Path {
        val receiveRelative = Point(receivePoint.x - sendPoint.x,receivePoint.y - sendPoint.y)
        val path = Path()
        path.moveTo(movePoint.x.toFloat(), movePoint.y.toFloat())
        path.lineTo(receiveRelative.x.toFloat(), receiveRelative.y.toFloat())
        return path
    }

    /**
     * 显示入场动画
     */
    fun startEntranceAnimation(imageView: AppSvgaImageView): AnimatorSet {
        // 缩放
        val scaleXAnim = ObjectAnimator.ofFloat(
            imageView, View.SCALE_X, 0f, 1f)
        val scaleYAnim = ObjectAnimator.ofFloat(
            imageView, View.SCALE_Y, 0f, 1f)

        // 透明度
        val alphaAnim = ObjectAnimator.ofFloat(
            imageView, View.ALPHA, 0f, 1f)

        // Y轴位移
        val translationYAnim = ObjectAnimator.ofFloat(
            imageView, View.TRANSLATION_Y, 0f,- liftDistance)

        // All four animators run together for 500 ms after an 800 ms delay, scaling and fading in
        // while rising by liftDistance. The set is started here and returned so callers can cancel
        // it or add listeners.
        val animatorSet = AnimatorSet()
        animatorSet.play(translationYAnim)
            .with(scaleXAnim)
            .with(scaleYAnim)
            .with(alphaAnim)
        animatorSet.duration = 500
        animatorSet.startDelay = 800
        animatorSet.start()
        return animatorSet
    }
    
    fun scaleAnimator(view: View, vararg values: Float): AnimatorSet {
        val animatorSet = AnimatorSet()
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, *values)

        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)

        // Using the same keyframes on both axes keeps the scaling uniform.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator)
        return animatorSet
    }

}
