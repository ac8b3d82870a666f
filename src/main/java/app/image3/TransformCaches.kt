/*
 * Keeps single shared instances of three Glide crop transformations and a ten-entry Int-to-Int LRU
 * cache, so callers reuse them instead of creating new ones.
 */
package app.image3

import android.util.LruCache
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object TransformCaches {
    val centerCrop = CenterCrop()

    val centerInside = CenterInside()

    val circleCrop = CircleCrop()

    val intCache = LruCache<Int, Int>(10)
}
