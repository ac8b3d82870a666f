package listener

import com.tencent.imsdk.v2.V2TIMMessage

/** Hears about the open chat's messages and read marks. */
interface ChatListener {
    fun onMessageSent(message: V2TIMMessage) {}
    fun onC2CRead(userId: String) {}
    fun onGroupRead(groupId: String) {}
}
