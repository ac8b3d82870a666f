package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A button whose picture is a plain placeholder: it writes its word (its content description) over
 * the placeholder itself, so the word shows and hides with the button (a word lying over it as a
 * separate view would stay while the code makes the button invisible).
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val wordPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF202020.toInt()
        textAlign = Paint.Align.CENTER
        textSize = 10 * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val word = contentDescription ?: return
        canvas.drawText(word.toString(), width / 2f, (height - wordPaint.ascent() - wordPaint.descent()) / 2f, wordPaint)
    }
}
