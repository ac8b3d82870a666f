/*
 * Passes live player events to three callbacks: loading and playing state, a startup-time report,
 * and whether the video size matches the PK dimensions. onConnected stores the start time that
 * onVideoPlaying measures from, so the time is counted from connection to playback. Only the first
 * playing event can report the time, and only if it took more than 1500 ms.
 */
package app.live

import android.os.Bundle
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import java.util.concurrent.TimeUnit

class LivePlayerObserver(
    val callback: (isLoading:Boolean,isPlaying:Boolean)->Unit,//是否正在缓冲
    val pullOutSeconds:(beginTime:Long,useTime:Long)->Unit,
    val isPk:(isPk:Boolean)->Unit
) : V2TXLivePlayerObserver() {


    /**
     * Cleared by the first onVideoPlaying call whatever its duration, so the report fires at most
     * once per instance.
     */
    private var firstPlay = true
    private var startTimeNanos:Long = 0

    override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
        super.onConnected(player, extraInfo)
        logDebug("onConnected----------->")
        startTimeNanos = System.nanoTime()
    }

    override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
        super.onError(player, code, msg, extraInfo)
        // Codes -6, -7 and -8 clear both flags and each shows its own toast. Other codes are
        // ignored.
        when(code){
            -6->{
                callback(false,false)
                ToastUtils.showMessage("Live request timed out")
            }
            -7->{
                callback(false,false)
                ToastUtils.showMessage("Unable to process your request")
            }
            -8->{
                callback(false,false)
                ToastUtils.showMessage("Live has been disconnected")
            }
        }
    }

    override fun onVideoLoading(player: V2TXLivePlayer?, extraInfo: Bundle?) {
        super.onVideoLoading(player, extraInfo)
        callback(true,false)
        logDebug("onVideoLoading----------->")
    }

    override fun onVideoPlaying(player: V2TXLivePlayer?, firstPlay: Boolean, extraInfo: Bundle?) {
        super.onVideoPlaying(player, firstPlay, extraInfo)
        callback(false,true)
        val endTimeNanos = System.nanoTime()
        val elapsedTimeNanos = endTimeNanos - startTimeNanos
        // For example, 2,000,000,000 ns gives 2000 ms, which is reported; 1200 ms would not be.
        val useTime = TimeUnit.NANOSECONDS.toMillis(elapsedTimeNanos)
        logDebug("onVideoPlaying----------->${firstPlay}")
        logDebug("播放耗时----------->${useTime}")
        //保留第一次数据
        if(this.firstPlay&&useTime>1500){
            this.firstPlay = false
            // beginTime is a System.nanoTime value, not wall-clock time.
            pullOutSeconds(startTimeNanos,useTime)
        }else{
            this.firstPlay = false
        }
    }

    override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
        super.onVideoResolutionChanged(player, width, height)
        logDebug("onVideoResolutionChanged-->width-->$width--height-->$height")

        // Width and height are checked separately, so 720 together with pkVideoHeight also counts
        // as PK. isPk gets a result on every size change.
        if((width==720||width==CallRoomTRTCService.instance.pkVideoWidth)&&(height==642||height==CallRoomTRTCService.instance.pkVideoHeight)){
            isPk(true)
        }else{
            isPk(false)
        }
    }
}
