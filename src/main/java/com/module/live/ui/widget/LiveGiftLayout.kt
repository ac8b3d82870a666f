/*
 * Plays gift effect animations one at a time and queues gifts that arrive while one is playing.
 * playGift starts an asynchronous SVGA decode of the gift's effect URL. On success the drawable is
 * set and played once. When it finishes or the decode fails, playing is cleared and the next
 * queued gift starts. The playing flag is the only guard against overlap, so both paths that clear
 * it also poll the queue.
 */
package com.module.live.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import com.hoho.base.model.GiftVo
import com.hoho.base.utils.LogReporter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader
import java.net.URL
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.JvmOverloads

class LiveGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    private var playing = false
    val queue: Queue<GiftVo> = LinkedBlockingQueue()
    /**
     * Holds the URL of the gift being decoded, kept so onError can report which effect failed.
     */
    var effectsImage: String? = ""

    private var parser: SVGAParser? = SVGAParser.shareParser()
    private var parseCallback = object : SVGAParser.ParseCompletion {
        override fun onError() {
            LogReporter.instance.loge("LiveGiftLayout", "特效礼物解析失败--->${ImageLoader.resolveUrl(effectsImage)}")
            // Resets the flag, then starts the next queued gift, if any.
            playing = false
            val gift = queue.poll() ?: return
            playGift(gift)
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            setImageDrawable(SVGADrawable(videoItem))
            startAnimation()
        }
    }

    var mCallback: SVGACallback = object : SVGACallback {
        override fun onFinished() {
            setImageDrawable(null)
            playing = false
            val gift = queue.poll() ?: return
            playGift(gift)
        }

        override fun onStep(frame: Int, percentage: Double) {}

        override fun onRepeat() {}

        override fun onPause() {}
    }

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // A single loop makes each effect end, so onFinished fires and moves on to the next queued
        // gift.
        loops = 1
        setCallback(mCallback)
    }

    fun release() {
        setCallback(null)
        queue.clear()
        parser = null
    }

    fun playGift(giftVo: GiftVo) {
        // Gifts without an effect are dropped before the flag or the queue is touched.
        if (TextUtils.isEmpty(giftVo.effectsImage)) return
        if (playing) {
            queue.add(giftVo)
        } else {
            playing = true
            effectsImage = giftVo.effectsImage
            parser?.decodeFromURL(URL(ImageLoader.resolveUrl(giftVo.effectsImage) ?: ""), parseCallback)
        }
    }
}
