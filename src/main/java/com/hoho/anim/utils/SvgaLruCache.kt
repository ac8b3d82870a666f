/*
 * Loads SVGA animations from URLs or assets through one lazily created SVGAParser that all load
 * methods share, passing results to success or failed lambdas. A paused flag, set by pause() and
 * cleared by resume(), stops get and loadFromAsset from starting. It also silences their callbacks
 * if they finish while paused. load and loadFromAssetForAdapter ignore the flag.
 */
package com.hoho.anim.utils

import android.content.Context
import android.util.Log
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.MalformedURLException
import java.net.URL

class SvgaLruCache {
    private var parser: SVGAParser? = null

    private var paused = false

    fun resume(){
        paused = false
    }

    fun pause(){
        paused = true
    }

    /** Drops the parser (and whatever it cached); the next load builds a new one. */
    fun clear(){ parser = null }

    fun get(context: Context,
            key: String,
            success: (SVGAVideoEntity) -> Unit,
            failed: () -> Unit = {}){
        if (paused) return
        // The parser is created on first use and again after clear(), using the context passed to
        // that call.
        if (parser == null) {
            parser = SVGAParser(context)
        }
        try {
            Log.d("abcdefg", "执行了")
            // URL(key) throws MalformedURLException for a malformed key; the catch below reports
            // it through failed instead of letting it propagate.
            parser?.decodeFromURL(URL(key), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Checked again because decoding finishes later, and pause() may have been
                    // called in between.
                    if (paused) return
                    Log.d("abcdefg", "加载成功")
                    success.invoke(videoItem)
                }

                override fun onError() {
                    if (paused) return
                    Log.d("abcdefg", "加载失败")
                    failed.invoke()
                }
            })
        } catch (e: MalformedURLException) {
            if (paused) return
            Log.d("abcdefg", "加载错误")
            failed.invoke()
        }
    }

    /**
     * Same as get but without paused checks: the decode always starts, and LoadCallback forwards
     * every result.
     */
    fun load(context: Context,
            key: String,
            success: (SVGAVideoEntity) -> Unit,
            failed: () -> Unit = {}){
        if (parser == null) {
            parser = SVGAParser(context)
        }
        try {
            parser?.decodeFromURL(URL(key), LoadCallback(success, failed))
        } catch (e: MalformedURLException) {
            failed.invoke()
        }
    }

    fun loadFromAsset(context: Context,
                      assetPath: String,
                      success: (SVGAVideoEntity) -> Unit,
                      failed: () -> Unit = {}){
        if (paused) return
        if (parser == null) {
            parser = SVGAParser(context)
        }
        // Only MalformedURLException is caught here; any other exception from decodeFromAssets
        // propagates to the caller.
        try {
            parser?.decodeFromAssets(assetPath, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (paused) return
                    success.invoke(videoItem)
                }

                override fun onError() {
                    if (paused) return
                    failed.invoke()
                }
            })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            if (paused) return
            failed.invoke()
        }
    }

    /**
     * Asset counterpart of load: there are no paused checks, and AssetLoadCallback forwards
     * results unconditionally.
     */
    fun loadFromAssetForAdapter(context: Context,
            assetPath: String,
            success: (SVGAVideoEntity) -> Unit,
            failed: () -> Unit = {}){
        if (parser == null) {
            parser = SVGAParser(context)
        }
        try {
            parser?.decodeFromAssets(assetPath, AssetLoadCallback(success, failed))
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            failed.invoke()
        }
    }
    
    /**
     * Forwards ParseCompletion results straight to the two lambdas, with no paused check.
     */
    class LoadCallback(
        private val success: (SVGAVideoEntity) -> Unit,
        private val failed: () -> Unit
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) = success.invoke(videoItem)

        override fun onError() = failed.invoke()
    }
    
    class AssetLoadCallback(
        private val success: (SVGAVideoEntity) -> Unit,
        private val failed: () -> Unit
    ) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) = success.invoke(videoItem)

        override fun onError() = failed.invoke()
    }
    
    
}
