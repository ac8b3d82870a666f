/*
 * Describes one user's profile and status as a Room entity in table t_user, keyed by userId.
 * Fields marked @Ignore are left out of the table. Equality and hashing depend only on userId, so
 * sets and maps treat copies with the same id as one user.
 */
package com.hoho.base.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "t_user")
data class UserInfoVo(
    var birthday: Long? = 0L, // 0
    var fansCount: Int = 0, // 0
    var followCount: Int = 0, // 0
    var friendCount: Int = 0, // 0
    var nickName: String = "",
    var onlineStatus: Int = 1, // 1  1-上线  2-下线 3-繁忙 4-直播 5-观看直播
    var portrait: String? = null,
    var cover: String? = null,
    var countryImg: String? = null,
    var countryName: String? = null, // null
    var relationType: Int = 0, // 0
    var remark: String? = null, // null
    var sex: Int = 0, // 0
    var signature: String? = null, // null
    @PrimaryKey var userId: String = "",
    var userNo: String = "",
    var createTime: Long = 0L,
    var callPrice: Int = 0, // 0
    @Ignore var userType: Int = 0,
    @Ignore var charm: Int = 0, // 0
    @Ignore var wealth: Long = 0, // 0
    @Ignore var bindTypes: ArrayList<String>? = null,
    @Ignore val isHideAgent: Boolean? = true,
    @Ignore val canChat: Boolean? = true,
    @Ignore var specialUserNo: String? = null, // 靓号
    @Ignore var specialUserNoExpireTime: Long? = null, // 靓号过期时间
    @Ignore var decorateList: List<MyDecorationVo>? = null, // 佩戴中的装饰物
) {
    /**
     * Values for onlineStatus, which defaults to STATE_ONLINE.
     */
    companion object {
        const val STATE_ONLINE = 1
        const val STATE_OFFLINE = 2
        const val STATE_BUSY = 3
        const val STATE_LIVE = 4 // 主播状态，直播
        const val STATE_WATCH_LIVE = 5
    }

    /**
     * These three can be read from outside but assigned only inside this class, and they start as
     * null.
     */
    @Ignore
    var laborUnionId: Long? = null // 工会id
        private set

    @Ignore
    var expiryTime: Long? = null // 有效期
        private set

    @Ignore
    var isAutoRenew: Boolean? = null // 是否自动续费
        private set

    var canCall: Boolean = false
    var canLive: Boolean = false // 主播
    var charmLevel: Int = 0 // 魅力等级
    var charmIcon: String? = null // 魅力等级图标
    var wealthLevel: Int = 0 // 财富等级
    var wealthIcon: String? = null // 财富等级图标
    var frameIcon: String? = null // 头像框图标
    var diamond: String? = null
    var frame: String? = null
    var liveRoomId: String? = null // 直播Id
    var vip: Boolean = false

    // Two users are the same when their ids match
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is UserInfoVo) {
            return false
        }
        // Matching ids are enough on their own, so two copies with different nickName or fansCount
        // still compare equal.
        if (other.userId == this.userId) {
            return true
        }
        return super.equals(other)
    }

    /**
     * Hashes only userId, in line with equals. Because userId is a var, changing it after the
     * object is put in a HashSet or HashMap key leaves the entry under the old hash.
     */
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    /**
     * Depends only on userType being 5. userType is ignored by Room, so it keeps its default of 0
     * unless it is set on the instance.
     */
    val isAnchor: Boolean
        get() {
            return userType == 5
        }

}
