/*
 * Wraps a nullable followed-live list that defaults to null when absent.
 */
package com.module.live.model

data class LiveFollowMenuListVo(
    val followList: List<LiveHomeVo>? = null
)
