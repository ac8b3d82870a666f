package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.model.MainGameSate
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.ILiveService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRemoteSource
import com.module.live.model.LiveUserInfoVo
import app.log2.Logger

/**
 * Other modules reach this class through ARouter by this path as ILiveService, so the path must
 * match what callers navigate to.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {

    /**
     * One remote source per repository instance, shared by every request below.
     */
    private val remoteSource = LiveRemoteSource()

    /**
     * 用户信息
     * */
    private val userService: IUserService by lazy {
        // Resolved through ARouter on first access rather than at construction, so creating the
        // repository does not depend on the user module being loaded.
        ARouter.getInstance().navigation(IUserService::class.java)
    }

    /**
     * 关系模块
     * */
    private val friendShipService: IFriendShipService by lazy {
        ARouter.getInstance().navigation(IFriendShipService::class.java)
    }

    /**
     * 我的模块
     * */
    private val meService: IMeService by lazy {
        ARouter.getInstance().navigation(IMeService::class.java)
    }

    /**
     * Set the album background
     * 设置背景
     * */
    suspend fun addAlbumLiveBg(url: String): ApiResult<Any>? {
        return runInIO {
            val resultVo = remoteSource.addAlbumLiveBg(url)
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * 请求房间内用户信息
     * @param roomId 房间id
     * @param userId 用户id
     * */
    suspend fun requestLiveUserInfo(roomId: String, userId: String): ApiResult<LiveUserInfoVo>? {
        return runInIO {
            val resultVo = remoteSource.requestLiveUserInfo(
                roomId,
                userId
            )
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * Promote administrator
     * 提升管理员
     * @param roomId
     * @param userId
     */
    suspend fun addLiveManager(roomId: String, userId: String): ApiResult<Any>? {
        return runInIO {
            val resultVo = remoteSource.addLiveManager(roomId, userId)
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * Get a list of room members
     * 获取房间成员列表
     * */
    suspend fun requestLiveUserList(
        roomId: Long,
        page: Int
    ): ApiResult<PageResponseVo<List<LiveMemberVo>>>? {
        return runInIO {
            val resultVo = remoteSource.requestLiveUserList(
                roomId,
                page
            )
            // The paged converter is used because the result must keep the PageResponseVo wrapper
            // around the member list.
            coverPagedResultVo2RequestState(resultVo)
        }
    }

    /**
     * Dismiss administrator
     * 解除管理员
     * */
    suspend fun deleteLiveManager(roomId: String, userId: String): ApiResult<Any>? {
        return runInIO {
            val resultVo = remoteSource.deleteLiveManager(roomId, userId)
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * @param roomId 房间id
     * @param isLock open or close
     * @param micSeat  mic seat
     * */
    suspend fun requestLockSeat(
        roomId: Long,
        isLock: Boolean,
        micSeat: Int
    ): ApiResult<Any>? {
        return runInIO {
            val resultVo = remoteSource.requestLockSeat(
                roomId,
                isLock,
                micSeat
            )
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * 游戏的状态
     */
    suspend fun requestMainGameSate(): ApiResult<MainGameSate>? {
        return runInIO {
            val resultVo = remoteSource.requestMainGameSate()
            coverResultVo2RequestState(resultVo)
        }
    }

    //获取首页的房间列表数据
    suspend fun getHomeLiveRoom(
        page: Int,
        homeTagId: String? = null,
        tagId: String? = null,
        liveRoomId: String? = null
    ): ApiResult<PageResponseVo<List<LiveHomeVo>>>? {
        return runInIO {
            val resultVo =
                remoteSource.getHomeLiveRoom(page, homeTagId, tagId, liveRoomId)
            // Same paged conversion as the member list, so home rooms come back wrapped in
            // PageResponseVo.
            coverPagedResultVo2RequestState(resultVo)
        }.apply {
            // apply runs after runInIO returns, so this line is logged on every call, including
            // when the result is null or a failure.
            Logger.logInfo("getHomeLiveRoom----->")
        }
    }
}
