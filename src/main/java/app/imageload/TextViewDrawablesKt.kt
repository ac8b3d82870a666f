/*
 * Sets a TextView's compound drawables from resource ids, where 0 leaves that side empty, and
 * applies the given drawable padding. Each loaded drawable gets explicit bounds before
 * setCompoundDrawables, which uses those bounds to size it.
 */
package app.imageload

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setDrawables(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0,
                          width: Int = 0, height: Int = 0, padding: Int = 0) {
    val drawableLeft: Drawable? = if (left != 0) {
        resources.getDrawable(left).apply { setDrawableBounds(this, width, height) }
    } else null

    val drawableTop: Drawable? = if (top != 0) {
        resources.getDrawable(top).apply { setDrawableBounds(this, width, height) }
    } else null

    val drawableRight: Drawable? = if (right != 0) {
        resources.getDrawable(right).apply { setDrawableBounds(this, width, height) }
    } else null

    val drawableBottom: Drawable? = if (bottom != 0) {
        resources.getDrawable(bottom).apply { setDrawableBounds(this, width, height) }
    } else null

    compoundDrawablePadding = padding
    setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom)
}

private fun setDrawableBounds(drawable: Drawable, width: Int = 0, height: Int = 0) {
    // Both sizes must be nonzero; width 24 with height 0 falls back to the drawable's minimum size
    // on both axes.
    if (width != 0 && height != 0) {
        drawable.setBounds(0, 0, width, height)
    } else {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    }
}
