/*
 * Declares the app's backend HTTP endpoints as a Retrofit service interface, covering gifts,
 * visitors, decorations, greetings, check-in, wallet, withdrawal, recharge, account binding, tasks
 * and rankings. Each method is a suspend function whose decoded reply comes back wrapped in
 * ResultVo or, for paged lists, in PagedResultVo. Inputs travel as query parameters, path segments
 * or a request body, and the body is often a Gson JsonObject that the caller fills by hand.
 * Several methods share one HTTP method and path and differ only in the arguments sent or the
 * model the reply is decoded into, so the server sees the same call for each of them.
 */
package api

import com.google.gson.JsonObject
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.AnchorEarningHomeVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.EarningsRecord
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingPostVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.GreetingVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveTimeVo
import com.hoho.base.model.MallRecordVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.OnlineServiceVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RankingGiverRecordVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskAwardRespVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.TasksResultVo
import com.hoho.base.model.TradingRecordVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.WalletVo
import com.hoho.base.model.WithdrawAccount
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit.create builds the implementation of this interface. Every path starts with a slash, so
 * it resolves against the host root of the base URL and drops any path the base URL has. Because
 * the methods are suspend, each call must run in a coroutine, and a non-2xx response throws
 * HttpException instead of returning a ResultVo.
 */
interface ApiService {

    /**
     * 用户设置
     */
    @GET("/hoho-api-app/user/setting")
    suspend fun getUserSetting(): ResultVo<UserSettingVo>

    /**
     * 礼物
     */

    @GET("/hoho-api-app/gift/page")
    suspend fun requestGiftPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("type") type: Int = 1,
        @Query("sceneId") sceneId: Long? = null
    ): PagedResultVo<List<GiftPageVo>>

    /**
     * The JsonObject body is sent exactly as the caller built it, so its field names and value
     * types are never checked before sending.
     */
    @POST("/hoho-api-app/gift/exchange")
    suspend fun exchangeGift(
        @Body body: JsonObject
    ): ResultVo<GiftExchangeVo>

    /**
     * withDay is nullable and has no default, so callers must pass it. A null value drops the
     * parameter, so page=1, size=20, withinDay=null sends ?page=1&size=20.
     */
    @GET("/hoho-api-app/gift/exchange_page")
    suspend fun getGiftExchangePage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("withinDay") withinDay: Int?,
    ): PagedResultVo<List<MallRecordVo>>

    /**
     * giftId goes in the query string rather than in the path, and Retrofit URL-encodes any
     * reserved characters in it.
     */
    @GET("/hoho-api-app/gift/detail")
    suspend fun getGiftDetail(
        @Query("giftId") giftId: String
    ): ResultVo<GiftDetailVo>

    /**
     * size defaults to 20 at the call site, so requestVisitors(2) sends ?page=2&size=20.
     */
    @GET("/hoho-api-app/visit/visitor_page")
    suspend fun requestVisitors(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<UserInfoVo>>

    /**
     * Same paging shape and UserInfoVo items as the visitor query, on a different path. size is a
     * non-null Int, so a value is always sent.
     */
    @GET("/hoho-api-app/visit/footprint_page")
    suspend fun requestFootprints(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<UserInfoVo>>

    //分类查询
    @GET("/hoho-api-app/decorate")
    suspend fun requestDecorate(
        @Query("decorateType") decorateType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<DecorateVo>>


    //筛选查询
    @GET("/hoho-api-app/decorate")
    suspend fun getDecorateByFilter(
        @Query("price") price: Int,
        @Query("timeType") timeType: Int,
        @Query("time") time: Int,
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<DecorateVo>>

    /**
     * With the default size, requestGreetingList(1) sends ?page=1&size=20 and decodes a page of
     * GreetingVo.
     */
    @GET("/hoho-api-app/greeting/page")
    suspend fun requestGreetingList(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ) : PagedResultVo<List<GreetingVo>>

    // 根据分类查询
    @GET("/hoho-api-app/decorate")
    suspend fun getDecorateByCategory(
        @Query("categoryId") categoryId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ) : PagedResultVo<List<DecorateVo>>

    //装饰分类，这个接口获取不同的场景
    @GET("/hoho-api-app/decorate/category")
    suspend fun getDecorateCategories(
        @Query("scene") scene: String,
    ): ResultVo<List<DecorateTypeVo>>

    /**
     * The body is a typed GreetingPostVo, not a hand-built JsonObject, so the converter serializes
     * its properties. The Any result leaves the reply unbound to any model.
     */
    @POST("/hoho-api-app/greeting")
    suspend fun postGreeting(@Body jsonObject: GreetingPostVo): ResultVo<Any>

    /**
     * A PUT with no body: the greetingId query parameter is the only thing that identifies the
     * greeting.
     */
    @PUT("/hoho-api-app/greeting/set_default")
    suspend fun setDefaultGreeting(@Query("greetingId")greetingId:Long) : ResultVo<Any>

    /**
     * The Long fills {id} as decimal text, so deleteGreeting(42) requests DELETE
     * /hoho-api-app/greeting/42.
     */
    @DELETE("/hoho-api-app/greeting/{id}")
    suspend fun deleteGreeting(@Path("id")id:Long) : ResultVo<Any>

    /**
     * The list itself is the whole request body rather than a field inside an object. An empty
     * list is still sent.
     */
    @POST("/hoho-api-app/say_hello")
    suspend fun sayHello(@Body uids:List<String>) : ResultVo<Any>

    // 打招呼（招呼语）
    @POST("/hoho-api-app/greeting/say_hello")
    suspend fun greetingSayHello(@Body body: JsonObject): ResultVo<GreetingSayHaiVo>

    /**
     * The server receives whatever fields the caller put into the JsonObject.
     */
    @POST("/hoho-api-app/complaint")
    suspend fun submitComplaint(
        @Body jsonObject: JsonObject
    ): ResultVo<Any>

    /**
     * recordTypes is a single String, so the caller must join several types before passing them. A
     * null filterMonth omits that parameter from the URL.
     */
    @GET("/hoho-api-app/user/walletRecordPage")
    suspend fun queryWalletRecords(
        @Query("opType") opType: Int,
        @Query("recordTypes")recordTypes:String,
        @Query("filterMonth")filterMonth:String?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<TradingRecordVo>>

    @GET("/hoho-api-app/user/batch_online_status")
    suspend fun getBatchOnlineStatus(@Query("userIds")userIds: List<String>): ResultVo<HashMap<String, Int>>

    /**
     * Same query as the map version, but the reply decodes as a list of OnlineStatus objects, so
     * entries are not keyed by id.
     */
    @GET("/hoho-api-app/user/batch_online_status/v2")
    suspend fun getBatchOnlineStatusV2(@Query("userIds")userIds: List<String>): ResultVo<List<OnlineStatus>>

    // 查询本期签到日期
    @GET("/hoho-api-app/checkin")
    suspend fun getCheckInDays(): ResultVo<CheckInDaysVo>

    /**
     * Posts to the same path that the check-in date query reads. With no arguments it is identical
     * on the wire to checkInWithDay(null).
     */
    @POST("/hoho-api-app/checkin")
    suspend fun postCheckIn(): ResultVo<CheckInDaysResultVo>

    /**
     * All six parameters are non-null and have no defaults, so every request carries them. Nothing
     * here checks the format of the time and zone strings.
     */
    @GET("/hoho-api-app/mcoin/record")
    suspend fun getMcoinRecords(
        @Query("page") page: Int,
        @Query("type") type: String,
        @Query("sourceType") sourceType: Int,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("zoneTime") zoneTime: String
    ): PagedResultVo<List<EarningsRecord>>


    /**
     * Neither SMS code request takes arguments, so nothing in these calls selects a recipient.
     */
    @GET("/hoho-api-app/withdraw/account/sms_code")
    suspend fun getWithdrawAccountSmsCode(): ResultVo<Any>

    /**
     * A parameterless GET whose reply is left untyped as Any.
     */
    @GET("/hoho-api-app/withdraw/password/sms_code")
    suspend fun getWithdrawPasswordSmsCode(): ResultVo<Any>

    /**
     * The account details travel only inside the caller-built JsonObject.
     */
    @POST("/hoho-api-app/withdraw/account/alipay")
    suspend fun bindAlipayAccount(@Body jsonObject: JsonObject): ResultVo<Any>

    /**
     * PUT to the same path that setWithdrawPassword posts to. Only the HTTP method tells the two
     * calls apart.
     */
    @PUT("/hoho-api-app/withdraw/password")
    suspend fun updateWithdrawPassword(@Body jsonObject: JsonObject): ResultVo<Any>

    /**
     * The identity number, name and phone all go in the query string, so they appear in the
     * request URL rather than in a body.
     */
    @GET("/hoho-api-app/withdraw/password/cert_match")
    suspend fun matchWithdrawPasswordCert(
        @Query("idNo")idNo:String,
        @Query("name")name:String,
        @Query("phone")phone:String
    ): ResultVo<Any>

    /**
     * POST counterpart of updateWithdrawPassword on the same path.
     */
    @POST("/hoho-api-app/withdraw/password")
    suspend fun setWithdrawPassword(@Body jsonObject: JsonObject): ResultVo<Any>

    // 提现申请
    @POST("/hoho-api-app/withdraw")
    suspend fun withdraw(@Body body: JsonObject): ResultVo<Any>

    /**
     * A bare POST with no body and no parameters.
     */
    @POST("/hoho-api-app/withdraw/sign/high_light")
    suspend fun postWithdrawSignHighLight(): ResultVo<Any>


    /**
     * Same GET endpoint as getCheckInDays, but the reply decodes into CheckinVo instead of
     * CheckInDaysVo.
     */
    @GET("/hoho-api-app/checkin")
    suspend fun getCheckinDetail(): ResultVo<CheckinVo>

    /**
     * A null day drops the parameter, so the request matches postCheckIn. day=3 sends POST
     * /hoho-api-app/checkin?day=3. The reply decodes as CheckinResultVo.
     */
    @POST("/hoho-api-app/checkin")
    suspend fun checkInWithDay(@Query("day") day: Int?): ResultVo<CheckinResultVo>

    /**
     * Both Int parameters are required, and the reply is a single SubscriptionItemVo rather than a
     * list.
     */
    @GET("/hoho-api-app/subscription/list")
    suspend fun getSubscriptionList(
        @Query("payType") payType: Int,
        @Query("ssType") ssType: Int
    ): ResultVo<SubscriptionItemVo>

    /**
     * The callback payload is forwarded as built, and the reply decodes into GooglePayResultVo.
     */
    @POST("/hoho-api-app/pay/google/cb")
    suspend fun handleGooglePayCallback(@Body body: JsonObject): ResultVo<GooglePayResultVo>

    /**
     * The defaults allow a one-argument call: requestOnlineService(1) sends
     * ?page=1&size=20&type=4.
     */
    @GET("/hoho-api-app/recommend/page")
    suspend fun requestOnlineService(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
        @Query("type") type:Int = 4
    ): PagedResultVo<List<OnlineServiceVo>>

    // 创建充值订单
    @POST("/hoho-api-app/recharge")
    suspend fun createRecharge(@Body body: JsonObject): ResultVo<RechargeRespVo>

    /**
     * payType is required. The reply is an unpaged list, so all settings arrive in one response.
     */
    @GET("/hoho-api-app/recharge/list")
    suspend fun getRechargeList(@Query("payType") payType: Int): ResultVo<List<RechargeSettingVo>>

    /**
     * tagId is nullable, so getRechargeListV2(null) sends no query string at all.
     */
    @GET("/hoho-api-app/recharge/list/v2")
    suspend fun getRechargeListV2(@Query("tagId") tagId: Int?): ResultVo<List<RechargeSettingV2Vo>>

    /**
     * opOrder is a required Int and is always sent.
     */
    @GET("/hoho-api-app/banner/active")
    suspend fun getActiveBanners(@Query("opOrder") opOrder: Int): ResultVo<List<LiveListBannerVo>>

    /**
     * This call and getMcoinWallet both decode into WalletVo, so the returned type does not show
     * which endpoint produced the value.
     */
    @GET("/hoho-api-app/user/wallet_balance")
    suspend fun getWalletBalance(): ResultVo<WalletVo>

    /**
     * A parameterless GET on the mcoin path, decoded into the same model as the balance call.
     */
    @GET("/hoho-api-app/mcoin")
    suspend fun getMcoinWallet(): ResultVo<WalletVo>


    // 验证码发送
    @POST("/hoho-api-app/sms/send_code")
    suspend fun sendSmsCode(@Body body: JsonObject): ResultVo<Any>

    // 注销账号
    @POST("/hoho-api-app/account/cancel")
    suspend fun cancelAccount(): ResultVo<Any>

    // 反馈页
    @GET("/hoho-api-app/feedback/page")
    suspend fun getFeedBackPage(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<FeedBackPageVo>>

    // 反馈详情
    @GET("/hoho-api-app/feedback/{feedbackId}")
    suspend fun getFeedbackDetail(
        @Path("feedbackId") feedbackId: String?
    ): ResultVo<FeedBackPageVo>

    // 提交反馈
    @POST("/hoho-api-app/feedback")
    suspend fun submitFeedback(@Body body: JsonObject): ResultVo<Any>

    // 用户黑名单分页
    @GET("/hoho-api-app/follow/my_black_page")
    suspend fun getMyBlacklistPage(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<BlackListVo>>

    // 从黑名单移除
    @HTTP(method = "DELETE", path = "/hoho-api-app/follow/black", hasBody = true)
    suspend fun removeFromBlacklist(
        @Body body: JsonObject
    ): ResultVo<FollowBlackVo>

    // 加入黑名单
    @POST("/hoho-api-app/follow/black")
    suspend fun addToBlacklist(
        @Body body: JsonObject
    ): ResultVo<FollowBlackVo>

    // 获取关注统计
    @GET("/hoho-api-app/follow/stat")
    suspend fun getFollowStat(
        @Query("userId")userId:String,
    ): ResultVo<FriendCountVo>

    // 国家分页
    @GET("/hoho-api-app/dictionary/country/page")
    suspend fun getCountryPage(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<CountryVo>>

    /**
     * The code being verified and its context travel only inside the JsonObject body.
     */
    @POST("/hoho-api-app/sms/verify_code")
    suspend fun verifySmsCode(
        @Body jsonObject: JsonObject
    ): ResultVo<Any>

    // 更新用户信息
    @PUT("/hoho-api-app/user")
    suspend fun updateUser(@Body updateUserVo: UpdateUserVo): ResultVo<UserVo>

    // 获取用户基本钱包
    @GET("/hoho-api-app/user/wallet")
    suspend fun getUserWallet(): ResultVo<UserWalletVo>

    // 获取认证信息
    @GET("/hoho-api-app/user/cert")
    suspend fun getUserCert(@Query("certId") certId: String? = null): ResultVo<UserCertVo>

    // 用户提交认证
    @POST("/hoho-api-app/user/cert")
    suspend fun submitUserCert(): ResultVo<UserCertVo>

    // 账号绑定
    @POST("/hoho-api-app/account/bind")
    suspend fun bindAccount(@Body body: JsonObject): ResultVo<Any>

    // 账号绑定信息查询
    @GET("/hoho-api-app/account/bind_info")
    suspend fun getAccountBindInfo(): ResultVo<AccountBindInfoVo>

    // 账号解绑
    @POST("/hoho-api-app/account/unbind")
    suspend fun unbindAccount(@Body body: JsonObject): ResultVo<Any>

    // 查询手机号是否已存在
    @GET("/hoho-api-app/account/exist_phone")
    suspend fun requestExistPhone(
        @Query("phone") phone: String,
        @Query("verifyType") verifyType: String? = "v1"
    ): ResultVo<ExistPhoneVo>

    // 设置密码
    @POST("/hoho-api-app/account/set_password")
    suspend fun setPassword(@Body body: JsonObject): ResultVo<Any>

    // 设置密码
    @POST("/hoho-api-app/account/set_password")
    suspend fun submitPassword(@Body body: JsonObject): ResultVo<Any>

    // 主播收益主页
    @GET("/hoho-api-app/lu_earning/anchor_earning")
    suspend fun getAnchorEarningHome(): ResultVo<AnchorEarningHomeVo>

    // 提现账号查询
    @GET("/hoho-api-app/withdraw/page")
    suspend fun getWithdrawPage(
    ): ResultVo<WithdrawAccount>

    /**
     * Takes no parameters, so the reply depends only on the request context.
     */
    @GET("/hoho-api-app/task/user_task_center")
    suspend fun getTaskCenter(
    ): ResultVo<TasksResultVo>

    /**
     * taskType is a required Int query parameter.
     */
    @GET("/hoho-api-app/task/list")
    suspend fun getTaskList(
        @Query("taskType") taskType: Int
    ): ResultVo<TaskListVo>

    /**
     * Shares POST /task/award with receiveTaskAward. This variant sends a JSON body and decodes
     * TaskAwardRespVo, while the other sends taskRunId as a query and decodes CheckinResultVo.
     */
    @POST("/hoho-api-app/task/award")
    suspend fun claimTaskAward(
        @Body body: JsonObject
    ): ResultVo<TaskAwardRespVo>

    // 按任务运行ID领取奖励
    @POST("/hoho-api-app/task/award")
    suspend fun receiveTaskAward(
        @Query("taskRunId") taskRunId: String
    ): ResultVo<CheckinResultVo>

    /**
     * page, size and userId have no defaults, so callers supply all three.
     */
    @GET("/hoho-api-app/dynamic/user_page")
    suspend fun getUserDynamicPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("userId") userId: String
    ): PagedResultVo<List<DynamicListVoItem>>

    /**
     * The body is sent as built, and the reply is untyped.
     */
    @POST("/hoho-api-app/task/trigger_task")
    suspend fun triggerTask(
        @Body body: JsonObject
    ): ResultVo<Any>

    // 装饰商品购买
    @POST("/hoho-api-app/decorate/buy")
    suspend fun buyDecorate(
        @Body body: JsonObject
    ): ResultVo<MyDecorationVo>

    // 特殊靓号购买
    @POST("/hoho-api-app/decorate/custom_special_user_no/buy")
    suspend fun purchaseSpecialUserNoDecorate(
        @Body body: JsonObject
    ): ResultVo<Any>

    /**
     * Returns a plain list rather than a paged result, so the whole badge wall arrives in one
     * response.
     */
    @GET("/hoho-api-app/decorate/user/badge_wall/v2")
    suspend fun getBadgeWall(
        @Query("userId")userId:String
    ): ResultVo<List<DecorateVo>>
    // 获取直播间装饰皮肤列表
    @GET("/hoho-api-app/decorate/user/live_room")
    suspend fun getDecorateLiveRooms(): ResultVo<List<DecorateLiveRoomVo>>

    // 获取用户拥有的装饰列表
    @GET("/hoho-api-app/decorate/user")
    suspend fun getUserDecorations(
        @Query("decorateType") decorateType: Int
    ): ResultVo<List<DecorateVo>>

    // 批量获取用户拥有的特定类型装饰
    @POST("/hoho-api-app/decorate/user")
    suspend fun fetchUserDecorations(
        @Body body: DecorateUserBody
    ): ResultVo<List<DecorateVo>>

    // 获取我的装饰列表
    @POST("/hoho-api-app/decorate/user")
    suspend fun fetchMyDecorations(
        @Body body: JsonObject
    ): ResultVo<List<MyDecorationVo>>

    // mcoin兑换钻石
    @POST("/hoho-api-app/mcoin/exchange_to_diamond")
    suspend fun exchangeMcoinToDiamond(
        @Body body: JsonObject
    ): ResultVo<Any>

    /**
     * The gifts come back as one unpaged list for the given userId.
     */
    @GET("/hoho-api-app/present/user")
    suspend fun getUserGifts(
        @Query("userId") userId: String
    ): ResultVo<List<GiftVo>>

    /**
     * Unlike submitUserCert, which posts nothing, this version sends a JsonObject body, and its
     * reply is untyped.
     */
    @POST("/hoho-api-app/user/cert/v2")
    suspend fun submitUserCertV2( @Body body: JsonObject): ResultVo<Any>

    /**
     * The candidate number is sent as text, so leading zeros are kept. Both parameters are
     * required.
     */
    @GET("/hoho-api-app/decorate/special_user_no/check")
    suspend fun checkSpecialUserNo(
        @Query("customType") customType: Int,
        @Query("specialUserNo") specialUserNo: String
    ): ResultVo<DecorateVo>

    /**
     * The Kotlin parameter rankType binds to the query name type, so rankType=2 sends ?type=2. day
     * is passed as whatever string the caller built.
     */
    @GET("/hoho-api-app/rank/anchor_page")
    suspend fun getAnchorRankPage(
        @Query("day") day: String,
        @Query("type") rankType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<RankingGiverRecordVo>>

    /**
     * startTime and endTime are required strings, sent alongside page and size.
     */
    @GET("/hoho-api-app/live_room/live_time/page")
    suspend fun getLiveTimePage(
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): PagedResultVo<List<LiveTimeVo>>

    /**
     * collectType has no default but size does, so getCollectPage(1, 0) sends
     * ?page=1&collectType=0&size=20.
     */
    @GET("/hoho-api-app/live_room/collect/page")
    suspend fun getCollectPage(
        @Query("page") page: Int,
        @Query("collectType") collectType: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<RoomSearchVo>>

    /**
     * A parameterless GET decoded into RankInfoVo.
     */
    @GET("/hoho-api-app/user/rankInfo")
    suspend fun getUserRankInfo(): ResultVo<RankInfoVo>

    /**
     * The String id is percent-encoded into {id}, so a slash inside it cannot add extra path
     * segments.
     */
    @DELETE("/hoho-api-app/dynamic/{id}")
    suspend fun deleteDynamic(
        @Path("id") id: String
    ): ResultVo<Any>

    // 退出登录
    @POST("/hoho-api-app/account/logout")
    suspend fun logout(): ResultVo<Any>
}
