// Stand-in for fr.castorflex.android.verticalviewpager.VerticalViewPager (JitPack only): a ViewPager
// that pages vertically — pages are laid over each other by a vertical transformer and the touch
// coordinates are swapped, so a vertical swipe drives the horizontal paging.
package fr.castorflex.android.verticalviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class VerticalViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    init {
        setPageTransformer(true) { page, position ->
            page.translationX = page.width * -position
            page.translationY = if (position >= -1f && position <= 1f) position * page.height else 0f
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun swapXY(ev: MotionEvent?): MotionEvent? {
        if (ev != null && width > 0 && height > 0) ev.setLocation(ev.y / height * width, ev.x / width * height)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean = super.onTouchEvent(swapXY(ev))
}
