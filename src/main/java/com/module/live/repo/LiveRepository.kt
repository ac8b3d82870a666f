/*
 * Acts as the live module's data layer: it is registered with ARouter and implements ILiveService,
 * and nearly every method runs one LiveRemoteSource call inside runInIO or executeRequest. It then
 * turns the raw response into an ApiResult through one of several converters
 * (coverResultVo2RequestState, handleResult, toApiResult and their paged variants), and the paged
 * ones keep a PageResponseVo list in the result. A block of short aliases near the top forwards to
 * the full methods, so two names reach the same endpoint. User, friendship and "me" requests skip
 * the remote source and go to other modules' services, which ARouter resolves lazily on first use.
 * Every endpoint call shares the single remoteSource field, and no method stores results between
 * calls.
 */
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
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.MicUserGiftValueVo
import com.module.live.model.LastLiveRoomSession
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.RoomInfoVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.RegeneratePullVo
import com.module.live.model.StartTurntableVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.RainingRedPacketAward
import com.hoho.base.model.TicketBuyVo
import com.module.live.model.DailyAwards
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.MicUpVo
import com.hoho.base.model.AlbumCreateVo
import com.hoho.base.model.RequestRoomOpenVo
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.FirstRechargeVo
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveRechargeRecordVo
import android.content.Context

/**
 * Registers this class with ARouter under the given path so it can be looked up through the router
 * as the live service implementation.
 */
@Route(path = "/live/main/service")
class LiveRepository : BaseRepository(), ILiveService {

    /**
     * One remote source per repository instance; every endpoint call below, whether written as
     * remoteSource or getRemoteSource(), goes through this same object.
     */
    private val remoteSource = LiveRemoteSource()
    /**
     * Returns the remote source of the given repository, defaulting to this one, so
     * getRemoteSource() and getRemoteSource(this@LiveRepository) resolve to the same field.
     */
    private fun getRemoteSource(repository: LiveRepository = this) = repository.remoteSource
    /**
     * Interface entry point for banners: liveType becomes the opOrder argument of
     * requestLiveBanner, which calls the remote requestBannerActive endpoint and converts with
     * handleResult.
     */
    override suspend fun fetchLiveBanners(liveType: Int) = requestLiveBanner(liveType)
    /**
     * The stream id is passed unchanged as the roomId argument of requestLiveQuit, which runs
     * through executeRequest rather than runInIO.
     */
    override suspend fun fetchLiveStatus(streamId: String) = requestLiveQuit(streamId)
    /**
     * Each alias from here down to requestLastLiveRoomSession forwards its arguments unchanged to
     * a full request method below and adds no logic of its own.
     */
    suspend fun requestMainGameState() = requestMainGameSate()
    suspend fun regeneratePullStream(roomId: Long) = requestRegeneratePullStream(roomId)
    suspend fun queueInvite(userId: String) = requestQueueInvite(userId)
    suspend fun requestLiveManagerList(roomId: String) = getLiveManagerList(roomId)
    suspend fun requestLiveManagerListV1(roomId: String) = getLiveManagerListV1(roomId)
    /**
     * Two-step chain: this alias calls requestLiveUpdateAnnouncement, which in turn calls the
     * remote source's requestLiveAnnouncement with the same room id and text.
     */
    suspend fun requestLiveAnnouncement(roomId: String, notification: String) = requestLiveUpdateAnnouncement(roomId, notification)
    suspend fun requestLiveRoomTag() = getLiveRoomTag()
    /**
     * Keeps the same null defaults as getHomeLiveRoom, so filters the caller omits reach the
     * remote call as null.
     */
    suspend fun requestHomeLiveRoom(page: Int, homeTagId: String? = null, tagId: String? = null, liveRoomId: String? = null) = getHomeLiveRoom(page, homeTagId, tagId, liveRoomId)
    /**
     * Block or unblock goes to the me module's service, not to the live remote source; the first
     * use of meService triggers its ARouter lookup.
     */
    suspend fun requestRelationBlack(relationUserId: String, black: Boolean) = meService.requestFollowBlack(relationUserId, black)
    suspend fun requestLastLiveRoomSession() = getLastLiveRoomSession()

    /**
     * 用户信息
     * */
    private val userService: IUserService by lazy {
        // Resolved once on first access; by lazy uses synchronized initialization by default, so
        // concurrent first calls share a single router lookup.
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
        // Runs the remote call inside runInIO and converts the raw response with
        // coverResultVo2RequestState; the methods that follow use this same two-step pattern
        // unless noted.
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
        // Counterpart of deleteLiveManager below; both take room and user ids as strings, while
        // the seat methods take a Long room id.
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
            // Member lists come back paged, so the paged converter is used to keep the
            // PageResponseVo wrapper in the result type.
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
            coverPagedResultVo2RequestState(resultVo)
        }.apply {
            Logger.logInfo("getHomeLiveRoom----->")
        }
    }

    /**
     * Unlike the methods above, this group converts with handleResult and declares a non-null
     * ApiResult, so callers need no null check on the returned wrapper.
     */
    suspend fun requestMicUserGiftValue(userIds: List<Long>, roomId: Long): ApiResult<List<MicUserGiftValueVo>> =
        runInIO { handleResult(remoteSource.requestMicUserGiftValue(userIds, roomId)) }

    /**
     * Paired with getLiveManagerListV1 below, which calls a different remote endpoint and converts
     * with coverResultVo2RequestState; each is reached through its own requestLiveManagerList
     * alias.
     */
    suspend fun getLiveManagerList(roomId: String): ApiResult<List<LiveMemberVo>> =
        runInIO { handleResult(remoteSource.getLiveManagerList(roomId)) }

    suspend fun requestQueueInvite(userId: String): ApiResult<Any> =
        runInIO { handleResult(remoteSource.requestQueueInvite(userId)) }

    //获取首页语音房间列表
    suspend fun getHomeVoiceLiveRoom(page: Int, roomType: String?, tagId: String?): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        // The voice-room list is paged, so handlePagedResult replaces handleResult; roomType and
        // tagId may be null and are forwarded as given.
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
        handleResult(remoteSource.requestBannerActive(opOrder))
    }

    suspend fun getLastLiveRoomSession(): ApiResult<LastLiveRoomSession> =
        runInIO { handleResult(remoteSource.getLastLiveRoomSession()) }

    suspend fun requestNotNecessary(roomId: String): ApiResult<LiveNecessaryVo> =
        runInIO { handleResult(remoteSource.requestNotNecessary(roomId)) }

    /**
     * The return type is left to inference from the converter, unlike its explicitly typed
     * neighbours.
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

    /**
     * type and userId are forwarded in that order to the remote getLiveRoomRank endpoint.
     */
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

    suspend fun requestRemoveSeat(roomId: Long, micSeat: Int): ApiResult<Any?> =
        runInIO { coverResultVo2RequestState(getRemoteSource().requestRemoveSeat(roomId, micSeat)) }

    suspend fun getLiveRoomTheme(): ApiResult<LiveRoomThemeVo?> {
        return runInIO { coverResultVo2RequestState(getRemoteSource().getLiveRoomTheme()) }
    }

    /**
     * playSettingId comes before roomId, matching the order of the remote call's parameters.
     */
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
     * Called directly without runInIO, so it runs in the caller's coroutine context apart from
     * whatever the friendship service's followUser does itself.
     */
    suspend fun followUser(key: String, refresh: Boolean) =
        friendShipService.followUser(key, refresh)

    /**
     * This group converts with the toApiResult extension instead of handleResult or
     * coverResultVo2RequestState; its paged endpoints use toPagedResult.
     */
    suspend fun getLiveTag(type: Int): ApiResult<List<AppraisalTag>> = runInIO {
        remoteSource.getLiveTag(type).toApiResult()
    }

    /**
     * 系统关播房间
     * @param roomId 房间id
     */
    suspend fun requestSystemCloseLive(roomId: Long): ApiResult<LiveCloseVo> = runInIO {
        // System close and requestCloseLive below call separate remote endpoints and use different
        // converters, toApiResult here and handleResult there.
        remoteSource.requestSystemCloseLive(roomId).toApiResult()
    }

    /**
     * 获取直播间关注列表
     * @param page 页码
     */
    suspend fun getMainLiveFollow(page: Int): ApiResult<PageResponseVo<List<LiveHomeVo>>> = runInIO {
        // The follow list is paged, so toPagedResult keeps the page wrapper in the result.
        remoteSource.getMainLiveFollow(page).toPagedResult()
    }

    /**
     * 请求上麦
     * @param roomId 房间id
     * @param micSeat 麦位
     */
    suspend fun requestTakeSeat(roomId: Long, micSeat: Int): ApiResult<MicUpVo> = runInIO {
        remoteSource.requestTakeSeat(roomId, micSeat).toApiResult()
    }

    /**
     * 门票任务
     * @param roomId 房间id
     */
    suspend fun requestTicket(roomId: Long): ApiResult<TicketBuyVo> = runInIO {
        remoteSource.requestTicket(roomId).toApiResult()
    }


    //region 历史回放================================

    /**
     * 请求历史回放直播列表
     * @param page Int 页码
     * @return [ApiResult]<[PageResponseVo]<List<[LiveOfflineVo]>>>
     */
    suspend fun getOfflineLive(page: Int): ApiResult<PageResponseVo<List<LiveOfflineVo>>> = runInIO {
        remoteSource.getOfflineLive(page).toPagedResult()
    }

    //endregion

    //region 门票任务================================

    /**
     * 分页获取门票列表
     * @param roomId 房间id
     * @param page 页码
     * @return [ApiResult]<[PageResponseVo]<List<[LiveTicketVo]>>>
     */
    suspend fun requestTicketPage(roomId: Long, page: Int): ApiResult<PageResponseVo<List<LiveTicketVo>>> = runInIO {
        remoteSource.requestTicketPage(roomId, page).toPagedResult()
    }

    //endregion

    //region 红包奖励================================

    /**
     * 获取红包奖励
     * @param redPacketId 红包id
     */
    suspend fun getRainingRedPacketAward(redPacketId: Long): ApiResult<RainingRedPacketAward> = runInIO {
        // The red packet id alone selects which award to fetch; no room id is sent.
        remoteSource.getRainingRedPacketAward(redPacketId).toApiResult()
    }

    /**
     * 获取每日奖励
     * @return [ApiResult]<[DailyAwards]>
     */
    suspend fun requestTurnDayTotalAct(): ApiResult<DailyAwards> = runInIO {
        // Calls requestTurnDayTotalAct on the remote source, a different endpoint from the one
        // requestDayTotalAct below uses.
        remoteSource.requestTurnDayTotalAct().toApiResult()
    }

    //endregion

    suspend fun requestUserInfo(key: String, refresh: Boolean) =
        userService.requestUserInfoByKey(key, refresh)

    /**
     * toMutableList copies items into a new list before the remote call, so the object passed on
     * is never the caller's own list.
     */
    suspend fun requestAlbum(type: Int, userId: String, items: List<AlbumCreateVo>) = runInIO {
        remoteSource.requestAlbum(type, userId, items.toMutableList()).coverResultVo2RequestState()
    }

    suspend fun requestAlbumDelete(albumId: Long) = runInIO {
        remoteSource.requestAlbumDelete(albumId).coverResultVo2RequestState()
    }

    /**
     * Wrapped in runInIO, unlike requestUserInfo above; the fixed value 10 is passed as the type
     * argument of the user service call.
     */
    suspend fun requestUserInfoV2(userId: String) = runInIO {
        userService.requestUserInfoWithType(userId, 10)
    }

    suspend fun requestTurntableSetting() = runInIO {
        remoteSource.requestTurntableSetting().coverResultVo2RequestState()
    }

    /**
     * The whole RequestRoomOpenVo is forwarded as one argument; nothing in it is checked or
     * changed here.
     */
    suspend fun postLiveOpen(data: RequestRoomOpenVo) = runInIO {
        remoteSource.postLiveOpen(data).coverResultVo2RequestState()
    }

    /**
     * 禁麦/开麦
     */
    suspend fun postLiveMute(mute: Boolean, roomId: String, userId: String) = runInIO {
        // The mute flag and both ids are forwarded unchanged; postLiveKickOut below has the same
        // flag-plus-ids shape with the kick flag.
        remoteSource.postMute(mute, roomId, userId).coverResultVo2RequestState()
    }

    /**
     * 踢出/取消踢出
     */
    suspend fun postLiveKickOut(kick: Boolean, roomId: String, userId: String) = runInIO {
        remoteSource.postKick(kick, roomId, userId).coverResultVo2RequestState()
    }

    /**
     * Both sticker fields are nullable and forwarded as given; the repository fills in no
     * defaults.
     */
    suspend fun requestUpdateStickerInfo(
        roomId: Long,
        stickerUrl: String?,
        stickerContent: String?
    ) = runInIO {
        remoteSource.requestUpdateStickerInfo(roomId, stickerUrl, stickerContent)
            .coverResultVo2RequestState()
    }

    /**
     * background may be null and is forwarded as is together with the room id.
     */
    suspend fun requestUpdateThemeInfo(
        roomId: Long,
        background: String?,
    ) = runInIO {
        remoteSource.requestUpdateThemeInfo(roomId, background).coverResultVo2RequestState()
    }

  /**
   * From here to requestFirstRecharge the converter is called as an extension (handleResult or
   * handlePagedResult), and several of these declare a nullable payload type.
   */
  suspend fun requestAlbumPage(type: Int): ApiResult<PageResponseVo<List<AlbumVo>>> {
    return runInIO {
      remoteSource.requestAlbumPage(type).handlePagedResult()
    }
  }

  suspend fun requestAuthority(): ApiResult<LiveAuthorityVo?> {
    return runInIO {
      remoteSource.requestAuthority().handleResult()
    }
  }

  suspend fun requestAwardRecordPage(page: Int): ApiResult<PageResponseVo<List<LiveRechargeRecordVo>>> {
    return runInIO {
      remoteSource.requestAwardRecordPage(page).handlePagedResult()
    }
  }

  /**
   * banType is forwarded with roomId and page, and the result uses the same paged LiveMemberVo
   * type as the room member list.
   */
  suspend fun requestBannedList(
      roomId: String,
      page: Int,
      banType: Int
  ): ApiResult<PageResponseVo<List<LiveMemberVo>>> {
    return runInIO {
      remoteSource.requestBannedList(roomId, page, banType).handlePagedResult()
    }
  }

  /**
   * Same remote endpoint as requestLiveBanner above, but here the list inside the result may be
   * null.
   */
  suspend fun requestBannerActive(opOrder: Int): ApiResult<List<LiveListBannerVo>?> {
    return runInIO {
      remoteSource.requestBannerActive(opOrder).handleResult()
    }
  }

  suspend fun requestCloseLive(roomId: Long): ApiResult<LiveCloseVo?> {
    return runInIO {
      remoteSource.requestCloseLive(roomId).handleResult()
    }
  }

  suspend fun requestCloseTurntable(roomId: Long): ApiResult<Any?> {
    return runInIO {
      remoteSource.requestCloseTurntable(roomId).handleResult()
    }
  }

  suspend fun requestDayTotalAct(): ApiResult<LiveDailyTotalActVo?> {
    return runInIO {
      remoteSource.requestDayTotalAct().handleResult()
    }
  }

  suspend fun requestFirstRecharge(): ApiResult<List<FirstRechargeVo>?> {
    return runInIO {
      remoteSource.requestFirstRecharge().handleResult()
    }
  }

    /**
     * Uses executeRequest instead of runInIO; the requests down to requestIntroduction share this
     * wrapper, and this override is what fetchLiveStatus reaches.
     */
    override suspend fun requestLiveQuit(roomId: String): ApiResult<Any> {
        return executeRequest { remoteSource.requestLiveQuit(roomId).coverResultVo2RequestState() }
    }

    /**
     * 直播间内查看坐席金额配置
     */
    suspend fun requestGiftValueConfig(isOpenGift: Boolean,roomId:Long) = executeRequest { remoteSource.requestGiftValueConfig(isOpenGift,roomId).coverResultVo2RequestState() }

    /**
     * 直播间首充礼包权益领取
     */
    suspend fun requestFirstRechargeReceive() = executeRequest { remoteSource.requestFirstRechargeReceive().coverResultVo2RequestState() }

    /**
     * 获取首页标签
     */
    suspend fun requestHomeTag(roomType:Long?) = executeRequest { remoteSource.requestHomeTag(roomType).coverResultVo2RequestState() }

    /**
     * 直播间
     */
    suspend fun requestLiveContinue(roomId:String) = executeRequest { remoteSource.requestLiveContinue(roomId).coverResultVo2RequestState() }

    suspend fun requestLiveEnd(roomId:Long) = executeRequest { remoteSource.requestLiveEnd(roomId).coverResultVo2RequestState() }

    /**
     * The gift list is paged, so it uses the paged converter while its neighbours in this group
     * use the plain one.
     */
    suspend fun requestLiveGift(roomId: Long, page: Int) = executeRequest { remoteSource.requestLiveGift(roomId, page).coverPagedResultVo2RequestState() }

    /**
     * sort is sent as a plain string; no allowed values are checked here.
     */
    suspend fun requestLiveGameList(sort: String) = executeRequest { remoteSource.requestLiveGameList(sort).coverResultVo2RequestState() }

    suspend fun requestLinkMic(roomId:String) = executeRequest { remoteSource.requestLinkMic(roomId).coverResultVo2RequestState() }

    suspend fun requestIntroduction() = executeRequest { remoteSource.requestIntroduction().coverResultVo2RequestState() }

    /**
     * Left empty: the repository uses no Context, and its other services are resolved lazily on
     * first use instead.
     */
    override fun init(context: Context?) {}

    /**
     * password and sessionId are optional and passed straight through;
     * getRemoteSource(this@LiveRepository) returns the same remoteSource field used elsewhere.
     */
    suspend fun requestLiveInfo(
        roomId: Long,
        password: String?,
        sessionId: Long?
    ) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveInfo(roomId, password, sessionId)
                .coverResultVo2RequestState()
        }

    suspend fun requestLivePause(roomId: String) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLivePause(roomId)
                .coverResultVo2RequestState()
        }

    /**
     * The remote resume call takes no arguments, unlike requestLivePause above, which needs a room
     * id.
     */
    suspend fun requestLiveResume() =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveResume().coverResultVo2RequestState()
        }

    suspend fun requestLiveRoomNotification(roomId: Long) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveRoomNotification(roomId)
                .coverResultVo2RequestState()
        }

    suspend fun requestLiveStat(roomId: Long) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveStat(roomId)
                .coverResultVo2RequestState()
        }

    /**
     * Target of the requestLiveAnnouncement alias; the notification text is sent unchanged to the
     * remote requestLiveAnnouncement.
     */
    suspend fun requestLiveUpdateAnnouncement(roomId: String, notification: String) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveAnnouncement(roomId, notification)
                .coverResultVo2RequestState()
        }

    /**
     * All eight arguments are forwarded in their declared order, so any parameter added or
     * reordered here has to match the remote call's order; nullable ones pass through as null.
     */
    suspend fun requestLiveUpdateInfo(
        roomId: String,
        cover: String?,
        title: String?,
        tagId: Int,
        roomType: Int,
        roomPassword: String?,
        isLock: Boolean,
        albumId: Long?
    ) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveUpdateInfo(
                roomId,
                cover,
                title,
                tagId,
                roomType,
                roomPassword,
                isLock,
                albumId
            ).coverResultVo2RequestState()
        }

    /**
     * The mic flag is forwarded with the room id, and the return type is inferred from the
     * converter.
     */
    suspend fun requestLiveUpdateMic(roomId: String, mic: Boolean) =
        runInIO {
            getRemoteSource(this@LiveRepository).requestLiveUpdateMic(roomId, mic)
                .coverResultVo2RequestState()
        }
}
