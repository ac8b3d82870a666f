/*
 * Fills VideoChatActivity's routed fields from the extras of the intent that launched it when
 * ARouter injects the target. Each field reads one fixed extra key. The int and boolean fields
 * keep the activity's current value when their extra is absent, while each string field becomes
 * null.
 */
package com.android.video.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoChatActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a VideoChatActivity.
        var activity = target as VideoChatActivity
        // A null chatType falls back to 0 when the extra is missing.
        activity.chatType = activity.intent.getIntExtra("data_1", activity.chatType ?: 0)
        activity.inviteeId = activity.intent.getStringExtra("data_2")
        activity.callerId = activity.intent.getStringExtra("data_3")
        activity.roomId = activity.intent.getStringExtra("data_4")
        activity.giftListJson = activity.intent.getStringExtra("data")
        activity.isCallInvite = activity.intent.getBooleanExtra("data_5", activity.isCallInvite)
    }
}
