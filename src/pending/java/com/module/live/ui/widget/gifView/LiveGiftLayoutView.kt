/*
 * Shows gift messages in three child slot views of one layout. Gifts sent through sendGiftMessage
 * are routed through a main-looper handler, so showGift runs on the UI thread. showGift picks the
 * slot already mapped to the gift's key; failing that, it takes the first slot whose isSameGift
 * check accepts the gift, and otherwise it queues the gift. When a slot calls onResult, its key
 * leaves the map and, 150 ms later, the oldest queued gift is resent through the handler. The live
 * flag decides whether data.key or data.gifKey serves as the key.
 */
package com.module.live.ui.widget.gifView

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding5.LiveGiftsBinding
import com.module.live.model.LiveMsgGiftVo
import gift2.GiftCallback
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveGiftLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GiftCallback {
    private val binding = LiveGiftsBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val MSG_SHOW_NEXT = 100
        const val MSG_ADD_GIFT = 200
    }


    /**
     * First-in, first-out store of gifts that no slot accepted; showNextGift drains it one gift at
     * a time.
     */
    val mGiftQueue: LinkedList<LiveMsgGiftVo> by lazy {
        LinkedList()
    }

    /**
     * Bound to the main looper, so messages posted from any thread are handled on the UI thread.
     */
    val mGifLayoutHandler: GifHandler by lazy {
        GifHandler(this)
    }

    /**
     * Maps a gift key to the slot showing it, so repeats of that key update the same slot instead
     * of claiming another; entries leave in onResult or reset.
     */
    val map: ArrayMap<String, LiveGiftItemView> by lazy {
        ArrayMap()
    }

    private var live: Boolean = true

    class GifHandler(mGifView: LiveGiftLayoutView) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference lets the layout be collected while messages are pending; messages
         * handled after that do nothing.
         */
        var viewRef: WeakReference<LiveGiftLayoutView>? = WeakReference(mGifView)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SHOW_NEXT -> {
                    viewRef?.get()?.showNextGift()
                }

                MSG_ADD_GIFT -> {
                    viewRef?.get()?.showGift(msg.obj as LiveMsgGiftVo)
                }
            }
        }
    }

    init {
        // Every slot reports back through onResult, which is what drains the queue.
        binding.GifViewOne.setMGifCallBack(this)
        binding.GifViewTow.setMGifCallBack(this)
        binding.GifViewThree.setMGifCallBack(this)
    }

    private fun bindGift(
        vo: LiveMsgGiftVo,
        view: LiveGiftItemView,
    ) {
        view.postData(vo)
    }


    override fun onResult(gifKey: String?) {
        //remove key
        gifKey?.let {
            if (map.containsKey(gifKey)) {
                map.remove(gifKey)
            }
        }
        // Posted even when the key is null or unmapped, so each callback pulls at most one queued
        // gift; with all three slots busy and two gifts queued, each callback resends the next
        // one.
        mGifLayoutHandler.sendEmptyMessageDelayed(MSG_SHOW_NEXT, 150)
    }

    fun sendGiftMessage(data: LiveMsgGiftVo) {
        val m = mGifLayoutHandler.obtainMessage()
        m.what = MSG_ADD_GIFT
        m.obj = data
        mGifLayoutHandler.sendMessage(m)
    }

    fun enqueueGift(data: LiveMsgGiftVo) {
        mGiftQueue.add(data)
    }

    fun applyLiveMode(e: Boolean) {
        live = e
        binding.GifViewOne.setLiveMode(e)
        binding.GifViewTow.setLiveMode(e)
        binding.GifViewThree.setLiveMode(e)
    }

    fun isLive() : Boolean {
        return live
    }

    fun stopAll() {
        binding.GifViewOne.stop()
        binding.GifViewTow.stop()
        binding.GifViewThree.stop()
        // Drops pending add and show-next messages, but the map and queue keep their contents;
        // reset clears those too.
        mGifLayoutHandler.removeCallbacksAndMessages(null)
    }


     fun showGift(data: LiveMsgGiftVo) {
        //1.find cache map
        val key = if (live) data.key else data.gifKey

        if (map.containsKey(key)) {
            val view: LiveGiftItemView? = map[key]
            view?.let {
                bindGift(data, it)
            }
        } else {
            //2.find first view
            if (binding.GifViewOne.isSameGift(data)) {
                map[key] = binding.GifViewOne
                bindGift(data, binding.GifViewOne)
            } else if (binding.GifViewTow.isSameGift(data)) {
                //3:find second view
                map[key] = binding.GifViewTow
                bindGift(data, binding.GifViewTow)
            } else if (binding.GifViewThree.isSameGift(data)) {
                //4:find third view
                map[key] = binding.GifViewThree
                bindGift(data, binding.GifViewThree)
            } else {
                // The gift waits until an onResult callback triggers showNextGift.
                enqueueGift(data)
            }
        }
    }

    //find
   suspend fun findGifView(data: LiveMsgGiftVo) : GifView? {
       // Scans children on the main dispatcher and returns the first GifView whose mData matches
       // on the field the live flag selects, or null.
       return withContext(Dispatchers.Main + ExceptionHandler()) {
           for (i in 0 until childCount) {
               val childAt: View? = getChildAt(i)
               if (childAt==null || childAt !is GifView) continue
               if (isLive()) {
                   if (childAt.mData?.key == data.key) {
                       return@withContext childAt
                   }

               } else {
                   if (childAt.mData?.gifKey == data.gifKey) {
                       return@withContext childAt
                   }
               }
           }
           return@withContext null
       }
    }


     fun showNextGift() {
        // The head is removed before the resend, so if no slot accepts it again, showGift puts it
        // back at the tail.
        if (mGiftQueue.size > 0) {
            val vo: LiveMsgGiftVo = mGiftQueue[0]
            mGiftQueue.removeFirst()
            sendGiftMessage(vo)
        }
    }

     fun reset() {
        binding.GifViewOne.clear()
        binding.GifViewTow.clear()
        binding.GifViewThree.clear()
        // Drops pending messages so nothing posted before the reset reaches the cleared slots.
        mGifLayoutHandler.removeCallbacksAndMessages(null)
        map.clear()
        mGiftQueue.clear()
     }

    private class ExceptionHandler(): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    /**
     * Unlike applyLiveMode, this changes only the key choice; the slot views keep their previous
     * mode.
     */
    fun setLive(live: Boolean) {
        this.live = live
    }
 }
