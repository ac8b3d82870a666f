/*
 * Serializable record of one labor union as seen by a user: role, pending join or quit requests,
 * rooms, members, game and gift details, and dissolution status.
 */
package com.hoho.base.model

import java.io.Serializable

/**
 * Not a data class, so equality is by identity and no copy is generated; expireSecond is the only
 * nullable field.
 */
class GuildListVo(
    val joinApply: Boolean,//   是否申请加入
    val laborUnionId: Long,//	新的工会id
    val laborUnionImage: String,//	工会头像
    val laborUnionMembers: List<LaborUnionMembers>,
    val laborUnionName: String,//	工会名称
    val laborUnionNo: String,//	工会号
    val introduce: String,//	工会介绍
    val quitApply: Boolean,//   是否申请退出
    val roleType: Int,//	角色类型 0非工会成员，1普通会员，2管理员，3会长
    val roomCount: Int,//	房间数量
    val userId: String,//	人员id
    val groupId: String,
    val createTime: Long,//	工会创建时间
    val type: Int,//	类型
    val rooms: List<GuildRooms>,
    val status: Int, //工会状态，0正常，1解散中
    val expireSecond: Long?, // 还有多少秒到期，解散中时返回
    val userCount: Int, //	组群人员数量
    val quitLaborUnionApplyId: Long,
    val liveRoomId: Long,
    val gameIcon: String,
    val gameId: Long,
    val gameName: String,
    val gameNo: String,
    val canJump: Boolean,
    val portrait: String,
    val nickName: String,
    val gift: GiftListInfoVo,

    ) : Serializable {
    /**
     * These four codes name the roleType values; they are plain val, not const.
     */
    companion object {
        /**
         * 未在工会(可以加入工会)
         */
        val ROLE_NOT_JOIN = 0

        /**
         * 在工会中的普通成员
         */
        val ROLE_MEMBERS = 1

        /**
         * 工会管理员
         */
        val ROLE_ADMIN = 2

        /**
         * 工会长
         */
        val ROLE_BOSS = 3
    }
}
