/*
 * Wraps a ViewPager2 that sits inside another scrolling parent and decides, for each gesture,
 * whether that parent may take the touch stream. The container never intercepts touches itself.
 * onInterceptTouchEvent only toggles requestDisallowInterceptTouchEvent on the parent. The swipe
 * handlers hand the drag to the parent when it runs against the pager's axis or pushes outward
 * past the first or last page.
 */
package com.jalvedex.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set only in onFinishInflate, so the container is expected to be inflated from XML.
     * onInterceptTouchEvent dereferences it without a null check.
     */
    private var pager: ViewPager2? = null
    private var touchDownX = 0
    private var touchDownY = 0
    private var parentInterceptEnabled = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        val size = childCount
        for (i in 0 until size) {
            val child = getChildAt(i)
            if (child is ViewPager2) {
                pager = child
                break
            }
        }
        // Only direct children are searched, and the first ViewPager2 found wins.
        pager ?: throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val isInput = pager!!.isUserInputEnabled
        val adapter = pager!!.adapter
        // When input is off or there is at most one page, the parent's state is left as it is. A
        // null adapter does not skip here; the swipe handlers return early for it instead.
        val notInterceptable =
            !isInput || adapter != null && adapter.itemCount <= 1
        if (notInterceptable) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = ev.x.toInt()
                touchDownY = ev.y.toInt()
                // With the default true flag the parent may intercept from the start of the
                // gesture. With false the parent is blocked until a move releases it.
                parent.requestDisallowInterceptTouchEvent(!parentInterceptEnabled)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.x.toInt()
                val currentY = ev.y.toInt()
                val absX = abs(currentX - touchDownX)
                val absY = abs(currentY - touchDownY)
                if (pager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    // 纵向滑动
                    handleVerticalSwipe(currentY, absX, absY)
                } else if (pager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // 横向滑动
                    handleHorizontalSwipe(currentX, absX, absY)
                }
            }

            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)

            // Releasing on up and on cancel keeps the block from carrying over into the next
            // gesture.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }


    private fun handleHorizontalSwipe(current: Int, absX: Int, absY: Int) {
        val pager = pager ?: return

        val adapter = pager.adapter ?: return
        // No touch slop is applied, so the first pixel of difference decides. For example, on page
        // 0 with the down event at x=100, a move to x=140 gives absX 40 and dx +40, so the parent
        // may take the drag; on a middle page the drag stays with the pager. Equal deltas change
        // nothing.
        if (absX > absY) {
            val position = pager.currentItem
            val itemCount = adapter.itemCount
            when {
                position == 0 && current - touchDownX > 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                position == itemCount - 1 && current - touchDownX < 0 -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                else -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        } else if (absY > absX) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * Mirrors the horizontal case on the y axis: dragging down on the first page or up on the last
     * page releases the gesture to the parent.
     */
    private fun handleVerticalSwipe(currentY: Int, absX: Int, absY: Int) {
        val pager = pager ?: return
        val adapter = pager.adapter ?: return
        val position = pager.currentItem
        val itemCount = adapter.itemCount
        when {
            absY > absX -> {
                when {
                    position == 0 && currentY - touchDownY > 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }

                    position == itemCount - 1 && currentY - touchDownY < 0 -> {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            absX > absY -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * Read only at ACTION_DOWN, so a change takes effect from the next gesture.
     */
    fun setParentInterceptEnabled(enabled: Boolean) {
        parentInterceptEnabled = enabled
    }

}
