/*
 * Declares the user module's contract: suspend calls for profile, account, media, binding, follow
 * and status, plus dialog launchers taking a FragmentManager and a LiveData user-info observer.
 * Besides the empty showGiftRecord, bindUserId is the only member with a body here; it forwards to
 * requestIDBind, so an implementation needs to supply only the latter.
 */
package com.hoho.base.service

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult

/**
 * 用户模块服务接口
 */
interface IUserService : IProvider {
    suspend fun requestUserProfile(): ApiResult<UserVo>
    suspend fun requestUpdateUser( body: UpdateUserVo): ApiResult<Any>
    /**
     * isRefresh defaults to false, so getMySelfInfo() makes the call with the refresh flag off.
     */
    suspend fun getMySelfInfo(isRefresh: Boolean = false): ApiResult<UserVo>
    /**
     * The result is returned directly rather than wrapped in ApiResult and is nullable, so callers
     * must handle null.
     */
    suspend fun requestUserInfo(userId: String): UserInfoVo?
    suspend fun requestUserResult(): ResultVo<Any>
    suspend fun requestUserVideos(userId: String, pageNo: Int, pageSize: Int, sourceName: Int): ApiResult<PageResponseVo<List<VideoDetailVo>>>
    suspend fun requestUserInfoByKey(key: String?, isService: Boolean): ApiResult<UserInfoVo>
    suspend fun requestAccountInfo(): ApiResult<AccountInfoVo>
    suspend fun requestUserFollow(userId: Long): ApiResult<Any>
    suspend fun requestVideoDetail(videoId: String): ApiResult<VideoDetailVo>
    suspend fun requestLaborInfo(): ApiResult<LaborVo>
    suspend fun requestUserInfoWithType(userId: String, type: Int): ApiResult<UserInfoVo>
    /**
     * userId has a default but the code and password parameters after it do not, so a call that
     * leaves out userId must pass code and password by name.
     */
    suspend fun requestIDBind(mobile: String, countryCode: Int, userId: String? = null, code: String?, password: String?): ApiResult<Any>
    /**
     * Arguments are forwarded by position: openId becomes mobile, type becomes countryCode, email
     * becomes userId, deviceId becomes code and accountName becomes password. An implementation
     * may override this body.
     */
    suspend fun bindUserId(openId: String, type: Int, email: String?, deviceId: String?, accountName: String?) = requestIDBind(openId, type, email, deviceId, accountName)
    suspend fun uploadUserMedia(body: UploadUserMediaBodyVo): ApiResult<Any>
    suspend fun requestUserStatus(status: Int): ApiResult<Any>
    suspend fun requestUserAction(action: Int, targetId: String): ApiResult<Any>
    suspend fun saveUserInfo(user: UserInfoVo)
    fun showEditDialog(supportFragmentManager: FragmentManager)
    fun showLoginDialog(supportFragmentManager: FragmentManager)
    /**
     * The listener receives the AppConfigVo.PhoneCountryVo that was picked.
     */
    fun showCountryPicker(supportFragmentManager: FragmentManager, listener: (AppConfigVo.PhoneCountryVo) -> Unit)
    /**
     * This has the same signature as IMeService.observeUserInfo, and the returned LiveData may
     * hold null.
     */
    fun observeUserInfo(userId: String): LiveData<UserInfoVo?>
    /** The live room's gift record. The user module in this tree has no gift-record screen, so nothing opens. */
    fun showGiftRecord(manager: FragmentManager) {}
}
