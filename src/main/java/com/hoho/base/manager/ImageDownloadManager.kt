/*
 * Loads one image from a cached-URL source and saves the bitmap as a timestamp-named PNG under the
 * third_pic subdirectory, then passes the saved path to the caller.
 */
package com.hoho.base.manager

import android.content.Context
import android.graphics.Bitmap
import com.common.core.utils.BitmapUtils
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader

object ImageDownloadManager {

    fun download(context: Context?, url: String, success: (path: String) -> Unit = {}) {

        ImageLoader.displayImage(
            context, ImageRequest.Builder()
                .withCrop(true)
                .withSource(ImageSource.fromCachedUrl(url))
                .withBorderRes(2)
                .withBitmapCallback(
                    object : NoOpImageTarget<Bitmap>() {
                        // This runs when the loader delivers a bitmap. success receives the path
                        // reported by saveBitmap, not the url.
                        override fun onResourceReady(resource: Bitmap) {
                            BitmapUtils.saveBitmap("${System.currentTimeMillis()}.png", resource, {
                                success(it)
                            }, subDir = "third_pic")
                        }
                    }
                )
                .build()
        )
    }
}
