/*
 * Groups emojis under a group id with name, icon, sort order and count; equality and hashing use
 * only groupId.
 */
package face

import android.graphics.Bitmap
import java.util.ArrayList

data class ImFaceGroup(
    var groupId: Int
) {
    var name: String? = null
    var icon: Bitmap? = null
    var sortOrder: Int = 0
    var faceCount: Int = 0
    var faces: ArrayList<ImEmoji>? = null
}
