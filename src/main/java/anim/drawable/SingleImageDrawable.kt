/*
 * Shows the first image path as one bitmap, scaled to fit inside width2 by height2 with its aspect
 * ratio kept, and centered. buildFrames reads only the image bounds and computes the fitted size.
 * It then loads the bitmap through ImageLoader and stores it in frame, along with the offsets and
 * paint that draw uses. If loading fails, frame stays null and draw paints nothing.
 */
package anim.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * 定制Drawable，直接显示单个Bitmap
 */
internal class SingleImageDrawable
    (context: Context, images: List<String>, width: Int, height: Int) :
    ImageStripDrawable(context, images, width, height) {
    private var imagePath: String? = null
    private var scale = 0f
    private var frame: Frame? = null
    private fun bitmapBounds(bitmap: Bitmap): Rect {
        val rect = Rect()
        rect.left = 0
        rect.top = 0
        rect.right = rect.left + bitmap.width
        rect.bottom = bitmap.height
        return rect
    }

    override fun draw(canvas: Canvas) {
        if (frame != null && frame!!.getBitmap() != null) {
            canvas.drawBitmap(
                frame!!.getBitmap(), offsetX + frame!!.getRect().left.toFloat(),
                offsetY + frame!!.getRect().top.toFloat(),
                paint
            )
        }
    }

    override fun buildFrames() {
        imagePath = images[0]
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        var scale0 = (width2 + 0f) / options.outWidth
        val scale1 = (height2 + 0f) / options.outHeight
        // 在计算短边缩放比例
        scale = if (scale0 > scale1) scale1 else scale0
        scale0 = options.outWidth * scale
        var outWidth = scale0.toInt()
        scale0 = options.outHeight * scale
        var outHeight = scale0.toInt()
        val bitmap =
            image.loader.ImageLoader.loadBitmap(context, outWidth, outHeight, imagePath)
                ?: return
        frame = Frame(bitmap, bitmapBounds(bitmap))
        //根据宽高的实际值，重新计算偏移量
        offsetX = (width2 - bitmap.width) / 2
        offsetY = (height2 - bitmap.height) / 2
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
