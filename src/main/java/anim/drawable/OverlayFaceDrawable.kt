/*
 * Lays several images out in one horizontal row, each frame overlapping the one before it, and
 * draws the row centered. buildFrames sizes every frame from the bounds of the first image and
 * picks the horizontal step between frames. It then loads the bitmaps through ImageLoader, stores
 * each with its rectangle in frames, and sets offsetX, offsetY and paint. draw only reads that
 * state, so buildFrames must run before anything is drawn.
 */
package anim.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.android.lib.utils.ScreenUtils

class OverlayFaceDrawable
    (context: Context, images: List<String>, width: Int, height: Int) :
    ImageStripDrawable(context, images, width, height) {
    // Horizontal step between frame starts, as a fraction of a frame's width: 0.5 by default,
    // smaller when the row must shrink to fit.
    private var scale = 0f
    private fun computeRect(bitmap: Bitmap, index: Int): Rect {
        val rect = Rect()
        // Frame i starts i * step bitmap widths to the right; e.g. step 0.5 and a 100 px bitmap
        // put frame 2 at 100.
        rect.left = (index * scale * bitmap.width).toInt()
        rect.top = 0
        rect.right = rect.left + bitmap.width
        rect.bottom = bitmap.height
        return rect
    }

    override fun draw(canvas: Canvas) {
        if (frames.isEmpty()) return
        val size = frames.size
        for (i in 0 until size) {
            canvas.drawBitmap(
                frames[i].getBitmap(), offsetX + frames[i].getRect().left.toFloat(),
                offsetY + frames[i].getRect().top.toFloat(),
                paint
            )
        }
    }

    override fun buildFrames() {
        val size = images.size
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(images[0], options)
        var frameHeight = ScreenUtils.instance.dpToPxInt(context,
            35f)
        // 如果frame计算出的高度大于位图本身高度, 将其设置为位图本身高度
        if (frameHeight > options.outHeight) frameHeight = options.outHeight
        // This local scale is the image's resize ratio and shadows the field; the overlap step is
        // written through this.scale.
        val scale = frameHeight / (options.outHeight + 0f) // 缩放比例
        val frameWidth = (options.outWidth * scale).toInt() // 缩放后的宽度
        this.scale = OVERLAP_RATIO
        // 总宽度超出View宽度时, 缩小重叠间距
        if (size > 1 && width2 < (size / 2.0f + OVERLAP_RATIO) * frameWidth) {
            this.scale = ((width2 - frameWidth) / (size - 1) + 0f) / frameWidth
        }
        for (i in 0 until size) {
            // 加载正式使用的bitmap
            val bitmap =
                image.loader.ImageLoader.loadBitmap(context, frameWidth, frameHeight, images[i])
            if (bitmap != null) {
                frames.add(Frame(bitmap, computeRect(bitmap, i)))
            }
        }
        // With that 0.33 step, 100 * (3 * 0.33 + 1) is about 199, so offsetX centers the row at
        // about 0.
        val totalWidth = frameWidth * ((size - 1) * this.scale + 1)
        // 图片实际总宽度
        offsetX = ((width2 - totalWidth) / 2).toInt()
        offsetY = (height2 - frameHeight) / 2
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    companion object {
        /**
         * 图片的重叠率为50%
         */
        private const val OVERLAP_RATIO = 0.5f //Ratio for overlap
    }
}
