/*
 * Abstract drawable that keeps image paths and a fixed size and, when the list is non-empty, calls
 * buildFrames from its constructor so subclasses can fill frames, set the offsets and create the
 * paint.
 */
package anim.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

abstract class ImageStripDrawable(
  val context: Context,
  val images: List<String>,
  val width: Int,
  val height: Int
) : Drawable() {

  var frames: MutableList<Frame> = ArrayList()
  var paint: Paint? = null
  var offsetX = 0
  var offsetY = 0
  val width2 get() = width
  val height2 get() = height

  /**
   * buildFrames runs before any subclass property initializers, so it must not rely on subclass
   * fields being set.
   */
  init {
    if (images.isNotEmpty()) {
      buildFrames()
    }
  }

  abstract fun buildFrames()

  override fun getIntrinsicHeight(): Int {
    return height
  }

  override fun getIntrinsicWidth(): Int {
    return width
  }

  /**
   * Has no effect until a subclass assigns paint.
   */
  override fun setAlpha(alpha: Int) {
    paint?.setAlpha(alpha)
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint?.setColorFilter(colorFilter)
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  inner class Frame(private val bitmap: Bitmap, private val rect: Rect) {

    fun getBitmap(): Bitmap {
      return bitmap
    }

    fun getRect(): Rect {
      return rect
    }
  }
}
