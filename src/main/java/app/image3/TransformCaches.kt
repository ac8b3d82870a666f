package app.image3

import android.util.LruCache
import com.bumptech.glide.load.resource.bitmap.l_2
import com.bumptech.glide.load.resource.bitmap.m_2
import com.bumptech.glide.load.resource.bitmap.s_2

object TransformCaches {
    val centerCrop = l_2()

    val centerInside = m_2()

    val circleCrop = s_2()

    /**
     * Holds at most 10 Int entries and evicts the least recently used first.
     */
    val intCache = LruCache<Int, Int>(10)
}
