/*
 * Plays a one-shot SVGA win effect for a gift, drawing the gift's multiplier as text inside the
 * animation, one gift at a time. When idle, play starts a parse of the gift's effect URL;
 * otherwise it queues the gift. The completion callback shows the animation. The finish, error and
 * exception paths each poll the queue and replay, setting closed only once nothing is left.
 * release and clearAndHide both empty the queue, and release also drops the parser and the
 * callback.
 */
package com.module.live.ui.widget.gifView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.ImageView
import com.hoho.base.model.GiftVo
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAParser.ParseCompletion
import com.opensource.svgaplayer.SVGAVideoEntity
import image.loader.ImageLoader
import java.net.URL
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class SvgEffectsImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SVGAImageView(context, attrs, defStyleAttr) {
    /**
     * True from the start of a parse until its animation finishes or fails. While it is true, play
     * only enqueues.
     */
    private var playing = false
    /**
     * Set once the queue runs dry, or when the view is released or hidden. play clears it when it
     * starts a parse.
     */
    private var closed = false
    val queue: Queue<GiftVo> =
        LinkedBlockingQueue()
    private var svgaParser: SVGAParser? = SVGAParser.shareParser()


    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Each animation plays once, so onFinished fires and the queue advances.
        loops = 1
    }



    fun release() {
        callback = null
        setImageDrawable(null)
        queue.clear()
        this.closed = true
        svgaParser = null
    }

    val isClosed: Boolean
        get() = closed

    fun play(giftVo: GiftVo) {
        if (playing) {
            queue.add(giftVo)
            return
        }
        // The view stays hidden while the effect loads and parses; onComplete makes it visible.
        visibility = INVISIBLE
        this.closed = false
        playing = true
        try {
            svgaParser?.run {
                var raw: String = ""
                ImageLoader.resolveUrl(giftVo.totalMultipleEffectsImage)?.also {
                    raw = it
                }
                decodeFromURL(URL(raw), object : ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val dynamicEntity = SVGADynamicEntity()
                        visibility = VISIBLE
                        val totalMultiple = giftVo.totalMultiple
                        var textColor: Int = Color.parseColor("#FFFFFF")

                        var text: String = ""
                        var textSize: Float = 16.0f
                        // The multiplier picks the text and style. For example, 5 gives "WIN 5
                        // TIMES" in orange at size 28, 150 gives "150 TIMES" in white at size 20,
                        // and 0 or less leaves the text empty.
                        if (totalMultiple in 1..99) {
                            // 中奖1~99 倍数展示WIN xxx TIMES
                            text = "WIN $totalMultiple TIMES"
                            textColor = Color.parseColor("#e86200")
                            textSize = 28.0f
                        } else if (totalMultiple >= 100) {
                            // 100倍及以上 展示 xxx TIMES
                            text = "$totalMultiple TIMES"
                            textColor = Color.parseColor("#FFFFFF")
                            textSize = 20.0f
                        }

                        val spannableStringBuilder = SpannableStringBuilder(text)
                        val textPaint = TextPaint().apply {
                            setColor(textColor)
                            isFakeBoldText = true
                            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            setTextSize(textSize)
                        }
                        // The text is bound to the animation's "font_place" key, so it appears
                        // only where the SVGA content uses that key.
                        dynamicEntity.setDynamicText(
                            StaticLayout(
                                spannableStringBuilder,
                                0,
                                spannableStringBuilder.length,
                                textPaint,
                                0,
                                Layout.Alignment.ALIGN_CENTER,
                                1.0f,
                                0f,
                                false
                            ), "font_place"
                        )

                        val drawable = SVGADrawable(videoItem, dynamicEntity)
                        setImageDrawable(drawable)
                        // When the queue is empty, onFinished leaves the view visible with no
                        // drawable.
                        callback = object : SVGACallback {
                            override fun onStep(frame: Int, percentage: Double) {}
                            override fun onPause() {
                            }

                            override fun onFinished() {
                                playing = false
                                setImageDrawable(null)
                                val nextGift = queue.poll()
                                if (nextGift != null) {
                                    play(nextGift)
                                } else {
                                    closed = true
                                    visibility = VISIBLE
                                }
                            }

                            override fun onRepeat() {
                            }
                        }
                        startAnimation()
                    }

                    // The next queued gift is tried, and closed is set only when the queue is
                    // empty.
                    override fun onError() {
                        playing = false
                        val nextGift = queue.poll()
                        if (nextGift == null) {
                            closed = true
                        } else {
                            play(nextGift)
                        }
                    }
                })
            }

        } catch (e: Exception) {
            setImageDrawable(null)
            playing = false
            val nextGift = queue.poll()
            if (nextGift == null) {
                closed = true
            } else {
                play(nextGift)
            }
        }
    }

    /**
     * Drops pending gifts and hides the view; the playing flag is left as it is.
     */
    fun clearAndHide(){
        queue.clear()
        closed = true
        visibility = INVISIBLE
    }

    override fun onDetachedFromWindow() {
        // release clears the callback and the queue first, so a detached view starts no further
        // gifts.
        release()
        super.onDetachedFromWindow()
        closed = true
    }

    /**
     * Lets callers mark the view open or closed directly; play resets the flag to false when it
     * starts a parse.
     */
    fun setClose(status: Boolean){
        closed = status
    }
}
