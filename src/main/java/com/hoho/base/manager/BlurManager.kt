/*
 * Blurs a list of images, taken from files or cached URLs, and saves each result as a PNG under
 * the blur subdirectory. blur starts one load per path, and every callback writes into one shared
 * results map keyed by source index. When the map holds an entry for each input, the saved paths
 * are handed back in input order.
 */
package com.hoho.base.manager

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.common.core.utils.BitmapUtils
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader
import java.io.File
import java.util.TreeMap

class BlurManager {

    companion object {
        val subDir = "blur"
        @JvmName("subDirOf") fun getSubDir() = subDir
    }

    var total: Int = 0
    @JvmName("totalOf") fun getTotal() = total


    fun blur(
        context: Context?, paths: List<String>,
        success: (paths: List<String>) -> Unit = {},
        cache: Boolean = false
    ) {
        // Overwritten on every call, so it holds the size of the latest batch.
        this.total = paths.size

        // Shared by all callbacks of this call. Keying by index stops repeated paths from
        // collapsing into one entry.
        val results = HashMap<Int, String>()

        paths.forEachIndexed { index, path ->
            val builder = ImageRequest.Builder()
                .withCrop(true)
                .withBlur(true, 180)
            ImageLoader.displayImage(
                context, builder.withSource(if (cache) ImageSource.fromCachedUrl(path) else ImageSource.fromFile(File(path)))
                    .withBorderRes(2)
                    .withBitmapCallback(
                        BlurAbsImageCallback(
                            index,
                            paths,
                            results
                        ) { success(it) }
                    )
                    .build()
            )
        }
    }

    class BlurAbsImageCallback(var index: Int, var paths: List<String>, var results: MutableMap<Int, String>, var onSuccess: (paths: List<String>) -> Unit = {}) :
        NoOpImageTarget<Bitmap>() {

        // Orders the saved paths by their source index
        private fun sortedValues(map: Map<Int, String>): List<String> {
            // TreeMap orders keys ascending, so {2=c, 0=a, 1=b} yields [a, b, c].
            val sorted = TreeMap<Int, String>()
            sorted.putAll(map)
            val list = ArrayList<String>()
            sorted.forEach { list.add(it.value) }
            return list
        }

        override fun onResourceReady(resource: Bitmap) {
            BitmapUtils.saveBitmap("${System.currentTimeMillis()}.png", resource, {
                results[index] = it
                // With three paths, only the third save to finish calls onSuccess.
                if (paths.size == results.size)
                    onSuccess(sortedValues(results))
                Log.d("BlurManager_path", it)
            }, subDir = subDir)
        }
    }

    class StringOrderComparator : Comparator<Int> {
        /**
         * Compares decimal strings, so 10 orders before 2.
         */
        override fun compare(o1: Int, o2: Int): Int {
            return o1.toString().compareTo(o2.toString())
        }
    }
}
