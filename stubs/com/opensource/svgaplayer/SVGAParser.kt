// Stands in for SVGAPlayer's SVGAParser. It decodes no SVGA movie: it reads the source (an asset, or a URL on a
// background thread) and reports an SVGAVideoEntity holding those bytes, or onError when the source can't be
// read (a missing asset, a failed download, or a shared parser that was never given a context).
// ParseCallback is one caller's name for ParseCompletion.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {
    private var mContext: Context? = context?.applicationContext

    /** The shared parser's context, which the app gives it at its start. */
    fun init(context: Context) {
        mContext = context.applicationContext
    }

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface ParseCallback : ParseCompletion

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val bytes = try {
            mContext?.assets?.open(name)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        report(name, bytes, callback)
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        executor.execute {
            val bytes = try {
                url.openStream().use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            report(url.toString(), bytes, callback)
        }
    }

    private fun report(source: String, bytes: ByteArray?, callback: ParseCompletion?) {
        mainHandler.post {
            if (bytes == null || bytes.isEmpty()) callback?.onError()
            else callback?.onComplete(SVGAVideoEntity(source, bytes))
        }
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val executor = Executors.newCachedThreadPool { r -> Thread(r, "SVGAParser").apply { isDaemon = true } }
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}
