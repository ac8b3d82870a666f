/*
 * Declares the Retrofit endpoints the messaging module calls: notice counts, received likes and
 * @/comment messages, new followers, friend, fan and follow lists, and follow, unfollow and
 * relationship lookups. Every method is a suspend function, so it must be called from a coroutine
 * and returns the parsed ResultVo or PagedResultVo envelope. FriendShipSource creates an instance
 * through NetEngine and forwards most calls to it. Each paged list call takes a page number and
 * asks for 20 items unless a size is given.
 */
package com.hoho.msg

import com.google.gson.JsonObject
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.msg.model.MsgNoticeCountVo
import com.hoho.msg.model.MsgReceiveLikedVo
import com.hoho.msg.model.NewFollowVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface MsgApi {


    @GET("/hoho-api-app/message/stat")
    suspend fun getMsgNoticeCount(): ResultVo<MsgNoticeCountVo>

    @PUT("/hoho-api-app/user/message_count")
    suspend fun clearMessageCount(): ResultVo<Any>

    @GET("/hoho-api-app/message/like_page")
    suspend fun requestReceiveLikes(
        @Query("history") history: Boolean?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<MsgReceiveLikedVo>>

    /**
     * Uses the same paging shape as the likes endpoint, and its items are also parsed into
     * MsgReceiveLikedVo.
     */
    @GET("/hoho-api-app/message/at_comment_page")
    suspend fun requestReceiveAtAndComments(
        @Query("history") history: Boolean?,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<MsgReceiveLikedVo>>

    @GET("/hoho-api-app/follow/new_fans_page")
    suspend fun requestNewFollow(
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<NewFollowVo>>

    /**
     * When q is left null, the request carries only page and size.
     */
    @GET("/hoho-api-app/follow/my_friend_page")
    suspend fun requestMyFriends(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<SearchUserVo>>

    @GET("/hoho-api-app/follow/search_page")
    suspend fun queryFriendShip(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<SearchUserVo>>

    @GET("/hoho-api-app/follow/my_fans_page")
    suspend fun requestMyFans(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<SearchUserVo>>

    @GET("/hoho-api-app/follow/my_follow_page")
    suspend fun requestMyFollowers(
        @Query("page") page: Int,
        @Query("q") q: String? = null,
        @Query("size") size: Int = 20
    ): PagedResultVo<List<SearchUserVo>>

    @POST("/hoho-api-app/follow")
    suspend fun follow(
        @Body body: JsonObject
    ): ResultVo<FollowResultVo>

    @HTTP(method = "DELETE", path = "/hoho-api-app/follow", hasBody = true)
    suspend fun deleteFollow(@Body body: JsonObject): ResultVo<FollowResultVo>

    @GET("/hoho-api-app/follow/stat")
    suspend fun getFriendCount(): ResultVo<FriendCountVo>

    @GET("/hoho-api-app/follow/relationship")
    suspend fun getRelationship(@Query("relationUserId") relationUserId:String?): ResultVo<FollowResultVo>

}
