/*
 * Holds one ranking entry with its red-packet pool fields, and can nest further entries in
 * topDataList. A private flag set through setTopData is reported as itemType, so a multi-type list
 * adapter can tell top rows (1) from ordinary rows (0).
 */
package com.hoho.base.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

data class RankRedPacketVo(
    var charmIcon: String? = null,
    var diffPrev: String? = null,
    var frame: String? = null,
    var id: String? = null,
    var name: String? = null,
    var needRankValue: String? = null,
    var pic: String? = null,
    var rankValue: String? = null,
    var redPacketPoolCount: String? = null,
    var redPacketPoolOpen: Boolean? = null,
    var relationType: String? = null,
    var onRank: Boolean? = null,
    var seq: String? = null,
    var sex: String? = null,
    var wealthIcon: String? = null,
    var topDataList: MutableList<RankRedPacketVo>? = null
) : MultiItemEntity{
    companion object{
        const val TYPE_TOP = 1
        const val TYPE_LIST = 0
    }

    /**
     * Starts as TYPE_LIST, so an entry is an ordinary row until setTopData is called. Because it
     * is declared outside the constructor, equals, hashCode and copy ignore it.
     */
    private var isTopData : Int = TYPE_LIST

    override val itemType: Int get() {
        return isTopData
    }

    fun isTopData(): Int {
        return isTopData
    }

    fun setTopData(isTop : Int) {
        isTopData = isTop
    }

}
