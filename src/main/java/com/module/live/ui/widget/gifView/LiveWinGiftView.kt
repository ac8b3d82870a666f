/*
 * Plays a one-shot SVGA win animation for each queued gift, picking the asset by the gift's
 * multiplier and drawing that multiplier as text into the "font_place" slot. Gifts enter through
 * enqueue, where the start flag marks the view as idle, so the first gift is posted straight to a
 * main-thread handler that calls playGif. playGif then posts the next queued gift after a 2-second
 * delay, or sets start back to true when the queue is empty. Detaching clears the queue, pending
 * messages and the handler, and attaching creates a new handler.
 */
package com.module.live.ui.widget.gifView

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
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.SVGAView
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class LiveWinGiftView : SVGAView {
    var currentGifVo: GiftVo? = null
    var mTextSize = 25f
    var mUserID: String? = ""
    var SVGName: String = "100.svga"

    private val pendingGifs: Queue<GiftVo> = LinkedList()
    /**
     * True means no gift chain is running, so enqueue may post at once; while false, new gifts
     * wait in the queue.
     */
    private var start = true

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    var mGifWinSVGHandler: GiftHandler? = null

    private fun init() {
        mUserID = UserManager.default.userId
        // Each animation plays only once.
        loops = 1
        mGifWinSVGHandler = GiftHandler(this)
        // Converts 14sp to pixels with the system display metrics, replacing the 25f default; for
        // example, density 3 at font scale 1 gives 42px.
        mTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            14f,
            Resources.getSystem().displayMetrics
        )
    }

    fun enqueue(data: GiftVo) {
        pendingGifs.add(data)
        try {
            // The size check always passes right after add, so start alone decides whether this
            // call begins a chain.
            if (pendingGifs.size > 0 && start) {
                start = false
                val poll = pendingGifs.poll() ?: return
                sendGiftMessage(poll)
            }
        } catch (_: Exception) {
            // If posting throws, the view is marked idle so a later enqueue can start again.
            start = true
        }
    }

    fun isStart(): Boolean = start

    fun setStart(start: Boolean) {
        this.start = start
    }

    fun sendGiftMessage(data: GiftVo, delayed: Boolean = false) {
        // When the handler is null nothing is posted.
        mGifWinSVGHandler?.let { handler ->
            val msg = handler.obtainMessage().apply {
                obj = data
                what = GiftHandler.WHAT_SHOW_GIFT
            }
            if (delayed) {
                // 延时2s发送下一条消息
                handler.sendMessageDelayed(msg, 2000L)
            } else {
                handler.sendMessage(msg)
            }
        }
    }

    fun playGif(item: GiftVo) {
        currentGifVo = item
        val gifNumber = item.totalMultiple
        // Chooses the asset by multiplier band: 50 gives "100.svga" and 250 gives
        // "100_to_500.svga". For 500 or more, 600 from the current user gives "500.svga" and 600
        // from anyone else gives "500_2.svga".
        SVGName = when {
            gifNumber < 100 -> "100.svga"
            gifNumber in 100..499 -> "100_to_500.svga"
            item.userId == mUserID -> "500.svga"
            else -> "500_2.svga"
        }

        // Only INVISIBLE is switched to VISIBLE; a GONE view stays hidden.
        visibility.takeIf { it == INVISIBLE }?.let { visibility = VISIBLE }
        decodeFromAssets(SVGName, mTimesSVGACompletion)
        // The next gift is posted when this animation starts, not when it ends, so the 2-second
        // delay is the only spacing between gifts; start stays false while the queue has items.
        if (pendingGifs.size > 0) {
            try {
                val poll = pendingGifs.poll() ?: return
                sendGiftMessage(poll, true)
            } catch (_: Exception) {
                start = true
            }
        } else {
            start = true
        }
    }

    val mColor: Int by lazy { Color.parseColor("#FFFFFF") }

    val typeface: Typeface by lazy {
        //加粗
        Typeface.defaultFromStyle(Typeface.BOLD)
    }
    val dynamicEntity by lazy { SVGADynamicEntity() }
    val textPaint by lazy {
        TextPaint().apply {
            isFakeBoldText = true
            typeface = this@LiveWinGiftView.typeface
        }
    }
    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder()
    /**
     * Passed to decodeFromAssets; getDynamicEntity reads currentGifVo, so playGif must set it
     * before decoding.
     */
    val mTimesSVGACompletion: SVGAView.Callback by lazy {
        object : SVGAView.Callback {
            override fun getDynamicEntity(): SVGADynamicEntity? {
                currentGifVo?.let {
                    val gifNumber = it.totalMultiple
                    textPaint.apply {
                        color = mColor
                        textSize = mTextSize
                    }
                    val text = gifNumber.toString()
                    spannableStringBuilder.apply {
                        // The builder, paint and entity are shared between calls, so the old
                        // number is cleared before the new one is appended.
                        clear()
                        append(text)
                    }
                    val staticLayout = StaticLayout(
                        spannableStringBuilder,
                        0,
                        spannableStringBuilder.length,
                        textPaint,
                        0,
                        Layout.Alignment.ALIGN_CENTER,
                        1.0f,
                        0.0f,
                        false
                    )
                    dynamicEntity.setDynamicText(staticLayout, "font_place") //font_place文本
                    return dynamicEntity
                }
                // With no current gift, no dynamic text is supplied.
                return null
            }

            override fun onEntityReady(videoItem: SVGAVideoEntity) {

            }

            override fun onError() {
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 1. 清空队列，防止残留消息
        pendingGifs.clear()
        // 2. 清空 Handler 消息与持有 View 的引用
        mGifWinSVGHandler?.run {
            removeCallbacksAndMessages(null)
        }
        // Handler 内部已用 WeakReference，这里可以置空
        mGifWinSVGHandler = null
        // Marks the view idle so an enqueue after reattaching starts a new chain.
        start = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first attach keeps the handler made in init; a new one is created only after a
        // detach.
        if (mGifWinSVGHandler == null) {
            mGifWinSVGHandler = GiftHandler(this)
        }
    }

    /**
     * Bound to the main looper so playGif runs on the UI thread; the weak reference lets the view
     * be collected while messages are pending.
     */
    class GiftHandler(view: LiveWinGiftView) : Handler(Looper.getMainLooper()) {
        var viewRef: WeakReference<LiveWinGiftView>? = WeakReference(view)

        companion object {
            const val WHAT_SHOW_GIFT = 100
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_SHOW_GIFT) {
                // Messages whose view has been collected are ignored, and obj must be a GiftVo.
                viewRef?.get()?.playGif(msg.obj as GiftVo)
            }
        }
    }
}
