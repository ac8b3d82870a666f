/*
 * Declares the client-side HTTP contract for the live-room feature as Retrofit suspend functions:
 * entering and running a room, room info and listings, members, admins and mutes, PK, tickets, red
 * packets, the turntable, recharge activities, seats and the link queue, and albums. Retrofit
 * builds the implementation at runtime, and each call suspends until the response is deserialized
 * into a `ResultVo` wrapper, or into `PagedResultVo` for page-based lists. Every path starts with
 * "/", so Retrofit resolves it from the host root of the base URL and drops any path segment the
 * base URL carries. Write calls mostly take a `JsonObject` that the caller builds, so field names
 * and required keys are not checked at this layer. No call depends on state kept here; any order
 * between calls, such as opening a room before pausing or closing it, is left to callers and the
 * server.
 */
package app.channel

import com.google.gson.JsonObject
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.CountriesCategoryVo
import com.hoho.base.model.FirstRechargeVo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LinkQueueListVo
import com.hoho.base.model.LiveCloseVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomLiveStreamTypeVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.LiveRoomRedPacketVo
import com.hoho.base.model.LiveRoomThemeVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.MicUserGiftValueVo
import com.hoho.base.model.RainingRedPacketAward
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TicketBuyVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.module.live.model.CharitableRecordVo
import com.module.live.model.DailyAwards
import com.module.live.model.LastLiveRoomSession
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveDailyTotalActVo
import com.module.live.model.LiveGameVo
import com.module.live.model.LiveGiftListVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveIntroductionVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveNotificationVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveRechargeRecordVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRecommendVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveRoomInviteUserVo
import com.module.live.model.LiveTicketVo
import com.module.live.model.LiveUserInfoVo
import com.module.live.model.MicUpVo
import com.module.live.model.OpenRoom
import com.module.live.model.PkInfoVo
import com.module.live.model.PkInviteVo
import com.module.live.model.PkRankVo
import com.module.live.model.PkRecommendVo
import com.module.live.model.PkRecordVo
import com.module.live.model.PkSearchVo
import com.module.live.model.PkSettingVo
import com.module.live.model.RedPacketGrabListVo
import com.module.live.model.RedPacketGrabVo
import com.module.live.model.RedPacketListVo
import com.module.live.model.RedPacketStatVo
import com.module.live.model.RegeneratePullVo
import com.module.live.model.StartTurntableVo
import com.module.live.model.TurntableSettingVo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveRoomApi {
    // --- 房间播放/推流/生命周期与进出房 ---
    /** 进入直播间 */
    @GET("/hoho-api-app/live_room/enter")
    suspend fun enterLiveRoom(
        @Query("roomId") roomId: Long,
        @Query("password") password: String?,
        @Query("sessionId") sessionId: Long?
    ): ResultVo<LiveInfoVo>

    /** 重新获取拉流地址 */
    @GET("/hoho-api-app/live_room/regenerate_pull_stream_url")
    suspend fun regeneratePullStreamUrl(@Query("roomId") roomId: Long): ResultVo<RegeneratePullVo>

    @GET("/hoho-api-app/live_room/{roomId}")
    suspend fun getRoomInfo(@Path("roomId") roomId: Long): ResultVo<RoomInfoVo>

    /** 开启直播间 */
    @POST("/hoho-api-app/live_room/open")
    suspend fun openLiveRoom(@Body body: RequestBody): ResultVo<OpenRoom>

    /** 暂停直播 */
    @POST("/hoho-api-app/live_room/pause/{roomId}")
    suspend fun pauseLiveRoom(@Path("roomId") roomId: String): ResultVo<Any>

    /** 继续直播 */
    @POST("/hoho-api-app/live_room/resume")
    suspend fun resumeLiveRoom(): ResultVo<OpenRoom>

    /** 关闭直播间 */
    @POST("/hoho-api-app/live_room/close/{roomId}")
    suspend fun closeLiveRoom(@Path("roomId") roomId: String): ResultVo<LiveCloseVo>

    /**
     * Uses the same endpoint as `closeLiveRoom` and adds only the `systemClose` query flag. For
     * example, `("88", true)` posts to `/hoho-api-app/live_room/close/88?systemClose=true`, while
     * `closeLiveRoom("88")` sends no flag, which leaves its value to the server. Both calls return
     * the same `LiveCloseVo` result type, so callers can handle either response the same way.
     */
    @POST("/hoho-api-app/live_room/close/{roomId}")
    suspend fun closeLiveRoomWithFlag(
        @Path("roomId") roomId: String,
        @Query("systemClose") systemClose: Boolean
    ): ResultVo<LiveCloseVo>

    /** 获取上次的直播间 */
    @GET("/hoho-api-app/live_room/last")
    suspend fun getLastLiveRoom(): ResultVo<LastLiveRoomSession>

    /**
     * Takes the room id in the path and returns an untyped `Any` payload, so the caller can only
     * inspect the wrapper's status. In contrast, `resumeLiveRoom` sends no id and returns
     * `OpenRoom`, so the two calls cannot stand in for each other.
     */
    @POST("/hoho-api-app/live_room/continue/{roomId}")
    suspend fun continueLiveRoom(@Path("roomId") roomId: String): ResultVo<Any>

    /** 退出直播间 */
    @GET("/hoho-api-app/live_room/quit")
    suspend fun quitLiveRoom(@Query("roomId") roomId: String): ResultVo<Any>

    // --- 直播间信息/配置/状态/公告 ---
    /** 直播间状态 */
    @GET("/hoho-api-app/live_room/stat/{roomId}")
    suspend fun getLiveRoomStat(@Path("roomId") roomId: Long): ResultVo<LiveInfoVo>

    /** 直播间用户 */
    @GET("/hoho-api-app/live_room/user_info")
    suspend fun getLiveUserInfo(
        @Query("roomId") roomId: String,
        @Query("userId") userId: String
    ): ResultVo<LiveUserInfoVo>

    /** 直播间非必要信息 */
    @GET("/hoho-api-app/live_room/not_necessary")
    suspend fun getLiveNecessary(@Query("roomId") roomId: String): ResultVo<LiveNecessaryVo>

    /** 直播间通知 */
    @GET("/hoho-api-app/live_room/notification")
    suspend fun getLiveNotification(@Query("roomId") roomId: Long): ResultVo<LiveNotificationVo>

    /** 更新直播间配置 */
    @PUT("/hoho-api-app/live_room/config")
    suspend fun updateLiveRoomConfig(@Body body: JsonObject): ResultVo<Any>

    /** 设置直播间信息 */
    @PATCH("/hoho-api-app/live_room")
    suspend fun updateLiveRoom(@Body body: JsonObject): ResultVo<Any>

    /** 直播间推荐 */
    @GET("/hoho-api-app/live_room/recommend")
    suspend fun getLiveRecommend(@Query("roomId") roomId: String): ResultVo<MutableList<LiveRecommendVo>>

    // --- 直播间主页/列表/关注/排行榜 ---
    /** 首页直播间 */
    @GET("/hoho-api-app/live_room/home")
    suspend fun getHomeLiveRoom(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
        @Query("homeTagId") homeTagId: String? = null,
        @Query("tagId") tagId: String? = null,
        @Query("liveRoomId") liveRoomId: String? = null,
        @Query("roomType") roomType: String? = null,
        @Query("country") country: String? = null,
        @Query("recommendCountry") recommendCountry: String? = null
    ): PagedResultVo<MutableList<LiveHomeVo>>

    /** 关注页直播间 */
    @GET("/hoho-api-app/live_room/follow_page")
    suspend fun getFollowLivePage(@Query("page") page: Int): PagedResultVo<MutableList<LiveHomeVo>>

    /**
     * Pages with the key `pageSize` instead of the `size` used by the other paged calls, and its
     * default is 50 rather than 20. `getOfflineLive(2)` therefore sends `?page=2&pageSize=50`.
     * Renaming the parameter to match the other calls would change the query key the server
     * receives.
     */
    @GET("/hoho-api-app/live_room/follow_offline_page")
    suspend fun getOfflineLive(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 50
    ): PagedResultVo<MutableList<LiveOfflineVo>>

    /** 榜单 */
    @GET("/hoho-api-app/live_room/rank")
    suspend fun getLiveRoomRank(
        @Query("type") type: Int,
        @Query("userId") userId: Long
    ): ResultVo<LiveRoomRankVo>

    /** 直播间主题 */
    @GET("/hoho-api-app/live_room/theme")
    suspend fun getLiveRoomTheme(): ResultVo<LiveRoomThemeVo>

    /** 批量获取直播间用户 */
    @GET("/hoho-api-app/live_room/user/batch")
    suspend fun getLiveRoomUsersBatch(
        @Query("userIds") userIds: List<Long>,
        @Query("roomId") roomId: Long
    ): ResultVo<MutableList<MicUserGiftValueVo>>

    /** 首页标签 */
    @GET("/hoho-api-app/tag/home")
    suspend fun requestTagHome(@Query("roomType") roomType: Long? = null): ResultVo<MutableList<HomeTagVo>>

    /** 直播标签 */
    @GET("/hoho-api-app/tag/live")
    suspend fun getLiveTags(@Query("type") type: Int): ResultVo<MutableList<AppraisalTag>>

    /** 国家分组 */
    @GET("/hoho-api-app/dictionary/country/group")
    suspend fun getCountryGroups(): PagedResultVo<List<CountriesCategoryVo>>

    // --- 横幅 ---
    /** 活动横幅 */
    @GET("/hoho-api-app/banner/active")
    suspend fun getActiveBanners(@Query("opOrder") opOrder: Int): ResultVo<MutableList<LiveListBannerVo>>

    // --- 游戏 ---
    /** 游戏列表 */
    @GET("/hoho-api-app/game_setting/list")
    suspend fun getGameSettingList(@Query("sort") sort: String): ResultVo<MutableList<LiveGameVo>>

    // --- 管理员用户与禁言 ---
    /** 赠送礼物列表 */
    @GET("/hoho-api-app/present/live_room/session/page")
    suspend fun requestLiveGift(
        @Query("liveRoomId") liveRoomId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveGiftListVo>>

    /** 直播间用户列表 */
    @GET("/hoho-api-app/live_room/user")
    suspend fun requestLiveUserList(
        @Query("liveRoomId") liveRoomId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveMemberVo>>

    /** 管理员列表 */
    @GET("/hoho-api-app/live_room/admin")
    suspend fun getLiveRoomAdmins(@Query("roomId") roomId: String): ResultVo<MutableList<LiveMemberVo>>

    /** 获取房间当前黑名单 */
    @GET("/hoho-api-app/live_room/blacklist")
    suspend fun getBannedList(
        @Query("roomId") roomId: String,
        @Query("page") page: Int,
        @Query("banType") banType: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveMemberVo>>

    /** 获取房间内邀请用户列表 */
    @GET("/hoho-api-app/live_room/invite_page")
    suspend fun requestInvitePage(
        @Query("roomId") roomId: Long,
        @Query("relationType") relationType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveRoomInviteUserVo>>

    /** 直播间邀请用户 */
    @POST("/hoho-api-app/live_room/invite")
    suspend fun inviteLiveUser(@Body body: JsonObject): ResultVo<String>

    /** 踢出用户 */
    @POST("/hoho-api-app/live_room/kick")
    suspend fun kickLiveUser(@Body body: JsonObject): ResultVo<String>

    /** 禁言 */
    @POST("/hoho-api-app/live_room/mute")
    suspend fun muteLiveRoomUser(@Body body: JsonObject): ResultVo<String>

    // --- 管理员 ---
    /** 添加管理员 */
    @POST("/hoho-api-app/live_room/admin")
    suspend fun addLiveRoomAdmin(@Body body: JsonObject): ResultVo<Any>

    @HTTP(method = "DELETE", path = "/hoho-api-app/live_room/admin", hasBody = true)
    suspend fun removeLiveRoomAdmin(@Body body: JsonObject): ResultVo<Any>

    /**
     * Hits the `/admin/v1` variant and decodes a single `LiveRoomAdminListVo` object.
     * `getLiveRoomAdmins` uses the plain `/admin` path and decodes a bare
     * `MutableList<LiveMemberVo>` instead, so the two responses are not interchangeable even
     * though both take the same `roomId` query.
     */
    @GET("/hoho-api-app/live_room/admin/v1")
    suspend fun getLiveRoomAdminList(@Query("roomId") roomId: String): ResultVo<LiveRoomAdminListVo>

    /** 连麦队列 */
    @GET("/hoho-api-app/live_room/seat/queue")
    suspend fun getLinkQueue(@Query("roomId") roomId: String): ResultVo<List<LinkQueueListVo>>

    /**
     * Posts to an album path instead of a `live_room` path, and the caller builds the whole body.
     * The result is typed `Any`, so success can only be judged from the `ResultVo` wrapper.
     */
    @POST("/hoho-api-app/album/live_room_background")
    suspend fun setLiveRoomBackground(@Body body: JsonObject): ResultVo<Any>

    /** 批量获取用户 */
    @GET("/hoho-api-app/user/multi")
    suspend fun getUsersMulti(@Query("userIds") userIds: List<String>): ResultVo<List<LinkQueueListVo>>

    /** 私密直播介绍 */
    @GET("/hoho-api-app/live_room/private_live/introduction")
    suspend fun getPrivateLiveIntroduction(): ResultVo<LiveIntroductionVo>

    // --- PK ---
    /** 发起 PK */
    @POST("/hoho-api-app/pk/record")
    suspend fun createPkRecord(@Body body: JsonObject): ResultVo<PkInfoVo>

    /** 关闭 PK */
    @POST("/hoho-api-app/pk/record/close")
    suspend fun closePkRecord(): ResultVo<Any>

    /** PK 推荐 */
    @GET("/hoho-api-app/pk/recommend_list")
    suspend fun getPkRecommendList(): ResultVo<MutableList<PkRecommendVo>>

    /** 邀请 PK */
    @POST("/hoho-api-app/pk/invite")
    suspend fun invitePk(@Body body: JsonObject): ResultVo<PkInviteVo>

    /** 接受邀请 */
    @POST("/hoho-api-app/pk/accept")
    suspend fun acceptPk(@Body body: JsonObject): ResultVo<Any>

    /** 搜索 */
    @GET("/hoho-api-app/pk/search")
    suspend fun searchPk(@Query("q") q: String): ResultVo<MutableList<PkSearchVo>>

    /** PK 黑名单 */
    @POST("/hoho-api-app/pk/blacklist")
    suspend fun addPkBlacklist(@Body body: JsonObject): ResultVo<Any>

    /** PK 榜单 */
    @GET("/hoho-api-app/pk/rank_page")
    suspend fun requestPkRank(
        @Query("roomId") roomId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<PkRankVo>>

    /** PK 记录 */
    @GET("/hoho-api-app/pk/record_page")
    suspend fun requestPkRecord(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<PkRecordVo>>

    /** 更新 PK 设置 */
    @PUT("/hoho-api-app/pk/setting")
    suspend fun updatePkSetting(@Body body: JsonObject): ResultVo<Any>

    /** 获取 PK 设置 */
    @GET("/hoho-api-app/pk/setting")
    suspend fun getPkSetting(): ResultVo<PkSettingVo>

    // --- 门票系统 ---
    /** 购买门票 */
    @POST("/hoho-api-app/live_room/buy_ticket")
    suspend fun buyLiveTicket(@Body body: JsonObject): ResultVo<TicketBuyVo>

    /** 门票列表 */
    @GET("/hoho-api-app/live_room/ticket_page")
    suspend fun requestTicketPage(
        @Query("roomId") roomId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveTicketVo>>

    // --- 红包系统 ---
    /** 红包设置 */
    @GET("/hoho-api-app/red_packet/setting/list")
    suspend fun getRedPacketSettingList(): ResultVo<RedPacketListVo>

    /** 发红包 */
    @POST("/hoho-api-app/red_packet")
    suspend fun sendRedPacket(@Body body: JsonObject): ResultVo<LiveRoomRedPacketVo>

    /** 红包统计 */
    @GET("/hoho-api-app/red_packet/stat")
    suspend fun getRedPacketStat(): ResultVo<RedPacketStatVo>

    /** 抢红包 */
    @POST("/hoho-api-app/red_packet/grab")
    suspend fun grabRedPacket(@Body body: JsonObject): ResultVo<RedPacketGrabVo>

    /**
     * Neither `page` nor `size` has a default, so every caller must choose the page size
     * explicitly. This call decodes to the same `CharitableRecordVo` element type as
     * `getCharitableRecordPage` but reads `/red_packet/user/page`. Only the path separates the two
     * lists, so one cannot be swapped for the other without changing which records come back.
     */
    @GET("/hoho-api-app/red_packet/user/page")
    suspend fun getRedPacketUserPage(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<CharitableRecordVo>>

    /**
     * Shares its element type and parameter shape with `getRedPacketUserPage` but reads the
     * broader `/red_packet/page` list. `size` is required here too, unlike most paged calls in
     * this interface, which default it to 20.
     */
    @GET("/hoho-api-app/red_packet/page")
    suspend fun getCharitableRecordPage(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<CharitableRecordVo>>

    /** 红包领取列表 */
    @GET("/hoho-api-app/red_packet/grab_list")
    suspend fun requestRedPacketGrabList(
        @Query("redPacketId") redPacketId: Long,
        @Query("size") size: Int,
        @Query("recordId") recordId: Long? = null
    ): ResultVo<List<RedPacketGrabListVo>>

    /** 抢红包雨 */
    @POST("/hoho-api-app/red_packet/grab_rain")
    suspend fun grabRainRedPacket(@Body body: JsonObject): ResultVo<RainingRedPacketAward>

    // --- 转盘 ---
    /** 转盘设置 */
    @GET("/hoho-api-app/turntable/setting/list")
    suspend fun getTurntableSettings(): ResultVo<TurntableSettingVo>

    /** 开始转盘 */
    @POST("/hoho-api-app/turntable/start")
    suspend fun startTurntable(@Body body: JsonObject): ResultVo<StartTurntableVo>

    /** 关闭转盘 */
    @POST("/hoho-api-app/turntable/close")
    suspend fun closeTurntable(@Body body: JsonObject): ResultVo<Any>

    // --- 充值活动 ---
    /** 每日累计奖励 */
    @POST("/hoho-api-app/recharge_activity/turn_day_total_act")
    suspend fun getTurnDayTotalAct(): ResultVo<DailyAwards>

    /** 每日累计充值活动 */
    @GET("/hoho-api-app/recharge_activity/day_total_act")
    suspend fun getDayTotalAct(): ResultVo<LiveDailyTotalActVo>

    /**
     * A paged GET that keeps the usual `size = 20` default. `requestAwardRecordPage(3)` therefore
     * sends `?page=3&size=20`, and results arrive in the `PagedResultVo` wrapper rather than
     * `ResultVo`.
     */
    @GET("/hoho-api-app/recharge_activity/award_record_page")
    suspend fun requestAwardRecordPage(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<MutableList<LiveRechargeRecordVo>>

    /** 主播权限 */
    @GET("/hoho-api-app/anchor/authority")
    suspend fun getAnchorAuthority(): ResultVo<LiveAuthorityVo>

    // --- 麦位 ---
    /** 麦位静音 */
    @POST("/hoho-api-app/live_room/seat/seat_mute")
    suspend fun muteSeatAudio(@Body body: JsonObject): ResultVo<Any>

    /** 麦位锁定 */
    @POST("/hoho-api-app/live_room/seat/lock")
    suspend fun lockSeat(@Body body: JsonObject): ResultVo<Any>

    /** 麦位禁音 */
    @POST("/hoho-api-app/live_room/seat/mute")
    suspend fun muteSeat(@Body body: JsonObject): ResultVo<Any>

    /** 上麦 */
    @POST("/hoho-api-app/live_room/mic/v2")
    suspend fun upMic(@Body body: JsonObject): ResultVo<MicUpVo>

    /** 下麦 */
    @HTTP(method = "DELETE", path = "/hoho-api-app/live_room/mic/v2", hasBody = true)
    suspend fun downMic(@Body body: JsonObject): ResultVo<Any>

    // --- 连麦队列 ---
    /** 申请连麦 */
    @POST("/hoho-api-app/live_room/seat/queue")
    suspend fun joinSeatQueue(@Body body: JsonObject): ResultVo<String>

    /** 取消连麦 */
    @HTTP(method = "DELETE", path = "/hoho-api-app/live_room/seat/queue", hasBody = true)
    suspend fun cancelSeatQueue(@Body body: JsonObject): ResultVo<Any>

    /** 首页游戏状态 */
    @GET("/hoho-api-app/home")
    suspend fun getMainGameState(): ResultVo<MainGameSate>

    /** 邀请用户加入连麦队列 */
    @POST("/hoho-api-app/live_room/seat/queue/invite")
    suspend fun inviteToSeatQueue(@Body body: JsonObject): ResultVo<Any>

    // --- 相册 ---
    /** 相册列表 */
    @GET("/hoho-api-app/album/page")
    suspend fun requestAlbumPage(
        @Query("type") type: Int,
        @Query("page") page: Int = 1
    ): PagedResultVo<MutableList<AlbumVo>>

    /**
     * Creates an album entry from a caller-built `JsonObject`, posted to the bare `/album` path.
     * Removing an entry is a separate DELETE call that puts the id into the path as
     * `/album/{albumId}`. The result is typed `Any`, so callers get no created id or record back
     * from this call.
     */
    @POST("/hoho-api-app/album")
    suspend fun addAlbum(@Body body: JsonObject): ResultVo<Any>

    /** 相册删除 */
    @HTTP(method = "DELETE", path = "/hoho-api-app/album/{albumId}", hasBody = true)
    suspend fun deleteAlbum(@Path("albumId") albumId: Long): ResultVo<Any>

    /** 充值活动规则 */
    @GET("/hoho-api-app/recharge_activity/rule")
    suspend fun getRechargeRule(): ResultVo<LiveRechargeRuleVo>

    /** 首充列表 */
    @GET("/hoho-api-app/recharge_activity/first_recharge")
    suspend fun getFirstRechargeList(): ResultVo<MutableList<FirstRechargeVo>>

    /** 领取首充奖励 */
    @POST("/hoho-api-app/recharge_activity/first_recharge/receive")
    suspend fun receiveFirstRecharge(): ResultVo<String>

    /** 直播类型 */
    @GET("/hoho-api-app/live_room/tag")
    suspend fun getLiveStreamTypes(): ResultVo<MutableList<LiveRoomLiveStreamTypeVo>>
}
