package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.ILiveService
import com.hoho.net.ApiResult
import com.module.live.model.LiveRemoteSource

/**
 * ARouter registers this class under this path, so callers can look it up as an ILiveService by
 * the path string without importing the live module.
 */
@Route(path = "/live/main/service")
class LiveRepository () : BaseRepository(),ILiveService{

    /**
     * The remote source is built on the first request, not when the router creates the repository.
     */
    private val userService by lazy { LiveRemoteSource() }

    override suspend fun requestLiveQuit(roomId: String): ApiResult<Any> {
        return executeRequest { userService.requestLiveQuit(roomId).coverResultVo2RequestState() }
    }

    /**
     * 直播间内查看坐席金额配置
     */
    suspend fun requestGiftValueConfig(isOpenGift: Boolean,roomId:Long) = executeRequest { userService.requestGiftValueConfig(isOpenGift,roomId).coverResultVo2RequestState() }

    /**
     * 直播间首充礼包权益领取
     */
    suspend fun requestFirstRechargeReceive() = executeRequest { userService.requestFirstRechargeReceive().coverResultVo2RequestState() }

    /**
     * 获取首页标签
     */
    suspend fun requestHomeTag(roomType:Long?) = executeRequest { userService.requestHomeTag(roomType).coverResultVo2RequestState() }


    /**
     * 直播间
     */
    suspend fun requestLiveContinue(roomId:String) = executeRequest { userService.requestLiveContinue(roomId).coverResultVo2RequestState() }
    /**
     * Room ids are Long here but String for continue, quit and link-mic calls.
     */
    suspend fun requestLiveEnd(roomId:Long) = executeRequest { userService.requestLiveEnd(roomId).coverResultVo2RequestState() }
    /**
     * The gift list is paged, so it uses the paged conversion; every other call here uses the
     * plain one.
     */
    suspend fun requestLiveGift(roomId: Long, page: Int) = executeRequest { userService.requestLiveGift(roomId, page).coverPagedResultVo2RequestState() }
    suspend fun requestLiveGameList(sort: String) = executeRequest { userService.requestLiveGameList(sort).coverResultVo2RequestState() }
    suspend fun requestLinkMic(roomId:String) = executeRequest { userService.requestLinkMic(roomId).coverResultVo2RequestState() }
    suspend fun requestIntroduction() = executeRequest { userService.requestIntroduction().coverResultVo2RequestState() }
}
