/*
 * Builds outgoing MessageVo objects for the logged-in user. Each builder asks the SDK message
 * manager for the matching V2TIMMessage and attaches it. It then sets the sender (an empty string
 * when no user is logged in), self = true, a timestamp in seconds, a localized display text and a
 * viewType code. Those codes are 0 text, 32 image, 48 sound and 128 custom, which numerically
 * match ChatMessage's TYPE_* values. Text and sound messages can carry a bubble id as JSON in
 * cloudCustomData. Customer messages are serialized to JSON and routed through buildCustomMessage.
 */
package app.message

import android.net.Uri
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.util.ImFileUtil
import com.hoho.yy.im.util.ImImageUtil
import com.hoho.yy.im.util.JsonUtils
import com.tencent.imsdk.v2.V2TIMManager

object MessageVoUtil {
    private val TAG = MessageVoUtil::class.java.simpleName

    /**
     * Wraps the id in a one-key map before serializing, so "7" becomes {"bubble":"7"}.
     */
    private fun encodeBubble(clientBubble: String): String? {
        val map = HashMap<String, String>()
        map["bubble"] = clientBubble
        return JsonUtils.toJson(map)
    }

    fun buildSoundMessage(
        soundFilePath: String?,
        durationMillis: Int,
        bubbleId: String? = null // 气泡 id
    ): MessageVo {
        val vo = MessageVo()
        vo.localPath = soundFilePath
        vo.sender = V2TIMManager.getInstance().loginUser ?: ""
        vo.self = true
        vo.displayText = ResourceUtils.getFormattedString(R.string.sound_message)
        vo.timestamp = System.currentTimeMillis() / 1000
        vo.viewType = 48
        // The duration is truncated to whole seconds by integer division: 2500 ms gives 2, and
        // anything under 1000 ms gives 0.
        val v2TIMMessage = V2TIMManager.getMessageManager()
            .createSoundMessage(soundFilePath, durationMillis / 1000)
        // The bubble is attached only when the id is non-empty, the JSON is non-null and the SDK
        // returned a message. Otherwise the message is sent without cloudCustomData.
        if (!bubbleId.isNullOrEmpty() && encodeBubble(bubbleId) != null && v2TIMMessage != null) {
            v2TIMMessage.cloudCustomData = encodeBubble(bubbleId)
        }
        vo.v2TimMessage = v2TIMMessage

        return vo
    }


    /**
     * Differs from buildCustomerMessageWithLimit only in its default type, 18 against 16. Both
     * pass 0 as the third ImCustomerVo argument.
     */
    fun buildCustomerMessage(imCustomerDdVo: Body?, type: Int = 18): MessageVo {
        val imCustomer = ImCustomerVo(imCustomerDdVo, type, 0)
        return buildCustomMessage(JsonUtils.toJson(imCustomer).toString())
    }

    fun buildCustomerMessageWithLimit(imCustomerDdVo: Body?, type: Int = 16): MessageVo {
        val imCustomer = ImCustomerVo(imCustomerDdVo, type, 0)
        return buildCustomMessage(JsonUtils.toJson(imCustomer).toString())
    }

    /**
     * Same as buildCustomMessage with an empty title.
     */
    fun createMessage(data: String) = buildCustomMessage(data)
    fun buildCustomMessage(data: String, title: String = ""): MessageVo {
        val vo = MessageVo()
        vo.sender = V2TIMManager.getInstance().loginUser ?: ""
        vo.self = true
        vo.displayText = title
        vo.timestamp = System.currentTimeMillis() / 1000
        vo.viewType = 128
        // The payload is sent as UTF-8 bytes. The title only sets displayText and is not part of
        // the SDK message.
        vo.v2TimMessage = V2TIMManager.getMessageManager().createCustomMessage(
            data.toByteArray(
                Charsets.UTF_8
            )
        )

        return vo
    }

    fun buildImageMessageFromUri(ori: Uri?, isOriginal: Boolean = true): MessageVo {
        val vo = MessageVo()
        vo.uri = ori
        // The size is read from the Uri, while the SDK message is built from the file path
        // resolved from it.
        val size = ImImageUtil.getUriImageSize(ori)
        val path = ImFileUtil.getFilePathFromUri(ori)
        vo.v2TimMessage = V2TIMManager.getMessageManager().createImageMessage(path)
        vo.localPath = path
        // Width and height are set only when the size array has at least two entries. A null array
        // counts as 0 entries, so the MessageVo defaults are kept.
        if (size?.size ?: 0 >= 2) {
            vo.width = size?.get(0) ?: 0
            vo.height = size?.get(1) ?: 0
        }
        vo.self = true
        vo.displayText = ResourceUtils.getFormattedString(R.string.image_message)
        vo.timestamp = System.currentTimeMillis() / 1000
        vo.sender = V2TIMManager.getInstance().loginUser ?: ""
        vo.viewType = 32

        return vo
    }


    // 图片
    fun buildImageMessage(
        path: String?,
        isOriginal: Boolean = true
    ): MessageVo {
        val vo = MessageVo()
        val size = ImImageUtil.getPathImageSize(
            path
        )
        val v2timMessage = V2TIMManager.getMessageManager().createImageMessage(path)
        vo.v2TimMessage = v2timMessage
        vo.localPath = path
        if (size?.size ?: 0 >= 2) {
            vo.width = size?.get(0) ?: 0
            vo.height = size?.get(1) ?: 0
        }
        vo.self = true
        vo.displayText = ResourceUtils.getFormattedString(R.string.image_message)
        vo.timestamp = System.currentTimeMillis() / 1000
        vo.sender = V2TIMManager.getInstance().loginUser ?: ""
        vo.viewType = 32

        return vo
    }

    /**
     * Creates no SDK message, sender or timestamp, only a viewType. With isFill, msgType 5 gives
     * msgId "local_tip_5".
     */
    fun buildLocalTipMessage(msgType: Int, isFill: Boolean): MessageVo {
        val vo = MessageVo()
        if (isFill) {
            vo.msgId = "local_tip_" + msgType
        }
        vo.viewType = msgType

        return vo
    }

    fun buildTextMessage(text: String, bubbleId: String? = null): MessageVo {
        // The text goes both to the constructor and to displayText. The SDK text message is
        // created from the same string.
        val vo = MessageVo(text)
        vo.displayText = text
        vo.timestamp = System.currentTimeMillis() / 1000
        vo.self = true
        vo.sender = V2TIMManager.getInstance().loginUser ?: ""
        vo.viewType = 0
        val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text)
        if (!bubbleId.isNullOrEmpty() && encodeBubble(bubbleId) != null && v2TIMMessage != null) {
            v2TIMMessage.cloudCustomData = encodeBubble(bubbleId)
        }
        vo.v2TimMessage = v2TIMMessage

        return vo
    }
}
