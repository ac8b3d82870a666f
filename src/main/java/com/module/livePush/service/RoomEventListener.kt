/*
 * Callbacks for anchors being added, removed or changed, a user being kicked by id, and room exit.
 */
package com.module.livePush.service

import com.module.live.trtcroom.IMAnchorInfo

/**
 * 房间事件管理回调接口
 */
interface RoomEventListener {
    fun onAnchorAdded(anchor: IMAnchorInfo?)
    fun onAnchorRemoved(anchor: IMAnchorInfo?)
    fun onUserKicked(userId: String)
    fun onAnchorChanged(anchor: IMAnchorInfo?)
    fun onRoomExit()
}
