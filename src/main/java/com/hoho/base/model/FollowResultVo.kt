/*
 * Holds the relationship between userId and relationUserId, along with VIP, call and live flags
 * and a message count; the companion constants name the codes that optType uses.
 */
package com.hoho.base.model

data class FollowResultVo(
    var relationType: Int,
    val relationUserId: String,
    val userId: String,
    var optType: Int,
    var msgCount: Int,
    var isVip: Boolean,
    var canCall: Boolean,
    var canLive: Boolean,
    var reverseRelationType: Int,
) {


    /**
     * Only relationType 3 counts as a friend here; reverseRelationType plays no part in it.
     */
    val isFriend get() = relationType == 3

    companion object {
        //1：关注；2：取消关注；3：加入拉黑名单；4：取消拉黑
        const val FRIEND_SHIP_OPT_FOLLOW = 1
        const val FRIEND_SHIP_OPT_UN_FOLLOW = 2
        const val FRIEND_SHIP_OPT_BLACK = 3
        const val FRIEND_SHIP_OPT_REMOVE_BLACK = 4
    }
}
