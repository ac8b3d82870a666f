/*
 * Fetches a page of home live rooms, either all of them or narrowed by the optional tag, room and
 * country filters. The call goes through the base repository's runInIO, forwards every filter to
 * LiveRemoteSource, and converts the paged result with handlePagedResult.
 */
package com.module.live.repo

import app.log2.Logger
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveRemoteSource

/**
 * @des 全部直播和标签直播
 **/
class LiveTagRepository : BaseRepository() {
    private val remoteSource = LiveRemoteSource()

    /**
     * 全部直播和标签直播
     */
    suspend fun getHomeLiveRoom(
        page: Int,
        homeTagId: String? = null,
        tagId: String? = null,
        liveRoomId: String? = null,
        country: String? = null,
        recommendCountry: String? = null
    ): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        // paged remote result is converted into the page response wrapper
        handlePagedResult(remoteSource.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId, country, recommendCountry))
    }.apply {
        // Runs on whatever ApiResult the block returns, so it logs for success and failure alike.
        Logger.logDebug("getHomeLiveRoom----->")
    }
}
