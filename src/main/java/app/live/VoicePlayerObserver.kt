/*
 * Passes voice player errors to a loading and playing callback. Codes -6, -7 and -8 clear both
 * flags; -6 only logs, while -7 and -8 also show a toast.
 */
package app.live

import android.os.Bundle
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver

class VoicePlayerObserver(
    // 定义属性：回调函数
    val callback: (isLoading:Boolean,isPlaying:Boolean)->Unit
) : V2TXLivePlayerObserver() {



    companion object{
        const val TAG = "VoiceV2TXLivePlayerObserver"
    }


    override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
        super.onError(player, code, msg, extraInfo)
            when(code){
                -6->{
                    callback(false,false)
                    logDebug("VoiceV2TXLivePlayerObserver---onError--连接超时--${player?.isPlaying()}")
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
            // Runs for every error code, handled or not, and logs the player's playing state.
            logDebug("VoiceV2TXLivePlayerObserver---onError--$code--->${player?.isPlaying()}")
    }
}
