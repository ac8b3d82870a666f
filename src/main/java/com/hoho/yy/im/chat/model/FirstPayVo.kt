package com.hoho.yy.im.chat.model

/**
 * 首冲提醒
 *
 * @property rewardType 奖励类型
 */
class FirstPayVo(
    val rewardType: Int,
    val itemId: Long,
    val title: String,
    val icon: String,
    val count: Int
) {
}
