/*
 * Shows gift messages in three GifView slots from one layout binding, and keeps a first-in,
 * first-out backlog for gifts that find no slot. All add and show steps run through a main-looper
 * Handler. postGift sends MSG_ADD_GIFT, and dispatchGift sends the gift to the slot already mapped
 * to its id, or to the first slot whose isSameGift accepts it, or else queues it. When a slot
 * reports through onResult, its id mapping is dropped and MSG_SHOW_NEXT re-posts the head of the
 * queue 150 ms later. The live flag picks key or gifKey as the id.
 */
package com.module.live.ui.widget.gifView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding5.GifTripleBinding
import com.module.live.model.LiveMsgGiftVo
import gift2.GiftCallback
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * gif 队列控制
 *
 */
class GifLayoutView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), GiftCallback {

    /**
     * Holds gifts that had no slot; showNextGift takes them from the head one at a time.
     */
    val mGiftQueue by lazy {
        LinkedList<LiveMsgGiftVo>()
    }
    /**
     * The handler reaches this view only through a weak reference, so queued messages do not keep
     * it alive, and they are ignored once it is collected.
     */
    val mGifLayoutHandler by lazy { GifHandler(this) }

    /**
     * Maps a gift id to the slot bound to it, so later gifts with the same id reuse that slot
     * until onResult removes the entry.
     */
    val map by lazy {
        ArrayMap<String, GifView>()
    }

    private var binding =
        GifTripleBinding.inflate(LayoutInflater.from(context), this, true)
    private var live = false

    init {
        binding.GifViewOne.mGifCallBack = this
        binding.GifViewTow.mGifCallBack = this
        binding.GifViewThree.mGifCallBack = this
        // Live mode is on by default, so key is the id unless setLiveMode or setLive turns it off.
        live = true
    }

    companion object {
        const val MSG_SHOW_NEXT = 100
        const val MSG_ADD_GIFT = 200
    }

    override fun onResult(id: String?) {
        if (id != null) {
            if (map.containsKey(id)) map.remove(id)
        }
        // The next queued gift is scheduled even when id is null, so a slot that reports without
        // an id still drains the backlog.
        mGifLayoutHandler?.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 150)
    }

    private fun showGift(data: LiveMsgGiftVo, gifView: GifView) {
        gifView.postData(data)
    }

    fun postGift(data: LiveMsgGiftVo) {
        val message = mGifLayoutHandler?.obtainMessage()
        message?.what = MSG_ADD_GIFT
        message?.obj = data
        // Sending a message rather than calling dispatchGift directly makes every dispatch run on
        // the main looper in arrival order.
        if (message != null) mGifLayoutHandler?.sendMessage(message)
    }

    fun enqueueGift(data: LiveMsgGiftVo) {
        mGiftQueue.add(data)
    }

    class GifHandler(mGifView: GifLayoutView) : Handler(Looper.getMainLooper()) {

        var viewRef: WeakReference<GifLayoutView>? = WeakReference(mGifView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SHOW_NEXT -> viewRef?.get()?.showNextGift()
                MSG_ADD_GIFT -> viewRef?.get()?.dispatchGift(msg.obj as LiveMsgGiftVo)
            }
        }
    }

    fun setLiveMode(mode: Boolean) {
        live = mode
        // setLive changes only this flag, while setLiveMode also passes the mode to each slot.
        binding.GifViewOne.setLiveMode(live)
        binding.GifViewTow.setLiveMode(live)
        binding.GifViewThree.setLiveMode(live)
    }

    fun isLive() = live

    fun setLive(live: Boolean) {
        this.live = live
    }

    fun setPaused(paused: Boolean) {
        binding.GifViewOne?.setSvgVisible(paused)
        binding.GifViewTow?.setSvgVisible(paused)
        binding.GifViewThree?.setSvgVisible(paused)
    }

    fun stopAll() {
        binding.GifViewOne.release()
        binding.GifViewTow.release()
        binding.GifViewThree.release()
        // This drops pending add and show-next messages but keeps the map and queue, unlike reset.
        mGifLayoutHandler?.removeCallbacksAndMessages(null)
    }

    fun dispatchGift(data: LiveMsgGiftVo) {
        // For example, in live mode a gift with key "a" looks up and stores the slot under "a";
        // otherwise gifKey is used.
        val id = if (live) data.key else data.gifKey
        //会话存在
        if (map.containsKey(id)) {
            val gifView = map[id]
            if (gifView != null) showGift(data, gifView)
            //自己类型消息
        } else if (binding.GifViewOne.isSameGift(data)) {
            map[id] = binding.GifViewOne
            showGift(data, binding.GifViewOne)
        } else if (binding.GifViewTow.isSameGift(data)) {
            map[id] = binding.GifViewTow
            showGift(data, binding.GifViewTow)
        } else if (binding.GifViewThree.isSameGift(data)) {
            map[id] = binding.GifViewThree
            showGift(data, binding.GifViewThree)
        } else {
            // A queued gift waits until a slot calls onResult; if it still finds no slot when
            // re-posted, it goes back to the tail of the queue.
            enqueueGift(data)
        }
    }

    // errors raised during the lookup are swallowed by the empty handler
    suspend fun onGifExistData(data: LiveMsgGiftVo) =
        withContext(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
            // Returns the first slot whose current mData matches key in live mode or gifKey
            // otherwise, and null when none matches.
            for (child in listOf(binding.GifViewOne, binding.GifViewTow, binding.GifViewThree)) {
                if (child != null && child is GifView) {
                    if (isLive()) {
                        if (child.mData?.key == data.key) return@withContext child
                    } else {
                        if (child.mData?.gifKey == data.gifKey) return@withContext child
                    }
                }
            }
            return@withContext null
        }

    fun showNextGift() {
        if (mGiftQueue.size > 0) {
            val nextGift = mGiftQueue[0]
            // The gift is removed before posting, and it is dispatched later on the handler, not
            // within this call.
            mGiftQueue.removeFirst()
            postGift(nextGift)
        }
    }

    fun reset() {
        binding.GifViewOne.reset()
        binding.GifViewTow.reset()
        binding.GifViewThree.reset()
        mGifLayoutHandler?.removeCallbacksAndMessages(null)
        // Unlike stopAll, this also forgets slot bindings and discards every waiting gift.
        map.clear()
        mGiftQueue.clear()
    }
}
