/*
 * Manages a user's login session by combining a remote source for account requests, a local source
 * for the stored registration, the UserManager singleton for in-memory session state, and the IM
 * SDK. Each sign-in method (third-party, phone, password, guest) first deletes all database tables
 * and then calls the remote source. It runs the caller's success callback only when that call
 * succeeds, and does not save the returned registration itself. Auto-login reads the stored
 * registration and loads the user; on the 503001 code it refreshes the token once and retries. The
 * wrapped variants run in IO through runInIO and convert ResultVo to ApiResult.
 */
package com.base.login.core

import com.hoho.base.db.AppDatabase
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.ResultVo
import com.hoho.base.utils.AppMode
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk

open class LoginRepository : BaseRepository() {

    /**
     * Both sources are created on first use, so constructing the repository sets up neither of
     * them.
     */
    private val loginRemoteSource by lazy { LoginRemoteSource() }
    private val loginLocalSource by lazy { LoginLocalSource() }


    /**
     * Needs a registration stored by an earlier saveRegisterToDb; without one it returns code 400
     * and makes no network request. Any failure other than 503001 empties the tables and ends the
     * session through deleteAllRegister.
     */
    open suspend fun autoLoginSync(): ResultVo<UserVo> {


        val registerVo =
            loginLocalSource.getRegisterVo() ?: return ResultVo(400, "登录失效，请重新登录")

        // The in-memory registration is set before the user is requested, so UserManager already
        // holds it while requestMySelfSync runs.
        UserManager.default.setRegisterVo(registerVo)

        val userResult = requestMySelfSync()

        if (userResult.isSuccess) {
            // The stored registration is written back and marked logged in only after the user
            // request succeeds; a token the request refreshed on its way (AppToken) is the one kept.
            saveRegisterToDb(UserManager.default.getRegisterVo() ?: registerVo)
            return userResult
        } else if (userResult.code == 503001) {
            // The token has expired: refresh it and load the user again
            val refreshTokenResult = refreshToken(registerVo.refreshToken)

            if (refreshTokenResult.isSuccess) {

                // refreshToken has already saved the new registration, so the retried result is
                // returned without another save; a second 503001 is returned as it is, with no
                // further refresh.
                return requestMySelfSync()
            }

            // A failed refresh has already emptied storage and ended the session inside
            // refreshToken; only its code and message are passed on.
            return ResultVo(refreshTokenResult.code, refreshTokenResult.msg)

        } else {
            deleteAllRegister()
            return userResult
        }
    }

    /**
     * Unlike autoLoginSync, this reads no stored registration and does no refresh or cleanup when
     * the request fails.
     */
    open suspend fun autoLogin(): ResultVo<UserVo> = requestMySelfSync()

    /**
     * A failed request, or one that succeeds with a null user, is returned unchanged and leaves
     * AppMode and UserManager untouched.
     */
    suspend fun requestMySelfSync(): ResultVo<UserVo> {


        val result = loginRemoteSource.getUserInfo()
        val userVo = result.data
        if (!result.isSuccess || userVo == null) {
            return result
        }

        AppMode.setUserMode(userVo.userType)

        if (userVo.userType == 5) {
            // Users of this type get their call and live permissions from a separate request
            val authorityResult = loginRemoteSource.getAuthority()
            userVo.canCall = authorityResult.data?.canCall == true
            userVo.canLive = authorityResult.data?.canLive == true
            userVo.partyLiveAuthority = authorityResult.data?.partyLiveAuthority == true
        }

        // The user, including any permission flags set above, is handed to UserManager only after
        // all requests have finished.
        UserManager.default.updateUserVo(userVo)
        return result
    }


    suspend fun requestMySelfAsync(): ApiResult<UserVo> = runInIO {
        coverResultVo2RequestState(requestMySelfSync())
    }

    suspend fun saveRegisterToDbAsync(registerVo: RegisterVo?) = runInIO {
        saveRegisterToDb(registerVo)
    }

    suspend fun loadRegisterVo(): RegisterVo? = loginLocalSource.getRegisterVo()

    /**
     * The session is marked logged in memory before the insert; the returned Long is whatever the
     * local source's insert returns.
     */
    suspend fun saveRegisterToDb(registerVo: RegisterVo?): Long {

        UserManager.default.setLoginSuccess(registerVo)
        return loginLocalSource.insertRegisterVo(registerVo)
    }


    suspend fun register(
        accountType: Int,
        email: String?,
        openId: String,
        deviceId: String?,
        invitation: String? = null,
        token: String? = null,
        googleAndFbToken: String? = null,
        fbID: String? = null,
        success: () -> Unit
    ): ResultVo<RegisterVo> {

        // Every sign-in method deletes all tables first, so the previous account's stored data is
        // gone even if this request fails.
        clearDatabase()

        val result = loginRemoteSource.loginByThirdParty(
            accountType,
            email,
            openId,
            deviceId,
            invitation,
            token,
            googleAndFbToken,
            fbID
        )

        // The callback runs in the calling coroutine before the result is returned; nothing here
        // saves the registration.
        if (result.isSuccess) {
            success.invoke()
        }

        return result
    }

    suspend fun phoneRegister(
        password: String,
        deviceId: String?,
        verifyCode: String,
        phone: String,
        invitation: String? = null,

        success: () -> Unit
    ): ResultVo<RegisterVo> {
        clearDatabase()
        val result = loginRemoteSource.register(password, deviceId, verifyCode, phone, invitation)
        if (result.isSuccess) {
            success.invoke()
        }
        return result
    }

    suspend fun phoneLogin(
        account: String,
        accountType: Int,
        password: String,
        deviceId: String?,
        success: () -> Unit
    ): ResultVo<RegisterVo> {
        clearDatabase()
        val result = loginRemoteSource.loginByPassword(account, accountType, password, deviceId)
        if (result.isSuccess) {
            success.invoke()
        }
        return result
    }

    suspend fun accountLogin(
        account: String,
        accountType: Int,
        password: String,
        openId: String?,
        deviceId: String?,
        success: () -> Unit
    ): ResultVo<RegisterVo> {
        clearDatabase()
        val result = loginRemoteSource.login(account, accountType, password, openId, deviceId)
        if (result.isSuccess) {
            success.invoke()
        }
        return result
    }

    suspend fun postGuestLogin(
        guestKey: String? = null,
        success: () -> Unit
    ): ResultVo<RegisterVo> {
        clearDatabase()
        val result = loginRemoteSource.guestLogin(guestKey)
        if (result.isSuccess) {
            success.invoke()
        }
        return result
    }

    suspend fun requestExistPhone(phone: String): ApiResult<ExistPhoneVo> = runInIO {
        val result = loginRemoteSource.checkPhoneExist(phone)
        coverResultVo2RequestState(result)
    }

    suspend fun checkVerifyCode(verifyCode: String, phone: String) = runInIO {
        coverResultVo2RequestState(loginRemoteSource.checkVerifyCode(verifyCode, phone))
    }

    suspend fun sendCode(phone: String, type: Int, token: String?) = runInIO {
        coverResultVo2RequestState(loginRemoteSource.sendVerifyCode(phone, type, token))
    }

    suspend fun verifyCode(code: String, phone: String, type: Int) =
        runInIO {
            coverResultVo2RequestState(loginRemoteSource.verifyPhone(code, phone, type))
        }

    suspend fun setPassword(verifyCode: String, password: String) =
        runInIO {
            coverResultVo2RequestState(loginRemoteSource.resetPasswordByCode(verifyCode, password))
        }

    suspend fun postAccountBind(
        openId: String,
        type: Int,
        email: String?,
        deviceId: String?
    ): ApiResult<*> = runInIO {
        val result = loginRemoteSource.bindAccount(openId, type, email, deviceId)
        coverResultVo2RequestState(result)
    }

    suspend fun accountBind(openId: String, type: Int) = runInIO {
        val result = loginRemoteSource.checkOpenId(openId, type)
        coverResultVo2RequestState(result)
    }

    suspend fun resetPassword(code: String, password: String, phone: String) =
        runInIO {
            coverResultVo2RequestState(loginRemoteSource.resetPasswordByPhone(code, password, phone))
        }


    suspend fun logoutRemote(): ResultVo<*> {
        return loginRemoteSource.fetchAppConfig()
    }


    /**
     * A success carrying data saves the new registration. Any other outcome, including a success
     * with null data, empties the tables and ends the session.
     */
    suspend fun refreshToken(refreshToken: String): ResultVo<RegisterVo> {
        val result = loginRemoteSource.refreshToken(refreshToken)
        if (result.isSuccess && result.data != null) {
            saveRegisterToDb(result.data)
        } else {
            deleteAllRegister()
        }

        return result
    }


    /**
     * Local cleanup runs whatever the remote result was, and that result is returned.
     */
    suspend fun logoutAsync() = runInIO {
        val result = logoutRemote()
        deleteAllRegister()
        result
    }


    /**
     * Unlike deleteAllRegister, this only empties the tables and leaves UserManager's session as
     * it is.
     */
    suspend fun clearDatabase() {
        AppDatabase.deleteAllTable()
    }


    suspend fun deleteAllRegister() {
        AppDatabase.deleteAllTable()
        UserManager.default.doAfterLogout()
    }

    /**
     * True only when the session is logged in and the IM SDK reports ready.
     */
    fun isLoginReady() = UserManager.default.isLogin() && ImSdk.isSdkReady()

    fun loginIm(
        registerVo: RegisterVo,
        onSuccess: () -> Unit,
        onFail: (int: Int, msg: String?) -> Unit
    ) {

        // The session is marked logged in before the IM login starts, so it stays set even if
        // onFail is called later.
        UserManager.default.setLoginSuccess(registerVo)

        ImSdk.login(registerVo.userId, registerVo.userSig, onSuccess, onFail)
    }

    fun logoutIm(onSuccess: () -> Unit, onFail: (int: Int, msg: String?) -> Unit) {
        ImSdk.logout(onSuccess, onFail)
    }
}
