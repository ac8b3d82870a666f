/*
 * Mutable holder for one chat message, pairing an IM SDK message and element with local display
 * data such as file path, thumbnail, size, selection, visibility and read flags. Every field is a
 * public property set by callers. The only logic is the id, which starts as a fresh random UUID
 * string for each instance and can be replaced through setId. The companion holds integer codes
 * for message kinds, tips, statuses, delivery states and flags.
 */
package app.message

import android.net.Uri
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.UUID

@Deprecated("没有用到")
class ChatMessage {
    // UUID generated text
    private var id: String = UUID.randomUUID().toString()
    var path: String? = null
    var caption: String? = null
    var timeMillis: Long = 0
    var status: Int = 0
    var pending: Boolean = false
    var selected: Boolean = false
    var visible: Boolean = false
    var flag: Int = 0
    var message: V2TIMMessage? = null
    var element: V2TIMElem? = null
    var timestamp: Long = 0
    var uri: Uri? = null
    var thumbPath: String? = null
    var width: Int = 0
    var height: Int = 0
    var read: Boolean = false
    var payload: Any? = null

    /**
     * Declared nullable, but it returns the backing id, which starts as a UUID string and can only
     * be set to a non-null String.
     */
    fun getId(): String? = id

    fun setId(id: String) {
        this.id = id
    }

    companion object {
        /**
         * The kind codes are spaced 0x10 apart from image (0x20) to custom (0x80). Tip codes start
         * at 0x100 and status codes at 0x111, so these three groups never share a value.
         */
        const val TYPE_TEXT: Int = 0x00000000
        const val TYPE_IMAGE: Int = 0x00000020
        const val TYPE_SOUND: Int = 0x00000030
        const val TYPE_VIDEO: Int = 0x00000040
        const val TYPE_FILE: Int = 0x00000050
        const val TYPE_LOCATION: Int = 0x00000060
        const val TYPE_EMOJI: Int = 0x00000070
        const val TYPE_CUSTOM: Int = 0x00000080
        const val TIP_MEMBER_ADDED: Int = 0x00000100
        const val TIP_MEMBER_REMOVED: Int = 0x00000101
        const val TIP_GROUP_RENAMED: Int = 0x00000102
        const val TIP_GROUP_MUTED: Int = 0x00000103
        const val TIP_GROUP_UNMUTED: Int = 0x00000104
        const val TIP_MESSAGE_RECALLED: Int = 0x00000105
        const val TIP_GROUP_DISMISSED: Int = 0x00000106
        const val TIP_GROUP_TRANSFERRED: Int = 0x00000107
        const val STATUS_READ_RECEIPT: Int = 0x00000111
        const val STATUS_DELIVERED: Int = 0x00000112
        const val STATUS_FAILED: Int = 0x00000113

        /**
         * Delivery states run from 0 to 6 and reuse low values: STATE_UNDEFINED equals TYPE_TEXT
         * (0). A state and a kind code therefore can't be told apart if they share one field.
         */
        const val STATE_UNDEFINED: Int = 0x00000000
        const val STATE_SENDING: Int = 0x00000001
        const val STATE_SENT: Int = 0x00000002
        const val STATE_RECEIVED: Int = 0x00000003
        const val STATE_READ: Int = 0x00000004
        const val STATE_CANCELED: Int = 0x00000005
        const val STATE_EXPIRED: Int = 0x00000006

        /**
         * Bit value for the flag field; it equals STATE_SENDING numerically.
         */
        const val FLAG_LOCAL: Int = 0x00000001
    }
}
