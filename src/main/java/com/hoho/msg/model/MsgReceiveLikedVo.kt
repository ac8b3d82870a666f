/*
 * Describes one received like or comment notice. The mutable layoutType can be set later to one of
 * the companion's row kinds, which mark new or history titles, items or an empty row.
 */
package com.hoho.msg.model

import com.hoho.base.model.DynamicListVoItem
import androidx.annotation.Keep

@Keep
data class MsgReceiveLikedVo (
    val dynamic: DynamicListVoItem?,
    val comment: ReceiveCommentVo?,
    val isRead:Boolean,
    val nickName:String,
    val portrait:String,
    val sex:Int,
    val type: Int,
    val userId: Long,
    val createTime: Long
){
    companion object {
        const val LAYOUT_NEW_TITLE_ITEM = 100
        const val LAYOUT_NEW_ITEM = 101
        const val LAYOUT_HISTORY_TITLE_ITEM = 102
        const val LAYOUT_HISTORY_ITEM = 103
        const val LAYOUT_NEW_EMPTY_ITEM = 104

    }
    var layoutType = 0
    /**
     * The no-argument constructor fills every field with null, false, an empty string or zero.
     */
    constructor() : this(null,null,false,"","",0,0,0L,0L)
}
