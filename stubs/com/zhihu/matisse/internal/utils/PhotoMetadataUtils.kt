// Stands in for Matisse's (com.zhihu.matisse.internal.utils) PhotoMetadataUtils: image bounds and sizes.
// e() is the callers' name for the size in megabytes.
package com.zhihu.matisse.internal.utils

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri

object PhotoMetadataUtils {
    /** Width and height of the image, read from its header without decoding the pixels. */
    @JvmStatic
    fun getBitmapBound(resolver: ContentResolver, uri: Uri): Point {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        return Point(options.outWidth, options.outHeight)
    }

    /** Bytes to megabytes, one decimal. */
    @JvmStatic
    fun e(sizeInBytes: Int): Float = Math.round(sizeInBytes / 1024f / 1024f * 10) / 10f
}
