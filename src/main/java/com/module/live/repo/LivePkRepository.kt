/*
 * Gives live-stream PK features suspend calls for blacklist, create, invite, accept, rank,
 * recommendations, records, search and settings. Each call goes to one LiveRemoteSource inside
 * runInIO, and its response becomes an ApiResult. Rank and record are paged, so they use
 * coverPagedResultVo2RequestState and return a PageResponseVo; the other calls use
 * coverResultVo2RequestState. The remote source is the only state kept, so no call order is
 * required.
 */
package com.module.live.repo

import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult
import com.module.live.model.LiveRemoteSource
import com.module.live.model.PkInfoVo
import com.module.live.model.PkInviteVo
import com.module.live.model.PkRankVo
import com.module.live.model.PkRecommendVo
import com.module.live.model.PkRecordVo
import com.module.live.model.PkSearchVo
import com.module.live.model.PkSettingVo

class LivePkRepository : BaseRepository() {
    /**
     * One remote source per repository instance, shared by every request method below.
     */
    private val remoteSource: LiveRemoteSource = LiveRemoteSource()

    /**
     * A null userId is passed on unchanged, and the result is typed Any?, so no particular body
     * shape is promised.
     */
    suspend fun requestPkBlack(
        userId: String?
    ): ApiResult<Any?> = runInIO { // 👈 泛型明确
        remoteSource.requestPkBlackList(userId).coverResultVo2RequestState()
    }

    suspend fun requestPkCreate(
        peerUserId: String,
        type: Long,
        userId: String
    ): ApiResult<PkInfoVo> = runInIO {
        remoteSource.requestPkCreate(peerUserId, type, userId).coverResultVo2RequestState()
    }

    suspend fun requestPkInvite(
        inviteeId: Long
    ): ApiResult<PkInviteVo> = runInIO {
        remoteSource.requestPkInvite(inviteeId).coverResultVo2RequestState()
    }

    suspend fun requestPkRank(
        roomId: Long, page: Int
    ): ApiResult<PageResponseVo<List<PkRankVo>>> = runInIO {
        // The paged conversion wraps the rank list for the requested page in a PageResponseVo.
        remoteSource.requestPkRank(roomId, page).coverPagedResultVo2RequestState()
    }

    suspend fun requestPkRecommendList(): ApiResult<List<PkRecommendVo>> =
        runInIO {
            remoteSource.requestPkRecommendList().coverResultVo2RequestState()
        }

    suspend fun requestPkRecord(page: Int): ApiResult<PageResponseVo<List<PkRecordVo>>> =
        runInIO {
            // Paged like requestPkRank, but only the page number is sent.
            remoteSource.requestPkRecord(page).coverPagedResultVo2RequestState()
        }

    suspend fun requestPkSearch(q: String): ApiResult<List<PkSearchVo>> =
        runInIO {
            remoteSource.requestPkSearch(q).coverResultVo2RequestState()
        }

    suspend fun requestPkSetting(): ApiResult<PkSettingVo> =
        runInIO {
            remoteSource.requestPkSetting().coverResultVo2RequestState()
        }

    /**
     * Every setting defaults to null, so a caller can name only the ones to change; all three are
     * forwarded as given, nulls included.
     */
    suspend fun requestPutPkSetting(
        pkTime: Int? = null, acceptOn: Boolean? = null, acceptNonFriendOn: Boolean? = null
    ): ApiResult<Any?> = runInIO {
        remoteSource.requestPutPkSetting(
            pkTime, acceptOn, acceptNonFriendOn
        ).coverResultVo2RequestState()
    }

    suspend fun requestRecordClose(): ApiResult<Any?> = runInIO {
        remoteSource.requestRecordClose().coverResultVo2RequestState()
    }

    suspend fun requestPkAccept(userId: String): ApiResult<Any?> = runInIO {
        remoteSource.requestPkAccept(userId).coverResultVo2RequestState()
    }
}
