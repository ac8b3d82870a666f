/*
 * Plays one remote SVGA effect a single time and reports its end or failure to a
 * LiveVideoListener. Call bind before loadGift, because bind sets the listener, the crop scaling,
 * one loop, and this view as the animation callback. loadGift decodes the resolved URL through the
 * shared parser, and the parse callback installs the drawable and starts playback. Detaching from
 * the window clears the image and drops every reference.
 */
package com.module.live.ui.widget.fullgift

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.hoho.base.ui.video2.LiveVideoListener
import com.hoho.base.utils.LogReporter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader
import java.net.URL

/**
 * svg gif
 */
class LiveRoomSvgView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : SVGAImageView(context, attrs, defStyleAttr),
    SVGACallback {

    private var giftInterface: LiveVideoListener? = null
    /**
     * After release this field is null, so any later loadGift call decodes nothing.
     */
    private var parser: SVGAParser? = SVGAParser.shareParser()
    private var giftPath: String? = null

    private var parseCallback: SVGAParser.ParseCompletion? = object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            setImageDrawable(drawable)
            // Because bind sets loops to 1, onFinished runs after one pass.
            startAnimation()
        }

        override fun onError() {
            LogReporter.getInstance()
                .sendLogWithFlag("LiveSvgGiftView",
                    "特效礼物解析失败--->${ImageLoader.resolveUrl(giftPath)}")
            // A failed parse leaves the current drawable in place and only logs the path and
            // notifies the listener.
            giftInterface?.onFailed()
        }
    }

    fun bind(giftInterface: LiveVideoListener) {
        this.giftInterface = giftInterface
        scaleType = ImageView.ScaleType.CENTER_CROP
        loops = 1

        callback = this
    }

    fun loadGift(giftPath: String) {
        this.giftPath = giftPath
        // The URL constructor throws if the resolved string is not a valid URL.
        parser?.decodeFromURL(URL(ImageLoader.resolveUrl(giftPath)), parseCallback)
    }

    fun release() {
        callback = null
        parseCallback = null
        giftInterface = null
        parser = null
    }

    override fun onPause() {}
    override fun onFinished() {
        // Clearing the last frame leaves the view empty until the next gift arrives.
        setImageDrawable(null)
        giftInterface?.onVideoComplete()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setImageDrawable(null)
        // release runs after super, so this view stops acting as the animation callback from here
        // on.
        release()
    }

    override fun onStep(frame: Int, percentage: Double) {}
    override fun onRepeat() {}
}
