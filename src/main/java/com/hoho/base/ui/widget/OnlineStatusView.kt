/*
 * Shows a status label next to a dot, laid out horizontally, with this layout's background chosen
 * by status. Each status has a cached background, and passing a drawable to setStatus replaces
 * that cache. createBackground also restyles the dot view as a side effect whenever it builds or
 * replaces a background.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.OnlineStatusBinding
import com.android.lib.utils.ScreenUtils
import com.android.lib.utils.ShapeUtils
import com.jalvedex.R

class OnlineStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var status = 0
    private var onlineDrawable: Drawable? = null
    private var offlineDrawable: Drawable? = null
    private var busyDrawable: Drawable? = null
    private var dotSize = 0f
    private var ringWidth = 0f

    private var binding: OnlineStatusBinding

    companion object {
        const val STATUS_ONLINE = 1
        const val STATUS_OFFLINE = 2
        const val STATUS_BUSY = 3
        const val STATUS_INVISIBLE = 4
    }

    /**
     * The dot and ring sizes are converted from dp before inflation, so createBackground always
     * has them.
     */
    init {
        ScreenUtils.run {
            dotSize = dpToPx(dp = 8f)
            ringWidth = dpToPx(dp = 2.5f)
        }
        binding = OnlineStatusBinding.inflate(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
    }

    /**
     * 创建Drawable
     */
    private fun createBackground(color: String, background: Drawable? = null): Drawable {
        // When the caller supplies a drawable, the dot gets the status color built with ringWidth,
        // and the caller's drawable becomes the layout background. Without one, the dot is white
        // and the returned background is the status color built with dotSize.
        if (background != null) {
            binding.viewOnlinePoint.background =
                ShapeUtils.createShape(Color.parseColor(color), 0, ringWidth)
            return background
        }
        binding.viewOnlinePoint.background =
            ShapeUtils.createShape(Color.WHITE, 0, ringWidth)
        return ShapeUtils.createShape(Color.parseColor(color), 0, dotSize)
    }

    /**
     * 设置在线状态
     */
    fun setStatus(status: Int, background: Drawable? = null) {
        this.status = status
        when (status) {
            STATUS_BUSY -> {
                // A supplied background always rebuilds the cache. For example,
                // setStatus(STATUS_ONLINE, bg) followed by setStatus(STATUS_ONLINE) keeps bg as
                // the background.
                if (busyDrawable == null || background != null) {
                    busyDrawable = createBackground("#FA7E5F", background)
                }
                this.background = busyDrawable
                binding.tvOnlineStatus.setText(R.string.busy)
            }
            STATUS_ONLINE -> {
                if (onlineDrawable == null || background != null) {
                    onlineDrawable = createBackground("#27CE70", background)
                }
                this.background = onlineDrawable
                binding.tvOnlineStatus.setText(R.string.online)
            }
            STATUS_OFFLINE -> {
                if (offlineDrawable == null || background != null) {
                    offlineDrawable = createBackground("#999999", background)
                }
                this.background = offlineDrawable
                binding.tvOnlineStatus.setText(R.string.offline)
            }
            // Invisible reuses and rebuilds the same cached drawable as online; only the label
            // text differs.
            STATUS_INVISIBLE -> {
                if (onlineDrawable == null || background != null) {
                    onlineDrawable = createBackground("#27CE70", background)
                }
                this.background = onlineDrawable
                binding.tvOnlineStatus.setText(R.string.invisible)
            }
            else -> {
                if (offlineDrawable == null || background != null) {
                    offlineDrawable = createBackground("#999999", background)
                }
                this.background = offlineDrawable
                binding.tvOnlineStatus.setText(R.string.offline)
            }
        }
    }

    fun setDotVisibility(visibility: Int) {
        binding.viewOnlinePoint.visibility = visibility

    }

    fun setTextSize(textSize: Float) {
        // TextView's float text-size setter interprets the value in sp.
        binding.tvOnlineStatus.textSize = textSize
    }
}
