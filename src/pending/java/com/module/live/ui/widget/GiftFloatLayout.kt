/*
 * Shows incoming gift messages as floating views in a fixed column of slots, with one view per
 * sender-and-gift pair and a queue for gifts that find no free view. showGift is the entry point:
 * it refreshes a live view, merges into the queue, or places a new view in an empty slot.
 * WeakHandler messages drive the rest of the cycle: an exit message hides a view, and a queue
 * message removes that view and moves the oldest queued gift into its slot. floatViews and
 * pendingGifts are shared by both paths and are keyed by buildGiftKey.
 */
package com.module.live.ui.widget

import android.animation.FloatEvaluator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.core.AppUtils
import app.log2.Logger
import com.module.live.model.LiveMsgGiftVo
import java.lang.ref.WeakReference

class GiftFloatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Maps each gift key to the view that shows it; its size serves as the count of occupied
     * slots, so at most MAX_FLOATS views are added through showGift.
     */
    private val floatViews = hashMapOf<String, GiftFloatView>()

    /**
     * Gifts waiting for a slot. Insertion order is kept, so the queue handler takes the oldest key
     * first.
     */
    private val pendingGifts = linkedMapOf<String, LiveMsgGiftVo>()

    var mEvaluator: FloatEvaluator? = null   // 渐变

    /**
     * Holds the layout weakly, so queued messages do not keep a detached layout alive.
     */
    var mHandler: WeakHandler? = null


    init {
        orientation = VERTICAL   // 垂直方向

        mEvaluator = FloatEvaluator()

        mHandler = WeakHandler(this)

        // Builds MAX_FLOATS (3) empty slots up front; gift views are only ever put into these,
        // never into the LinearLayout directly.
        for (index in 0 until MAX_FLOATS) {
            val frameLayout = FrameLayout(context)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, AppUtils.dp2px(72.0f))
            frameLayout.layoutParams = layoutParams
            addView(frameLayout)

            Logger.logDebug(TAG, "init-----------$childCount")
        }

    }

    // 添加礼物视图
    private fun addGiftView(gift: LiveMsgGiftVo) {
        val key = buildGiftKey(gift);

        // Locks on the class object, which showGift also holds. Kotlin monitors are re-entrant, so
        // the nested call from showGift does not block.
        synchronized(GiftFloatLayout::class) {
            // Scans from the bottom slot upward, so the first gift fills index 2. If every slot is
            // taken, no view is added at all.
            for (index in childCount - 1 downTo 0) {
                val frameLayout = getChildAt(index) as FrameLayout
                if (frameLayout.childCount == 0) {     // 空视图
                    Logger.logDebug(TAG, "添加数据-->---${index}-- ")
                    val floatView = GiftFloatView(context, null, 0, this, gift, index)
                    floatViews[key] = floatView

                    frameLayout.addView(floatView)
                    floatView.animateVisibility(true)
                    break
                } else {
                    Logger.logDebug(TAG, "没有数据-->---${index}-- ")
                }
            }
        }
    }

    // 合并礼物
    private fun mergeGift(gift: LiveMsgGiftVo) {
        val key = buildGiftKey(gift)

        // A second hit on a queued key only bumps fastClickCount on the stored entry, e.g. two
        // merges of a new gift leave one entry with a count raised by 1.
        if (pendingGifts.containsKey(key)) {
            pendingGifts[key]?.present?.fastClickCount =
                (pendingGifts[key]?.present?.fastClickCount ?: 0) + 1
        } else {
            pendingGifts[key] = gift
        }
    }

    // 逻辑： key => presentId + formUser
    private fun buildGiftKey(gift: LiveMsgGiftVo?): String {
        // A gift with presentId 5 from userId 9 gives "5_9"; a null gift gives "null_null".
        return "${gift?.present?.presentId}_${gift?.formUser?.userId}"
    }

    // 显示礼物
    fun showGift(gift: LiveMsgGiftVo?) {
        // Only an explicit false skips the gift; a null present or isPopup still goes on.
        if (gift?.present?.isPopup == false) return
        // 同一时间，一个线程执行同步代码块
        synchronized(GiftFloatLayout::class) {
            if (gift != null) {
                val key = buildGiftKey(gift)
                Logger.logDebug(TAG, "init-----key------${key}")
                if (floatViews.containsKey(key)) {
                    val floatView = floatViews[key]
                    floatView?.let {
                        // A view already leaving cannot be rebound, so the gift is held until the
                        // view frees its slot.
                        if (it.mStartAnimExit) {     // 已经在动画中
                            mergeGift(gift)
                        } else {
                            it.bindGift(gift)
                        }
                    }
                } else {       //  不存都没有
                    if (floatViews.size >= MAX_FLOATS) {   // 达到3个
                        // Plain assignment, so a later gift with the same key replaces the queued
                        // one rather than merging.
                        pendingGifts[key] = gift
                    } else {    //  小于3个
                        Logger.logDebug(TAG, "init-----addChild------${key}")
                        addGiftView(gift)
                    }

                }
            }
        }
    }

    // 清空所有礼物视图
    fun clearGifts() {
        // Empties every slot and drops both maps, so views that are removed cannot be re-entered
        // by pending handler messages.
        val childs = childCount
        for (x in 0 until childs) {
            (getChildAt(x) as FrameLayout).removeAllViews()
        }

        for (entry in floatViews) {
            entry.value.cancelPendingMessages()
        }
        floatViews.clear()
        pendingGifts.clear()
    }

    companion object {
        const val TAG = "GiftFloat"
        val MAX_FLOATS = 3             // 最大显示数量
        val DISPLAY_DURATION = 850L
        val EXIT_WHAT = 100
        val QUEUE_WHAT = 200

        /**
         * Uses the looper of the thread that builds the layout. The message code is offset by
         * msg.arg1, e.g. arg1 2 matches exit on 102 and queue on 202.
         */
        class WeakHandler(view: GiftFloatLayout) : Handler() {
            var layoutRef: WeakReference<GiftFloatLayout>? = WeakReference(view)

            override fun handleMessage(msg: Message) {
                val gift = msg.obj as? LiveMsgGiftVo
                val weakLayout = layoutRef
                // Null only once the layout is gone, since buildGiftKey never returns null.
                val key = weakLayout?.get()?.buildGiftKey(gift)

                when {
                    // 退出
                    msg.what == EXIT_WHAT + msg.arg1 -> {
                        val floatView = weakLayout?.get()?.floatViews?.get(key)
                        floatView?.animateVisibility(false)
                    }
                    // 执行下一个数据
                    msg.what == QUEUE_WHAT + msg.arg1 -> {
                        var nextMessage: LiveMsgGiftVo? = null
                        weakLayout?.get()?.pendingGifts?.let {
                            Logger.logDebug(TAG, "-----queueMaps------${it.size}")
                            // Removes just the first entry and breaks at once, so the map is not
                            // iterated again after it is changed.
                            for (entries in it.entries) {
                                Logger.logDebug(TAG, "-----entries------${entries.key}")
                                nextMessage = it.remove(entries.key)
                                break
                            }
                            Logger.logDebug(TAG, "-----queueMaps------${it.size}")
                        }


                        var layout =
                            if (key != null) weakLayout?.get()?.floatViews?.get(key) else null // 当前view

                        if (layout != null) {
                            // mPosition is the slot index the view was created with, so this is
                            // the slot it sits in.
                            var frameLayout = weakLayout?.get()?.getChildAt(layout.mPosition) as FrameLayout
                            frameLayout.removeView(layout)

                            weakLayout?.get()?.floatViews?.let {
                                weakLayout?.get()?.floatViews?.remove(key)
                                Logger.logDebug(TAG, "-----移出完成------${it.size}")
                            }
                            // The freed slot is now empty, so addGiftView's bottom-up scan can
                            // reuse it for the queued gift.
                            if (nextMessage != null) {
                                weakLayout?.get()?.addGiftView(nextMessage!!)
                            }

                        } else {
                            // 执行下个队列数据
                            if (nextMessage != null) {
                                weakLayout?.get()?.addGiftView(nextMessage!!)
                            }
                        }


                    }
                }

            }

        }
    }

}
