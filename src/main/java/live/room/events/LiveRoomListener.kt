/*
 * Defines the callbacks a live room host can receive, covering navigation, dialogs, red packets,
 * microphone, loading state, playback and gifting. Every method has an empty default body, so an
 * implementer overrides only the events it handles and the rest stay silent no-ops. Because it
 * extends LifecycleProvider, each implementer must still supply a Lifecycle, the one member with
 * no default.
 */
package live.room.events

import com.hoho.base.model.LiveRoomRedPacketVo

interface LiveRoomListener : LifecycleProvider {

    fun onAttach() {}

    fun onBack() {}

    fun onWallet() {}

    fun onCountryUpdate() {}

    fun onShowDialog(
        url: String,
        isEvent: Boolean,
        width: Int?,
        height: Int?,
    ) {
    }

    fun onFinish() {}

    fun onReset() {}

    fun onUrlClick(url: String) {}

    fun onShow() {}

    fun onLiveHide() {}

    fun onRefresh() {}

    fun onUpdate() {}

    fun onRedPacketShow(redPacketVo: LiveRoomRedPacketVo?) {}
    fun onRedPacketOpen(mLiveRoomRedPacket: LiveRoomRedPacketVo) {}
    fun onRedPacketClick(redPacketVo: LiveRoomRedPacketVo?) {}

    fun onMicStart() {}

    fun onMicStop() {}

    fun onClear() {}

    fun onRetry() {}

    fun onStateChanged(isLoading: Boolean, isSuccess: Boolean, isError: Boolean) {}

    fun onDetach() {}
    fun onMessage(LiveMsgJackpotVo: Any) {}

    fun onLoading() {}

    fun onLoadError() {}

    fun onLiveTimeUpdate(seconds: Long, isResume: Boolean) {}

    fun onLiveStart() {}

    fun onLiveEnd() {}

    fun onPlayerPause() {}

    fun onPlayerResume() {}

    fun onPlayerReady() {}

    fun onRoomClose() {}

    fun onCountdown(seconds: Long) {}

    fun onGiftSent(
        isLuckyGiftSend: Boolean?,
        isFirstSend: Boolean,
        tmpInput: String
    ) {
    }

}
