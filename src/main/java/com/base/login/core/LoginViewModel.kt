/*
 * Drives the login screens' account flows: account, phone and guest login, registration,
 * third-party binding, verification codes, passwords and logout. Login and register calls run the
 * repository on Dispatchers.IO, and each action reports through its own MutableLiveData of
 * ApiResult that the screen observes. A login goes from the repository call to saving the returned
 * RegisterVo and then to IM SDK login. Account and phone login then add a profile request whose
 * result fills the same LiveData. Most direct writes check ThreadUtils.isMainThread, setting the
 * value on the main thread and posting it otherwise, because setValue is only allowed on the main
 * thread. The success callbacks are passed to the repository, which decides when to call them.
 */
package com.base.login.core

import androidx.lifecycle.MutableLiveData
import app.log2.Logger
import com.android.lib.utils.ThreadUtils
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.RegisterVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserVo
import com.hoho.base.other.ResultVo
import com.hoho.base.service.IAppService
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.utils.CountDownHelper
import com.hoho.base.utils.LogReporter
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Each action has its own LiveData, so a screen observes only the result it triggered, and a
 * failed flow writes its Error to the same LiveData that received Loading.
 */
class LoginViewModel : BaseViewModel() {

    companion object {
        /**
         * Used both as the log tag and as the flag sent to LogReporter when a login fails.
         */
        const val TAG = "LoginViewModel"
    }

    /**
     * Created on first use; every network and database call in this class goes through it.
     */
    private val loginRepository by lazy {
        LoginRepository()
    }

    private val appService by lazy {
        AppServiceProvider()
    }


    /**
     * For account login it receives Loading, then either the profile result from
     * requestMySelfAsync or an Error.
     */
    val loginResult = MutableLiveData<ApiResult<UserVo?>>()

    /**
     * Phone-login counterpart of loginResult, filled through the same IM and profile path.
     */
    val phoneLoginResult = MutableLiveData<ApiResult<UserVo?>>()

    val sendCodeResult = MutableLiveData<ApiResult<Any?>>()

    val verifyCodeResult = MutableLiveData<ApiResult<Any?>>()

    /**
     * Receives the RegisterVo itself after IM login succeeds, with no profile request afterwards.
     */
    val registerResult = MutableLiveData<ApiResult<RegisterVo?>>()

    val phoneRegisterResult = MutableLiveData<ApiResult<RegisterVo?>>()

    /**
     * Written only by requestMySelf; the login flows send the same request's result into their own
     * LiveData.
     */
    val myselfResult = MutableLiveData<ApiResult<UserVo?>>()

    val accountBindResult = MutableLiveData<ApiResult<Any?>>()

    val resetPasswordResult = MutableLiveData<ApiResult<Any?>>()

    /**
     * Kept apart from accountBindResult: postAccountBind writes here, and it runs without the
     * login check that accountBind makes.
     */
    val postAccountBindResult = MutableLiveData<ApiResult<Any?>>()

    val guestLoginResult = MutableLiveData<ApiResult<RegisterVo?>>()

    private val existPhoneResult = MutableLiveData<ApiResult<ExistPhoneVo?>>()

    /**
     * The same instance as existPhoneResult, not a copy, so the values written by
     * requestExistPhone reach observers of this name.
     */
    val existPhoneAlias = existPhoneResult

    private val checkCodeResult = MutableLiveData<ApiResult<Any?>>()

    /**
     * Same instance as checkCodeResult, filled by checkVerifyCode.
     */
    val checkCodeStatus = checkCodeResult

    private val setPasswordResult = MutableLiveData<ApiResult<Any?>>()

    val setPasswordStatus = setPasswordResult

    val countDown = MutableLiveData<Int>()

    /**
     * Ticks are routed by thread: set directly on the main thread, posted from any other.
     */
    private val countDownHelper = CountDownHelper { tick ->
        if (ThreadUtils.isMainThread) {
            countDown.value = tick
        } else {
            countDown.postValue(tick)
        }
    }

    /**
     * The code comes before the phone here, the reverse of the repository's argument order in
     * sendCode.
     */
    fun checkVerifyCode(verifyCode: String, phone: String) {
        launchResult(checkCodeResult) {
            loginRepository.checkVerifyCode(verifyCode, phone)
        }
    }

    /**
     * 根据账号登录，已登录IMSDK时先退出IM，登录后会进行同步登录IMSDK
     * @param account
     * @param accountType
     * @param password
     * @param openId
     * @param deviceId
     */
    fun accountLogin(account:String,accountType:Int,password:String,openId: String?, deviceId: String?,success: () -> Unit) {
        // Loading is always posted here rather than set, even on the main thread, so it reaches
        // observers on a later main-loop pass.
        loginResult.postValue(ApiResult.Loading(msg = "accountLogin"))
        // When the IM SDK is already logged in, it is logged out before the new account login
        // starts. If logout fails, login is not attempted and the failure is reported as an Error.
        if(ImSdk.isSdkReady()){
            // login runs from the logout success callback, so the new login starts only after the
            // old IM session has ended.
            ImSdk.logout({
                login(account, accountType, password, openId, deviceId, success)
            }, { code, msg ->
                val err = ApiResult.Error(code, msg)
                if (ThreadUtils.isMainThread) {
                    loginResult.value = err
                } else {
                    loginResult.postValue(err)
                }
            })
        }else{
            login(account, accountType, password, openId, deviceId, success)
        }

    }

    /**
     * Runs the account login without touching an existing IM session; accountLogin is the entry
     * point that logs that session out first. The repository call runs on Dispatchers.IO and is
     * awaited, then loginByImSdkAndRequestMySelf turns its ResultVo into the final loginResult
     * value. Any exception from the block is printed, sent to LogReporter and turned by
     * clientError into an Error on loginResult.
     */
    fun login(
        account: String,
        accountType: Int,
        password: String,
        openId: String?,
        deviceId: String?,
        success: () -> Unit
    ) {
        launch(block = {
            val vo = async(Dispatchers.IO) {
                loginRepository.accountLogin(account, accountType, password, openId, deviceId, success)
            }.await()
            Logger.logInfo("accountLogin------> $vo", TAG)
            loginByImSdkAndRequestMySelf(vo, loginResult)
        }, onError = {
            it.printStackTrace()
            LogReporter.getInstance().sendLogWithFlag(
                LoginViewModel.TAG,
                "login--->${it.message}"
            )
            val err = clientError(it, it.message)
            if (ThreadUtils.isMainThread) {
                loginResult.value = err
            } else {
                loginResult.postValue(err)
            }
        })
    }

    /**
     * 根据openid绑定，仅在已登录时执行
     * @param openId
     * @param type
     */
    fun accountBind(openId: String, type: Int) {
        // With no logged-in user the call returns at once, and accountBindResult receives nothing,
        // not even Loading.
        if(!UserManager.getDefault().isLogin()){
            return
        }
        launchResult(accountBindResult) {
            loginRepository.accountBind(openId, type)
        }
    }

    fun clearDatabase() {
        // The async is not awaited, so the method returns immediately and the deletion of every
        // saved RegisterVo runs on Dispatchers.IO inside the launched coroutine.
        launch(block = {
            async(Dispatchers.IO) {
                loginRepository.deleteAllRegister()
            }
        }, onError = {
            it.printStackTrace()
        })
    }




    /**
     * 注销，不完善
     */
    @Deprecated("不完善")
    fun logoutSync() {
        // Calls logoutAsync on Dispatchers.IO, logs its result, then logs out of IM with callbacks
        // that only write to the log.
        launch(block = {
            Logger.logDebug("LoginViewModel--logoutSync--不完善")
            val vo = async(Dispatchers.IO) {
                loginRepository.logoutAsync()
            }.await()
            Logger.logInfo("logout>>>> $vo", TAG)
            loginRepository.logoutIm(
                { Logger.logInfo("logoutIm success", TAG) },
                { code, msg -> Logger.logInfo("logoutIm fail $code $msg", TAG) })
        }, onError = {
            it.printStackTrace()
        })
    }


    fun logout(onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
        // When the repository reports no ready login, onSuccess runs at once on the calling thread
        // and no network call is made.
        if (!loginRepository.isLoginReady()) {
            onSuccess()
            return
        }
        // A failure in logoutAsync still clears the IM login state, which invokes one of the
        // callbacks.
        launch(block = {
            Logger.logDebug("LoginViewModel--logout--")
            loginRepository.logoutAsync()
            clearLoginState(onSuccess, onFail)
        }, onError = {
            it.printStackTrace()
            clearLoginState(onSuccess, onFail)
        })
    }

    fun clearLoginState(onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
        // The caller's callbacks go to logoutIm unchanged; being public, it lets a screen drop the
        // IM session without the server logout.
        loginRepository.logoutIm(onSuccess, onFail)
    }

    /**
     * The RegisterVo is saved before IM login, and the save result is not checked here. The IM
     * outcome is set on liveData on the main thread and posted from any other.
     */
    private suspend fun loginByImSdk(vo: ResultVo<out RegisterVo?>, liveData: MutableLiveData<ApiResult<RegisterVo?>>) {
        // Unlike loginByImSdkAndRequestMySelf, an IM success here sets Success with the RegisterVo
        // directly and no profile request follows.
        if (vo.isSuccess) {
            val register = vo.data
            loginRepository.saveRegisterToDbAsync(register)
            Logger.logInfo("loginByImSdk>>>开始IM登录...", TAG)
            // A null register or a missing field is passed to the IM SDK through orEmpty instead
            // of null.
            ImSdk.login(register?.userId.orEmpty(),register?.userSig.orEmpty(), {
                Logger.logInfo("loginByImSdk>>>IM登录成功", TAG)
                val data = ApiResult.Success(vo.data)
                if (ThreadUtils.isMainThread) {
                    liveData.value = data
                } else {
                    liveData.postValue(data)
                }
            }, { code, msg ->
                Logger.logInfo("loginByImSdk>>>IM登录失败[$code, $msg]", TAG)
                val data = ApiResult.Error(code, msg)
                if (ThreadUtils.isMainThread) {
                    liveData.value = data
                } else {
                    liveData.postValue(data)
                }
            })
        } else {
            // A failed server result carries its own code and message into the Error, and
            // deleteAllRegister runs after the Error is written.
            val err = ApiResult.Error(vo.code, vo.msg)
            if (ThreadUtils.isMainThread) {
                liveData.value = err
            } else {
                liveData.postValue(err)
            }
            loginRepository.deleteAllRegister()
        }
    }

    /**
     * The default of 60 goes straight to CountDownHelper.start, and each tick reaches countDown
     * through the callback above.
     */
    fun startCountDown(defaultTime: Int = 60) {
        countDownHelper.start(defaultTime)
    }

    override fun onCleared() {
        // Cancelling first stops ticks from writing countDown after the ViewModel is cleared.
        countDownHelper.cancel()
        super.onCleared()
    }

    /**
     * All three values are passed unchanged to the repository, and the outcome goes to
     * verifyCodeResult through launchResult.
     */
    fun verifyCode(
        code: String,
        phone: String,
        type: Int
    ) {
        launchResult(verifyCodeResult) {
            loginRepository.verifyCode(code, phone, type)
        }
    }

    fun phoneLogin(
        account: String,
        accountType: Int,
        password: String,
        deviceId: String?,
        success: () -> Unit
    ) {
        val loading = ApiResult.Loading("phoneLogin")
        // Unlike accountLogin, Loading is set synchronously when called on the main thread.
        if (ThreadUtils.isMainThread) {
            phoneLoginResult.value = loading
        } else {
            phoneLoginResult.postValue(loading)
        }
        // No IM logout happens first, unlike accountLogin. On failure, LogReporter is sent the
        // message before the stack trace is printed, and clientError gets only the exception.
        launch(block = {
            val vo = async(Dispatchers.IO) {
                loginRepository.phoneLogin(account, accountType, password, deviceId,success)
            }.await()
            Logger.logInfo("phoneLogin>>>> $vo", TAG)
            loginByImSdkAndRequestMySelf(vo, phoneLoginResult)
        }, onError = {
            LogReporter.getInstance().sendLogWithFlag(
                LoginViewModel.TAG,
                "phoneLogin--->${it.message}"
            )
            it.printStackTrace()
            val err = clientError(it)
            if (ThreadUtils.isMainThread) {
                phoneLoginResult.value = err
            } else {
                phoneLoginResult.postValue(err)
            }
        })
    }

    /**
     * Shared by account and phone login. The save result must equal 1L for IM login to start; any
     * other value writes an Error built from the server's code and message and deletes the saved
     * register records. After IM success, requestMySelfAsync writes the profile result into the
     * same liveData. Example: save returns 1L and IM login succeeds, so loginResult's final value
     * comes from the profile request, not from the login response.
     */
    private suspend fun loginByImSdkAndRequestMySelf(
        vo: ResultVo<out RegisterVo?>,
        liveData: MutableLiveData<ApiResult<UserVo?>>
    ) {
        if (vo.isSuccess) {
            val register = vo.data
            val result = loginRepository.saveRegisterToDbAsync(register)
            Logger.logInfo("loginByImSdkAndRequestMySelf>>>开始IM登录...----$result", TAG)
            if (result == 1L) {
                ImSdk.login(register?.userId.orEmpty(),register?.userSig.orEmpty(), {
                    Logger.logInfo("loginByImSdkAndRequestMySelf>>>IM登录成功", TAG)
                    requestMySelfAsync(liveData)
                }, { code, msg ->
                    Logger.logInfo("loginByImSdkAndRequestMySelf>>>IM登录失败[$code, $msg]", TAG)
                    val data = ApiResult.Error(code, msg)
                    if (ThreadUtils.isMainThread) {
                        liveData.value = data
                    } else {
                        liveData.postValue(data)
                    }
                })
            } else {
                val err = ApiResult.Error(vo.code, vo.msg)
                if (ThreadUtils.isMainThread) {
                    liveData.value = err
                } else {
                    liveData.postValue(err)
                }
                loginRepository.deleteAllRegister()
            }
        } else {
            val err = ApiResult.Error(vo.code, vo.msg)
            if (ThreadUtils.isMainThread) {
                liveData.value = err
            } else {
                liveData.postValue(err)
            }
            loginRepository.deleteAllRegister()
        }
    }

    /**
     * Both requestMySelf and the login flows reach the profile request through this method, with
     * launchResult targeting whichever LiveData is passed in.
     */
    private fun requestMySelfAsync(liveData: MutableLiveData<ApiResult<UserVo?>>) {
        launchResult(liveData) {
            loginRepository.requestMySelfAsync()
        }
    }

    /**
     * A null guestKey is what guestLogin passes; a key comes from loginWithGuestKey. The result
     * goes through loginByImSdk, so guestLoginResult ends with the RegisterVo once IM login
     * succeeds.
     */
    fun postGuestLogin(guestKey: String? = null,success: () -> Unit) {
        val loading = ApiResult.Loading(msg = "login")
        if (ThreadUtils.isMainThread) {
            guestLoginResult.value = loading
        } else {
            guestLoginResult.postValue(loading)
        }
        launch(block = {
            val vo = async(Dispatchers.IO) {
                loginRepository.postGuestLogin(guestKey,success)
            }.await()
            Logger.logInfo("register>>>> $vo", TAG)
            loginByImSdk(vo, guestLoginResult)
        }, onError = {
            it.printStackTrace()
            val err = clientError(it)
            if (ThreadUtils.isMainThread) {
                guestLoginResult.value = err
            } else {
                guestLoginResult.postValue(err)
            }
        })
    }

    /**
     * invitation defaults to null. The RegisterVo ends on phoneRegisterResult through
     * loginByImSdk, with no profile request.
     */
    fun phoneRegister(
        password: String,
        deviceId: String?,
        verifyCode: String,
        phone: String,
        invitation: String? = null,
        success: () -> Unit
    ) {
        val loading = ApiResult.Loading("register")
        if (ThreadUtils.isMainThread) {
            phoneRegisterResult.value = loading
        } else {
            phoneRegisterResult.postValue(loading)
        }
        launch(block = {
            val vo = async(Dispatchers.IO) {
                loginRepository.phoneRegister(
                    password,
                    deviceId,
                    verifyCode,
                    phone,
                    invitation,
                    success
                )
            }.await()
            Logger.logInfo("register>>>> $vo", TAG)
            loginByImSdk(vo, phoneRegisterResult)
        }, onError = {
            it.printStackTrace()
            val err = clientError(it)
            if (ThreadUtils.isMainThread) {
                phoneRegisterResult.value = err
            } else {
                phoneRegisterResult.postValue(err)
            }
        })
    }

    /**
     * No login check is made, unlike accountBind; email defaults to null, but deviceId has to be
     * given even when it is null.
     */
    fun postAccountBind(
        openId: String,
        type: Int,
        email: String? = null,
        deviceId: String?
    ) {
        launchResult(postAccountBindResult) {
            loginRepository.postAccountBind(openId, type, email, deviceId)
        }
    }

    /**
     * Every token argument defaults to null and is forwarded in the same order. The result ends on
     * registerResult through loginByImSdk.
     */
    fun register(
        accountType: Int,
        email: String?,
        openId: String,
        deviceId: String?,
        invitation: String? = null,
        token: String? = null,
        googleAndFbToken: String? = null,
        fbId: String? = null,
        success: () -> Unit
    ) {
        val loading = ApiResult.Loading("register")
        if (ThreadUtils.isMainThread) {
            registerResult.value = loading
        } else {
            registerResult.postValue(loading)
        }
        launch(block = {
            val vo = async(Dispatchers.IO) {
                loginRepository.register(
                    accountType,
                    email,
                    openId,
                    deviceId,
                    invitation,
                    token,
                    googleAndFbToken,
                    fbId,
                    success
                )
            }.await()
            Logger.logInfo("register>>>> $vo", TAG)
            loginByImSdk(vo, registerResult)
        }, onError = {
            it.printStackTrace()
            val err = clientError(it)
            if (ThreadUtils.isMainThread) {
                registerResult.value = err
            } else {
                registerResult.postValue(err)
            }
        })
    }

    fun requestMySelf() {
        // Fills myselfResult, which none of the login flows write.
        requestMySelfAsync(myselfResult)
    }


    /**
     * Suspends until the save completes; its result is discarded here, whereas
     * loginByImSdkAndRequestMySelf needs it to be 1L.
     */
    suspend fun saveRegisterVo(vo: RegisterVo) {
        loginRepository.saveRegisterToDbAsync(vo)
    }

    fun resetPassword(code: String, password: String, phone: String) {
        // The code, password and phone go to the repository unchanged, and the outcome goes to
        // resetPasswordResult through launchResult.
        launchResult(resetPasswordResult) {
            loginRepository.resetPassword(code, password, phone)
        }
    }

    fun sendCode(phone: String, type: Int, token: String? = null) {
        // token defaults to null; the outcome goes to sendCodeResult, separate from the
        // verifyCodeResult that verifyCode uses.
        launchResult(sendCodeResult) {
            loginRepository.sendCode(phone, type, token)
        }
    }

    fun setPassword(verifyCode: String, password: String) {
        // Takes no phone, unlike resetPassword; the outcome reaches observers through
        // setPasswordStatus.
        launchResult(setPasswordResult) {
            loginRepository.setPassword(verifyCode, password)
        }
    }

    fun requestExistPhone(phone: String) {
        // The outcome reaches observers through existPhoneAlias.
        launchResult(existPhoneResult) {
            loginRepository.requestExistPhone(phone)
        }
    }

    /** Other names of postGuestLogin and postAccountBind, as the login screen calls them. */
    fun guestLogin(success: () -> Unit) = postGuestLogin(null, success)
    /**
     * Same flow as guestLogin, except that the key may be given; a null key behaves exactly like
     * guestLogin.
     */
    fun loginWithGuestKey(guestKey: String?, success: () -> Unit) = postGuestLogin(guestKey, success)
    /**
     * Writes to postAccountBindResult, not accountBindResult, so it binds even when no user is
     * logged in.
     */
    fun bindThirdAccount(openId: String, type: Int, email: String?, deviceId: String?) = postAccountBind(openId, type, email, deviceId)
}
