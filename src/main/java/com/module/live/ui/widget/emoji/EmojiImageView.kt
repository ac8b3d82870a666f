/*
 * Draws the image and, once overlay text is set, paints that text in bold white over it, centred
 * in the view. setOverlayText rebuilds the paint, stores the text and requests a redraw. onDraw
 * then measures the text bounds and positions the glyphs from them.
 */
package com.module.live.ui.widget.emoji

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.core.AppUtils

class  EmojiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var overlayPaint: Paint? = null
    private var overlayText: String? = null

    private fun initPaint() {
        overlayPaint = Paint().apply {
            color = Color.WHITE // 文字颜色
            textSize = AppUtils.dpToPx(30f) // 文字大小
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) // 设置字体为粗体
            isAntiAlias = true // 抗锯齿
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 如果 overlayText 不为 null，并且不为空白字符串
        if (!overlayText.isNullOrBlank()) {
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val textBounds = Rect()
            overlayPaint?.getTextBounds(overlayText, 0, overlayText?.length ?: 0, textBounds)
            overlayPaint?.letterSpacing= 0.07f
            // 计算文字位置以居中
            val x = (viewWidth - textBounds.width()) / 2 - textBounds.left
            // The baseline comes from the measured bounds. For a view 200 px tall with bounds top
            // -30 and bottom 6 (height 36), y = (200 + 36) / 2 - 6 = 112, so the glyphs span 82 to
            // 118 around the centre at 100.
            val y = (viewHeight + textBounds.height()) / 2 - textBounds.bottom

            overlayPaint?.let { paint -> canvas.drawText(overlayText ?: "", x, y, paint) }
        }


    }

    fun setOverlayText(text: String) {
        // The paint is created again on every call, so each new text also gets a fresh paint.
        initPaint()
        overlayText = text
        invalidate() // 请求重绘，以便显示新文字
    }
}
