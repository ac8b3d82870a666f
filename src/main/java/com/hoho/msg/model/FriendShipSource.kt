/*
 * Remote source for follow relationships. Each method forwards to MsgApi and returns its result
 * envelope unchanged, with no caching or error handling here. The MsgApi instance is built lazily
 * through NetEngine on the first request.
 */
package com.hoho.msg.model

import com.google.gson.JsonObject
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.msg.MsgApi
import com.hoho.net.NetEngine
import com.hoho.yy.im.friendship.FriendShipManager

class FriendShipSource {

    private val shipManager = FriendShipManager.getInstance()

    private val msgApi: MsgApi by lazy {
        NetEngine.getInstance().createService(MsgApi::class.java)
    }

    suspend fun setFollow(userId: String, follow: Boolean): ResultVo<FollowResultVo> {
        // The body is {"relationUserId": userId}. For example, setFollow("42", true) POSTs it to
        // follow, while false sends the same body as a DELETE.
        val data = JsonObject()
        data.addProperty("relationUserId", userId)
        return if (follow) msgApi.follow(data) else msgApi.deleteFollow(data)
    }


    suspend fun getFriendCount(): ResultVo<FriendCountVo> {
        return msgApi.getFriendCount()
    }

    suspend fun getRelationship(userId: String?): ResultVo<FollowResultVo> {
        return msgApi.getRelationship(userId)
    }

    suspend fun clearMessageCount(): ResultVo<Any> {
        return msgApi.clearMessageCount()
    }

    /**
     * Maps to the search_page endpoint, unlike requestMyFriends, which uses my_friend_page.
     */
    suspend fun queryFriends(
        page: Int,
        q: String? = null,
        size: Int = 20
    ): PagedResultVo<List<SearchUserVo>> {
        return msgApi.queryFriendShip(page, q, size)
    }

    /**
     * There is no size parameter here, so MsgApi's default of 20 items per page always applies.
     * The same holds for requestMyFollowers.
     */
    suspend fun requestMyFans(
        page: Int,
        q: String? = null
    ): PagedResultVo<List<SearchUserVo>> {
        return msgApi.requestMyFans(page, q)
    }

    suspend fun requestMyFollowers(
        page: Int,
        q: String? = null
    ): PagedResultVo<List<SearchUserVo>> {
        return msgApi.requestMyFollowers(page, q)
    }

    suspend fun requestMyFriends(
        page: Int,
        q: String? = null,
        size: Int = 20
    ): PagedResultVo<List<SearchUserVo>> {
        return msgApi.requestMyFriends(page, q, size)
    }

    suspend fun requestNewFollow(
        page: Int,
        size: Int = 20
    ): PagedResultVo<List<NewFollowVo>> {
        return msgApi.requestNewFollow(page, size)
    }

}
