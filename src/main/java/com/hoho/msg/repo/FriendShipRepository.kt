/*
 * Exposes friend-relationship operations as a routed service: counts, relationship lookup, paged
 * fan, friend, follower and search lists, follow toggling, new-follow paging and room info. Each
 * network call goes through FriendShipSource inside runInIO, and its result is converted by
 * coverResultVo2RequestState or coverPageResultVo2RequestState. Paged calls read their page from
 * the params map via getPage. Follow changes and friend lists also write to the local search-user
 * store and message conversations, and room info is delegated to a lazily resolved
 * ILivePullService.
 */
package com.hoho.msg.repo

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.ILivePullService
import com.hoho.msg.model.FriendShipLocalSource
import com.hoho.msg.model.FriendShipSource
import com.hoho.msg.model.MsgLocalSource
import com.hoho.msg.model.NewFollowVo
import com.hoho.net.ApiResult

/**
 * Registered under this path so the router can supply this class as the IFriendShipService
 * implementation.
 */
@Route(path = "/msg/friendShip/service")
class FriendShipRepository : BaseRepository(), IFriendShipService {

    override fun init(context: Context?) {}

    private val friendShipSource = FriendShipSource()
    private val friendShipLocalSource by lazy { FriendShipLocalSource() }
    /**
     * Resolved on first access, which in this class happens only in requestRoomInfo.
     */
    private val liveRepositoryService by lazy { AppRouter.navigateToService(ILivePullService::class.java) }
    private val msgLocalSource by lazy { MsgLocalSource() }

    override suspend fun fetchFriendCount() = requestFriendCountInfo()

    override suspend fun searchUsers(paging: HashMap<String, Any>, keyword: String?) = queryFriendShip(paging, keyword)

    override suspend fun setFollowState(friendUserId: String, isFollow: Boolean) = requestFollowOrNot(friendUserId, isFollow)

    suspend fun requestFriendCountInfo() = runInIO { coverResultVo2RequestState(friendShipSource.getFriendCount()) }

    suspend fun requestFriendShip(relationUserId: String?) =
        runInIO { coverResultVo2RequestState(friendShipSource.getRelationship(relationUserId)) }

    suspend fun requestMessageCount() = runInIO { coverResultVo2RequestState(friendShipSource.clearMessageCount()) }

    override suspend fun requestMyFans(
        paramsExt: HashMap<String, Any>,
        searchWorld: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> = runInIO {
        val respPage = friendShipSource.requestMyFans(getPage(paramsExt), searchWorld)
        coverPageResultVo2RequestState(respPage, paramsExt)
    }

    /**
     * The map carries the user id and requested direction and is handed to the conversion together
     * with the result.
     */
    suspend fun requestFollowOrNot(relationUserId: String, follow: Boolean) = runInIO {
        val map = HashMap<String, Any>()
        map["id_key"] = relationUserId
        map["follow_key"] = follow
        val followResultVo = friendShipSource.setFollow(relationUserId, follow)
        // Local state changes only when the request succeeded and returned data; otherwise only
        // the converted result is returned.
        if (followResultVo.isSuccess && followResultVo.data != null) {
            val msgConversation = msgLocalSource.getMsgConversation(relationUserId)
            // Unfollowing drops the cached search user and clears isFriend. Following marks a
            // friend only for relation type 3; other types leave the cache and flag untouched.
            if (!follow) {
                friendShipLocalSource.deleteSearchUser(relationUserId)
                msgConversation?.isFriend = false
            } else {
                // relation type 3 marks the user as a friend
                when (followResultVo.data?.relationType) {
                    3 -> {
                        friendShipLocalSource.replaceSearchUsers(
                            arrayListOf(
                                SearchUserVo(sex = 0, userId = relationUserId, relationType = followResultVo.data?.relationType ?: 0)
                            )
                        )
                        msgConversation?.isFriend = true
                    }
                }
            }
            // The conversation, if found, is deleted after its isFriend flag is set, even when the
            // relation type was not 3.
            msgConversation?.apply { msgLocalSource.deleteMsgConversations(*arrayOf(this)) }
            // postValue is used because this runs on a background thread.
            LiveDataBus.getDefault().with("friend_ship_change").postValue(followResultVo.data)
        }
        coverResultVo2RequestState(followResultVo, map)
    }

    override suspend fun requestMyFriends(
        paramsExt: HashMap<String, Any>,
        searchWorld: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> = runInIO {
        val respPage = friendShipSource.requestMyFriends(getPage(paramsExt), searchWorld)
        // Caching needs a successful, non-empty page that is not flagged no-more-data, so a final
        // page with items is not cached.
        if (respPage.isSuccess
            && respPage.data != null
            && !respPage.data!!.isNoMoreData()
            && respPage.data!!.list!!.isNotEmpty()
        ) {
            friendShipLocalSource.replaceSearchUsers(respPage.data?.list!!)
        }
        coverPageResultVo2RequestState(respPage, paramsExt)
    }

    override suspend fun requestMyFollowers(
        paramsExt: HashMap<String, Any>,
        searchWorld: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> = runInIO {
        val respPage = friendShipSource.requestMyFollowers(getPage(paramsExt), searchWorld)
        coverPageResultVo2RequestState(respPage, paramsExt)
    }

    suspend fun queryFriendShip(
        paramsExt: HashMap<String, Any>,
        searchWorld: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> = runInIO {
        val result = friendShipSource.queryFriends(getPage(paramsExt), searchWorld)
        coverPageResultVo2RequestState(result, paramsExt)
    }


    /**
     * Takes a bare page number, so the conversion is called without a params map.
     */
    suspend fun requestNewFollow(page: Int) =
        runInIO { coverPageResultVo2RequestState(friendShipSource.requestNewFollow(page)) }

    /**
     * Not wrapped in runInIO, so threading is left to the live service.
     */
    suspend fun requestRoomInfo(roomId: Long): ApiResult<RoomInfoVo?> =
        liveRepositoryService.fetchRoomInfo(roomId)

}
