/*
 * Serves app configuration, advertisements and login flows by extending the login repository and
 * implementing the app service interface. Every configuration fetch, including the one run after
 * synchronous auto-login, goes through requestAppConfig. On success it loads server and local time
 * plus message flags into ServiceTimeManager, stores the config under "app_config" and passes it
 * to the app instance; otherwise the app gets a default config. The suspend wrappers run work
 * through runInIO and convert ResultVo into ApiResult.
 */
package com.jalvedex.repo

import android.content.Context
import android.os.SystemClock
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.lib.utils.ThreadUtils
import com.base.login.core.LoginRepository
import com.hoho.base.BaseApp
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.OssTokenVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.other.ResultVo
import com.hoho.base.service.IAppService
import com.hoho.base.utils.SpUtils
import com.hoho.net.ApiResult
import com.jalvedex.module.SplashRemoteSource
import retrofit2.Call

@Route(path = "/app/main/service")
class SplashRepository : LoginRepository(),IAppService {

    private val remoteSource2 = SplashRemoteSource()

    override suspend fun autoLogin(): ResultVo<UserVo> {
        return super.autoLogin()
    }

    override suspend fun autoLoginSync(): ResultVo<UserVo> {
        // The config refresh runs only after login completes, and its outcome is ignored, so the
        // login result is returned even when the config request fails.
        val loginResult = super.autoLoginSync()
        requestAppConfig()
        return loginResult
    }

    override suspend fun fetchAppConfigResult(): ResultVo<AppConfigVo> = requestAppConfig()

    override suspend fun fetchAppConfig(): ApiResult<AppConfigVo> = requestAppConfigAsync()

    override suspend fun fetchAdvertises(): ApiResult<List<AdvertiseVo>> = requestAdvertise()

    suspend fun requestAppConfig(): ResultVo<AppConfigVo> {
        val appConfigVo = remoteSource2.requestAppConfig()
        // A successful response whose data is null still takes the default-config branch.
        if (appConfigVo.isSuccess && appConfigVo.data != null) {
            appConfigVo.data?.let {
                ServiceTimeManager.getInstance().apply {
                    // Missing times fall back to 0L rather than leaving earlier values in place.
                    setServerTime(it.currentTime ?: 0L)
                    setLocalTime(it.currentLocalTime ?: 0L)
                    // Reads the monotonic clock at the moment the server time arrives, so the two
                    // readings are recorded together.
                    setElapsedRealtime(SystemClock.elapsedRealtime())
                    decrypt = it.decrypt ?: false
                    msgValidTime = it.msgValidTime ?: 0
                    setGiftMessageSignOpen(it.giftMessageSignOpen ?: false)
                }
                SpUtils.putParcelable("app_config", it)
            }
            BaseApp.getInstance().updateAppConfig(appConfigVo.data)
        } else {
            BaseApp.getInstance().updateAppConfig(AppConfigVo.defaultConfig())
        }
        // Returns the raw result even on failure, after the default config has already been
        // applied.
        return appConfigVo
    }

    override fun init(context: Context?) {

    }

    suspend fun requestAppConfigAsync(): ApiResult<AppConfigVo> {
        return runInIO {
            val result = requestAppConfig()
            return@runInIO toApiResult(result)
        }
    }

    suspend fun requestAdvertise(): ApiResult<List<AdvertiseVo>> {
        return runInIO {
            val result =
                remoteSource2.requestAdvertise()
            return@runInIO toApiResult(result)
        }
    }

    /**
     * Returns the Call without executing it, so the caller decides how to run it.
     */
    override fun fetchOssToken(): Call<ResultVo<OssTokenVo>> {
        return remoteSource2.getOssToken()
    }

    suspend fun loginByInSdk(
        onSuccess: () -> Unit,
        onFail: (Int?, String?) -> Unit
    ) {
        runInIO {
            // Uses the cached register data first; if both sources give null, loginIm is skipped
            // and neither callback fires.
            val vo = UserManager.default.registerVo ?: loadRegisterVo()
            ThreadUtils.runOnUiThread {
                vo?.let {
                    loginIm(it, onSuccess, onFail)
                }
            }
        }
    }

    suspend fun requestConfig(): ApiResult<AppConfigVo> {
        return runInIO {
            val result = requestAppConfig()
            return@runInIO toApiResult(result)
        }
    }
}
