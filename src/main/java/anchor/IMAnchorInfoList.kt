/*
 * Data class wrapping a nullable list of anchor info records.
 */
package anchor

import com.module.live.trtcroom.IMAnchorInfo

data class IMAnchorInfoList(
    var list: List<IMAnchorInfo>?
)
