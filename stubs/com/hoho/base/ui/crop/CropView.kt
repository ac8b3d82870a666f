// Stand-in for the crop views (a uCrop-style library kept under com.hoho.base.ui.crop, source not in the tree):
// no gestures or overlay drawing; the image is loaded from the input Uri and "cropping" writes it whole to the output Uri.
package com.hoho.base.ui.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import java.io.File

interface CropCallback {
    fun onCropSuccess(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)
    fun onCropFailure(t: Throwable)
}

open class TransformImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    interface TransformListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onRotate(currentAngle: Float)
        fun onScale(currentScale: Float)
    }

    protected var listener: TransformListener? = null
    protected var bitmap: Bitmap? = null
    protected var outputUri: Uri? = null

    fun setTransformImageListener(l: TransformListener) { listener = l }

    fun setImageUri(input: Uri, output: Uri) {
        outputUri = output
        // Decodes only a file path, synchronously, while uCrop loads content Uris too, in a
        // background task.
        bitmap = input.path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap == null) listener?.onLoadFailure(IllegalArgumentException("cannot decode $input"))
        else { setImageBitmap(bitmap); listener?.onLoadComplete() }
    }
}

class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TransformImageView(context, attrs) {
    /**
     * Ignored: no scale, rotation, size or aspect limits apply in this stub.
     */
    fun setMaxScaleMultiplier(m: Float) = Unit
    fun setRotateEnabled(enabled: Boolean) = Unit
    fun setMaxBitmapSize(size: Int) = Unit
    fun setTargetAspectRatio(ratio: Float) = Unit
    fun cancelAllAnimations() = Unit

    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: CropCallback) {
        val b = bitmap; val out = outputUri
        try {
            // Runs on the caller's thread and calls back before returning, where uCrop crops in a
            // background task.
            File(out!!.path!!).outputStream().use { b!!.compress(format, quality, it) }
            callback.onCropSuccess(out, 0, 0, b!!.width, b.height)
        } catch (e: Exception) { callback.onCropFailure(e) }
    }
}

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun setShowCropFrame(show: Boolean) = Unit
    fun setShowCropGrid(show: Boolean) = Unit
    fun setCircleDimmedLayer(circle: Boolean) = Unit
    fun setFreestyleCropMode(mode: Int) = Unit
}

class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val cropImageView = GestureCropImageView(context).also { addView(it) }
    val overlayView = OverlayView(context).also { addView(it) }
}
