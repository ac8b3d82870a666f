/*
 * Holds one user search result in mutable fields, with constants for the pkStatus codes.
 */
package com.module.live.model

class PkSearchVo (
    //魅力等级icon
    var charmIcon: String?,
    //魅力等级
    var charmLevel: String?,
    //粉丝数
    var fans: String?,
    //用户昵称
    var nickName: String?,
    //(0:没玩法,1:可以邀请,2:不可邀请,3:PK中)
    var pkStatus: Int?,
    //头像
    var portrait: String?,
    //房间id
    var roomId: String?,
    //用户id
    var userId: String?
) {
    /**
     * These constants equal the pkStatus codes 0 to 3 listed on that field.
     */
    companion object {
        val NO_PLAY = 0
        val INVITE = 1
        val NO_INVITE = 2
        val PK_ING = 3
    }
}
