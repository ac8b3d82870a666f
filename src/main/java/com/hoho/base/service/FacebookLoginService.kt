/*
 * Wraps Facebook login. It reuses a current, unexpired AccessToken or starts a read-permission
 * login, then fetches the user's profile with a Graph "me" request. id and name go to the success
 * lambda; cancel, error or missing profile fields call fail. Login results only reach
 * FacebookLoginCallback if the activity forwards its result to the CallbackManager returned by
 * getCallbackManager.
 */
package com.hoho.base.service

import android.app.Activity
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.hoho.base.R
import com.hoho.base.ext.logDebug
import com.hoho.base.utils.ToastUtils
import app.core.AppUtils
import app.log2.Logger

object FacebookLoginService {

    const val TAG = "FacebookLoginService"

    /**
     * The SDK singleton is captured once, while logOut2 fetches it again directly.
     */
    private val loginManager = LoginManager.getInstance()

    /**
     * A single CallbackManager is created on first use and shared by every login attempt.
     */
    private val mCallbackManager by lazy { CallbackManager.Factory.create() }

    fun logOut2() {
        LoginManager.getInstance().logOut()
    }

    fun getCallbackManager() = mCallbackManager

    /**
     * With a valid token, the profile is fetched straight away with no login UI; otherwise the
     * permission dialog is launched.
     */
    fun login(activity: Activity, success: (id: String, name: String) -> Unit, fail: () -> Unit) {
        val accessToken = AccessToken.getCurrentAccessToken()

        val isLoggedIn: Boolean = accessToken != null && !accessToken.isExpired

        if (isLoggedIn) {
            // 已经登陆
            logDebug("FB有accessToken-->", tag = TAG, needSwitchThread = true)
            accessToken?.also { fetchProfile(it, success,fail) }
                ?: loginWithPermissions(activity, success, fail)
        } else {
            // 没有登陆
            loginWithPermissions(activity, success, fail)
        }

    }

    private fun fetchProfile(accessToken: AccessToken, success: (id: String, name: String) -> Unit, fail: () -> Unit) {
        // object can be null when the request fails, which leaves id and name null and leads to
        // fail. A response with an id but an empty name also fails; email is read only for
        // logging.
        val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->
            val id = `object`?.optString("id")
            val email = `object`?.optString("email")
            val name = `object`?.optString("name")

            logDebug("id------>$id")
            logDebug("name------>$name")
            logDebug("email------>$email")

            if (id?.isNotEmpty() == true && name?.isNotEmpty() == true) {
                success.invoke(id, name)
            } else {
                logDebug("id是空的-->",tag = TAG, needSwitchThread = true)
                fail.invoke()
            }
        }
        val parameters = Bundle()
        // Requests more fields than are read; only id, name and email are used.
        parameters.putString("fields", "id,name,email,gender,age_range,languages")

        request.parameters = parameters
        request.executeAsync()
    }

    private fun loginWithPermissions(activity: Activity, success: (id: String, name: String) -> Unit, fail: () -> Unit) {
        // 设置所需的权限（例如，读取公共个人资料和电子邮件地址）
        val permissions = listOf("email", "public_profile")

        // The callback is registered right after the flow is launched; it is reached once the
        // activity result is delivered to mCallbackManager.
        loginManager.logInWithReadPermissions(activity, permissions)
        loginManager.registerCallback(mCallbackManager, FacebookLoginCallback(success, fail))

    }

    /**
     * Carries the caller's lambdas through the login flow, so success only fires after the profile
     * fetch has returned both id and name.
     */
    class FacebookLoginCallback(
        val success: (id: String, name: String) -> Unit,
        val fail: () -> Unit,
    ) :
        FacebookCallback<LoginResult> {
        override fun onSuccess(loginResult: LoginResult) {
            // 实现登录成功后的操作
            FacebookLoginService.fetchProfile(loginResult.accessToken, success, fail)

            Logger.logDebug("onSuccess----")
            logDebug("FB登录成功-->", tag = TAG, needSwitchThread = true)
        }

        /**
         * Shows the R.string.fa toast before calling fail.
         */
        override fun onCancel() {
            // 实现取消登录过程中的操作
            Logger.logDebug("onCancel----")

            ToastUtils.showToast(AppUtils.getString(R.string.fa))
            fail.invoke()
            logDebug("FB登录取消-->", tag = TAG, needSwitchThread = true)
        }

        /**
         * Shows the R.string.ga toast and calls fail; the exception message is only logged.
         */
        override fun onError(exception: FacebookException) {
            // 实现登录失败处理
            ToastUtils.showToast(AppUtils.getString(R.string.ga))
            fail.invoke()
            logDebug("FB登录错误-->${exception.message}", tag = TAG, needSwitchThread = true)
        }

    }
}
