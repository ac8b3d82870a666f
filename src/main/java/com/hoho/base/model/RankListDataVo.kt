/*
 * Describes one rank-list row for a multi-type adapter. itemType is read from typeId, so typeId
 * alone picks the row's layout, and changing it after the row is bound changes the layout the
 * adapter uses.
 */
package com.hoho.base.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class RankListDataVo : MultiItemEntity {
    var onlineStatus: Int = 0
    var charmIcon: String? = ""
    var id: String? = ""
    var iconImg: String? = null
    var seq: String? = null
    var name: String? = ""
    var pic: String? = ""
    var frame: String? = ""    //头像框
    var needRankValue = 0
    var wealthIcon: String? = ""    //财富等级图标
    /**
     * Defaults to LAYOUT_DATA_ITEM (101); set it to LAYOUT_FIRST_ITEM (100) for the other layout.
     */
    var typeId //布局样式Id
            = LAYOUT_DATA_ITEM
    override val itemType: Int
        get() = typeId
    /**
     * Holds further rows of this same type inside one row.
     */
    var topDataList: MutableList<RankListDataVo>? = null

    var roomId: Long? = 0L
    var rankPosition: Int? = 0
    var rankValue: Long = 0L

    var relationType: Int = 0
    var sex = 0

    /**
     * True only when onlineStatus is exactly 4; any other value gives false.
     */
    val isLiveStatus: Boolean
        get() = onlineStatus == 4

    var createTime: Long = 0

    //for 游戏排行
    var gameId: Long? = null
    var gameMaker: Int? = null
    var gameName: String? = null

    var url: String? = null

    var screen: Int? = null

    companion object {
        const val LAYOUT_FIRST_ITEM = 100
        const val LAYOUT_DATA_ITEM = 101
    }
}
