// Stands in for BasePopup's (razerdp.basepopup) QuickPopupConfig: what a QuickPopup shows and does. Short names
// used by the app's callers: a0/Y = show/dismiss animation, X = withClick(viewId, listener, dismissWhenClick),
// e = background, h = blur background, m = outside touchable, S = dismiss on outside touch.
package razerdp.basepopup

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation

class QuickPopupConfig {
    internal var showAnimation: Animation? = null
    internal var dismissAnimation: Animation? = null
    internal var background: Drawable? = null
    internal var outSideTouchable = false
    internal var outSideDismiss = true
    internal val clicks = LinkedHashMap<Int, Pair<View.OnClickListener?, Boolean>>()

    fun a0(animation: Animation?) = apply { showAnimation = animation }

    fun Y(animation: Animation?) = apply { dismissAnimation = animation }

    fun X(viewId: Int, listener: View.OnClickListener?, dismissWhenClick: Boolean) = apply { clicks[viewId] = listener to dismissWhenClick }

    fun e(background: Drawable?) = apply { this.background = background }

    /** Blurring the background is a rendering effect the stand-in doesn't draw: accepted and ignored. */
    fun h(blur: Boolean) = this

    fun m(outSideTouchable: Boolean) = apply { this.outSideTouchable = outSideTouchable }

    fun S(outSideDismiss: Boolean) = apply { this.outSideDismiss = outSideDismiss }
}
