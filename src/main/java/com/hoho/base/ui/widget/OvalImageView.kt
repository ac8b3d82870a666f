/*
 * An ImageView that clips its drawing to a rounded rectangle the size of the view, using fixed
 * per-corner radii.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class OvalImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    //上方两角为直角，下方两角圆角半径为20
    private  val cornerRadii:FloatArray = floatArrayOf(0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f)

    /**
     * The path is rebuilt from the current size on every draw. Clipping before super.onDraw limits
     * the image to the rounded shape, and the radii stay in pixels whatever the view's size.
     */
    override fun onDraw(canvas: Canvas) {
        //实例化路径
        val path = Path()
        val w = width
        val h = height
        //添加弧形路径
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadii, Path.Direction.CW)
        //裁剪画布
        canvas?.clipPath(path)
        //裁剪好之后在走原先的分发流程
        super.onDraw(canvas)
    }
}
