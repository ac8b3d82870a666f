/*
 * Intercepts HTTP responses to recover from an expired login. For calls to the main API host, when
 * the app allows it, the body is peeked, and a JSON code of 503001 triggers a synchronous token
 * refresh. On success the new login is stored, saved to the database in the background and
 * registered with the IM SDK. The original request is then sent again with the new user-token
 * header. When the refresh yields nothing, the user is logged out and sent to the login screen,
 * and any exception on this path becomes a synthetic response with code 1000.
 */
package com.hoho.base

import com.jalvedex.R
import com.google.gson.JsonObject
import com.hoho.base.db.AppDatabase
import com.hoho.base.ext.logDebug
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.ResultVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.net.FallbackDns
import com.hoho.yy.im.ImSdk
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import com.google.gson.reflect.TypeToken

class AppToken(
    val scope: CoroutineScope,
    val interceptor: Interceptor
) : Interceptor {
    /**
     * Lazy so the database is opened only when a refreshed login first has to be saved.
     */
    private val registerVoDao by lazy {
        AppDatabase.getDatabase(AppContextHolder.application).registerDao()
    }

    companion object {
        const val TAG = "AppToken"
        val jsonMediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
    }


    /**
     * A body that is not JSON makes the constructor throw and counts as not expired; a missing
     * code reads as 0.
     */
    private fun isTokenExpired(responseBody: String): Boolean {
        try {
            return JSONObject(responseBody).optInt("code") == 503001
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Synchronized so concurrent expired responses refresh one at a time; each caller still sends
     * its own refresh request with the refresh token current at that moment.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun refreshToken(): RegisterVo? {
        val refreshTokenValue = UserManager.getDefault().getRegisterVo()?.refreshToken.orEmpty()

        // A missing refresh token skips the request and returns null, which intercept treats as a
        // logout.
        if (refreshTokenValue.isNotEmpty() && refreshTokenValue != "") {
            val json = JsonObject()
            json.addProperty("refreshToken", refreshTokenValue)
            val body = json.toString()
            val requestBody = body.toRequestBody(jsonMediaType)
            val request = Request.Builder()
                .url("${BaseApp.apiHost}/main-api-app/account/refresh_token")
                .post(requestBody)
                .build()

            // A separate client with one-second timeouts carrying only the supplied interceptor,
            // not this one, so the refresh response is never checked for 503001 here; network
            // errors reach intercept as IOException.
            val client = OkHttpClient.Builder()
                .dns(FallbackDns(AppUtils.isAlwaysEnabled()))
                .addInterceptor(interceptor)
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(1, TimeUnit.SECONDS)
                .writeTimeout(1, TimeUnit.SECONDS)
                .build()

            val response = client.newCall(request).execute()
            if (response.code == 200) {
                response.body?.string()?.let {
                    val resultVo: ResultVo<RegisterVo> = GsonUtils.get()
                        .fromJson(it, object : TypeToken<ResultVo<out RegisterVo>>() {}.type)
                    logDebug(this, "AppToken-----Token刷新成功---" + resultVo.code)
                    // Only a successful result is stored and returned; every other outcome falls
                    // through to return null.
                    if (resultVo.isSuccess) {
                        UserManager.getDefault().setLoginSuccess(resultVo.data)
                        return resultVo.data
                    } else {
                        when (resultVo.code) {
                            // A 503002 result logs out and opens the login screen here, and
                            // intercept does the same again because null comes back.
                            503002 -> {
                                //失效需求重新登录
                                logDebug(
                                    this, "AppToken--ERROR_503002--失效需求重新登录", "IMLogin", true
                                )
                                UserManager.getDefault().doAfterLogout()
                                AppRouter.navigateToLogin(
                                    R.string.login_expired_tip
                                )
                            }
                        }
                    }
                    logDebug(this, "AppToken-------isSuccess-not")
                } ?: logDebug(this, "AppToken-------- return--null")
            } else {
                logDebug(
                    this, "AppToken--刷新接口返回不成功-->" + response.code, "IMLogin", true
                )
                // The body of a non-200 response is never read, so the response is closed here.
                response.close()
            }
        }
        return null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val response = chain.proceed(request)
            val responseBody = response.body!!
            val source = responseBody.source()
            // Buffers the whole body; reading a clone of the buffer leaves it unconsumed, so the
            // caller still receives the full body.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Uses the charset from the content type, falling back to UTF-8.
            val charset: Charset =
                responseBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            val responseBodyDataClone = buffer.clone().readString(charset)
            val url = request.url.toString()
            if (BaseApp.Companion.instance.getCanHandleImSigExpired()) {
                if (url.startsWith(BaseApp.apiHost)) {
                    if (isTokenExpired(responseBodyDataClone)) {
                        val registerVo = refreshToken()
                        if (registerVo != null) {
                            // The database write runs in the given scope with a handler that drops
                            // its errors, so a failed save does not affect the retried request.
                            scope.launch(CoroutineExceptionHandler { _, _ -> }) {
                                registerVoDao.insertOrReplaceUser(registerVo)
                            }
                            ImSdk.register(registerVo.userId, registerVo.userSig, {
                                logDebug(
                                    this@AppToken,
                                    "AppToken--IM---同步成功--->"
                                )
                            }, { code, msg ->
                                logDebug(
                                    this@AppToken,
                                    "AppToken--登录失败--code--$code--msg--$msg",
                                    "IMLogin",
                                    true
                                )
                            })
                            // The retry uses whatever access token UserManager holds after the
                            // refresh; the first response is closed before proceeding again so its
                            // connection is released.
                            val newRequest = request.newBuilder()
                                .header("user-token", UserManager.getDefault().accessToken.orEmpty())
                                .build()

                            response.close()
                            return chain.proceed(newRequest)
                        } else {
                            UserManager.getDefault().doAfterLogout()
                            AppRouter.navigateToLogin(
                                text = R.string.login_expired_tip
                            )

                        }
                    }
                }
                return response
            } else {
                return response
            }
        } catch (e1: Exception) {
            logDebug(
                this,
                "AppToken----Exception---->" + e1.message,
                "IMLogin",
                true
            )
            val message = e1.message ?: "AppToken Exception"
            // Code 1000 is outside the HTTP status range, so callers can tell this local failure
            // from a server reply; the message and body carry the exception text.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(1000)
                .message(message)
                .body(message.toResponseBody(null))
                .build()
        }

    }
}
