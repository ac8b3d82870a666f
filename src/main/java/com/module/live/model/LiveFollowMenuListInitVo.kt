/*
 * Carries the initial followed-live list with its current and total page numbers, all nullable.
 */
package com.module.live.model

data class LiveFollowMenuListInitVo(
    val initFollowList: List<LiveHomeVo>? = null,//初始化选中的关注直播列表
    val currentPage:Int? =null,//当前页
    val totalPage: Int? = null//总共页
)
