/*
 * Shows up to three floating gift banners in fixed slots and queues the rest. showGift keys each
 * gift by present and sender. It refreshes a banner already showing that key, or else fills a free
 * slot or parks the gift in an insertion-ordered queue. LayoutHandler receives timed messages that
 * start a banner's exit and then release its key. Releasing the key frees the slot and pulls the
 * oldest queued gift into it.
 */
package com.module.live.ui.widget

import android.animation.FloatEvaluator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.core.AppUtils
import app.log2.Logger
import com.module.live.model.LiveMsgGiftVo
import java.lang.ref.WeakReference

class GiftFloatV2Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Scans slots from the bottom one upward and takes the first free one. A slot is free when it
     * is empty, when its view has an empty tag, or when its view's tag is no longer in viewMap.
     * Example: if slot 2 is busy and slot 1 was released, slot 1's view is rebound to this gift.
     */
    private fun addGiftView(gift: LiveMsgGiftVo) {
        synchronized(GiftFloatV2Layout::class.java) {
            val key = buildKey(gift)
            for (i in (childCount - 1) downTo 0) {
                val itemLayout = getChildAt(i) as FrameLayout
                // An empty slot gets a new view that holds this layout and its slot index.
                if (itemLayout.childCount == 0) {
                    Logger.logDebug(TAG, "init---" + i + "--addChild-FrameLayout---\u6ca1\u6709\u6570\u636e ")
                    val giftFloatV2View = GiftFloatV2View(
                        context,
                        null,
                        0,
                        this,
                        giftVo = gift,
                        frameIndex = i,
                    )
                    giftFloatV2View.tag = key
                    viewMap[key] = giftFloatV2View
                    itemLayout.addView(giftFloatV2View)
                    //1开始入场动画
                    giftFloatV2View.animateFade(true)
                    break
                } else {
                    val giftFloatV2View = itemLayout.getChildAt(0) as GiftFloatV2View
                    val viewTag = (giftFloatV2View.tag as String)
                    if (viewTag.isNullOrEmpty()) {
                        giftFloatV2View.tag = key
                        giftFloatV2View.bindGift(gift, i)
                        viewMap[key] = giftFloatV2View

                        //1开始入场动画
                        giftFloatV2View.animateFade(true)
                        Logger.logDebug(TAG, "init---" + i + "---FrameLayout->>>>\u6709\u6570\u636e ")
                        break
                    } else {
                        // A tag missing from viewMap means the handler already released this
                        // banner, so the view is reused. A tag still in the map marks a busy slot,
                        // and the scan moves up.
                        if (!viewMap.containsKey(viewTag)) {
                            giftFloatV2View.tag = key
                            giftFloatV2View.bindGift(gift, i)
                            viewMap[key] = giftFloatV2View
                            //1开始入场动画
                            giftFloatV2View.animateFade(true)
                            Logger.logDebug(TAG, "init---" + i + "---FrameLayout->>>>\u6709\u6570\u636e ")
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Keys of banners that occupy a slot. showGift compares its size with maxChildCount to decide
     * whether a slot is free.
     */
    private val viewMap: MutableMap<String, GiftFloatV2View> = HashMap()
    /**
     * A LinkedHashMap keeps insertion order, so the handler always takes the oldest waiting gift.
     * A put on an existing key keeps that key's original position.
     */
    private val queueMap: MutableMap<String, LiveMsgGiftVo> = LinkedHashMap()
    var mHandler: LayoutHandler? = null
    var mEvaluator: FloatEvaluator? = null
    private fun queueGift(gift: LiveMsgGiftVo) {
        val key = buildKey(gift)
        if (queueMap.containsKey(key)) { //已在队列中，连击数+1
            val vo = queueMap.get(key)
            val giftVo = vo?.present
            if (giftVo != null) {
                val fastClickCount =
                    if (vo.present != null) vo.present!!.fastClickCount else 0
                // Only the queued object's count grows. Example: if a gift is queued and two more
                // taps arrive during the exit, the queued count rises by two.
                giftVo.fastClickCount = fastClickCount + 1
            }
        } else {
            queueMap[key] = gift
        }
    }


    companion object {
        const val TAG = "GiftFloat"
        /**
         * Number of slots built in init, and the cap on viewMap size in showGift.
         */
        val maxChildCount: Int = 3
        val displayDuration: Long = 950
        val enterDuration: Int = 100
        val exitDuration: Int = 200

        /**
         * The weak reference lets the layout be collected while messages are pending. Every access
         * goes through get(), so the handler does nothing once the layout is gone.
         */
        class LayoutHandler(view: GiftFloatV2Layout) : Handler() {
            var layoutRef: WeakReference<GiftFloatV2Layout>? = WeakReference<GiftFloatV2Layout>(view)
            override fun handleMessage(msg: Message) {
                val gift = msg.obj as? LiveMsgGiftVo
                val key = layoutRef?.get()?.buildKey(gift)
                when (msg.what) {
                    // Message codes are offset by arg1. With arg1 = 2, a what of 102 starts the
                    // exit fade and 202 releases the slot.
                    enterDuration + msg.arg1 -> {
                        val view = layoutRef?.get()?.viewMap?.get(key)
                        view?.animateFade(false)
                    }

                    exitDuration + msg.arg1 -> {
                        var nextGift: LiveMsgGiftVo? = null
                        val queueMaps = layoutRef?.get()?.queueMap
                        if (queueMaps != null) {
                            Logger.logDebug("GiftFloat", "-----queueMaps------" + queueMaps.size)
                            // 只取队列中最早的一条
                            for (userId in queueMaps.entries) {
                                Logger.logDebug("GiftFloat", "-----entries------" + userId.key)
                                // The loop breaks after the first removal, so exactly the oldest
                                // queued gift is taken.
                                nextGift = queueMaps.remove(userId.key)
                                break
                            }
                            Logger.logDebug("GiftFloat", "-----queueMaps------" + queueMaps.size)
                        }
                        val giftFloatV2View = layoutRef?.get()?.viewMap?.get(key)
                        if (giftFloatV2View != null) {
                            // Dropping the key lets addGiftView treat this view as reusable.
                            layoutRef?.get()?.viewMap?.remove(key)
                        }
                        // The queued gift goes straight to addGiftView, skipping the popup and
                        // size checks in showGift.
                        if (nextGift != null) {
                            layoutRef?.get()?.addGiftView(nextGift)
                        }

                    }
                }
            }
        }
    }

    init {
        orientation = VERTICAL
        mEvaluator = FloatEvaluator()
        mHandler = LayoutHandler(this)
        // addGiftView casts every child to FrameLayout, so only these slots belong in this layout.
        for (i in 0 until maxChildCount) {
            val itemLayout = FrameLayout(context)
            val params = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                AppUtils.dpToPxRounded(72f)
            )
            itemLayout.layoutParams = params
            addView(itemLayout)
            Logger.logDebug(TAG, "init-----------" + childCount)
        }

    }

    /**
     * The same present from the same sender gives the same key, so repeated taps merge into one
     * banner. Example: present 7 from user 42 gives 7_42.
     */
    private fun buildKey(gift: LiveMsgGiftVo?): String {
        return "${gift?.present?.presentId}_${gift?.formUser?.userId}"
    }

    fun showGift(gift: LiveMsgGiftVo?) {
        val giftVo = gift?.present
        // A gift whose present is not marked popup is ignored. A gift with no present passes this
        // check.
        if (giftVo != null && !giftVo.isPopup) {
            return
        }
        synchronized(GiftFloatV2Layout::class.java) {
            if (gift != null) {
                val key = buildKey(gift)
                Logger.logDebug(TAG, "init-----key------" + key)
                if (viewMap.containsKey(key)) {// 复用礼物，只刷新礼物
                    val findView = viewMap.get(key)
                    // A banner that is already fading out does not take the update. The gift is
                    // queued instead and comes back once the slot is released.
                    if (findView?.mStartAnimExit == true) {
                        //处于退出动画状态
                        queueGift(gift)
                    } else {//只刷新礼物
                        findView?.showGift(gift)
                    }
                } else { //来新人
                    // All slots are busy, so the gift waits. A later gift with the same key
                    // replaces it in the queue.
                    if (viewMap.size >= maxChildCount) {
                        queueMap.put(key, gift)
                    } else {
                        Logger.logDebug(TAG, "init-----addChild------" + key)
                        addGiftView(gift)
                    }
                }
            }

        }


    }

    /**
     * Empties every slot and cancels the pending messages of each registered banner, then drops
     * both maps. The next gift builds a fresh view because the slots are empty.
     */
    fun clearAll() {
        for (i in 0 until childCount) {
            val frameLayout: FrameLayout = getChildAt(i) as FrameLayout
            frameLayout.removeAllViews()
        }
        for (view in viewMap.entries) {
            view.value.cancelScheduledMessages()
        }
        viewMap.clear()
        queueMap.clear()

    }


}
