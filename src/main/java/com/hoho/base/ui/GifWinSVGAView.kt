/*
 * Plays a one-shot SVGA win animation for each gift, one at a time, and draws the gift's total
 * multiple into the animation's text slot. Gifts enter through enqueue, which treats the started
 * flag as a busy marker. Only when idle does it take a gift from pendingQueue and post it to
 * GifWinHandler, whose main-thread handleMessage calls playGift. playGift picks the asset, starts
 * decoding with mTimesSVGACompletion, then either chains the next queued gift after a 2-second
 * delay or, once the queue stays empty, marks the view idle again. Detaching clears the queue and
 * drops the handler, which stops the chain.
 */
package com.hoho.base.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserManager
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class GifWinSVGAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SVGAView(context, attrs, defStyle) {
    val mColor by lazy { Color.parseColor("#FFFFFF") }
    var mTextSize = 25f
    /**
     * Supplies the dynamic entity for the current gift. It reuses the single textPaint,
     * spannableStringBuilder and dynamicEntity on every call, so each animation overwrites the
     * text set by the previous one.
     */
    val mTimesSVGACompletion: Callback by lazy {
        object : Callback {
            override fun onEntityReady(videoItem: SVGAVideoEntity) {
            }

            override fun getDynamicEntity(): SVGADynamicEntity? {
                val gifVo = currentGifVo
                if (gifVo != null) {
                    val multiple = gifVo.totalMultiple
                    textPaint.color = mColor
                    textPaint.textSize = mTextSize
                    val value = multiple.toString()
                    // Cleared first so the builder holds only this gift's number; for example, a
                    // multiple of 250 yields exactly "250".
                    spannableStringBuilder.clear()
                    spannableStringBuilder.append(value)
                    // Draws the multiple into the animation's text slot
                    dynamicEntity.setDynamicText(
                        StaticLayout(
                            spannableStringBuilder,
                            0,
                            spannableStringBuilder.length,
                            textPaint,
                            0,
                            Layout.Alignment.ALIGN_CENTER,
                            1f,
                            0f,
                            false
                        ), "font_place"
                    )
                    return dynamicEntity
                }
                // With no current gift, the animation plays without dynamic text.
                return null
            }

            override fun onError() {
            }
        }
    }
    val typeface by lazy {
        Typeface.defaultFromStyle(
            Typeface.BOLD
        )
    }
    val dynamicEntity by lazy { SVGADynamicEntity() }
    val textPaint by lazy {
        TextPaint().also {
            it.isFakeBoldText = true
            it.typeface = typeface
        }
    }
    val spannableStringBuilder = SpannableStringBuilder()
    var mUserID: String? = ""
    var currentGifVo: GiftVo? = null
    private val pendingQueue: Queue<GiftVo> = LinkedList()
    var mGifWinSVGHandler: GifWinHandler? = null
    /**
     * True means idle, so enqueue may start playback at once. It is false from the moment a gift
     * is taken until playGift's chain finds the queue empty.
     */
    private var started = true
    var SVGName = "100.svga"

    init {
        mUserID = UserManager.default.getUserId()
        loops = 1
        mGifWinSVGHandler = GifWinHandler(this)
        // Replaces the 25f default with 14sp, converted using the system display metrics rather
        // than this view's context.
        mTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Every gift is queued first, and while a chain is running it waits there for playGift to pick
     * it up. If posting throws, started returns to true so a later call can restart playback.
     */
    fun enqueue(data: GiftVo) {
        pendingQueue.add(data)
        try {
            if (pendingQueue.size > 0 && started) {
                started = false
                val giftVo = pendingQueue.poll() ?: return
                postGift(giftVo)
            }
        } catch (e: Exception) {
            started = true
        }
    }

    fun isStarted(): Boolean {
        return started
    }

    fun setStart(start: Boolean) {
        started = start
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingQueue.clear()
        // Removes pending and delayed messages, including the idle-reset runnable. With the
        // handler null, postGift becomes a no-op.
        mGifWinSVGHandler?.removeCallbacksAndMessages(null)
        mGifWinSVGHandler = null
    }

    /**
     * Sends the gift to the handler either immediately or after 2000 ms, and does nothing once the
     * handler has been released on detach.
     */
    fun postGift(data: GiftVo, hasDelay: Boolean = false) {
        val handler = mGifWinSVGHandler
        if (handler != null) {
            val message = handler.obtainMessage()
            message.obj = data
            message.what = GifWinHandler.MSG_SHOW_GIFT
            if (hasDelay) {
                handler.sendMessageDelayed(message, 2000L)
            } else {
                handler.sendMessage(message)
            }
        }
    }

    class GifWinHandler(view: GifWinSVGAView) : Handler(Looper.getMainLooper()) {
        /**
         * Held weakly so messages waiting in the main looper do not keep a detached view
         * reachable. If the view is gone, the gift is dropped.
         */
        var viewRef: WeakReference<GifWinSVGAView>? = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SHOW_GIFT) {
                viewRef?.get()?.playGift(msg.obj as GiftVo)
            }
        }


        companion object {
            const val MSG_SHOW_GIFT = 100
        }
    }

    fun playGift(item: GiftVo) {
        this.currentGifVo = item
        val times = item.totalMultiple
        // For example, 50 gives "100.svga" and 250 gives "100_to_500.svga". A multiple of 500 or
        // more gives "500.svga" when the gift's userId equals the current user's ID, and
        // "500_2.svga" otherwise.
        SVGName = when {
            times < 100 -> {
                "100.svga"
            }

            times in 100..<500 -> {
                "100_to_500.svga"
            }

            else -> {
                if (item.userId == mUserID) "500.svga" else "500_2.svga"
            }
        }
        if (visibility == View.INVISIBLE) {
            visibility = View.VISIBLE
        }
        // Decoding starts before the next gift is scheduled, so the 2-second delay is measured
        // from this call, not from the end of the animation.
        this.decodeFromAssets(SVGName, mTimesSVGACompletion)
        // Schedules the next queued gift after a short pause
        if (pendingQueue.size > 0) {
            try {
                // started stays false here because the chain continues with the polled gift.
                val giftVo = pendingQueue.poll() ?: return
                postGift(giftVo, true)
            } catch (e: Exception) {
                started = true
            }
        } else {
            // The queue is empty, so the flag is reset once the same pause used between queued
            // gifts has passed, and a gift queued meanwhile is posted then.
            val handler = mGifWinSVGHandler
            if (handler != null) {
                handler.postDelayed({
                    val next = pendingQueue.poll()
                    if (next != null) postGift(next) else started = true
                }, 2000L)
            } else {
                // A null handler means the view has been detached, so it is simply marked idle.
                started = true
            }
        }
    }
}
