/*
 * Exposes the app's video and call requests as an ARouter-registered implementation of
 * IVideoService. Each suspend method runs one VideoRemoteSource request inside BaseRepository's
 * runInIO and converts the response into an ApiResult. Single-item responses go through
 * coverResultVo2RequestState, and paged lists go through coverPageResultVo2RequestState. The
 * interface overrides at the bottom do no work of their own and forward to the public methods
 * above.
 */
package com.android.video.repo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.video.model.VideoRemoteSource
import com.google.gson.JsonArray
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.CallFee
import com.hoho.base.model.CallVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IVideoService
import com.hoho.net.ApiResult
import com.hoho.net.NetEngine
import app.channel.LiveRoomApi
import java.util.HashMap

@Route(path = "/videoApi/main/service")
class VideoRepo : BaseRepository(), IVideoService {

    /**
     * Kotlin's default lazy builds one VideoRemoteSource on the first request and shares it across
     * all later calls.
     */
    private val videoRemoteSource by lazy {
        VideoRemoteSource()
    }

    override suspend fun requestVideoCallHistory(
        page: Int,
        size: Int
    ): ApiResult<PageResponseVo<List<VideoHistoryVo>>> = runInIO {
        videoRemoteSource.getVideoHistoryPage(page, size).coverPageResultVo2RequestState()
    }

    suspend fun getAppraisalTag(): ApiResult<List<AppraisalTag>> = runInIO {
        videoRemoteSource.getAppraisalTags().coverResultVo2RequestState()
    }

    suspend fun postCall(userId: String): ApiResult<CallVo> = runInIO {
        videoRemoteSource.startCall(userId).coverResultVo2RequestState()
    }

    suspend fun postCallAccept(sponsor: String): ApiResult<CallVo> = runInIO {
        videoRemoteSource.startCallBySponsor(sponsor).coverResultVo2RequestState()
    }

    /**
     * nth is passed through to getCallFee unchanged.
     */
    suspend fun postCallFee(callId: String, nth: Int): ApiResult<CallFee> = runInIO {
        videoRemoteSource.getCallFee(callId, nth).coverResultVo2RequestState()

    }

    /**
     * The result type here is inferred from coverResultVo2RequestState, because it is not
     * declared.
     */
    suspend fun postCallHangup(callId: String) = runInIO {
        videoRemoteSource.hangUpCall(callId).coverResultVo2RequestState()
    }

    suspend fun postCallReject(sponsor: String): ApiResult<Any> = runInIO {
        videoRemoteSource.rejectCall(sponsor).coverResultVo2RequestState()
    }

    suspend fun requesetFrame(userId: String): ApiResult<UserInfoVo> = runInIO {
        videoRemoteSource.getUserInfo(userId).coverResultVo2RequestState()
    }

    /**
     * tagArray is handed to submitCallScore as a Gson JsonArray, so callers build the tag list
     * themselves.
     */
    suspend fun postCallEvaluate(callId: String, score: Int, tagArray: JsonArray) = runInIO {
        videoRemoteSource.submitCallScore(callId, score, tagArray).coverResultVo2RequestState()
    }

    suspend fun requestVideoLikeOrNot(albumId: Long, isLike: Boolean) = runInIO {
        videoRemoteSource.toggleAlbumLike(albumId, isLike).coverResultVo2RequestState()
    }

    suspend fun requestHomeVideoRecommend(page: Int): ApiResult<PageResponseVo<List<VideoDetailVo>>> =
        runInIO {
            videoRemoteSource.getVideoDetails(page).coverPageResultVo2RequestState()
        }

    override suspend fun requestUserVideoCallHistory(
        page: Int,
        size: Int
    ): ApiResult<PageResponseVo<List<VideoHistoryVo>>> = runInIO {
        videoRemoteSource.getVideoHistory(page, size).coverPageResultVo2RequestState()
    }

    override suspend fun requestUserMedias(
        userId: String,
        page: Int,
        size: Int,
        paramsExt: HashMap<String, Any>?
    ): ApiResult<PageResponseVo<List<VideoDetailVo>>> = runInIO {
        // This is the only request that passes extra parameters, paramsExt, into the page
        // conversion, and they may be null.
        videoRemoteSource.getUserVideos(userId, page, size).coverPageResultVo2RequestState(paramsExt)
    }

    suspend fun requestVideoWatchPv(albumId: Long) = runInIO {
        videoRemoteSource.getAlbumInfo(albumId).coverResultVo2RequestState()
    }

    /**
     * The arguments are forwarded by position, so userId becomes callId, h5Type becomes score, and
     * location becomes the tag array of postCallEvaluate.
     */
    override suspend fun uploadVideoInfo(userId: String, h5Type: Int, location: JsonArray) = postCallEvaluate(userId, h5Type, location)

    /**
     * userId is forwarded as the albumId of toggleAlbumLike, and isFollow as isLike.
     */
    override suspend fun requestVideoFollow(userId: Long, isFollow: Boolean) = requestVideoLikeOrNot(userId, isFollow)

    /**
     * sourceName is used as the page number of the recommendation feed.
     */
    override suspend fun requestRecommendVideos(sourceName: Int) = requestHomeVideoRecommend(sourceName)

    // The service's name for the watch report (VideoDetailViewModel.requestVideoWatchPv), not a delete.
    override suspend fun requestVideoDelete(id: Long): ApiResult<Any> = requestVideoWatchPv(id)

    /**
     * There is nothing to set up here, because the remote source is created lazily on first use.
     */
    override fun init(context: Context?) {
    }
}
