package app.api

import com.google.gson.JsonArray
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.GuideTagVo
import com.hoho.base.model.HomeRecommendVo
import com.hoho.base.model.RankListDataVo
import com.hoho.base.model.RankRedPacketVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SearchSocietyVo
import com.hoho.base.model.TopicVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.home.module.AllOnlineUser
import com.hoho.home.module.AnchorVo
import com.hoho.home.module.BannerItem
import com.hoho.home.module.HomeGameVo
import com.hoho.home.module.HotRecommendVo
import com.hoho.home.module.RecommendFollowVo
import com.hoho.home.module.SearchAnchorVo
import com.hoho.home.module.SearchRecommendAnchorVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 首页
 */
interface HomeApi {

    /**
     * 推荐主播列表
     */
    @GET("/hoho-api-app/recommend/anchor_page")
    suspend fun requestHomeAnchorRecommend(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<UserInfoVo>>

    /**
     * 搜索推荐主播
     */
    @GET("/hoho-api-app//live_room/search_recommend")
    suspend fun getSearchRecommendAnchors(@Query("size") size: Int): PagedResultVo<List<SearchRecommendAnchorVo>>

    /**
     * 游戏列表
     */
    @GET("/hoho-api-app/game_setting/list")
    suspend fun getGameSettingList(@Query("sort") sort: String): ResultVo<List<HomeGameVo>>

    /**
     * 榜单列表
     */
    @GET("/hoho-api-app/rank/red_packet")
    suspend fun requestRankRedPacket(
        @Query("page") page: Int,
        @Query("rankType") rankType: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<RankRedPacketVo>>

    /**
     * 用户设置
     */
    @GET("/hoho-api-app/user/setting")
    suspend fun getUserSetting(): ResultVo<UserSettingVo>

    /**
     * 搜索公会
     */
    @GET("/hoho-api-app/labor_union/query")
    suspend fun getSocietySearch(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<SearchSocietyVo>>

    /**
     * 搜索房间
     */
    @GET("/hoho-api-app/live_room/query")
    suspend fun getRoomSearch(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<RoomSearchVo>>

    /**
     * 榜单列表
     */
    @GET("/hoho-api-app/rank/mini_game")
    suspend fun getMiniGameRank(
        @Query("type") type: Int,
    ): PagedResultVo<List<RankListDataVo>>

    /**
     * 动态列表
     */
    @GET("/hoho-api-app/dynamic/feed")
    suspend fun getDynamicFeed(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): PagedResultVo<List<DynamicListVoItem>>

    /**
     * 获取banner
     */
    @GET("/hoho-api-app/banner/active")
    suspend fun getBanners(@Query("opOrder") opOrder: Int): ResultVo<List<BannerItem>>

    /**
     * 推荐关注用户
     */
    @GET("/hoho-api-app/recommend/user")
    suspend fun getRecommendUsers(@Query("count") count: Int): ResultVo<List<RecommendFollowVo>>

    /**
     * 在线用户
     */
    @GET("/hoho-api-app/recommend/online_user")
    suspend fun requestHomeOnlineUser(
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<AllOnlineUser>>

    /**
     * 首页标签
     */
    @GET("/hoho-api-app/tag/home")
    suspend fun getGuideTags(): ResultVo<GuideTagVo>

    /**
     * 搜索主播
     */
    @GET("/hoho-api-app/user/search")
    suspend fun getSearchAnchor(
        @Query("q") q: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<SearchAnchorVo>>

    /**
     * 搜索用户
     */
    @GET("/hoho-api-app/user/search_user")
    suspend fun getUserSearch(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<UserInfoVo>>

    /**
     * 热门
     */
    @GET("/hoho-api-app/recommend")
    suspend fun getRecommend(@Query("topicLimit") topicLimit: Int): ResultVo<HotRecommendVo>

    /**
     * 随机话题
     */
    @GET("/hoho-api-app/topic/randomTopic")
    suspend fun getRandomTopics(@Query("limit") limit: Int): ResultVo<List<TopicVo>>

    /**
     * 榜单列表
     */
    @GET("/hoho-api-app/rank")
    suspend fun requestRanking(
        @Query("page") page: Int, @Query("rankType") rankType: Int, @Query("timeType") timeType: Int,
        @Query("roomId") roomId: Long?, @Query("size") size: Int = 20,
    ): PagedResultVo<List<RankListDataVo>>

    /**
     * 热门话题
     */
    @GET("/hoho-api-app/topic/hotTopic")
    suspend fun getHotTopics(@Query("limit") limit: Int): ResultVo<List<TopicVo>>

    /**
     * 搜索话题
     */
    @GET("/hoho-api-app/topic/search")
    suspend fun getTopicSearch(
        @Query("page") page: Int,
        @Query("name") name: String? = null,
        @Query("size") size: Int = 20,
    ): PagedResultVo<List<TopicVo>>

    /**
     * 话题详情
     */
    @GET("/hoho-api-app/topic/{topicId}")
    suspend fun getTopic(@Path("topicId") topicId: Long): ResultVo<TopicVo>

    /**
     * 房间列表v2
     */
    @GET("/hoho-api-app/live_room/v2/home")
    suspend fun getRoomHome(
        @Query("page") page: Int,
        @Query("homeTagId") homeTagId: Int? = null,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<HomeRecommendVo>>

    /**
     * 公会荣誉榜
     */
    @GET("/hoho-api-app/rank/labor_union/honor")
    suspend fun getLaborUnionHonorRank(@Query("lastMonth") lastMonth: Boolean): PagedResultVo<List<RankListDataVo>>

    /**
     * 主播信息
     */
    @GET("/hoho-api-app/anchor")
    suspend fun getAnchor(): ResultVo<AnchorVo>

    /**
     * 批量关注用户
     */
    @POST("/hoho-api-app/follow/batch")
    suspend fun batchFollow(@Body body: JsonArray): ResultVo<Any>
}
