/*
 * Declares the app's HTTP endpoints under /hoho-api-app as Retrofit suspend functions. The
 * endpoints cover the signed-in user's profile and tags, settings and account, subscriptions,
 * recommended anchors, guild invitations and applications, decorations, guide tags, batch follow,
 * other users' info, albums and recharge history. Retrofit builds the implementation, and each
 * call suspends until the response is parsed into a ResultVo, or a PagedResultVo for the two paged
 * lists. Most request bodies are loose Gson JsonObject or JsonArray payloads built by the caller.
 * Only the media upload takes a typed body, and one guild-join variant takes a raw RequestBody.
 * The interface holds no state, and nothing in it fixes an order of calls.
 */
package com.hoho.user

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.MyMountVo
import com.hoho.base.model.RecommendAnchorVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VipVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.user.module.RechargeRecordVo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The same path can carry different HTTP methods: labor_union/invited is read with GET, submitted
 * with POST and updated with PUT, and /user is read, saved or patched the same way.
 * joinLaborUnionV2 and joinLaborUnionV2Body post to the same URL; the first has its JsonObject
 * serialized by the converter, while the second sends a prebuilt RequestBody as-is. A nullable
 * query argument such as scene or idPhoto is left out of the URL when null. Both paged calls
 * default to 20 items per page.
 */
interface UserApi {
    /************ 用户 ************/

    /**
     * 获取我的信息
     */
    @GET("/hoho-api-app/user")
    suspend fun getUser(): ResultVo<UserVo?>

    /**
     * 保存我的信息
     */
    @POST("/hoho-api-app/user")
    suspend fun saveUser(@Body body: JsonObject): ResultVo<UserVo?>

    /**
     * 刷新我的信息
     */
    @PATCH("/hoho-api-app/user")
    suspend fun updateUser(@Body body: JsonObject): ResultVo<Any?>

    /**
     * 更新用户标签
     * 更新用户标签数据
     */
    @PUT("/hoho-api-app/user/tag")
    suspend fun updateUserTags(@Body body: JsonArray): ResultVo<UserVo?>

    /************ 设置 ************/

    /**
     * 获取用户设置信息
     */
    @GET("/hoho-api-app/user/setting")
    suspend fun getUserSetting(): ResultVo<UserSettingVo?>

    /**
     * 保存用户设置信息
     */
    @POST("/hoho-api-app/user/setting")
    suspend fun updateUserSetting(@Body body: JsonObject): ResultVo<UserSettingVo?>

    /**
     * 生成账号
     */
    @POST("/hoho-api-app/account/generate")
    suspend fun generateAccount(): ResultVo<AccountInfoVo?>

    /**
     * 获取账号绑定信息
     */
    @GET("/hoho-api-app/account/bind_info")
    suspend fun getAccountBindInfo(): ResultVo<AccountBindInfoVo?>

    /**
     * 重置密码
     */
    @POST("/hoho-api-app/user/setting/reset_pwd")
    suspend fun resetPassword(@Body body: JsonObject): ResultVo<Any?>


    /************ 服务 ************/

    /**
     * 获取VIP列表
     */
    @GET("/hoho-api-app/subscription/list")
    suspend fun getSubscriptionList(
        @Query("payType") payType: Int,
        @Query("ssType") ssType: Int,
    ): ResultVo<VipVo?>

    /**
     * 购买会员
     */
    @POST("/hoho-api-app/subscription/buy_ss")
    suspend fun buySubscription(@Body body: JsonObject): ResultVo<Any?>

    /************ 交友 ************/
    /**
     * 获取推荐列表
     */
    @GET("/hoho-api-app/recommend/anchor")
    suspend fun getRecommendAnchors(): ResultVo<List<RecommendAnchorVo>?>

    /************ 工会 ************/

    /**
     * 获取工会邀请
     */
    @GET("/hoho-api-app/labor_union/invited")
    suspend fun getLaborInvite(): ResultVo<LaborVo?>

    /**
     * 提交工会邀请码
     */
    @POST("/hoho-api-app/labor_union/invited")
    suspend fun submitLaborInvite(
        @Query("invitedCode") invitedCode: String,
        @Query("idPhoto") idPhoto: String?,
    ): ResultVo<Any?>

    /**
     * 更新工会邀请状态
     */
    @PUT("/hoho-api-app/labor_union/invited")
    suspend fun updateLaborInviteStatus(@Query("status") status: Int): ResultVo<Any?>

    /**
     * A guild owner's answer to an application to join or leave (status 1 agrees, 2 refuses)
     */
    @PUT("/hoho-api-app/labor_union/apply")
    suspend fun updateLaborUnionApply(@Query("applyId") applyId: Long, @Query("status") status: Int): ResultVo<Any?>

    /**
     * 加入工会v2
     */
    @POST("/hoho-api-app/labor_union/v2/invited")
    suspend fun joinLaborUnionV2(@Body body: JsonObject): ResultVo<Any?>

    /**
     * 加入工会v2
     */
    @POST("/hoho-api-app/labor_union/v2/invited")
    suspend fun joinLaborUnionV2Body(@Body body: RequestBody): ResultVo<Any?>

    /************ 装扮 ************/

    /**
     * 我的已拥有
     */
    @GET("/hoho-api-app/decorate/vip_mount")
    suspend fun getVipMount(): ResultVo<MyMountVo?>

    /************ 标签 ************/

    /**
     * 用户可选标签列表
     * 用于用户选择
     */
    @GET("/hoho-api-app/tag/user")
    suspend fun getGuideTags(
        @Query("tagType") tagType: Int,
        @Query("isGuide") isGuide: Boolean,
    ): ResultVo<GuideTagVo?>

    /**
     * 批量关注/取关
     */
    @POST("/hoho-api-app/follow/batch")
    suspend fun batchFollow(@Body body: JsonObject): ResultVo<Any?>

    /**
     * 获取用户信息
     */
    @GET("/hoho-api-app/user/info/v1")
    suspend fun getUserInfo(
        @Query("userId") userId: String,
        @Query("scene") scene: Int? = null,
    ): ResultVo<UserInfoVo?>

    /**
     * 获取用户的作品/私密相册数据分页
     */
    @GET("/hoho-api-app/album/page")
    suspend fun getUserMedias(
        @Query("userId") userId: String?,
        @Query("type") type: Int,
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<VideoDetailVo>?>

    /**
     * 上传视频或图片
     */
    @POST("/hoho-api-app/album")
    suspend fun uploadUserMedia(@Body body: UploadUserMediaBodyVo): ResultVo<Any?>

    /**
     * 解锁私密视频
     */
    @POST("/hoho-api-app/album/unLock")
    suspend fun unlockAlbum(@Body body: JsonObject): ResultVo<VideoDetailVo?>

    /**
     * 删除私密相册
     */
    @DELETE("/hoho-api-app/album/{id}")
    suspend fun deleteAlbum(@Path("id") id: Long): ResultVo<Any?>

    /**
     * 查询充值记录
     */
    @GET("/hoho-api-app/recharge/page")
    suspend fun getRechargeRecord(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<RechargeRecordVo>?>
}
