/*
 * ARouter provider contract for social requests: friend counts, user search, paged lists of fans,
 * followers and friends, and follow toggling. Each list request takes a paging map plus an
 * optional keyword.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.other.PageResponseVo
import com.hoho.net.ApiResult

interface IFriendShipService : IProvider {
    suspend fun fetchFriendCount(): ApiResult<FriendCountVo>
    /**
     * Unlike the three list requests below, keyword has no default here, so callers must pass it,
     * even if only as null.
     */
    suspend fun searchUsers(
        paging: HashMap<String, Any>,
        keyword: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>>

    suspend fun requestMyFans(
        paging: HashMap<String, Any>,
        keyword: String? = null
    ): ApiResult<PageResponseVo<List<SearchUserVo>>>

    suspend fun setFollowState(friendUserId: String, isFollow: Boolean): ApiResult<FollowResultVo>
    /**
     * A default method that only forwards its arguments to setFollowState, so implementers don't
     * need to override it.
     */
    suspend fun followUser(friendUserId: String, isFollow: Boolean) = setFollowState(friendUserId, isFollow)
    suspend fun requestMyFollowers(
        paging: HashMap<String, Any>,
        keyword: String? = null
    ): ApiResult<PageResponseVo<List<SearchUserVo>>>

    suspend fun requestMyFriends(
        paging: HashMap<String, Any>,
        keyword: String? = null
    ): ApiResult<PageResponseVo<List<SearchUserVo>>>
}
