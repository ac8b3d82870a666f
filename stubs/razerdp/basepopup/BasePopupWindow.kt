// Stands in for BasePopup's (razerdp.basepopup) BasePopupWindow, on top of android.widget.PopupWindow. The content
// view comes from onCreateContentView() on first use (show or getContentView), then onViewCreated() runs.
// Short names used by the app's callers: a/y0/l0/h0 (the overridable content, view-created, show and dismiss
// animation hooks), A1 = showPopupWindow(anchor), g = dismiss, n = getContentView, o = getContext,
// R0 = setOutSideDismiss, P0 = setBackgroundColor, N0 = background drawable resource, e1 = setOffsetY,
// k1/j1 = place above/below the anchor, Y = linkTo.
package razerdp.basepopup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.PopupWindow

open class BasePopupWindow(@get:JvmName("context") val context: Context) {
    private val popupWindow = PopupWindow(context)
    private val container = FrameLayout(context)
    private var contentView: View? = null
    private var offsetY = 0
    private var alignAbove = false
    private var linkedView: View? = null

    init {
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.contentView = container
        popupWindow.setOnDismissListener { onDismiss() }
    }

    fun getContext(): Context = context

    fun o(): Context = context

    fun createPopupById(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, container, false)

    open fun onCreateContentView(): View? = a()

    open fun a(): View? = null

    open fun onViewCreated(contentView: View) = y0(contentView)

    open fun y0(contentView: View) {}

    open fun onCreateShowAnimation(): Animation? = l0()

    open fun l0(): Animation? = null

    open fun onCreateDismissAnimation(): Animation? = h0()

    open fun h0(): Animation? = null

    open fun onDismiss() {}

    fun getContentView(): View = contentView ?: (onCreateContentView() ?: View(context)).also {
        contentView = it
        container.addView(it)
        onViewCreated(it)
    }

    fun n(): View = getContentView()

    /** Shows below the anchor (or above it after k1(true)); without an anchor, centred in the host window. */
    open fun showPopupWindow(anchorView: View?) {
        val content = getContentView()
        val anchor = anchorView ?: linkedView
        if (anchor != null) {
            var y = offsetY
            if (alignAbove) {
                container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                y -= anchor.height + container.measuredHeight
            }
            popupWindow.showAsDropDown(anchor, 0, y)
        } else {
            val root = (context as? Activity)?.window?.decorView ?: return
            popupWindow.showAtLocation(root, Gravity.CENTER, 0, offsetY)
        }
        onCreateShowAnimation()?.let { content.startAnimation(it) }
    }

    fun showPopupWindow() = showPopupWindow(null)

    open fun A1(anchorView: View) = showPopupWindow(anchorView)

    /** Plays the dismiss animation, if any, then closes. */
    open fun dismiss() {
        if (!popupWindow.isShowing) return
        val anim = onCreateDismissAnimation()
        val content = contentView
        if (anim == null || content == null) {
            popupWindow.dismiss()
            return
        }
        content.startAnimation(anim)
        content.postDelayed({ popupWindow.dismiss() }, anim.duration)
    }

    fun g() = dismiss()

    fun setOutSideDismiss(outSideDismiss: Boolean) {
        popupWindow.isOutsideTouchable = outSideDismiss
        popupWindow.isFocusable = outSideDismiss
    }

    fun R0(outSideDismiss: Boolean) = setOutSideDismiss(outSideDismiss)

    /** Touches outside the popup reach the window below: the popup stops taking focus. */
    fun setOutSideTouchable(touchable: Boolean) {
        if (touchable) popupWindow.isFocusable = false
    }

    fun setBackgroundColor(color: Int) = container.setBackgroundColor(color)

    fun P0(color: Int) = setBackgroundColor(color)

    fun N0(backgroundResId: Int) = container.setBackgroundResource(backgroundResId)

    fun e1(offsetY: Float) {
        this.offsetY = offsetY.toInt()
    }

    fun k1(above: Boolean) {
        alignAbove = above
    }

    fun j1(below: Boolean) {
        alignAbove = !below
    }

    fun Y(linkView: View?) {
        linkedView = linkView
    }
}
