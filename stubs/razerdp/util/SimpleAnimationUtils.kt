// Stands in for BasePopup's (razerdp.util) SimpleAnimationUtils: a(true) is a fade/scale-in, a(false) a fade/scale-out.
package razerdp.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

object SimpleAnimationUtils {
    @JvmStatic
    fun a(isShow: Boolean): Animation {
        val from = if (isShow) 0f else 1f
        val to = if (isShow) 1f else 0f
        return AnimationSet(true).apply {
            addAnimation(AlphaAnimation(from, to))
            addAnimation(ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
            duration = 300
        }
    }
}
