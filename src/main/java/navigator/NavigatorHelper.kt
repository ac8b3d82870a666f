package navigator

import android.animation.ValueAnimator
import com.hoho.base.ui.navigator.MagicIndicator

/**
 * Drives tab strips that have no pager behind them (e.g. a number picker): selecting a page moves
 * every attached MagicIndicator to it, either at once or with a short slide.
 */
class NavigatorHelper {
    private val indicators = ArrayList<MagicIndicator>()
    private var lastIndex = -1
    private var animator: ValueAnimator? = null

    fun attachMagicIndicator(magicIndicator: MagicIndicator) {
        indicators.add(magicIndicator)
    }

    /** Tapping a title: slide to it. */
    fun selectPage(index: Int) = handlePageSelected(index, true)

    fun handlePageSelected(index: Int, smooth: Boolean) {
        if (lastIndex == index) return
        animator?.cancel()
        val from = lastIndex
        lastIndex = index
        indicators.forEach { it.onPageSelected(index) }
        if (!smooth || from < 0) {
            indicators.forEach {
                it.onPageScrollStateChanged(0)
                it.onPageScrolled(index, 0f, 0)
            }
            return
        }
        indicators.forEach { it.onPageScrollStateChanged(2) }
        animator = ValueAnimator.ofFloat(from.toFloat(), index.toFloat()).apply {
            duration = 150
            addUpdateListener { anim ->
                val value = anim.animatedValue as Float
                val position = value.toInt()
                indicators.forEach { it.onPageScrolled(position, value - position, 0) }
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    indicators.forEach {
                        it.onPageScrolled(index, 0f, 0)
                        it.onPageScrollStateChanged(0)
                    }
                }
            })
            start()
        }
    }
}
