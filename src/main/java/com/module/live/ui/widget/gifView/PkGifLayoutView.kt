/*
 * Routes incoming gifts into three PkGifView slots and queues the overflow. sendGiftMessage posts
 * to a main-thread handler, which calls showGift. showGift either binds the gift to a slot,
 * recording its key in map, or appends it to mGiftQueue. When a slot reports through onResult, its
 * key is dropped and, 150 ms later, playNextGift sends the queue head back through the same
 * handler path. The live flag decides whether key or gifKey identifies a gift.
 */
package com.module.live.ui.widget.gifView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.module.live.model.LiveMsgGiftVo
import app.ui.binding5.GifGridBinding
import gift2.GiftCallback
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PkGifLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : FrameLayout(context, attrs, defStyleAttr), GiftCallback {

    /**
     * Holds gifts that found no free slot, consumed in arrival order by playNextGift.
     */
    val mGiftQueue by lazy { LinkedList<LiveMsgGiftVo>() }
    val mGifLayoutHandler by lazy { ViewHandler(this) }
    /**
     * Maps the key of each gift currently bound to a slot to that slot, so repeat gifts with the
     * same key update the same view.
     */
    val map by lazy {
        ArrayMap<String, PkGifView>()
    }
    private var binding: GifGridBinding

    /**
     * Chooses the identity used for matching: data.key when true, data.gifKey when false.
     */
    private var live = false
    private fun bindGift(vo: LiveMsgGiftVo, view: PkGifView) {
        view.queueGift(vo)
    }



    init {
        binding = GifGridBinding.inflate(LayoutInflater.from(context), this, true)
        binding.GifViewOne.mGifCallBack = this
        binding.GifViewTow.mGifCallBack = this
        binding.GifViewThree.mGifCallBack = this
        live = true;

    }

    /**
     * A slot reports it is done. Dropping its key lets later gifts with that key go to any slot,
     * and the delayed message pulls the next queued gift.
     */
    override fun onResult(key: String?) {
        if (key != null && map.containsKey(key)) {
            map.remove(key)
        }
        mGifLayoutHandler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 150)
    }

    /**
     * Posting through the handler runs showGift on the main looper, whatever thread calls this.
     */
    fun sendGiftMessage(data: LiveMsgGiftVo) {
        val msg = mGifLayoutHandler.obtainMessage()
        msg.what = MSG_SHOW_GIFT
        msg.obj = data
        mGifLayoutHandler.sendMessage(msg)
    }

    fun enqueueGift(data: LiveMsgGiftVo) {
        mGiftQueue.add(data)
    }

    fun setLiveMode(liveMode: Boolean) {
        live = liveMode
        binding.GifViewOne.setLive(liveMode)
        binding.GifViewTow.setLive(liveMode)
        binding.GifViewThree.setLive(liveMode)
    }

    fun isLive(): Boolean {
        return live
    }

    fun stopAll() {
        binding.GifViewOne.cancelAll()
        binding.GifViewTow.cancelAll()
        binding.GifViewThree.cancelAll()
        mGifLayoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Slots are chosen in this order: first a slot already showing this key, then the first of
     * slots one, two and three whose matchesCurrent accepts the gift. If none does, the gift goes
     * to the queue.
     */
    fun showGift(data: LiveMsgGiftVo) {
        val key = if (live) data.key else data.gifKey
        if (map.containsKey(key)) {
            // 如果礼物已经在显示 则立即更新数据
            val gifView = map[key]
            gifView?.let {
                bindGift(data, it)
            }
        } else if (binding.GifViewOne.matchesCurrent(data)) {
            map[key] = binding.GifViewOne
            bindGift(data, binding.GifViewOne)
        } else if (binding.GifViewTow.matchesCurrent(data)) {
            map[key] = binding.GifViewTow
            bindGift(data, binding.GifViewTow)
        } else if (binding.GifViewThree.matchesCurrent(data)) {
            map[key] = binding.GifViewThree
            bindGift(data, binding.GifViewThree)
        } else {
            // 缓存起来
            enqueueGift(data)
        }
    }

    /**
     * Scans the three slots on the main thread for a PkGifView whose current data matches vo under
     * the same key rule. Returns null when none matches.
     */
    suspend fun onGifExistData(vo: LiveMsgGiftVo): PkGifView? {
        // Slots are checked in the order one, two, three, so the first slot holding a matching key
        // wins when more than one does.
        return withContext(Dispatchers.Main + CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            for (child in listOf<View>(binding.GifViewOne, binding.GifViewTow, binding.GifViewThree)) {
                if (child != null && child is PkGifView) {
                    if (isLive()) {
                        if (child.mData?.key == vo.key) {
                            return@withContext child
                        }
                    } else {
                        if (child.mData?.gifKey == vo.gifKey) {
                            return@withContext child
                        }
                    }
                }
            }
            null
        }
    }

    /**
     * The head is routed back through the handler rather than shown directly. If no slot accepts
     * it, showGift appends it to the tail of the queue again.
     */
    fun playNextGift(){
        if (mGiftQueue.size > 0) {
            val data = mGiftQueue[0]
            mGiftQueue.removeFirst()
            sendGiftMessage(data)
        }
    }



    /**
     * Besides resetting the slots, this clears pending messages, slot bindings and queued gifts,
     * so nothing resumes afterwards.
     */
    fun clear3() {
        binding.GifViewOne.resetGift()
        binding.GifViewTow.resetGift()
        binding.GifViewThree.resetGift()
        mGifLayoutHandler.removeCallbacksAndMessages(null)
        map.clear()
        mGiftQueue.clear()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAll()
    }

    companion object {
        const val MSG_SHOW_NEXT = 100
        const val MSG_SHOW_GIFT = 200
    }



    /**
     * Holds the layout only weakly. Once the layout is collected, messages still in the queue do
     * nothing instead of keeping it alive.
     */
    class ViewHandler(mGifView: PkGifLayoutView) : Handler(Looper.getMainLooper()) {

        var mGifViewRef: WeakReference<PkGifLayoutView>? = null

        init {
            this.mGifViewRef = WeakReference<PkGifLayoutView>(mGifView)
        }

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SHOW_NEXT -> {
                    val ref = mGifViewRef?.get()
                    ref?.playNextGift()
                }

                MSG_SHOW_GIFT -> {
                    val ref = mGifViewRef?.get()
                    ref?.showGift(msg.obj as LiveMsgGiftVo)
                }

            }
        }
    }

    /**
     * Unlike setLiveMode, this changes only the layout's own key rule and leaves the slots' live
     * setting untouched.
     */
    fun setLive(live: Boolean) {
        this.live = live
    }


}
