/*
 * Shows a status dot whose background is a stroked shape, colored according to a status code. The
 * corner radius comes from half the view's height on the first layout pass, or 5dp if the height
 * is zero. Each status drawable is created on first use and then cached, so it keeps the radius
 * that was current when it was made.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils

class OnlineStatusCircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var radius = 0
    private var onlineStatus = 0
    private var onlineDrawable: Drawable? = null
    private var offlineDrawable: Drawable? = null
    private var busyDrawable: Drawable? = null

    /**
     * Converted from 1dp once, when the view is constructed.
     */
    private val strokeWidth = ScreenUtils.dpToPxInt(dp = 1f)

    companion object {
        const val STATUS_ONLINE = 1
        const val STATUS_OFFLINE = 2
        const val STATUS_BUSY = 3
    }

    init {
        // The listener removes itself after its first callback, so the radius is taken from the
        // first layout only and never updated afterwards.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                radius = height / 2
                if (radius == 0) {
                    radius = ScreenUtils.dpToPxInt(dp = 5f)
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * 创建Drawable
     */
    private fun createDrawable(color: String): Drawable {
        // Takes the current radius value; a drawable created before the first layout gets whatever
        // radius is set at that moment.
        return ShapeUtils.createStrokeShape(
            Color.parseColor(color),
            strokeWidth,
            radius,
            Color.WHITE,
            1
        )
    }

    /**
     * 设置在线状态
     */
    fun setOnlineStatus(status: Int) {
        // The status is stored even when it is unknown, but a code other than the three constants
        // leaves the background unchanged.
        onlineStatus = status
        when (status) {
            STATUS_BUSY -> {
                // Each color's drawable is built once and reused on later calls with the same
                // status.
                if (busyDrawable == null) {
                    busyDrawable = createDrawable("#FA7E5F")
                }
                background = busyDrawable
                return
            }
            STATUS_ONLINE -> {
                if (onlineDrawable == null) {
                    onlineDrawable = createDrawable("#27CE70")
                }
                background = onlineDrawable
                return
            }
            STATUS_OFFLINE -> {
                if (offlineDrawable == null) {
                    offlineDrawable = createDrawable("#999999")
                }
                background = offlineDrawable
                return
            }
        }
    }
}
