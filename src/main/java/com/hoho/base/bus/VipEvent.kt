/*
 * Bus event optionally carrying a VideoDetailVo, null by default.
 */
package com.hoho.base.bus

import com.hoho.base.model.VideoDetailVo

class VipEvent(val data: VideoDetailVo? = null) : BusEvent() {
    companion object {
        /**
         * Each key string equals its own constant name.
         */
        val VIP_EVENT_VIP = "VIP_EVENT_VIP"
        val VIP_EVENT_CHAT = "VIP_EVENT_CHAT"
        val VIP_UPDATE_IMAGE = "VIP_UPDATE_IMAGE"
        val VIP_UPDATE_VIDEO = "VIP_UPDATE_VIDEO"
    }
}
