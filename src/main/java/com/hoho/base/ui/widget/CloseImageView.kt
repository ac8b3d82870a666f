/*
 * An image view that paints a close icon in its top-right corner on top of its normal content and
 * reports taps on that corner to one listener. onDraw recomputes the icon's bounds on every draw,
 * and onTouchEvent tests touches against those bounds, so the tap area follows the current width.
 * Touches still reach the normal ImageView handling afterwards.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R

class CloseImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    interface OnCloseClickListener {
        fun onClose(view: CloseImageView)
    }

    private val closeBitmap: Bitmap = ResourceUtils.loadBitmap(R.drawable.ic_close)
    /**
     * Pixel size of the square hit area, taken from 20 dp.
     */
    private val iconSize = ScreenUtils.dpToPx(context, 20f)
    /**
     * Inset from the top and right edges; it stays at 0 here.
     */
    private var margin: Float = 0f
    private val fillPaint: Paint = Paint()
    private val bitmapPaint: Paint = Paint()
    private val closeBounds: RectF = RectF()
    private var closeListener: OnCloseClickListener? = null

    init {
        fillPaint.style = (Paint.Style.FILL)
        fillPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawX = width - iconSize - margin
        val drawY = margin
        // With a width of 300 px, an iconSize of 60 and a margin of 0, the bounds are (240, 0,
        // 300, 60). Before the first draw the rect is empty, so no touch matches.
        closeBounds.set(drawX, drawY, width - margin, drawY + iconSize)

        // The bitmap is drawn at its own pixel size, while the hit test uses the iconSize square.
        canvas?.drawBitmap(closeBitmap, drawX, drawY, bitmapPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked, so the listener fires on press, not on release.
            if (closeBounds.contains(event.x, event.y)) {
                closeListener?.onClose(this)
            }
        }
        // The event is always passed on, so normal click handling still runs after a close tap.
        return super.onTouchEvent(event)
    }

    fun setOnCloseClickListener(l: OnCloseClickListener) {
        closeListener = l
    }
}
