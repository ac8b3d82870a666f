/*
 * Loads an image URL into an ImageView with Glide, turning default-valued arguments into optional
 * request settings. loadImage builds the request and hands it to applyOptions, which adds
 * placeholder and error images, a size override, and a base transformation chosen by scale type.
 * applyTransform then chains a rounded-corner or circle crop after that base transformation.
 */
package app.imageload

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadImage(url: String?, width:Int = 0, height:Int = 0,
              placeholderRes:Int = -1, errorRes:Int = -1, scareType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
              circleCrop: Boolean = false) {
    if (context == null) return
    Glide.with(context).load(url).apply {
        applyOptions(this, width, height, placeholderRes, errorRes, scareType, circleCrop = circleCrop)
    }.into(this)
}

private fun applyOptions(builder: RequestBuilder<Drawable>, width:Int = 0, height:Int = 0,
                 placeholderRes:Int = -1, errorRes:Int = -1,
                 scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
                 cornerRadius: Int = 0, circleCrop: Boolean = false, dontAnimate: Boolean = false) {

    // -1 marks an unset resource, so by default no placeholder is added.
    if (placeholderRes != -1) {
        builder.placeholder(placeholderRes)
    }

    if (errorRes != -1) {
        builder.error(errorRes)
    }

    // Both sides must be positive; for example, 200 by 0 keeps Glide's own sizing.
    if (width > 0 && height > 0) {
        builder.override(width, height)
    }

    // The base transformation runs first, and any rounding is applied to its result.
    when (scaleType) {
        ImageView.ScaleType.CENTER_CROP -> {
            applyTransform(builder, CenterCrop(), cornerRadius, circleCrop, dontAnimate)
        }

        ImageView.ScaleType.CENTER_INSIDE -> {
            applyTransform(builder, CenterInside(), cornerRadius, circleCrop, dontAnimate)
        }

        ImageView.ScaleType.FIT_CENTER -> {
            applyTransform(builder, FitCenter(), cornerRadius, circleCrop, dontAnimate)
        }

        // other scale types get no transformation
        else -> { }
    }
}

private fun applyTransform(builder: RequestBuilder<Drawable>, transformation: BitmapTransformation, cornerRadius: Int = 0,
                           circleCrop: Boolean = false, dontAnimate: Boolean = false) {
    // Rounded corners take precedence over circleCrop. loadImage never passes a radius, so calls
    // from there get only a circle crop or the plain transformation.
    if (cornerRadius > 0) {
        builder.transform(transformation, RoundedCorners(cornerRadius))
    } else if (circleCrop) {
        builder.transform(transformation, CircleCrop())
    } else {
        builder.transform(transformation)
    }
}
