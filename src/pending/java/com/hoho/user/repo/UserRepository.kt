/*
 * Serves the logged-in user's profile and other users' profiles from a local store first, unless a
 * forced refresh is asked for, in which case or on a local miss they are fetched remotely.
 * Successful remote data is written back to the local store. For the current user it also updates
 * UserManager's in-memory user. Local hits return Success directly, while remote responses are
 * passed through BaseRepository's coverResultVo2RequestState.
 */
package com.hoho.user.repo

import com.base.login.core.LoginRemoteSource
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IFriendShipService
import com.hoho.net.ApiResult
import com.hoho.user.module.UserLocalSource
import com.hoho.user.module.UserRemoteSource

/**
 * 用户仓库
 */
class UserRepository : BaseRepository() {

    private val friendSipService by lazy {
        AppRouter.navigateToService(
            IFriendShipService::class.java
        )
    }
    /**
     * Each data source is created only on first use, so building the repository does no work.
     */
    private val userLocalSource by lazy { UserLocalSource() }
    private val userRemoteSource by lazy { UserRemoteSource() }
    private val loginRemoteSource by lazy { LoginRemoteSource() }


    /**
     * 获取自己的用户信息
     * 此函数旨在从本地或远程源获取用户的个人信息，并根据参数决定是否强制更新本地数据
     *
     * @param forceUpdate 是否强制更新本地数据，true表示即使本地数据存在也要从远程更新，false表示优先使用本地数据
     * @return 返回一个ApiResult对象，封装了用户信息的获取结果，以及可能出现的错误信息
     */
    suspend fun getMySelfInfo(forceUpdate: Boolean): ApiResult<UserVo> {
        // 如果不强制更新，尝试从本地获取用户信息
        if (!forceUpdate) {
            // The local cache is keyed by the id UserManager reports for the logged-in user.
            val userId = UserManager.default.getUserId()
            // A null local result falls through to the remote call; a hit is converted from
            // UserInfoVo to UserVo before returning.
            userLocalSource.getUserInfoVo(userId)?.let { localUserInfo ->
                // 如果本地有数据，直接返回本地用户信息
                return ApiResult.Success(
                    com.hoho.base.model.UserVo.CREATOR.userInfoVo2UserVo(
                        localUserInfo
                    )
                )
            }
        }
        // 如果需要强制更新或本地无数据，从远程获取用户信息
        val remoteResponse = loginRemoteSource.getUserInfo()

        // 如果远程获取用户信息成功
        if (remoteResponse.isSuccess()) {
            // A successful response can still carry null data, in which case nothing is cached and
            // the response is still returned.
            val data = remoteResponse.data

            // 如果数据不为空，更新本地和内存中的用户信息
            data?.let {
                // 更新内存中的用户信息
                UserManager.default.updateUserVo(it)
                // 更新本地的用户信息
                userLocalSource.insertAll(it.toUserInfoVo())
            }
        }
        // 返回处理后的远程用户信息响应结果
        return coverResultVo2RequestState(remoteResponse)
    }

    /**
     * 获取用户信息
     *
     * 此函数旨在从本地或远程源获取用户信息，根据参数决定是否强制更新本地数据
     * 如果本地数据存在且不需要强制更新，则直接返回本地数据
     * 如果本地数据不存在或需要强制更新，则尝试从远程获取数据，并根据结果更新本地数据
     *
     * @param forceUpdate 是否强制从远程更新数据
     * @param userId 用户ID，用于标识特定用户的信息
     * @return 返回一个ApiResult对象，封装了请求的状态和可能的用户数据
     */
    suspend fun getUserInfo(forceUpdate: Boolean, userId: String): ApiResult<UserInfoVo> {
        // 如果不需要强制更新，尝试从本地获取用户信息
        if (!forceUpdate) {
            userLocalSource.getUserInfoVo(userId)?.let {
                // 如果本地数据存在，直接返回成功状态和数据
                return ApiResult.Success(it)
            }
        }
        // 如果本地数据不存在或需要强制更新，则尝试从远程获取数据
        val remoteResponse = userRemoteSource.requestUserInfo(userId, null)

        // 如果远程获取数据成功
        if (remoteResponse.isSuccess()) {
            // With null data the local store and memory stay unchanged, yet the success response
            // is still passed back.
            val data = remoteResponse.data
            // 如果数据存在且非空，更新本地数据
            data?.let {
                // The in-memory patch applies only when the requested id equals the logged-in
                // user's id, so viewing other profiles never touches it.
                val myMySelf = userId == UserManager.default.getUserId()
                // 如果是当前登录用户，同步内存中的用户信息
                if (myMySelf) {
                    // Only the listed fields are copied, and each one only if UserManager
                    // currently holds a user object; other in-memory fields keep their old values.
                    UserManager.default.getUserVo()?.canCall = data.canCall
                    UserManager.default.getUserVo()?.canLive = data.canLive
                    UserManager.default.getUserVo()?.onlineStatus = data.onlineStatus
                    UserManager.default.getUserVo()?.birthday = data.birthday
                    UserManager.default.getUserVo()?.portrait = data.portrait
                    UserManager.default.getUserVo()?.onlineStatus = data.onlineStatus
                    UserManager.default.getUserVo()?.nickName = data.nickName
                    UserManager.default.getUserVo()?.frameIcon = data.frameIcon
                }

                // The fetched profile is stored for any user, not just the logged-in one, so later
                // non-forced calls hit the cache.
                userLocalSource.insertAll(data)
            }
        }
        // 处理并返回远程请求的结果

        return coverResultVo2RequestState(remoteResponse)
    }
}
