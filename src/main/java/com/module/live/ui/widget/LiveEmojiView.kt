/*
 * Overlays emoji animations on seat views: addEmoji plays a one-loop SVGA animation at a target
 * view's position. When the animation reports a repeat, showEmoji removes it; for types 2 and 3 it
 * puts a static result image with optional overlay text in the same spot. Each result image joins
 * a FIFO queue, and a 3000 ms delayed message removes the oldest one. attachLifecycle must be
 * called before results appear, because it creates the handler; ON_DESTROY clears the cache, the
 * observer and pending messages.
 */
package com.module.live.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.getViewScreenWidth
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.utils.DimenUtils
import com.module.live.model.LiveEmojiVo
import com.module.live.ui.widget.emoji.EmojiImageView
import app.core.AppUtils
import app.image.ImageSource
import java.lang.ref.WeakReference
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class LiveEmojiView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr), LifecycleObserver {

    /**
     * The animation and its result image share this square size, so the image covers the area of
     * the animation it replaces.
     */
    private val emojiWidth: Int = AppUtils.dpToPxRounded(98f)
    private val emojiOffsetTop = AppUtils.dpToPxRounded(15f)
    private lateinit var emojiHandler: EmojiHandler
    private var emojiOffsetLeft = 0F

    /**
     * Each delayed message polls one entry, so images leave in the order they were added, each
     * about 3 s after it was added.
     */
    private val emojiViews: Queue<EmojiImageView> = LinkedBlockingQueue<EmojiImageView>()
    /**
     * Created on the first addEmoji and dropped on destroy; a later addEmoji creates a new one.
     */
    private var svgaCache: SvgaLruCache? = null

    private fun addEmojiView(
        animation: AppSvgaImageView,
        emoji: String?,
        viewId: Int,
        nickName: String?
    ) {
        // With no result icon, nothing is shown and no remove message is queued.
        if (emoji == null) return
        val ctx = context ?: return
        val x = animation.x
        val y = animation.y
        val emojiView = EmojiImageView(ctx)
        emojiView.id = viewId
        if (!nickName.isNullOrBlank())
            emojiView.setOverlayText(nickName)
        val params = LayoutParams(emojiWidth, emojiWidth)
        // Copies the animation's already offset x and y into margins, since these LayoutParams
        // carry the placement.
        params.leftMargin = x.toInt()
        params.topMargin = y.toInt()
        emojiView.loadImageWithCallback(ImageSource.resolveUrl(emoji), owner = null)
        emojiViews.add(emojiView)
        this.addView(emojiView, params)
        val message = Message.obtain()
        message.what = EmojiHandler.WHAT_REMOVE_EMOJI
        // Uses the lateinit handler, so attachLifecycle must have run before this point.
        emojiHandler.sendMessageDelayed(message, 3000)
    }

    private fun showEmoji(
        emoji: LiveEmojiVo, animation: AppSvgaImageView, viewId: Int
    ) {
        // A null type is treated as 1, which removes the animation with no result image. Types 2
        // and 3 follow the same path, and any other value leaves the animation and its callback in
        // place.
        when (emoji.emojiType ?: 1) {
            1 -> {
                // Clearing the callback stops further repeat events from running this again for
                // the same animation.
                animation.setCallback(null)
                removeEmojiView(animation)
            }

            2 -> {
                animation.setCallback(null)
                removeEmojiView(animation)
                addEmojiView(animation, emoji.resultIcon, viewId, emoji.number)
            }

            3 -> {
                animation.setCallback(null)
                removeEmojiView(animation)
                addEmojiView(animation, emoji.resultIcon, viewId, emoji.number)
            }
        }
    }

    private fun removeOldestEmoji() {
        // On an empty queue, poll returns null and nothing is removed.
        val emoji = emojiViews.poll()
        if (emoji != null) {
            removeView(emoji)
        }
    }

    private fun removeEmojiView(animation: AppSvgaImageView) {
        removeView(animation)
    }

    class EmojiHandler(view: LiveEmojiView) : Handler(Looper.getMainLooper()) {

        /**
         * The weak reference lets the view be collected while messages are pending; messages
         * arriving after that are dropped.
         */
        private val viewRef: WeakReference<LiveEmojiView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            if (viewRef.get() == null) return
            val view = viewRef.get() ?: return
            when (msg.what) {
                WHAT_REMOVE_EMOJI -> {
                    view.removeOldestEmoji()
                }
            }
        }

        companion object {
            const val WHAT_REMOVE_EMOJI = 1

        }
    }

    fun addEmoji(seatIndex: Int, targetView: View, emoji: LiveEmojiVo) {
        val ctx = context ?: return
        val url = emoji.url ?: return
        val x = targetView.x
        val y = targetView.y
        val animation = AppSvgaImageView(ctx)
        // The seat index becomes the id of the animation and its result image;
        // removeEmojisForSeats matches ids against seat indexes.
        val viewId = seatIndex
        animation.id = viewId
        animation.setLoops(1)
        animation.setCallback(object :
            AppSvgaImageView.SvgaCallbackAdapter() {
            override fun onRepeat() {
                showEmoji(emoji, animation, viewId)
            }
        })
        animation.layoutParams = LayoutParams(emojiWidth, emojiWidth)
        // Placed at the target's x and y, shifted by the horizontal offset from init and 15 dp
        // down.
        animation.x = x + emojiOffsetLeft
        animation.y = y + emojiOffsetTop
        if (svgaCache == null) {
            svgaCache = SvgaLruCache()
        }
        svgaCache?.let {
            animation.loadUrlInAdapter(ctx, url, it)
        }
        this.addView(animation)
    }

    private var lifecycle: Lifecycle? = null
    fun attachLifecycle(lifecycle: Lifecycle) {
        emojiHandler = EmojiHandler(this)
        this.lifecycle = lifecycle
        this.lifecycle?.addObserver(this)
    }

    init {
        // Offset = (screen width / 24.5 - 16 dp) * density. For example, width 1080 at density 3:
        // (44.08 - 48) * 3 ≈ -11.8.
        emojiOffsetLeft = (getViewScreenWidth().div(24.5f)
                - AppUtils.dpToPxRounded(16f)) * DimenUtils.getDensity(context)
    }

    /**
     * Removes the emojis shown on seats that are no longer in use.
     */
    fun removeEmojisForSeats(voiceRoomSeatVoList: List<VoiceRoomSeatVo>?) {
        if (childCount == 0) return
        // A null list removes nothing. For each unused seat, every child whose id equals the seat
        // index triggers a findViewById, which removes the first view carrying that id. The child
        // list is copied first so that removals do not disturb the iteration.
        val data = voiceRoomSeatVoList?.filter {
            !it.isUsed
        }
        data?.forEach { item ->
            children.toList().forEach { animation ->
                if (animation.id == item.index) {
                    val view = findViewById<View>(animation.id)
                    if (view != null) {
                        removeView(view)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always returns false, so this layout never takes touch streams away from its children.
        return false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        svgaCache = null
        lifecycle?.removeObserver(this)
        // Runs only through the observer added in attachLifecycle, so the handler exists here.
        // Cancelling its messages leaves any result images still on screen.
        emojiHandler.removeCallbacksAndMessages(null)

    }

}
