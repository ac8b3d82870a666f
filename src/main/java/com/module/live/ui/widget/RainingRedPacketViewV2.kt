package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.hoho.base.model.RainingRedPacketAward
import com.hoho.net.ApiResult
import com.module.live.repo.LiveRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Full-screen red-packet rain (the live rooms' onShowFullRainingRedPacket): packets fall for the
 * rain's length, taps are counted, then the award of [start]'s red packet is asked for and
 * onFinish gets the tap count and the award (null when none came back).
 */
class RainingRedPacketViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val rainView = RainingRedPacketView(context)
    private var clicks = 0

    init {
        addView(rainView, LayoutParams(-1, -1))
        setOnClickListener { clicks++ }
    }

    fun start(redPacketId: Long?, lifecycle: Lifecycle, onFinish: (Int, RainingRedPacketAward?) -> Unit) {
        rainView.startRain()
        lifecycle.coroutineScope.launch {
            delay(RAIN_MILLIS)
            rainView.stopAll()
            val award = if (redPacketId == null) null
            else (LiveRepository().getRainingRedPacketAward(redPacketId) as? ApiResult.Success)?.data
            onFinish(clicks, award)
        }
    }

    companion object {
        /** RainingRedPacketView's 10 s of packets plus the last one's 2 s fall. */
        private const val RAIN_MILLIS = 12_000L
    }
}
