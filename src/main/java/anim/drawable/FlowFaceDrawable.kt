/*
 * Lays out one to five loaded images as a small centered grid inside a fixed drawable size. The
 * base constructor calls buildFrames, which chooses rows and columns from the image count, reads
 * each file's bounds, loads a bitmap capped at 28dp wide, and stores it with a cell rect from
 * frameRect. It then centers the grid with offsetX and offsetY from the first frame's size, and
 * draw paints every frame at that offset plus its rect corner.
 */
package anim.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.android.lib.utils.ScreenUtils
import image.loader.ImageLoader

class FlowFaceDrawable(context: Context, images: List<String>, width: Int, height: Int) :
    ImageStripDrawable(context, images, width, height) {
    companion object {
        private const val MAX_ROWS = 3
        private const val MAX_COLUMNS = 3
    }

    /**
     * Places image i in a cell sized by its own bitmap, so cells line up only when the bitmaps
     * share a size. With three images the first sits half a cell right on the top row, centered
     * over the two below; with five, two shifted half a cell sit over three. With six or more
     * images no case matches and the rect stays at 0,0.
     */
    private fun frameRect(bitmap: Bitmap, i: Int): Rect {
        val rect = Rect()
        when (images.size) {
            1 -> {
                rect.left = 0
                rect.top = 0
                rect.right = bitmap.width
                rect.bottom = bitmap.height
            }
            2 -> {
                rect.left = i * bitmap.width
                rect.top = 0
                rect.right = rect.left + bitmap.width
                rect.bottom = bitmap.height
            }
            3 -> {
                if (i == 0) {
                    rect.left = bitmap.width / 2
                    rect.top = 0
                    rect.right = rect.left + bitmap.width
                    rect.bottom = bitmap.height
                } else {
                    rect.left = (i - 1) * bitmap.width
                    rect.top = bitmap.height
                    rect.right = rect.left + bitmap.width
                    rect.bottom = rect.top + bitmap.height
                }
            }
            4 -> {
                if (i < 2) {
                    rect.left = i * bitmap.width
                    rect.top = 0
                    rect.right = rect.left + bitmap.width
                    rect.bottom = bitmap.height
                } else {
                    rect.left = (i - 2) * bitmap.width
                    rect.top = bitmap.height
                    rect.right = rect.left + bitmap.width
                    rect.bottom = rect.top + bitmap.height
                }
            }
            5 -> {
                if (i < 2) {
                    rect.left = bitmap.width / 2 + i * bitmap.width
                    rect.top = 0
                    rect.right = rect.left + bitmap.width
                    rect.bottom = bitmap.height
                } else {
                    rect.left = (i - 2) * bitmap.width
                    rect.top = bitmap.height
                    rect.right = rect.left + bitmap.width
                    rect.bottom = rect.top + bitmap.height
                }
            }
        }
        return rect
    }

    override fun draw(canvas: Canvas) {
        for (i in frames.indices) {
            canvas.drawBitmap(
                frames[i].getBitmap(),
                offsetX.toFloat() + frames[i].getRect().left,
                offsetY.toFloat() + frames[i].getRect().top,
                paint
            )
        }
    }

    override fun buildFrames() {
        // One or two images give one row, three to five give two, and six or more give three; with
        // the column rule below, three images fill a 2x2 grid and five fill two rows by three
        // columns.
        val rows = if (images.size < MAX_ROWS) {
            1
        } else if (images.size < MAX_ROWS + MAX_COLUMNS) {
            2
        } else {
            MAX_ROWS
        }
        // Four gives the 2x2 grid's two columns; five or more give three columns.
        val columns = if (images.size <= MAX_ROWS || images.size == 4) {
            if (images.size == 1) 1 else 2
        } else {
            MAX_ROWS
        }
        val sampleSize = Math.max(rows, columns)
        val options = BitmapFactory.Options()
        for (i in images.indices) {
            // A bounds-only decode fills outWidth and outHeight without loading pixels; it is set
            // on every pass because the options object is shared.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(images[i], options)
            // Worked case: four 400x400 images into width 100 give rows = columns = sampleSize =
            // 2, so ratio = 400 / 100 * 2 = 8 and outWidth = 50 px; a wider result is brought down
            // to the 28dp limit by growing ratio by outWidth / maxWidth, which keeps the aspect.
            var ratio: Float = if (sampleSize == rows) {
                options.outWidth / (width + 0f) * sampleSize
            } else {
                options.outHeight / (height + 0f) * sampleSize
            }
            val outWidth = (options.outWidth / ratio).toInt()
            val maxWidth = ScreenUtils.dpToPxInt(context, 28f)
            if (outWidth > maxWidth) {
                ratio *= (outWidth / (maxWidth + 0f))
            }
            val curWidth = if (outWidth > maxWidth) maxWidth else outWidth
            val curHeight = (options.outHeight / ratio).toInt()
            val bitmap = ImageLoader.loadBitmap(context, curWidth, curHeight, images[i]);
            if (bitmap != null) {
                // Failed loads are skipped, but frameRect still gets the original index, so the
                // remaining images keep their slots.
                frames.add(Frame(bitmap, frameRect(bitmap, i)))
            }
        }
        // Centers the grid using the first frame's size; if no bitmap loaded, nothing is drawn.
        if (frames.isEmpty()) return
        offsetX = (width - columns * frames[0].getBitmap().width) / 2
        offsetY = (height - rows * frames[0].getBitmap().height) / 2
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
