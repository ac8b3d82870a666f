/*
 * Drives the splash screen: checks login and starts the IM login, runs auto-login on the IO
 * dispatcher, and fetches adverts, app config and a countdown. Each outcome is posted to a
 * LiveData that the screen observes. Countdown ticks arrive through CountDownHelper into
 * countDown, and onCleared cancels the helper so it stops ticking.
 */
package com.jalvedex.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.ext.logDebug
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.utils.CountDownHelper
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk
import com.jalvedex.repo.SplashRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SplashViewModel : BaseViewModel() {
    private var initialized = false
    /**
     * The lambda reads countDown only when the helper calls it, which happens after construction,
     * so declaring countDown below it works.
     */
    private val countDownHelper = CountDownHelper { countDown.value = it }
    val countDown = MutableLiveData<Int>()
    val userInfo = MutableLiveData<ApiResult<UserVo>>()
    val registerInfo = MutableLiveData<RegisterVo?>()
    val advertises = MutableLiveData<ApiResult<List<AdvertiseVo>>>()
    private val repository = SplashRepository()
    val autoLoginResult= MutableLiveData<ApiResult<Boolean>>()
    val imLoginResult = MutableLiveData<ApiResult<Boolean>>()
    val appConfig = MutableLiveData<ApiResult<AppConfigVo>>()

    fun checkLoginAndInitIm() {
        if (UserManager.default.isAppLogin()) {
            // Valid when there is no register record, or when its expireTime in milliseconds is
            // still later than now.
            val registerValid =
                UserManager.default.registerVo == null || UserManager.default.registerVo!!.expireTime > System.currentTimeMillis()
            // IM login runs only if the SDK is not ready yet and registration is valid. Otherwise
            // success is posted without a new login.
            if (!ImSdk.isSdkReady() && registerValid) {
                launch({
                    repository.loginByInSdk({
                        imLoginResult.postValue(ApiResult.Success(true))
                    }, { code, msg ->
                        imLoginResult.postValue(ApiResult.Error(code, msg))
                    })
                })
            } else {
                imLoginResult.postValue(ApiResult.Success(true))
            }
        } else {
            imLoginResult.postValue(ApiResult.Error(100, "已经登录过了"))
        }
    }

    fun initSplash() {
        launch({
            // Without a login, a bare Error is posted and auto-login is skipped.
            if(!UserManager.default.isLogin()){
                autoLoginResult.postValue(ApiResult.Error())
                return@launch
            }
            logDebug(this,"initSplash-->${UserManager.default.userVo}")
            val asyncAutoLogin = async(Dispatchers.IO) {
                repository.autoLogin()
            }
            val result = asyncAutoLogin.await()
            // A null from autoLogin counts as failure.
            if (result != null) autoLoginResult.postValue(ApiResult.Success(true))
            else autoLoginResult.postValue(ApiResult.Error())
        }, {
            // Any thrown error also posts Error, so observers get a value on every path.
            autoLoginResult.postValue(ApiResult.Error())
        })
    }

    fun imLoginLiveData(): MutableLiveData<ApiResult<Boolean>> = imLoginResult

    fun autoLoginLiveData(): MutableLiveData<ApiResult<Boolean>> = autoLoginResult

    fun requestAdvertise(){
        launchResult (advertises,{
            repository.requestAdvertise()
        })
    }


    fun requestConfig() {
        launchResult(appConfig,{ repository.requestConfig() })
    }

    /**
     * Defaults to 3 seconds.
     */
    fun startCountDown(second: Int = 3) {
        countDownHelper.start(second)
    }


    override fun onCleared() {
        countDownHelper.cancel()
        super.onCleared()
    }
}
