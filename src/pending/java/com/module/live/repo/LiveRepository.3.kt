package com.module.live.repo

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.service.ILiveService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.RegeneratePullVo
import com.module.live.model.StartTurntableVo

// This file is part 3 of 8 of the LiveRepository class. This part holds the live room requests:
// managers, recharge rules, hot rank, pull streams, room info, tags, themes, seats and turntables.
// Members used here, declared in other parts:
//   private fun getMeService(): IMeService
//   private fun getRemoteSource(): LiveRemoteSource
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {
    /**
     * Resolved through ARouter on first access rather than at construction, so the router must be
     * set up before this property is read.
     */
    private val userService by lazy {
        ARouter.getInstance().navigation(IUserService::class.java)
    }

    /**
     * Takes the room id as a String, while the other room calls here take a Long; it is passed on
     * without conversion.
     */
    suspend fun getLiveManagerListV1(roomId: String) =
        runInIO {
            coverResultVo2RequestState(
                getRemoteSource().getLiveManagerListV1(
                    roomId
                )
            )
        }

    suspend fun requestRechargeRule(): ApiResult<LiveRechargeRuleVo> =
        runInIO { coverResultVo2RequestState(getRemoteSource().requestRechargeRule()) }

    suspend fun getLiveRoomHotRank(type: Int, userId: Long) =
        runInIO {
            coverResultVo2RequestState(
                getRemoteSource().getLiveRoomRank(type, userId)
            )
        }

    suspend fun requestRegeneratePullStream(roomId: Long): ApiResult<RegeneratePullVo> =
        runInIO { coverResultVo2RequestState(getRemoteSource().requestRegeneratePullStream(roomId)) }

    suspend fun requestLiveRoomInfo(roomId: Long): ApiResult<RoomInfoVo> =
        runInIO { coverResultVo2RequestState(getRemoteSource().requestLiveRoomInfo(roomId)) }

    suspend fun getLiveRoomTag(): ApiResult<List<LiveRoomLiveStreamTypeVo>?> =
        runInIO { coverResultVo2RequestState(getRemoteSource().getLiveRoomTag()) }

    /**
     * The seat index is passed on as given; no range check is made here.
     */
    suspend fun requestRemoveSeat(roomId: Long, micSeat: Int): ApiResult<Any?> =
        runInIO { coverResultVo2RequestState(getRemoteSource().requestRemoveSeat(roomId, micSeat)) }

    suspend fun getLiveRoomTheme(): ApiResult<LiveRoomThemeVo?> {
        return runInIO { coverResultVo2RequestState(getRemoteSource().getLiveRoomTheme()) }
    }

    suspend fun requestStartTurntable(
        playSettingId: Long,
        roomId: Long
    ): ApiResult<StartTurntableVo?> {
        return runInIO {
            coverResultVo2RequestState(
                getRemoteSource().requestStartTurntable(
                    playSettingId,
                    roomId
                )
            )
        }
    }

    /**
     * Unlike the other calls here, this one is not wrapped in runInIO or
     * coverResultVo2RequestState. It hands off to the me service and returns that service's
     * nullable result unchanged, so thread choice and result mapping are left to it.
     */
    override suspend fun followUser(userId: String, isLiked: Boolean): ApiResult<FollowBlackVo?>? {
        return getMeService().followUser(userId, isLiked)
    }


}
