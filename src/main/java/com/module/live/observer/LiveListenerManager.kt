/*
 * Fans live-room events out to every registered LiveListener through one shared process-wide
 * instance. Callers register with addListener and unregister with removeListener. Each notifyX
 * method walks the current listeners in registration order and calls the matching onX with its
 * arguments unchanged. Because the list is copy-on-write, each notify loop runs over a snapshot
 * taken when it starts. A listener can therefore add or remove listeners, itself included, inside
 * a callback without a ConcurrentModificationException, and the change applies from the next
 * notify call.
 */
package com.module.live.observer

import android.os.Bundle
import android.util.Log
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LiveRoomStatTopItemVo
import com.module.live.model.LiveMsgVo
import com.tencent.trtc.TRTCCloudDef
import java.util.concurrent.CopyOnWriteArrayList

class LiveListenerManager {
    /**
     * Keeps listeners in insertion order. Every add or remove copies the backing array, which
     * suits few registrations and frequent dispatch.
     */
    private var listeners = CopyOnWriteArrayList<LiveListener>()

    companion object {
        // Reads SingletonHolder.instance once, when the companion object initializes. Assigning a
        // new manager to that var later is not seen through this property, so callers using
        // instance keep the first manager.
        @JvmStatic
        val instance = SingletonHolder.instance

        object SingletonHolder {
            var instance = LiveListenerManager()
        }
    }

    /**
     * Skips a listener that is already present as judged by equals, so registering the same object
     * twice still yields one callback per event.
     */
    fun addListener(listener: LiveListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeListener(listener: LiveListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * With no listeners registered, this and every other notify method does nothing. If a callback
     * throws, the exception reaches the caller and the listeners after it in the list are not
     * called.
     */
    fun notifyMessage(message: String?) {
        for (listener in listeners) {
            listener.onMessage(message)
        }
    }

    fun notifyTimeTick(time: Long) {
        for (listener in listeners) {
            listener.onTimeTick(time)
        }
    }

    fun notifyMsgReceived(msg: LiveMsgVo?) {
        for (listener in listeners) {
            listener.onMsgReceived(msg)
        }
    }

    fun notifyFinish() {
        for (listener in listeners) {
            listener.onFinish()
        }
    }

    /**
     * With no argument this reports muted = true, so an unmute must pass false explicitly.
     */
    fun notifyMuteChanged(muted: Boolean = true) {
        for (listener in listeners) {
            listener.onMuteChanged(muted)
        }
    }

    fun notifyToast(message: String?) {
        for (listener in listeners) {
            listener.onToast(message)
        }
    }

    fun notifyGiftClicked() {
        // Logs the click time in milliseconds at debug level before dispatch, so the entry is
        // written even when no listener is registered.
        Log.d("gif_time--->", "点击发送--->onLiveClickGift------->" + System.currentTimeMillis());

        for (listener in listeners) {
            listener.onGiftClicked()
        }
    }

    fun notifyMsgSent(msg: LiveMsgVo) {
        for (listener in listeners) {
            listener.onMsgSent(msg)
        }
    }

    fun notifyStart() {
        for (listener in listeners) {
            listener.onStart()
        }
    }

    fun notifyStop() {
        for (listener in listeners) {
            listener.onStop()
        }
    }

    fun notifyRefresh() {
        for (listener in listeners) {
            listener.onRefresh()
        }
    }

    fun notifyNetworkChanged(connected: Boolean) {
        for (listener in listeners) {
            listener.onNetworkChanged(connected)
        }
    }

    fun notifyReset() {
        for (listener in listeners) {
            listener.onReset()
        }
    }

    fun notifyStatusChanged(flag: Boolean, status: String?) {
        for (listener in listeners) {
            listener.onStatusChanged(flag, status)
        }
    }

    fun notifyClose() {
        for (listener in listeners) {
            listener.onClose()
        }
    }

    fun notifyGiftReceived(gift: GiftVo) {
        for (listener in listeners) {
            listener.onGiftReceived(gift)
        }
    }

    fun notifyLinkMic() {
        for (listener in listeners) {
            listener.onLinkMic()
        }
    }

    fun notifyKickOut() {
        for (listener in listeners) {
            listener.onKickOut()
        }
    }

    fun notifyCustomMsg(msg: LiveMsgVo?) {
        for (listener in listeners) {
            listener.onCustomMsg(msg)
        }
    }

    fun notifyAudienceChanged() {
        for (listener in listeners) {
            listener.onAudienceChanged()
        }
    }

    fun notifyBeautyChanged() {
        for (listener in listeners) {
            listener.onBeautyChanged()
        }
    }

    fun notifyLevelChanged(level: Int) {
        for (listener in listeners) {
            listener.onLevelChanged(level)
        }
    }

    fun notifyLikeReceived(msg: LiveMsgVo?) {
        for (listener in listeners) {
            listener.onLikeReceived(msg)
        }
    }

    fun notifyBroadcastEnd() {
        for (listener in listeners) {
            listener.onBroadcastEnd()
        }
    }

    fun notifyStateChanged(state: Int) {
        for (listener in listeners) {
            listener.onStateChanged(state)
        }
    }

    fun notifyPause() {
        for (listener in listeners) {
            listener.onPause()
        }
    }

    /**
     * The same Bundle reference goes to every listener, so a change one listener makes to it is
     * seen by those called after it.
     */
    fun notifyEvent(event: Int, bundle: Bundle) {
        for (listener in listeners) {
            listener.onEvent(event, bundle)
        }
    }

    fun notifyResume() {
        for (listener in listeners) {
            listener.onResume()
        }
    }

    fun notifyDestroy() {
        for (listener in listeners) {
            listener.onDestroy()
        }
    }

    fun notifyVideoEncParamChanged(param: TRTCCloudDef.TRTCVideoEncParam) {
        for (listener in listeners) {
            listener.onVideoEncParamChanged(param)
        }
    }

    fun notifyEnterRoom() {
        for (listener in listeners) {
            listener.onEnterRoom()
        }
    }

    fun notifyTopItemChanged(liveRoomStatTopItemVo: LiveRoomStatTopItemVo) {
        for (listener in listeners) {
            listener.onTopItemChanged(liveRoomStatTopItemVo)
        }
    }
}
