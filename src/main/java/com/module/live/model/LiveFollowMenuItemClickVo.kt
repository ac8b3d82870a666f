/*
 * Carries a clicked follow-menu live item with its index, the list and the page total.
 */
package com.module.live.model

data class LiveFollowMenuItemClickVo(
    val currentLive: LiveHomeVo? = null,//当前直播项
    val selectIndex: Int? = null,//选中直播项
    val followList: List<LiveHomeVo>? = null,//直播列表
    val totalPage: Int? = null//总页数
)
