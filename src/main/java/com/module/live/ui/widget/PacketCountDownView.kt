/*
 * Shows a floating red-packet icon with a queue of packets, a count badge and a mm:ss countdown
 * for one packet at a time. Packets enter through setData, and startCountDown, showFirstPacket or
 * showCurrentPacket pick one, work out its remaining seconds from seconds and localStartTime, and
 * post a delayed message. CountDownHandler turns each message into tick, which decrements max,
 * redraws the title and posts the next message until max reaches zero. countingDown stops
 * startCountDown from restarting a running countdown, and reset or updatePacketNumber with zero
 * clears it. onDestroy must run when the host goes away so that no tick stays queued.
 */
package com.module.live.ui.widget

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.ui.binding5.ShapeTextPairBinding
import com.hoho.base.BaseApp
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.utils.AppUtils
import com.module.live.observer.LiveRoomListenerManager
import java.lang.ref.WeakReference

class PacketCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(

    context, attrs, defStyle
), View.OnClickListener {

    /**
     * Inflates ShapeTextPairBinding straight into this ConstraintLayout; packetIcon, titleShape
     * and subtitleShape used below all come from it.
     */
    private val binding: ShapeTextPairBinding = ShapeTextPairBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.packetIcon.setOnClickListener(this)
    }

    /**
     * Created with the view and set to null only by onDestroy; once it is null, scheduleTick and
     * reset no longer touch any message queue.
     */
    var mCountDown: CountDownHandler? = CountDownHandler(this)
    /**
     * Set by startCountDown when it picks a packet; cleared by reset, by updatePacketNumber with a
     * count of zero or less, or by setCountDown(false).
     */
    private var countingDown = false
    /**
     * formatTime reuses this builder on every tick instead of allocating a new one.
     */
    val stringBuilder = StringBuilder()

    // 每次 tick 的间隔，传 1000ms = 1秒
    companion object {
        const val COUNT_DOWN_MSG = 0x01
        const val TICK_INTERVAL_MS: Long = 1000L
        // 最大倒计时时间：2 分钟 = 120 * 1000 ms
        const val MAX_COUNT_DOWN_MS: Long = 2 * 60 * 1000L
    }

    /**
     * Appends one packet to the queue; startCountDown begins counting only if no countdown is
     * already running.
     */
    fun setData(data: LiveRoomRedPacketVo) {
        mPacketCountList.add(data)
        startCountDown()
    }

    fun setData(dataList: ArrayList<LiveRoomRedPacketVo>) {
        mPacketCountList.addAll(dataList)
        // A room with no packets has none to count down (startCountDown reads the first).
        if (mPacketCountList.isNotEmpty()) this.startCountDown()
    }


    // 当前要显示或正在倒计时的红包预览对象
    var mLiveRoomRedPacketVo: LiveRoomRedPacketVo? = null
    // 剩余秒数
    var max: Long = 0L
    /**
     * Queue position read by showCurrentPacket; reset sets it back to 0.
     */
    var index = 0
    // 红包队列
    var mPacketCountList = mutableListOf<LiveRoomRedPacketVo>()

    /** 页面销毁时，需要及时清理handler */
    fun onDestroy() {
        // reset runs first, so the pending tick is removed while the handler still exists.
        reset()
        // Drops every message and callback on the handler and then nulls it, so any later
        // scheduleTick does nothing.
        mCountDown?.removeCallbacksAndMessages(null)
        mCountDown = null
    }

    fun startCountDown() {
        visibility = VISIBLE
        // 如果没有倒计时在跑，则启动第一条倒计时
        if (!countingDown) {
            countingDown = true

            // 取出队列头（preview）
            mLiveRoomRedPacketVo = mPacketCountList[0]

            mLiveRoomRedPacketVo?.let {
                // 初始剩余秒数
                max = it.seconds
                // Example: seconds = 60 and a localStartTime 15.7 s ago give elapsedSec 15
                // (integer division), so max becomes 45 and the first tick, one second later,
                // shows 00:44; after 60 s or more, max is 0 and no tick is scheduled.
                val elapsedSec = (System.currentTimeMillis() - it.localStartTime) / 1000
                if (elapsedSec < max) {
                    max -= elapsedSec
                    scheduleTick()
                } else {
                    max = 0
                }
            }
        }
    }

    fun reset() {
        index = 0
        countingDown = false
        mPacketCountList.clear()
        binding.subtitleShape.visibility = View.INVISIBLE
        binding.titleShape.visibility = View.INVISIBLE
        visibility = View.INVISIBLE
        // Only COUNT_DOWN_MSG is removed and the handler stays usable, so setData can start
        // counting again after a reset.
        mCountDown?.removeMessages(COUNT_DOWN_MSG)
        logDebug("onReset-------->${mPacketCountList.size}")
    }

    fun updatePacketNumber(number: Int) {
        logDebug("onUpdatePacketNumber---->${number}")
        // removePacket passes the queue size here; zero or less hides the whole view and clears
        // countingDown, so the next startCountDown can pick a packet again.
        if (number > 0) {
            visibility = VISIBLE
            binding.subtitleShape.visibility = View.VISIBLE
            binding.subtitleShape.text = number.toString()
        } else {
            binding.subtitleShape.visibility = View.INVISIBLE

            visibility = GONE
            countingDown = false
        }
    }

    /**
     * 清除指定的红包数据
     */
    fun removePacket(data: LiveRoomRedPacketVo) {
        // Removes only the first packet whose redPacketId matches; with no match the queue stays
        // unchanged, but the badge and countdown below still refresh.
        for (i in 0 until mPacketCountList.size) {
            if (mPacketCountList[i].redPacketId == data.redPacketId) {
                mPacketCountList.removeAt(i)
                break
            }
        }
        updatePacketNumber(mPacketCountList.size)
        // Restarts from the new queue head; scheduleTick drops any pending tick first, so only one
        // tick stays queued.
        showFirstPacket()
    }

    fun isCountingDown(): Boolean {
        return countingDown
    }

    fun setCountDown(count: Boolean) {
        countingDown = count
    }

    fun getLiveRoomRedPacket(): LiveRoomRedPacketVo? {
        return mLiveRoomRedPacketVo
    }

    fun show() {
        visibility = VISIBLE
    }

    private fun formatTime(timeInSec: Long): String {
        stringBuilder.clear()
        // Example: 125 gives minutes 2 and seconds 5, built as 02:05; 754 gives 12:34, and minutes
        // above 99 print with more digits.
        val minutes = timeInSec / 60
        val seconds = timeInSec % 60

        if (minutes < 10) {
            stringBuilder.append(0)
            stringBuilder.append(minutes)
        } else {
            stringBuilder.append(minutes)
        }
        stringBuilder.append(":")
        if (seconds < 10) {
            stringBuilder.append(0)
        }
        stringBuilder.append(seconds)

        return stringBuilder.toString()
    }

    /** 执行一次 tick（供 handler 定时调用） */
    fun tick() {
        // Decrements before checking, so a max of 1 hides the title on the next tick; a max of 0,
        // as showCurrentPacket passes for an expired packet, becomes -1 and also only hides it.
        max--
        if (max > 0) {
            binding.titleShape.visibility = View.VISIBLE
            binding.titleShape.text = formatTime(max)
            // 继续下个 tick（仅当剩余时间 >0）
            scheduleTick()
        } else {
            //倒计时结束
            binding.titleShape.visibility = View.INVISIBLE
        }
    }

    /** 启动一个延时 tick */
    fun scheduleTick() {
        mCountDown?.let { countDown ->
            if (countDown.hasMessages(COUNT_DOWN_MSG)) {
                countDown.removeMessages(COUNT_DOWN_MSG)
            }
            countDown.sendEmptyMessageDelayed(COUNT_DOWN_MSG, TICK_INTERVAL_MS)
        }
    }

    fun showCurrentPacket() {
        // Reads the packet at index, so index must stay below the queue size.
        if (mPacketCountList.size > 0) {
            Unit.run {
                // 取出当前下标的红包
                mLiveRoomRedPacketVo = mPacketCountList[index]

                mLiveRoomRedPacketVo?.let {
                    // 初始剩余秒数
                    max = it.seconds
                    val elapsedSec = (System.currentTimeMillis() - it.localStartTime) / 1000
                    if (elapsedSec < max) {
                        max -= elapsedSec
                    } else {
                        max = 0
                    }

                    // Uses the same remaining-time rule as startCountDown, but it ignores
                    // countingDown, and an expired packet calls tick at once so the title hides
                    // instead of keeping an old time.
                    if (max > 0) {
                        scheduleTick()
                    } else {
                        tick()
                    }
                }
            }
        } else {
            binding.subtitleShape.visibility = View.INVISIBLE
        }
    }

    fun showFirstPacket() {
        // Unlike startCountDown, this neither checks nor sets countingDown, and an empty queue
        // leaves the view as it is.
        if (mPacketCountList.size > 0) {
            visibility = VISIBLE
            // 取出队列头（preview）
            mLiveRoomRedPacketVo = mPacketCountList[0]

            mLiveRoomRedPacketVo?.let {
                // 初始剩余秒数
                max = it.seconds
                val elapsedSec = (System.currentTimeMillis() - it.localStartTime) / 1000
                if (elapsedSec < max) {
                    max -= elapsedSec
                    scheduleTick()
                } else {
                    max = 0
                }
            }
        }
    }


    /**
     * 倒计时 Handler
     * 内部持有 WeakReference 指回外部 View，避免内存泄漏
     */
    class CountDownHandler(mView: PacketCountDownView) : Handler(Looper.getMainLooper()) {

        /**
         * Holds only a weak reference, so a pending message does not keep the view alive; once the
         * view is collected, handleMessage ignores messages.
         */
        var viewRef: WeakReference<PacketCountDownView>? = WeakReference(mView)

        override fun handleMessage(msg: Message) {

            viewRef?.get()?.let { view ->
                // 仅处理我们的 msg
                if (msg.what == COUNT_DOWN_MSG) {
                    view.tick()
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.packet_icon -> {
                if (view?.visibility == VISIBLE) {
                    for (i in 0 until mPacketCountList.size) {
                        val data = mPacketCountList[i]
                        // Prefers the first queued packet whose seconds is 0; if there is none,
                        // the packet currently counted down, possibly null, is used.
                        if (data.seconds == 0L) {
                            mLiveRoomRedPacketVo = data
                            break
                        }
                    }
                    logDebug("index------->${mPacketCountList.size}----mLiveRoomRedPacketVo----${mLiveRoomRedPacketVo?.redPacketId}")
                    val bundle = Bundle()
                    mLiveRoomRedPacketVo?.let {
                        // With no current packet the bundle is saved empty.
                        bundle.putLong("data", it.redPacketId)
                    }
                    AppUtils.saveBundle("angpao_floating_icon", bundle)

                    // The listener manager and the current presenter receive the same packet as
                    // the saved bundle, which may be null.
                    LiveRoomListenerManager.instance.onSaveRedPacketData(mLiveRoomRedPacketVo)

                    BaseApp.Companion.instance.currentPresenter?.onRedPacketClick(mLiveRoomRedPacketVo)
                }
            }
        }
    }
}
