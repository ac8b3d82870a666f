package app.resources

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/** Rounded-corner parameters of an image request (radius and margin in px, which corners). */
data class CornerRadius(
    val radius: Int = 0,
    val margin: Int = 0,
    val cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
)
