/*
 * Exposes the link-queue calls of LinkSource as suspend functions. Each call is wrapped in
 * runInIO, and its ResultVo is converted through coverResultVo2RequestState.
 */
package com.module.live.repo

import com.hoho.base.other.BaseRepository

class LinkRepository : BaseRepository() {
    private val linkSource = LinkSource()
    suspend fun requestQueue(roomId: String) = runInIO {
        linkSource.queryQueue(roomId).coverResultVo2RequestState()
    }

    suspend fun requestUserIds(userIds: List<String>) = runInIO {
        linkSource.queryUserQueues(userIds).coverResultVo2RequestState()
    }
    suspend fun requestDeleteSeatQueue(roomId: String, userId: String) = runInIO {
        linkSource.deleteSeat(roomId, userId).coverResultVo2RequestState()
    }



}
