/*
 * Cuts from the source the largest centered region with the requested aspect ratio and paints it
 * onto a pooled bitmap with rounded corners, as a Glide bitmap transformation. transform picks the
 * region size, scales the radius to it and draws the source through a translated shader as a
 * rounded rectangle. It then paints square patches over each corner whose flag is set. init turns
 * both bottom flags on and setCorners overwrites all four, so setCorners must be called before
 * transform to change which corners stay square.
 */
package image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/*
 * 重写圆角转换，可设置四个角
 */
internal class RoundedTransformation
    (
    context: Context, private val radius: Float
) : Transformation<Bitmap> {
    // Taken from Glide in init; supplies the output bitmap and takes it back when the returned
    // resource is recycled.
    private val pool: BitmapPool
    // A true flag keeps that corner square, because transform paints a plain rectangle over the
    // rounding there.
    private var bottomLeft = false
    private var bottomRight = false
    private var topLeft = false
    private var topRight = false
    fun setCorners(
        topLeft: Boolean,
        topRight: Boolean,
        bottomLeft: Boolean,
        bottomRight: Boolean
    ) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomLeft = bottomLeft
        this.bottomRight = bottomRight
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()
        var width: Int
        var height: Int
        // For a wide output, the region spans the full source width, or the full height if that
        // would be taller than the source; e.g. a 400 x 300 source and 200 x 100 output give a 400
        // x 200 region. The tall branch mirrors this.
        if (outWidth > outHeight) {
            width = source.width
            height = (source.width * (outHeight / outWidth.toFloat())).toInt()
            if (height > source.height) {
                height = source.height
                width = (source.height * (outWidth / outHeight.toFloat())).toInt()
            }
        } else if (outWidth < outHeight) {
            height = source.height
            width = (source.height * (outWidth / outHeight.toFloat())).toInt()
            if (width > source.width) {
                width = source.width
                height = (source.width * (outHeight / outWidth.toFloat())).toInt()
            }
        } else {
            // Equal requested sides use a square whose side is the source's shorter side.
            width = minOf(source.width, source.height)
            height = width
        }
        // Converts the radius from output pixels to region pixels, for this call only.
        val radius = this.radius * height.toFloat() / outHeight
        var result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Centering offsets: for the example region posY is (300 - 200) / 2 = 50, and the shader
        // shifts up by 50 so the middle of the source lands at the origin.
        val posX = (source.width - width) / 2
        val posY = (source.height - height) / 2
        if (posX != 0 || posY != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-posX.toFloat(), -posY.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each patch is radius by radius at its corner and covers the curve the rounded rectangle
        // left there.
        if (topLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (topRight) {
            canvas.drawRect(canvas.width - radius, 0f, canvas.width.toFloat(), radius, paint)
        }
        if (bottomLeft) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (bottomRight) {
            canvas.drawRect(
                canvas.width - radius,
                canvas.height - radius,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
            )
        }
        return BitmapResource.obtain(result, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {}

    /**
     * @param context Any context
     * @param radius  corner radius
     */
    init {
        // These run after the field initializers above, so the bottom corners start square and the
        // top ones rounded.
        bottomLeft = true
        bottomRight = true
        pool = com.bumptech.glide.Glide.get(context).bitmapPool
    }
}
