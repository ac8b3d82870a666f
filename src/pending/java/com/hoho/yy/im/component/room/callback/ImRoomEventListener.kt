/*
 * Room event callbacks: an abstract base whose hooks for screen messages, entry and exit, room
 * info, seats, custom messages and invites all default to doing nothing.
 */
package com.hoho.yy.im.component.room.callback

import com.hoho.yy.im.component.room.ImRoomMsgVo

/**
 * Subclasses override only the events they handle; the rest stay empty.
 */
abstract class ImRoomEventListener {

    /**
     * 公屏消息监听
     */
    open fun onRoomReceiveScreenMsg(roomId: String?, sender: String?, msg: ImRoomMsgVo){}

    /**
     * 用户进入退出房间
     */
    open fun onRoomExitEnter(roomId: String?, isEnter: Boolean, userID: String){}

    /**
     * 房间资料改变
     */
    open fun onRoomInfoChange(roomId: String?, json: String){}

    /**
     * 座位变动
     */
    open fun onRoomSeatInfoChanged(roomId: String?, msg: Map<String, String>?){}

    /**
     * 自定义信息监听
     */
    open fun onRoomReceiveCustomMsg(roomId: String?, code: Int, msg: String?, text: Any?){}

    /**
     * 接收邀请消息监听
     */
    open fun onRoomReceiveInvite(roomId: String?, inviter: String?, invitees: MutableList<String>?, msg: String?){}

    /**
     * 被邀请方接收消息监听
     */
    open fun onRoomAcceptedInvite(roomId: String?, invitee: String?){}
}
