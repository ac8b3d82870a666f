/*
 * A vertical stack of two 60 dp rows that shows floating gift banners, merging repeats and
 * queueing overflow. showGift keys each gift by present, target and count. A matching valid banner
 * pulses, while a gift that arrives when its banner is invalid or both rows are taken is stored in
 * pendingGifts, where repeats raise the stored fastClickCount. MessageHandler drives the banner
 * lifecycle: one message kind fades a banner out, the other removes it from its row and moves the
 * earliest pending gift into the freed slot.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.android.lib.utils.ScreenUtils
import com.hoho.base.model.GiftVo
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads

class GiftFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Banners currently placed in a row, keyed by buildKey; its size is compared with maxRows to
     * decide whether a new gift must wait.
     */
    private val floatViews: MutableMap<String, GiftFloatView> = HashMap()
    /**
     * mutableMapOf gives an insertion-ordered map, so keys.first() in the handler yields the
     * earliest queued gift; there is one entry per key, with repeats counted in fastClickCount.
     */
    private val pendingGifts = mutableMapOf<String/*key*/, GiftVo>()

    var mHandler: MessageHandler? = null

    companion object {
        val displayDuration = 8 * 1000L
        /**
         * The number of row containers created in init, and the limit checked against
         * floatViews.size in showGift.
         */
        val maxRows = 2

        val state4 = 4
        val state5 = 5
        val state3 = 3
        val state1 = 1
        val state2 = 2
        val gravityCenter = 17
        val defaultType = 1
        val secondType = 2

        fun resolveType(type: Int) = mapTypeToCode(type)
        fun defaultFloatType() = state5
        fun floatType() = state5
        /** The gift panel's scene in a live room. */
        fun getLoadType() = mapTypeToCode(state1)
        /** The id of the running gift combo; each gift sent in a row takes the next one. */
        private var comboId = 0L
        fun getComboId(): String = comboId.toString()
        /**
         * Parses current, falling back to 0 when it is not a number, adds 1 and stores the result:
         * "41" gives "42", "abc" gives "1".
         */
        fun nextComboId(current: String): String = ((current.toLongOrNull() ?: 0L) + 1).also { comboId = it }.toString()
        /**
         * Translates the state constants into codes, e.g. state3 → 10 and state5 → 1;
         * gravityCenter maps to itself (17) and any other value maps to 0.
         */
        fun mapTypeToCode(type: Int): Int {
            return when (type) {
                state1 -> 11
                state2 -> 12
                state3 -> 10
                state4 -> 9
                state5 -> 1
                gravityCenter -> 17
                else -> 0
            }
        }

        /**
         * Holds the layout weakly so a pending message does not keep the layout alive, and every
         * access through layoutRef.get() becomes a no-op once it is collected. The no-argument
         * Handler constructor binds to the looper of the thread that builds the layout.
         */
        class MessageHandler(qfGiftLayout: GiftFloatLayout) : Handler() {
            var layoutRef: WeakReference<GiftFloatLayout>? = WeakReference(qfGiftLayout)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                val giftInfo = msg.obj as? GiftVo
                val key = layoutRef?.get()?.buildKey(giftInfo)
                when {
                    // The two message kinds are told apart by msg.what matching the hash of
                    // presentId_count plus the type suffix 1 or 2. targetId is not part of this
                    // hash, though the lookup key includes it. Type 1 only starts the fade-out of
                    // the matching banner.
                    msg.what == "${giftInfo?.presentId}_${giftInfo?.count}_$defaultType".hashCode() -> {
                        val floatView = (layoutRef?.get()?.floatViews)?.get(key)
                        floatView?.animateFade(false)
                    }

                    msg.what == "${giftInfo?.presentId}_${giftInfo?.count}_$secondType".hashCode() -> {
                        val gift = layoutRef?.get()?.pendingGifts?.run {
                            if (isNotEmpty()) remove(keys.first()) else null
                        }
                        val floatView = layoutRef?.get()?.floatViews?.get(key)
                        floatView?.let {
                            (layoutRef?.get()?.getChildAt(it.position) as FrameLayout).removeView(it)
                            layoutRef?.get()?.floatViews?.remove(key)
                        }
                        gift?.let { layoutRef?.get()?.addToFreeSlot(it) }
                    }
                }
            }
        }
    }

    init {
        orientation = VERTICAL
        // The handler keeps only a weak reference to this layout.
        mHandler = MessageHandler(this)

        for (i in 0 until maxRows) {
            val pw = FrameLayout(context)
            val lp = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPxInt(dp = 60f)
            )
            pw.layoutParams = lp
            addView(pw)
        }
    }

    /**
     * Places the gift in the first empty row from the top; if every row is occupied, nothing is
     * added and the gift is not queued. fastClickCount is lowered by one here, so a new gift from
     * showGift goes from 1 to 0 and a pending entry gives up one of the repeats counted while it
     * waited.
     */
    private fun addToFreeSlot(giftInfo: GiftVo) {
        // 找到空闲的父容器
        val key = buildKey(giftInfo)
        for (i in 0 until childCount) {
            val container = getChildAt(i) as FrameLayout
            if (container.childCount == 0) {
                giftInfo.fastClickCount -= 1
                val other = createFloatView(giftInfo, i)
                floatViews[key] = other
                container.addView(other)
                other.animateFade(true)
                break
            }
        }
    }

    private fun mergePending(info: GiftVo) {
        val key = buildKey(info)
        // A repeat of an already queued key bumps the stored entry's count, and the new info
        // object is discarded.
        if (pendingGifts.containsKey(key)) pendingGifts[key]?.let { it.fastClickCount += 1 }
        else pendingGifts[key] = info
    }

    private fun createFloatView(info: GiftVo, position: Int): GiftFloatView {
        return GiftFloatView(context, giftLayout = this, gift = info, position = position)
    }

    private fun buildKey(info: GiftVo?): String {
        // Null info or null fields appear as "null", e.g. "null_null_null"; gifts that differ only
        // in count get separate banners.
        return "${info?.presentId}_${info?.targetId}_${info?.count}"
    }

    override fun onDetachedFromWindow() {
        // Stops every banner's work before the view leaves the window; the maps are not cleared.
        releaseAllViews()
        super.onDetachedFromWindow()
    }

    fun showGift(info: GiftVo) {
        val key = buildKey(info)
        if (floatViews.containsKey(key)) {
            val qfFloatView = floatViews[key]
            // An existing but invalid banner sends the gift to the queue; a valid one is pulsed
            // instead of adding a second banner.
            if (qfFloatView?.validity == false) mergePending(info)
            else qfFloatView?.startPulse()
        } else {
            // With both rows taken, the gift is queued or merged using the same rule as
            // mergePending.
            if (floatViews.size == maxRows) {
                if (pendingGifts.containsKey(key)) pendingGifts[key]?.let { it.fastClickCount += 1 }
                else pendingGifts[key] = info
            } else {
                // The count is reset to 1 before placing, and addToFreeSlot then lowers it to 0.
                info.fastClickCount = 1
                addToFreeSlot(info)
            }
        }
    }

    fun release() = releaseAllViews()
    fun releaseAllViews() {
        // Calls cancelAll on each banner still held in floatViews.
        for (key in floatViews.keys) floatViews[key]?.cancelAll()
    }
}
