/*
 * Retrofit service interface whose suspend functions cover the recommended-video feed, album likes
 * and views, video-call actions, call history, profile decoration, appraisal tags and call
 * evaluation. Each must be called from a coroutine on an implementation that Retrofit generates.
 * GET endpoints take query parameters, and paged ones default to 20 items per page. POST endpoints
 * send a caller-built JsonObject body. Results come wrapped in ResultVo or PagedResultVo.
 */
package app.api2

import com.google.gson.JsonObject
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.CallFee
import com.hoho.base.model.CallVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CallApi {
    @GET("/acme-api-app/album/video_recommend_page")
    suspend fun requestHomeVideoRecommend(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<VideoDetailVo>>

    @POST("/acme-api-app/album/like")
    suspend fun likeVideo(@Body body: JsonObject): ResultVo<Any>

    @GET("/acme-api-app/album/page")
    suspend fun requestUserMedias(
        @Query("userId") userId: String?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
        @Query("type") type: Int = 2
    ): PagedResultVo<List<VideoDetailVo>>

    /**
     * These call endpoints all take an untyped JsonObject body, so the caller must supply whatever
     * fields the server expects.
     */
    @POST("/acme-api-app/call/fee")
    suspend fun requestCallFee(@Body body: JsonObject): ResultVo<CallFee>

    @POST("/acme-api-app/call/accept")
    suspend fun acceptCall(@Body body: JsonObject): ResultVo<CallVo>

    @POST("/acme-api-app/call/hangup")
    suspend fun hangupCall(@Body body: JsonObject): ResultVo<Any>

    @POST("/acme-api-app/call")
    suspend fun startCall(@Body body: JsonObject): ResultVo<CallVo>

    @POST("/acme-api-app/call/reject")
    suspend fun rejectCall(@Body body: JsonObject): ResultVo<Any>

    /**
     * Same signature as requestUserVideoCallHistory below; only the path differs.
     */
    @GET("/acme-api-app/call/anchor_page")
    suspend fun requestVideoCallHistory(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<VideoHistoryVo>>

    @GET("/acme-api-app/call/user_page")
    suspend fun requestUserVideoCallHistory(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<VideoHistoryVo>>

    @POST("/acme-api-app/album/unlike")
    suspend fun unlikeVideo(@Body body: JsonObject): ResultVo<Any>

    /**
     * decorateType has a default but comes before the required userId, so callers usually pass
     * userId by name.
     */
    @GET("/acme-api-app/decorate/user/using")
    suspend fun requesetFrame(
        @Query("decorateType") decorateType: Int = 1,
        @Query("userId") userId: String
    ): ResultVo<UserInfoVo>

    @GET("/acme-api-app/tag")
    suspend fun getAppraisalTag(
        @Query("pId") pId: Int = 1,
    ): ResultVo<List<AppraisalTag>>

    @POST("/acme-api-app/call/evaluate")
    suspend fun evaluateCall(
        @Body body: JsonObject
    ): ResultVo<Any>

    @POST("/acme-api-app/album/add_pv")
    suspend fun addVideoView(
        @Body body: JsonObject
    ): ResultVo<Any>
}
