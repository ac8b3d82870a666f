package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILiveService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.module.live.model.LastLiveRoomSession
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveMemberVo

/**
 * ARouter registers this class under this path. Because it implements ILiveService, other modules
 * can look it up by that interface.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {
    /**
     * Looked up through ARouter on first access, not when the repository is created.
     */
    private val userService by lazy { ARouter.getInstance().navigation(IUserService::class.java) }

    suspend fun requestMicUserGiftValue(userIds: List<Long>, roomId: Long): ApiResult<List<MicUserGiftValueVo>> =
        runInIO { handleResult(remoteSource.requestMicUserGiftValue(userIds, roomId)) }

    suspend fun getLiveManagerList(roomId: String): ApiResult<List<LiveMemberVo>> =
        runInIO { handleResult(remoteSource.getLiveManagerList(roomId)) }

    suspend fun requestQueueInvite(userId: String): ApiResult<Any> =
        runInIO { handleResult(remoteSource.requestQueueInvite(userId)) }

    //获取首页语音房间列表
    suspend fun getHomeVoiceLiveRoom(page: Int, roomType: String?, tagId: String?): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        // Uses handlePagedResult rather than handleResult, so the rooms keep their PageResponseVo
        // wrapper.
        handlePagedResult(remoteSource.getHomeVoiceLiveRoom(page, roomType, tagId))
    }

    //禁麦
    suspend fun requestMuteUser(roomId: Long, isMute: Boolean, micSeat: Int): ApiResult<Any> = runInIO {
        handleResult(remoteSource.requestMuteUser(roomId, isMute, micSeat))
    }

    //禁麦位
    suspend fun requestMuteSeat(roomId: Long, isMuteSeat: Boolean, micSeat: Int): ApiResult<Any> = runInIO {
        handleResult(remoteSource.requestMuteSeat(roomId, isMuteSeat, micSeat))
    }

    //广告可用性接口
    override suspend fun requestLiveBanner(opOrder: Int): ApiResult<List<LiveListBannerVo>> = runInIO {
        // This is the only ILiveService override shown here. Callers holding the service land
        // here, and opOrder is passed unchanged to requestBannerActive.
        handleResult(remoteSource.requestBannerActive(opOrder))
    }

    suspend fun getLastLiveRoomSession(): ApiResult<LastLiveRoomSession> =
        runInIO { handleResult(remoteSource.getLastLiveRoomSession()) }

    suspend fun requestNotNecessary(roomId: String): ApiResult<LiveNecessaryVo> =
        runInIO { handleResult(remoteSource.requestNotNecessary(roomId)) }
}
