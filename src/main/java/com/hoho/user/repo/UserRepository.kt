/*
 * Provides the user module's data access, registered with ARouter under the route path and
 * implementing IUserService alongside extra calls used by the user screens. Many methods run a
 * UserRemoteSource or LoginRemoteSource request inside runInIO and turn the ResultVo into an
 * ApiResult with coverResultVo2RequestState or its paged form. Some reads consult the
 * UserLocalSource cache first unless a refresh or force flag is set, and successful fetches or
 * updates write back to that cache and to the UserVo held by UserManager. Friend counts and user
 * searches are forwarded to the IFriendShipService looked up through ARouter.
 */
package com.hoho.user.repo

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.login.core.LoginRemoteSource
import com.google.gson.JsonArray
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.RequestInvitedVo
import com.hoho.base.model.SearchUserVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.ResultVo
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.hoho.user.module.UserLocalSource
import com.hoho.user.module.UserRemoteSource
import com.hoho.user.ui.PhoneCountryDialog
import com.hoho.user.ui.VipCenterDialog
import java.util.HashMap

/**
 * Every source below is lazy, so creating this instance through the route does no work until a
 * method first uses one.
 */
@Route(path = "/user/main/service")
class UserRepository : BaseRepository(), IUserService {

    /**
     * Looked up through ARouter on first access and reused afterwards by the friend-count and both
     * search methods.
     */
    private val friendSipService by lazy {
        ARouter.getInstance().navigation(IFriendShipService::class.java)
    }

    /**
     * Cache of UserInfoVo records keyed by user id: read by the non-refresh paths and written
     * after successful remote user fetches.
     */
    private val userLocalSource by lazy {
        UserLocalSource()
    }

    private val userRemoteSource by lazy {
        UserRemoteSource()
    }

    /**
     * Login-side source, used here for app config, account binding, user state queries and the
     * self-profile fetch in getMySelfInfo.
     */
    private val loginRemoteSource by lazy {
        LoginRemoteSource()
    }

    /**
     * Neither wrapped in runInIO nor converted: the friendship service's ApiResult is returned as
     * it comes.
     */
    suspend fun getFriendCount(): ApiResult<FriendCountVo> {
        val source = friendSipService
        return source.fetchFriendCount()
    }

    suspend fun postInvitedCode(
        invitedCode: String,
        idPhoto: String?
    ) = runInIO {
        coverResultVo2RequestState(
            userRemoteSource.postInvitedCode(invitedCode, idPhoto)
        )
    }

    suspend fun postSettingResetPwd(
        code: String,
        password: String
    ) = runInIO {
        coverResultVo2RequestState(
            userRemoteSource.postSettingResetPwd(code, password)
        )
    }

    /**
     * sex defaults to 0 rather than null, so a caller that omits it still passes 0 to the remote
     * source.
     */
    suspend fun postUser(
        birthday: String? = null,
        nickName: String? = null,
        portrait: String? = null,
        sex: Int? = 0,
        country: String? = null
    ) = runInIO {
        val resultVo =
            userRemoteSource.postUser(birthday, nickName, portrait, sex, country)
        // On success the returned data replaces the UserVo held by UserManager before the result
        // is converted for the caller.
        if (resultVo.isSuccess) {
            UserManager.getDefault().updateUserVo(resultVo.data)
        }
        coverResultVo2RequestState(resultVo)
    }

    suspend fun postUserLabels(
        labelJsonStr: String,
        jsonArray: JsonArray
    ) = runInIO {
        val resultVo = userRemoteSource.postUserLabels(labelJsonStr, jsonArray)
        // After saving, the current user's info is fetched again with refresh true to update the
        // cache; that fetch's ApiResult is discarded.
        if (resultVo.isSuccess) {
            getUserInfo(UserManager.getDefault().userId, true)
        }
        coverResultVo2RequestState(resultVo)
    }

    suspend fun postUserSetting(
        isMessage: Boolean,
        isTeenager: Boolean,
        password: String
    ) = runInIO {
        coverResultVo2RequestState(
            userRemoteSource.postUserSetting(isMessage, isTeenager, password)
        )
    }

    suspend fun postV2Invited(
        birthday: String? = null,
        invitedCode: String? = null,
        nickName: String? = null,
        portrait: String? = null,
        sex: Int? = 0
    ) = runInIO {
        val resultV2 = userRemoteSource.postV2Invited(
            birthday, invitedCode, nickName, portrait, sex
        )
        coverResultVo2RequestState(resultV2)
    }

    suspend fun requestAccountBindInfo() =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.requestAccountBindInfo())
        }

    suspend fun requestFollowBatch(userIds: List<String>) = runInIO {
        coverResultVo2RequestState(userRemoteSource.requestFollowBatch(userIds))
    }

    suspend fun requestLaborUnionInvited(data: RequestInvitedVo) = runInIO {
        coverResultVo2RequestState(userRemoteSource.requestLaborUnionInvited(data))
    }

    /**
     * 获取最新的用户信息数据
     */
    suspend fun getUserInfo(userId: String?, refresh: Boolean):
            ApiResult<UserInfoVo> {
        // A null userId makes no request and yields Success carrying null, so callers must still
        // check the data.
        return userId?.let { id ->
            runInIO {
                // Without a refresh, a locally cached record is used when present
                if (!refresh) {
                    // Example: getUserInfo("42", false) with a stored record for 42 returns it
                    // without a network call; with refresh true the remote request runs.
                    val localUserInfo = userLocalSource.getUserInfoByDb(id)
                    if (localUserInfo != null) {
                        return@runInIO ApiResult.Success(localUserInfo)
                    }
                }
                // The scene argument is null here; requestUserInfoWithType is the variant that
                // sends an explicit scene.
                val resultVo = userRemoteSource.requestUserInfo(id, null)
                val userInfo = resultVo.data
                // Only a successful response with non-null data is written to the cache, so a
                // failed refresh leaves any older record in place.
                if (resultVo.isSuccess && userInfo != null) {
                    userLocalSource.updateUserInfo(userInfo)
                }
                // Failures are converted too, so a failed refresh reaches the caller as an error,
                // not as the cached record.
                coverResultVo2RequestState(resultVo)
            }
        } ?: ApiResult.Success(null)
    }

    /**
     * 获取皇室坐骑
     */
    suspend fun requestMyMount() = runInIO {
        coverResultVo2RequestState(userRemoteSource.requestMyMount())
    }

    suspend fun requestRecommendAnchor() = runInIO {
        coverResultVo2RequestState(userRemoteSource.requestRecommendAnchor())
    }

    /**
     * 获取会员类型入口
     */
    suspend fun requestSubscriptionList(payType: Int, ssType: Int) =
        runInIO {
            coverResultVo2RequestState(
                userRemoteSource.requestSubscriptionList(payType, ssType)
            )
        }

    suspend fun subscriptionBuy(ssSettingId: Int) =
        runInIO {
            coverResultVo2RequestState(
                userRemoteSource.subscriptionBuy(ssSettingId)
            )
        }

    override fun init(context: Context?) {

    }

    /**
     * Cache-only read with no remote fallback; the result is whatever the local store holds for
     * this id, possibly null.
     */
    override suspend fun requestUserInfo(userId: String): UserInfoVo? {
        return userLocalSource.getUserInfoByDb(userId)
    }

    /**
     * Returns the raw ResultVo of the app-config fetch, without runInIO or conversion to
     * ApiResult.
     */
    override suspend fun requestUserResult(): ResultVo<Any> {
        return loginRemoteSource.fetchAppConfig()
    }

    override suspend fun requestIDBind(
        openId: String,
        type: Int,
        email: String?,
        deviceId: String?,
        accountName: String?
    ): ApiResult<Any> = runInIO {
        coverResultVo2RequestState(
            loginRemoteSource.bindAccount(openId, type, email, deviceId, accountName)
        )
    }

    suspend fun requestMySelfInfo(refresh: Boolean): ApiResult<UserVo> {
        return runInIO {
            // Asks the remote user endpoint; on success the in-memory UserVo in UserManager is
            // replaced with the response data.
            val resultVo = userRemoteSource.getUser()
            if (resultVo.isSuccess) {
                UserManager.getDefault().updateUserVo(resultVo.data)
            }
            coverResultVo2RequestState(resultVo)
        }
    }

    /**
     * Same remote call as requestMySelfInfo, but UserManager is left untouched.
     */
    override suspend fun requestUserProfile(): ApiResult<UserVo> = runInIO {
        val resultVo = userRemoteSource.getUser()
        coverResultVo2RequestState(resultVo)
    }

    override suspend fun uploadUserMedia(body: UploadUserMediaBodyVo) =
        runInIO {
            coverResultVo2RequestState(
                userRemoteSource.requestUploadMedias(body)
            )
        }

    override suspend fun requestUserVideos(
        userId: String,
        type: Int,
        page: Int,
        size: Int
    ): ApiResult<PageResponseVo<List<VideoDetailVo>>> =
        runInIO {
            // The paged converter keeps the PageResponseVo wrapper around the list of videos for
            // the requested page and size.
            coverPagedResultVo2RequestState(
                userRemoteSource.requestUserMedias(
                    userId, type, page, size
                )
            )
        }

    override fun observeUserInfo(userId: String): LiveData<UserInfoVo?> {

        return userLocalSource.getUserInfoLiveData(userId)
    }

    /**
     * Unlike getUserInfo, this passes the scene, never reads the cache and never stores the
     * response.
     */
    override suspend fun requestUserInfoWithType(
        userId: String,
        scene: Int
    ): ApiResult<UserInfoVo> = runInIO {
        coverResultVo2RequestState(userRemoteSource.requestUserInfo(userId, scene))
    }

    override suspend fun requestVideoDetail(albumId: String): ApiResult<VideoDetailVo> =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.requestUnlock(albumId))
        }

    /**
     * Writes directly to the local store without runInIO, on the caller's coroutine context.
     */
    override suspend fun saveUserInfo(vo: UserInfoVo) {
        userLocalSource.updateUserInfo(vo)
    }

    override suspend fun requestUserStatus(status: Int) =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.putInvitedCode(status))
        }

    override suspend fun requestUserFollow(id: Long) =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.requestDeleteUserMedia(id))
        }

    override suspend fun requestLaborInfo() =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.getInvitedCode())
        }

    override suspend fun requestUserAction(type: Int, uid: String): ApiResult<Any> =
        runInIO {
            coverResultVo2RequestState(loginRemoteSource.queryUserState(type, uid))
        }

    /**
     * Returns the raw ResultVo outside runInIO; requestLaborInfo wraps the same remote call and
     * converts it.
     */
    suspend fun requestInvitedCode(): ResultVo<LaborVo?> {
        return userRemoteSource.getInvitedCode()
    }

    override suspend fun requestAccountInfo(): ApiResult<AccountInfoVo> =
        runInIO {
            coverResultVo2RequestState(userRemoteSource.requestAccountInfo())
        }

    override suspend fun requestUpdateUser(updateUser: UpdateUserVo): ApiResult<Any> =
        runInIO {
            val resultVo = userRemoteSource.requestUpdateUser(updateUser)
            // A successful update is followed by a refreshed getUserInfo for the current user to
            // update the cache; that fetch's result is ignored.
            if (resultVo.isSuccess) {
                getUserInfo(UserManager.getDefault().userId, true)
            }
            coverResultVo2RequestState(resultVo)
        }

    /**
     * Forwards params and sort unchanged to the friendship service, without runInIO or conversion.
     */
    suspend fun searchUsers(
        params: HashMap<String, Any>,
        sort: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> {
        val friendShipService = friendSipService
        return friendShipService.requestMyFollowers(params, sort)
    }

    suspend fun searchUsersPaged(
        map: HashMap<String, Any>,
        sort: String?
    ): ApiResult<PageResponseVo<List<SearchUserVo>>> {
        val friendShipService = friendSipService
        return friendShipService.requestMyFriends(map, sort)
    }

    override fun showCountryPicker(
        manager: FragmentManager,
        selectPhone: (AppConfigVo.PhoneCountryVo) -> Unit
    ) {
        // The caller's lambda is wrapped in PhoneCountrySelectListener so the dialog can hand the
        // chosen PhoneCountryVo back to it.
        val selectListener = PhoneCountrySelectListener(selectPhone)

        PhoneCountryDialog.newInstance()
            .setListener(selectListener)
            .showForced(manager)
    }

    override fun showEditDialog(manager: FragmentManager) {
        VipCenterDialog().show(manager)
    }

    override fun showLoginDialog(manager: FragmentManager) {
        VipCenterDialog().show(manager)
    }

    suspend fun getUserSetting() = runInIO {
        coverResultVo2RequestState(
            userRemoteSource.getUserSetting()
        )
    }

    suspend fun getGuideTagUser(tagType: Int, isGuide: Boolean) = runInIO {
        coverResultVo2RequestState(
            userRemoteSource.getGuideTagUser(tagType, isGuide)
        )
    }

    suspend fun getRechargeRecord(page: Int) = runInIO {
        coverPagedResultVo2RequestState(
            userRemoteSource.getRechargeRecord(page)
        )
    }

    /**
     * isService acts as the refresh flag: true forces a remote fetch, false lets a cached record
     * answer, and a null key returns Success with null.
     */
    override suspend fun requestUserInfoByKey(key: String?, isService: Boolean) = getUserInfo(key, isService)

    /**
     * 获取自己的用户信息
     * 此函数旨在从本地或远程源获取用户的个人信息，并根据参数决定是否强制更新本地数据
     *
     * @param forceUpdate 是否强制更新本地数据，true表示即使本地数据存在也要从远程更新，false表示优先使用本地数据
     * @return 返回一个ApiResult对象，封装了用户信息的获取结果，以及可能出现的错误信息
     */
    override suspend fun getMySelfInfo(forceUpdate: Boolean): ApiResult<UserVo> {
        // 如果不强制更新，尝试从本地获取用户信息
        if (!forceUpdate) {
            // Not wrapped in runInIO; the id comes from UserManager, and a cached UserInfoVo is
            // converted to a UserVo by the UserVo creator helper.
            val userId = UserManager.default.getUserId()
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
        if (remoteResponse.isSuccess) {
            // Both stores are filled from one response: UserManager keeps the UserVo, and the
            // local store receives it converted back to a UserInfoVo.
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
            // Also outside runInIO; the Boolean-first parameter order separates this overload from
            // getUserInfo(userId, refresh), which reads through getUserInfoByDb instead of
            // getUserInfoVo.
            userLocalSource.getUserInfoVo(userId)?.let {
                // 如果本地数据存在，直接返回成功状态和数据
                return ApiResult.Success(it)
            }
        }
        // 如果本地数据不存在或需要强制更新，则尝试从远程获取数据
        val remoteResponse = userRemoteSource.requestUserInfo(userId, null)

        // 如果远程获取数据成功
        if (remoteResponse.isSuccess) {
            val data = remoteResponse.data
            // 如果数据存在且非空，更新本地数据
            data?.let {
                // Only the logged-in user's in-memory UserVo is patched; for any other id the
                // response goes to the local store alone.
                val myMySelf = userId == UserManager.default.getUserId()
                // 如果是当前登录用户，同步内存中的用户信息
                if (myMySelf) {
                    // Fields are copied onto the existing UserVo rather than replacing it, so its
                    // other fields keep their values; with no UserVo held, each assignment is
                    // skipped.
                    UserManager.default.getUserVo()?.canCall = data.canCall
                    UserManager.default.getUserVo()?.canLive = data.canLive
                    UserManager.default.getUserVo()?.onlineStatus = data.onlineStatus
                    UserManager.default.getUserVo()?.birthday = data.birthday
                    UserManager.default.getUserVo()?.portrait = data.portrait
                    UserManager.default.getUserVo()?.onlineStatus = data.onlineStatus
                    UserManager.default.getUserVo()?.nickName = data.nickName
                    UserManager.default.getUserVo()?.frameIcon = data.frameIcon
                }

                // The UserInfoVo is stored as received, whereas getMySelfInfo converts a UserVo
                // before inserting.
                userLocalSource.insertAll(data)
            }
        }
        // 处理并返回远程请求的结果

        return coverResultVo2RequestState(remoteResponse)
    }
}
