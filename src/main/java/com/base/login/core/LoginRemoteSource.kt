/*
 * Builds Gson request bodies for login, registration, verification-code, account-binding and
 * password-reset calls, and sends them through a LoginApi service that NetEngine creates on first
 * use. Most methods fill a fresh JsonObject with keys from the companion constants or a few
 * literal keys, call one LoginApi method and return its ResultVo unchanged. No state is shared
 * besides the lazy service. Some methods MD5-hash the password with CommonUtils.instance2.md5
 * before sending, while others send it as given.
 */
package com.base.login.core

import android.text.TextUtils
import com.google.gson.JsonObject
import com.hoho.base.model.AuthorityVo
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserVo
import com.hoho.base.other.ResultVo
import com.hoho.base.utils.CommonUtils
import com.hoho.net.NetEngine

class LoginRemoteSource {

    /**
     * The service is created once, on first access, so constructing LoginRemoteSource does no
     * network setup.
     */
    private val loginApi: LoginApi by lazy {
        NetEngine.lazyInstance.createService(
            LoginApi::class.java
        )
    }

    suspend fun login(
        account: String,
        type: Int,
        password: String,
        openId: String?,
        deviceId: String?
    ): ResultVo<RegisterVo> {
        // Only a non-empty account, password, openId or deviceId is added, because
        // TextUtils.isEmpty treats null and "" alike, so those keys are left out rather than sent
        // blank; accountType is always sent.
        val jsonObject = JsonObject()
        if (!TextUtils.isEmpty(account)) {
            jsonObject.addProperty(ACCOUNT, account)
        }
        jsonObject.addProperty(ACCOUNT_TYPE, type)
        if (!TextUtils.isEmpty(password)) {
            // With type 1 the password goes out as given; any other type sends its MD5 hash.
            if (type == 1) {
                jsonObject.addProperty(PASSWORD, password)
            } else {
                jsonObject.addProperty(PASSWORD, CommonUtils.instance2.md5(password))
            }
        }
        if (!TextUtils.isEmpty(openId)) {
            jsonObject.addProperty(OPEN_ID, openId)
        }
        if (!TextUtils.isEmpty(deviceId)) {
            // Every "null" substring is removed before sending, so "nullab12" becomes "ab12" and a
            // deviceId of exactly "null" is sent as an empty string.
            if (deviceId?.contains("null")==true) {
                val localDeviceId = deviceId.replace("null", "")
                jsonObject.addProperty(DEVICE_ID, localDeviceId)
            }else{
                jsonObject.addProperty(DEVICE_ID, deviceId)
            }
        }
        return loginApi.login(jsonObject)
    }

    suspend fun loginByPassword(
        account: String,
        accountType: Int,
        password: String,
        deviceId: String?
    ): ResultVo<RegisterVo> {
        // Unlike login, every field is added unconditionally and the password is not hashed; Gson
        // stores a null deviceId as a JSON null entry.
        val jsonObject = JsonObject()
        jsonObject.addProperty(ACCOUNT, account)
        jsonObject.addProperty(ACCOUNT_TYPE, accountType)
        jsonObject.addProperty(DEVICE_ID, deviceId)
        jsonObject.addProperty(PASSWORD, password)
        return loginApi.loginAgain(jsonObject)
    }

    suspend fun checkVerifyCode(code: String, phone: String): ResultVo<*> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CODE, code)
        jsonObject.addProperty(PHONE, phone)
        // The type is fixed at 1 here, whereas verifyPhone lets the caller choose it.
        jsonObject.addProperty(TYPE, 1)
        return loginApi.verifyCodeRetry(jsonObject)
    }

    suspend fun loginByThirdParty(
        accountType: Int,
        accountName: String?,
        openId: String,
        deviceId: String?,
        inviteCode: String?,
        code: String?,
        accessToken: String? = null,
        refreshToken: String? = null
    ): ResultVo<RegisterVo> {
        // Nullable values such as accountName, deviceId, inviteCode and code are added even when
        // null, as JSON nulls; accountName goes under the "email" key and code under "token".
        val jsonObject = JsonObject()
        jsonObject.addProperty(ACCOUNT_TYPE, accountType)
        jsonObject.addProperty(EMAIL, accountName)
        jsonObject.addProperty(OPEN_ID, openId)
        jsonObject.addProperty(DEVICE_ID, deviceId)
        jsonObject.addProperty(INVITE_CODE, inviteCode)
        jsonObject.addProperty(TOKEN, code)
        // The two optional tokens are included only when non-null, so callers that keep the
        // defaults send neither key.
        if (accessToken != null) {
            jsonObject.addProperty("applicationToken", accessToken)
        }
        if (refreshToken != null) {
            jsonObject.addProperty("applicationId", refreshToken)
        }
        jsonObject.addProperty(VERIFY_TYPE, "v1")
        return loginApi.thirdRegister(jsonObject)
    }

    suspend fun sendVerifyCode(phone: String, type: Int, platformAuth: String?): ResultVo<*> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(PHONE, phone)
        jsonObject.addProperty(TYPE, type)
        // platformAuth is sent under the "token" key, as JSON null when absent, and verifyType is
        // fixed at "v1" as in loginByThirdParty.
        jsonObject.addProperty(TOKEN, platformAuth)
        jsonObject.addProperty(VERIFY_TYPE, "v1")
        return loginApi.sendCode(jsonObject)
    }

    suspend fun checkOpenId(openId: String, type: Int): ResultVo<*> {
        val jsonObject = JsonObject()
        jsonObject.addProperty(OPEN_ID, openId)
        jsonObject.addProperty(TYPE, type)
        return loginApi.bindAccount(jsonObject)
    }

    suspend fun bindAccount(
        openId: String,
        accountType: Int,
        account: String?,
        deviceId: String?,
        termUrl: String? = null
    ): ResultVo<*> {
        val json = JsonObject()
        json.addProperty(OPEN_ID, openId)
        json.addProperty(TYPE, accountType)
        json.addProperty(DEVICE_ID, deviceId)
        // account and termUrl are added only when non-empty, while deviceId is added even if null;
        // termUrl is sent under the "accountName" key.
        if (!TextUtils.isEmpty(account)) {
            json.addProperty(EMAIL, account)
        }
        if (!TextUtils.isEmpty(termUrl)) {
            json.addProperty("accountName", termUrl)
        }
        return loginApi.bindAccountAgain(json)
    }

    suspend fun queryUserState(type: Int, code: String): ResultVo<*> {
        val json = JsonObject()
        json.addProperty(TYPE, type)
        json.addProperty("userId", code)
        return loginApi.unbindAccount(json)
    }

    suspend fun fetchUserInfo(): ResultVo<UserVo> {
        return loginApi.getUser()
    }

    suspend fun checkPhoneExist(phone: String): ResultVo<ExistPhoneVo> {
        return loginApi.checkExistPhone(phone)
    }

    suspend fun fetchAppConfig(): ResultVo<Any> {
        return loginApi.logout()
    }

    /**
     * The returned RegisterVo is not saved by this class, so any local storage is up to the
     * caller.
     */
    suspend fun refreshToken(refreshToken: String): ResultVo<RegisterVo> {
        val json = JsonObject()
        json.addProperty("refreshToken", refreshToken)
        return loginApi.refreshToken(json)
    }

    suspend fun verifyPhone(verifyCode: String, phone: String, verifyType: Int): ResultVo<*> {
        val json = JsonObject()
        json.addProperty(CODE, verifyCode)
        json.addProperty(PHONE, phone)
        json.addProperty(TYPE, verifyType)
        return loginApi.verifyCode(json)
    }

    /**
     * Both reset methods MD5-hash the password and call the same resetPassword endpoint; this one
     * adds a phone field, while resetPasswordByCode sends only the code and the password.
     */
    suspend fun resetPasswordByPhone(
        verifyCode: String,
        password: String,
        phone: String
    ): ResultVo<*> {
        val json = JsonObject()
        json.addProperty(CODE, verifyCode)
        json.addProperty(PASSWORD, CommonUtils.instance2.md5(password))
        json.addProperty(PHONE, phone)
        return loginApi.resetPassword(json)
    }

    suspend fun resetPasswordByCode(
        code: String,
        password: String
    ): ResultVo<*> {
        val json = JsonObject()
        json.addProperty(CODE, code)
        json.addProperty(PASSWORD, CommonUtils.instance2.md5(password))
        return loginApi.resetPassword(json)
    }

    suspend fun getAuthority(): ResultVo<AuthorityVo> {
        return loginApi.getAuthority()
    }

    /**
     * Calling with no argument still sends a "guestKey" key, holding JSON null.
     */
    suspend fun guestLogin(guestKey: String? = null): ResultVo<RegisterVo> {
        val json = JsonObject()
        json.addProperty("guestKey", guestKey)
        return loginApi.guestLogin(json)
    }

    suspend fun getUserInfo(): ResultVo<UserVo> {
        return loginApi.getUser()
    }

    suspend fun register(
        password: String,
        deviceId: String?,
        smsCode: String,
        username: String,
        email: String?
    ): ResultVo<RegisterVo> {
        // The password is MD5-hashed, and username fills both the phone and userName fields.
        val json = JsonObject()
        json.addProperty(CODE, smsCode)
        json.addProperty(PASSWORD, CommonUtils.instance2.md5(password))
        json.addProperty(PHONE, username)
        json.addProperty(DEVICE_ID, deviceId)
        json.addProperty(USER_NAME, username)
        json.addProperty(INVITE_CODE, email)
        return loginApi.register(json)
    }

    /**
     * These JSON key names are shared across the request bodies; a few keys, such as
     * "applicationToken", "userId", "refreshToken" and "guestKey", are written inline instead.
     */
    companion object {
        private const val ACCOUNT = "account"
        private const val ACCOUNT_TYPE = "accountType"
        private const val PASSWORD = "password"
        private const val OPEN_ID = "openId"
        private const val DEVICE_ID = "deviceId"
        private const val INVITE_CODE = "inviteCode"
        private const val TOKEN = "token"
        private const val VERIFY_TYPE = "verifyType"
        private const val CODE = "code"
        private const val PHONE = "phone"
        private const val TYPE = "type"
        private const val USER_NAME = "userName"
        private const val EMAIL = "email"
    }
}
