/*
 * Defines the callback surface for live-room events. Every method is an open no-op, so a subclass
 * overrides only the events it cares about and inherits empty handling for the rest. Instances are
 * registered with LiveListenerManager. Each of its notify methods calls the matching method here
 * with the same arguments, in registration order.
 */
package com.module.live.observer

import android.os.Bundle
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LiveRoomStatTopItemVo
import com.module.live.model.LiveMsgVo
import com.tencent.trtc.TRTCCloudDef

/**
 * Marked deprecated with a message naming UIService as the replacement. Uses still compile but
 * draw a warning, and the class still works as a plain callback base.
 */
@Deprecated("废弃使用 这会出现软引用回收各种退房失败  使用 UIService")
open class LiveListener {
    open fun onMessage(message: String?) {}
    open fun onTimeTick(time: Long) {}
    open fun onMsgReceived(msg: LiveMsgVo?) {}
    open fun onFinish() {}
    open fun onMuteChanged(muted: Boolean) {}
    open fun onToast(message: String?) {}
    open fun onGiftClicked() {}
    open fun onMsgSent(msg: LiveMsgVo) {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onRefresh() {}
    open fun onNetworkChanged(connected: Boolean) {}
    open fun onReset() {}
    open fun onStatusChanged(flag: Boolean, status: String?) {}
    open fun onClose() {}
    open fun onGiftReceived(gift: GiftVo) {}
    open fun onLinkMic() {}
    open fun onKickOut() {}
    open fun onCustomMsg(msg: LiveMsgVo?) {}
    open fun onAudienceChanged() {}
    open fun onBeautyChanged() {}
    open fun onLevelChanged(level: Int) {}
    open fun onLikeReceived(msg: LiveMsgVo?) {}
    open fun onBroadcastEnd() {}
    open fun onStateChanged(state: Int) {}
    open fun onPause() {}
    open fun onEvent(event: Int, bundle: Bundle) {}
    open fun onResume() {}
    open fun onDestroy() {}
    open fun onVideoEncParamChanged(param: TRTCCloudDef.TRTCVideoEncParam) {}
    open fun onEnterRoom() {}
    open fun onTopItemChanged(liveRoomStatTopItemVo: LiveRoomStatTopItemVo) {}
}
