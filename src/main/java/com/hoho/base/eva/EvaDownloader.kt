package com.hoho.base.eva

import android.content.Context
import com.yy.pelbenix.util.e_2
import java.io.File
import kotlin.concurrent.thread

/**
 * Gets Eva animation files ready for EvaView: an asset is copied once into the app's cache folder
 * (off the main thread) and handed over as a playable file.
 */
class EvaDownloader(private val context: Context) {
    interface OnParseListener {
        fun onError()
        fun onParseSuccess(videoItem: e_2)
    }

    fun parseFromAssets(assetsName: String, listener: OnParseListener) {
        thread {
            try {
                val file = File(context.cacheDir, "eva/$assetsName")
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                    val tmp = File.createTempFile("eva_${file.name}", ".tmp", file.parentFile)
                    context.assets.open(assetsName).use { input -> tmp.outputStream().use { input.copyTo(it) } }
                    if (!tmp.renameTo(file)) {
                        tmp.delete()
                        if (!file.exists()) throw java.io.IOException()
                    }
                }
                listener.onParseSuccess(e_2(file))
            } catch (e: Exception) {
                listener.onError()
            }
        }
    }
}
