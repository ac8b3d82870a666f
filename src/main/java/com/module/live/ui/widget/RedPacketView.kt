/*
 * Draws one red-packet bitmap at a random size; RainingRedPacketView creates one of these for each
 * falling drop.
 */
package com.module.live.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jalvedex.R
import com.android.lib.utils.ScreenUtils
import java.util.Random

/**
 * 雨点红包
 */
@Deprecated("目前用mp4实现")
class RedPacketView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Width in dp is 36 plus 0 to 11, so 36 to 47 dp; height keeps a 284:216 ratio, so 36 dp gives
     * about 47.3 dp.
     */
    var width = (36 + Random().nextInt(12)).toFloat()
    var height = 284 * width / 216
    private var paint: Paint? = null
    private var clicked = false
    private lateinit var redPacketBitmap: Bitmap

    /**
     * clicked is only stored and returned; nothing in this class reads it.
     */
    fun isClicked(): Boolean {
        return clicked
    }

    fun setClicked(clicked: Boolean) {
        this.clicked = clicked
    }

    /**
     * Scales the bitmap once to the dp sizes converted to pixels, so onMeasure and onDraw share
     * one fixed size.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG) // 启用抗锯齿
        // 加载红包图片

        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_red_packet)
        // 使用Bitmap.createScaledBitmap()方法来缩放图片
        redPacketBitmap = Bitmap.createScaledBitmap(originalBitmap, ScreenUtils.instance.dpToPxInt(context, width), ScreenUtils.instance.dpToPxInt(context, height), false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制红包图片
        canvas?.drawBitmap(redPacketBitmap, 0f, 0f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reports that fixed pixel size and ignores the parent's measure specs.
        setMeasuredDimension(ScreenUtils.instance.dpToPxInt(context, width), ScreenUtils.instance.dpToPxInt(context, height))
    }
}
