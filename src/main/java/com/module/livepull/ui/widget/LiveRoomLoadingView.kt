/*
 * A full-size SVGA view that plays the bundled live_room_loading.svga animation. loadAnimation
 * decodes the asset through the shared parser, and on success the drawable is set and playback
 * starts. When playback finishes, the image is cleared. release detaches the callback and drops
 * the parser.
 */
package com.module.livepull.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class LiveRoomLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr), SVGACallback {

    /**
     * Nulled by release, after which loadAnimation does nothing.
     */
    private var parser: SVGAParser? = SVGAParser.shareParser()

    init {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
        loops = -1
        // Registers this view for its own playback events so onFinished can clear the image.
        setCallback(this)
    }

    fun release() {
        setCallback(null)

        parser = null
    }

    fun loadAnimation() {
        // Decoding reports back through parseCallback; a decode error is ignored and the view
        // stays blank.
        parser?.decodeFromAssets("live_room_loading.svga", parseCallback)
    }

    fun playAnimation() {
        stopAnimation()
    }

    override fun onPause() {
        // do nothing
    }

    override fun onRepeat() {
        // do nothing
    }

    override fun onStep(frame: Int, percentage: Double) {
        // do nothing
    }

    override fun onFinished() {
        // Clears the drawable so the final frame does not stay on screen.
        setImageDrawable(null)
    }

    /**
     * This is a property, so it is initialized during construction, before any loadAnimation call
     * can use it.
     */
    private val parseCallback = object : SVGAParser.ParseCallback {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            setImageDrawable(SVGADrawable(videoItem))

            startAnimation()
        }

        override fun onError() {
            // do nothing
        }

    }
}
