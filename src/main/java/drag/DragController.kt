/*
 * Places a view at the bottom right of the screen and lets the user drag it. On release it
 * animates the view to the left or right screen edge, chosen by which side of centre the view's
 * left edge is on, and pulls it back inside the vertical bounds. viewX and viewY mirror the view's
 * position, and both the drag and the animator listeners update them, so each gesture starts from
 * where the last one ended.
 */
package drag

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.common.core.utils.ScreenUtils

class DragController(view: View, width: Int, height: Int, bottomBound: Float) {

    private var screenWidth = ScreenUtils.getScreenWidth().toFloat()
    private var screenHeight = ScreenUtils.getScreenHeight().toFloat()
    private var topBound = 0f
    var bottomBound = 0f
    private var leftBound = 0f
    private var rightBound = 0f

    /**
     * Both animators share a 300 ms duration and get a decelerating interpolator in init.
     */
    var animatorX: ValueAnimator? = ValueAnimator().apply {
        duration = 300
    }
    var animatorY: ValueAnimator? = ValueAnimator().apply {
        duration = 300
    }
    var view: View = view
    var viewX = 0f
    var viewY = 0f
    var width = 0
    var height = 0

    private var lastRawX = 0f
    private var lastRawY = 0f


    init {
        animatorX?.interpolator = DecelerateInterpolator()
        animatorY?.interpolator = DecelerateInterpolator()
        this.width = width
        this.height = height
        leftBound = 0f
        rightBound = 0f
        topBound = 0f
        // The bottomBound argument is a margin from the screen bottom, and it becomes the largest
        // allowed y here: a 2000 screen, a 300 view and a 100 margin give 1600.
        this.bottomBound = screenHeight - height - bottomBound

        // start at the bottom right corner
        viewX = screenWidth - width - rightBound
        viewY = this.bottomBound
        view.x = viewX
        view.y = viewY
    }


    fun onTouchEvent(event: MotionEvent?) {
        if (null == event) return
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Raw coordinates are relative to the screen, so moving the view does not shift
                // them, and each move adds only the step since the previous event.
                val dx: Float = event.rawX - lastRawX
                val dy: Float = event.rawY - lastRawY
                val newViewX = viewX + dx
                val newViewY = viewY + dy

                view.x = newViewX
                view.y = newViewY

                viewX = newViewX
                viewY = newViewY

                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // The animators are reused across gestures, so old listeners are cleared before
                // new ones are added, or they would keep driving the view.
                animatorX?.removeAllUpdateListeners()
                animatorY?.removeAllUpdateListeners()
                val curX = viewX
                val curY = viewY

                // snap horizontally to the nearer screen edge, then back inside the vertical bounds
                if (curX + width > screenWidth + rightBound) {

                    // The target works out to screenWidth - width - rightBound, so the view's
                    // right edge lands on the screen edge.
                    animatorX?.setFloatValues(
                        curX,
                        (curX - (curX + width - screenWidth + rightBound))
                    )
                    animatorX?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.x = value
                        viewX = value
                    }
                    animatorX?.start()
                } else if (curX < leftBound + 0) {

                    animatorX?.setFloatValues(curX, leftBound + 0)
                    animatorX?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.x = value
                        viewX = value
                    }
                    animatorX?.start()
                } else if (curX < (screenWidth.toInt() shr 1) - (width shr 1)) {

                    // The split point is the x that centres the view: with a 1080 screen and a 200
                    // view it is 440, so 300 snaps to 0 and 600 snaps to 880, while exactly 440
                    // does not move.
                    animatorX?.setFloatValues(curX, leftBound + 0)
                    animatorX?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.x = value
                        viewX = value
                    }
                    animatorX?.start()
                } else if (curX > (screenWidth.toInt() shr 1) - (width shr 1)) {

                    animatorX?.setFloatValues(curX, screenWidth - (width + rightBound))
                    animatorX?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.x = value
                        viewX = value
                    }
                    animatorX?.start()
                }
                // Vertically the view moves only when it is outside topBound to bottomBound;
                // anywhere between them it stays where it was dropped.
                if (curY > bottomBound) {

                    animatorY?.setFloatValues(viewY, bottomBound)
                    animatorY?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.y = value
                        viewY = value
                    }
                    animatorY?.start()
                } else if (curY < topBound) {

                    animatorY?.setFloatValues(viewY, topBound)
                    animatorY?.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        this.view.y = value
                        viewY = value
                    }
                    animatorY?.start()
                }
            }
        }
    }


}
