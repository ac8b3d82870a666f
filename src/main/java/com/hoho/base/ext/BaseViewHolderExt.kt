/*
 * Chainable extensions on an adapter view holder that find a child view by id and pass it to a
 * TextView drawable helper or an ImageView loading helper. Each image call wraps the string in
 * ImageSource.FACTORY before loading. Every function returns the same holder, so several calls can
 * be strung together on one item.
 */
package com.hoho.base.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.annotation.DrawableRes
import app.image.ImageRequest
import app.image.ImageSource
import app.image.ImageTarget

fun BaseViewHolder.setTextStyle(
    @IdRes id: Int,
    drawableRes: Int,
    padding: Int = 0
): BaseViewHolder {
    // Delegates to setDrawableEnd with the given resource and padding; padding is 0 when the
    // caller leaves it out.
    getView<TextView>(id).setDrawableEnd(drawableRes, padding)
    return this
}

fun BaseViewHolder.setTextEffect(
    @IdRes id: Int,
    drawableRes: Int,
    padding: Int = 0
): BaseViewHolder {
    // Same as setTextStyle, but the drawable goes through setDrawableStart instead of
    // setDrawableEnd.
    getView<TextView>(id).setDrawableStart(drawableRes, padding)
    return this
}

fun BaseViewHolder.loadImage(
    @IdRes id: Int,
    data: String?,
    errorFinalData: Any? = null,
    imageWidth: Int = 0,
    imageHeight: Int = 0,
    scareType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    imageTarget: ImageTarget<Drawable>? = null,
    @DrawableRes placeholderResId: Int = 0,
    @DrawableRes errorResId: Int = 0,
    @ImageRequest.CornerRadiusDimen cornerRadiusDimenId: Int = 3,
    circleCrop: Boolean = false,
    blurRadius: Int = 25,
    cacheInMemory: Boolean = true
): BaseViewHolder {

    // Only the image source is passed; every other option uses the loader's defaults
    getView<ImageView>(id).loadImage(
        imageSource = ImageSource.FACTORY(data)
    )

    // Returning the holder allows chaining, for example holder.loadImage(R.id.cover,
    // url).setTextStyle(R.id.title, icon).
    return this
}

fun BaseViewHolder.setImageAlpha(
    @IdRes id: Int,
    data: String?,
    errorFinalData: Any? = null,
    imageWidth: Int = 0,
    imageHeight: Int = 0,
    @FloatRange(from = 0.1, to = 1.0)
    alpha: Float = 0.5f
): BaseViewHolder {

    // The width and height are passed on as targetWidth and targetHeight, and both default to 0
    // here.
    getView<ImageView>(id).loadAdaptiveImage(
        imageSource = ImageSource.FACTORY(data),
        targetWidth = imageWidth,
        targetHeight = imageHeight,
        scale = alpha
    )

    return this
}

fun BaseViewHolder.loadRoundedImage(
    @IdRes id: Int,
    data: String?,
    errorFinalData: Any? = null,
    imageWidth: Int = 0,
    imageHeight: Int = 0,
    scareType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    imageTarget: ImageTarget<Drawable>? = null,
    @DrawableRes placeholderResId: Int = 0,
    @DrawableRes errorResId: Int = 0,
    @ImageRequest.CornerRadiusDimen cornerRadiusDimenId: Int = 3,
    circleCrop: Boolean = false,
    blurRadius: Int = 25,
    cacheInMemory: Boolean = true
): BaseViewHolder {

    // Only the image source is passed; every other option uses the loader's defaults
    getView<ImageView>(id).loadCircleImageSafe(
        imageSource = ImageSource.FACTORY(data)
    )

    // Returns the holder unchanged, like the other helpers, so the round-image load can be
    // followed by further setter calls.
    return this
}
