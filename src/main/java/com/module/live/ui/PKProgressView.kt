package com.module.live.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.module.live.model.PkInfoVo

/**
 * The PK score bar: the left side (pkPartOne) and the right side (pkPartTwo) share the width by
 * their coins, each score written on its side; half and half while both are 0.
 */
class PKProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var leftCoins = 0L
        private set
    var rightCoins = 0L
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * resources.displayMetrics.density }

    fun setPkInfo(vo: PkInfoVo) {
        leftCoins = vo.pkPartOne?.coins ?: 0L
        rightCoins = vo.pkPartTwo?.coins ?: 0L
        invalidate()
    }

    fun reset() {
        leftCoins = 0L
        rightCoins = 0L
        invalidate()
    }

    /** The left side's share of the width, 0.5 while neither side has coins. */
    fun leftShare(): Float = if (leftCoins + rightCoins == 0L) 0.5f else leftCoins.toFloat() / (leftCoins + rightCoins)

    override fun onDraw(canvas: Canvas) {
        val split = width * leftShare()
        paint.color = Color.parseColor("#0D47A1")
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.parseColor("#7F0000")
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(leftCoins.toString(), 8f, y, paint)
        canvas.drawText(rightCoins.toString(), width - 8f - paint.measureText(rightCoins.toString()), y, paint)
    }
}
