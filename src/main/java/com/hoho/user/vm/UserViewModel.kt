/*
 * Exposes user-account operations to screens as LiveData of ApiResult, covering settings, password
 * reset, invite codes, subscriptions, mounts, recharge records, account binding, logout and photo
 * upload. Most public methods pass one repository or service call, together with the state that
 * should receive its result, to launchResult; a few use launch with no state at all. invitedCode
 * and logout run their own coroutines instead. They set Loading, run IO work with async, and write
 * Success or Error themselves. Repositories and routed services are built lazily, one instance per
 * view model, and the photo repository is shared by the upload methods and onCleared.
 */
package com.hoho.user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.base.login.core.LoginRepository
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.MyMountVo
import com.hoho.base.model.RecommendAnchorVo
import com.hoho.base.model.RequestInvitedVo
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VipVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IAppService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.user.module.RechargeRecordVo
import com.hoho.user.repo.Repository
import com.hoho.user.repo.UserRepository
import com.hoho.yy.im.ImSdk
import app.log2.Logger
import upload2.UploadBatchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class UserViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    private val loginRepository by lazy { LoginRepository() }

    private val photoRepository: Repository by lazy { Repository() }

    /**
     * Each service is looked up through AppRouter on first access, so a lookup happens only when a
     * method that uses that service is first called.
     */
    private val appService by lazy { AppRouter.navigateToService(IAppService::class.java) }

    private val meService by lazy { AppRouter.navigateToService(IMeService::class.java) }

    private val userService by lazy { AppRouter.navigateToService(IUserService::class.java) }

    /**
     * The listener goes onto the same lazily created photoRepository that asyncUploadAsync uploads
     * through and onCleared cancels.
     */
    fun setUploadCallback(callback: UploadBatchListener) {
        photoRepository.registerUploadCallback(callback)
    }

    override fun onCleared() {
        // Cancelling runs before super.onCleared. If no upload method was ever called, this access
        // still creates the repository before cancelling.
        photoRepository.cancelAll()
        super.onCleared()
    }
    val userSettingState = MutableLiveData<ApiResult<UserSettingVo>>()

    val userSettingSaveState = MutableLiveData<ApiResult<UserSettingVo>>()

    val passwordResetState = MutableLiveData<ApiResult<Any>>()

    val countryPageState = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()

    val countryList = MutableLiveData<List<CountryVo>>()

    val postInvitedCodeState = MutableLiveData<ApiResult<Any>>()

    val invitedCodeState = MutableLiveData<ApiResult<LaborVo>>()

    val putInvitedCodeState = MutableLiveData<ApiResult<Any>>()

    val subscriptionListState = MutableLiveData<ApiResult<VipVo>>()

    val myMountState = MutableLiveData<ApiResult<MyMountVo>>()

    val logoutState = MutableLiveData<ApiResult<Any>>()

    val mySelfState = MutableLiveData<ApiResult<UserVo>>()

    private val requestIdBindState = MutableLiveData<ApiResult<Any>>()
    /**
     * The getter returns the private requestIdBindState instance itself, and requestIDBind
     * publishes its result through this getter.
     */
    val idBindState:MutableLiveData<ApiResult<Any>>  get() =requestIdBindState

    val recommendAnchorState = MutableLiveData<ApiResult<List<RecommendAnchorVo>>>()

    val followBatchState = MutableLiveData<ApiResult<Any>>()

    val rechargeRecordState = MutableLiveData<ApiResult<PageResponseVo<List<RechargeRecordVo>>>>()

    val laborUnionInvitedState = MutableLiveData<ApiResult<Any>>()

    val accountBindInfoState = MutableLiveData<ApiResult<AccountBindInfoVo>>()

    val subscriptionBuyState = MutableLiveData<ApiResult<Any>>()

    fun postSettingResetPwd(code: String, password: String) {
        launchResult(passwordResetState, {
            userRepository.postSettingResetPwd(code, password)
        })
    }

    /**
     * The page number goes straight to meService.requestCountryList. The result lands in
     * countryPageState, not in countryList.
     */
    fun getCountry(page: Int) {
        launchResult(countryPageState, {
            meService.requestCountryList(page)
        })
    }

    fun getInvitedCode() {
        launchResult(invitedCodeState, {
            userRepository.requestLaborInfo()
        })
    }

    fun getRechargeRecord(page: Int) {
        launchResult(rechargeRecordState, {
            userRepository.getRechargeRecord(page)
        })
    }

    fun getUserSetting() {
        launchResult(userSettingState, {
            userRepository.getUserSetting()
        })
    }

    fun postInvitedCode(invitedCode: String, idPhoto: String?) {
        launchResult(postInvitedCodeState, {
            userRepository.postInvitedCode(invitedCode, idPhoto)
        })
    }

    fun postUserSetting(isMessage: Boolean, isTeenager: Boolean, password: String) {
        launchResult(userSettingSaveState, {
            userRepository.postUserSetting(isMessage, isTeenager, password)
        })
    }

    /**
     * Sends the status through requestUserStatus. Its result goes to putInvitedCodeState, separate
     * from the invitedCodeState that getInvitedCode and invitedCode share.
     */
    fun putInvitedCode(status: Int) {
        launchResult(putInvitedCodeState, {
            userRepository.requestUserStatus(status)
        })
    }


    /**
     * No LiveData receives the config result, so callers learn nothing about success or failure
     * from this view model.
     */
    fun requestAppConfig() {
        launch({
            appService.fetchAppConfig()
        })
    }

    fun requestIDBind(openId: String, type: Int, email: String?, accountName: String?) {
        launchResult(idBindState, {
            // The fourth argument to bindUserId is always null from this method.
            userRepository.bindUserId(openId, type, email, null, accountName)
        })
    }

    /**
     * Sets Loading, then starts the invite-code request and the profile sync concurrently on
     * Dispatchers.IO. It awaits the code result first, and it awaits the sync only when that
     * result calls for it.
     */
    fun invitedCode() {
        // LiveData.setValue must run on the main thread, so every write in this method checks the
        // thread and falls back to postValue elsewhere.
        launch(onError = {
            val error = clientError(it)
            if (ThreadUtils.isMainThread()) {
                invitedCodeState.value = error
            } else {
                invitedCodeState.postValue(error)
            }
        }, block = {
            invitedCodeState.value = ApiResult.Loading("invitedCode")
            val invitedCode = async(Dispatchers.IO) { userRepository.requestInvitedCode() }
            val mySelfSync = async(Dispatchers.IO) { loginRepository.requestMySelfSync() }

            val codeResult = invitedCode.await()
            Logger.logDebug("---codeResult----${codeResult}", "invitedCode")
            if (codeResult.isSuccess) {
                val status = codeResult.data?.status
                // A null status or any status other than 1 skips the sync await. For example,
                // status 2 publishes Success at once, while status 1 holds the result until
                // mySelfSync finishes.
                if (codeResult.data?.status != null && status == 1) {
                    // Only wait for the profile sync when the returned status is 1
                    val userResult = mySelfSync.await()
                    // Success is published only when both calls succeed. A successful code with
                    // status 1 and a failed sync ends as an Error, and the code data is dropped.
                    if (userResult.isSuccess) {
                        val success = ApiResult.Success(codeResult.data)
                        if (ThreadUtils.isMainThread()) {
                            invitedCodeState.value = success
                        } else {
                            invitedCodeState.postValue(success)
                        }
                    } else {
                        // The error comes from a Throwable with a fixed message, not from
                        // userResult's code or msg.
                        val error = clientError(Throwable("数据同步失败"))
                        if (ThreadUtils.isMainThread()) {
                            invitedCodeState.value = error
                        } else {
                            invitedCodeState.postValue(error)
                        }
                    }

                    Logger.logDebug("---selfSynResult----${userResult}", "invitedCode")
                } else {
                    val success = ApiResult.Success(codeResult.data)
                    if (ThreadUtils.isMainThread()) {
                        invitedCodeState.value = success
                    } else {
                        invitedCodeState.postValue(success)
                    }
                }
            } else {
                Logger.logDebug("---codeResult-Not-Success---${codeResult}", "invitedCode")
                // A failed code request publishes the server's code and msg, and the sync result
                // is never read.
                val success = ApiResult.Error(codeResult.code, codeResult.msg)
                if (ThreadUtils.isMainThread()) {
                    invitedCodeState.value = success
                } else {
                    invitedCodeState.postValue(success)
                }
                // Returning here skips only the trailing debug log.
                return@launch
            }

            Logger.logDebug("---codeResult----${codeResult}", "invitedCode")
        })
    }

    /**
     * Calls requestMySelfAsync, whereas invitedCode awaits requestMySelfSync. The result goes to
     * mySelfState.
     */
    fun requestMySelfSync() {
        launchResult(mySelfState, {
            loginRepository.requestMySelfAsync()
        })
    }

    fun requestMyMount() {
        launchResult(myMountState, {
            userRepository.requestMyMount()
        })
    }

    fun requestSubscriptionList(ssType: Int) {
        launchResult(subscriptionListState, {
            // The first argument is always 3; only ssType comes from the caller.
            userRepository.requestSubscriptionList(3, ssType)
        })
    }

    fun requestRecommendAnchor() {
        launchResult(recommendAnchorState, {
            userRepository.requestRecommendAnchor()
        })
    }

    fun requestFollowBatch(userIds: List<String>) {
        launchResult(followBatchState, {
            userRepository.requestFollowBatch(userIds)
        })
    }

    /**
     * No state is updated here, and the second argument to uploadFiles is always null.
     */
    fun asyncUploadAsync(localPathList: List<String>) {
        launch({
            photoRepository.uploadFiles(localPathList, null)
        })
    }

    /**
     * Loading is written with setValue before launch, so this method must be called on the main
     * thread. The server logout runs on IO, and the other sign-outs follow only if it succeeds.
     */
    fun logout(context: Context) {
        logoutState.value = ApiResult.Loading("logout")
        launch(onError = {
            val error = clientError(it)
            if (ThreadUtils.isMainThread()) {
                logoutState.value = error
            } else {
                logoutState.postValue(error)
            }
        }, block = {
            val logoutSync = async(Dispatchers.IO) { userRepository.requestUserResult() }
            val logoutResult = logoutSync.await()
            Logger.logInfo("logout>>>>${Thread.currentThread().name}, ${logoutResult}", tag)
            if (logoutResult.isSuccess) {
                // Both IM callbacks check the thread before writing, because the SDK may call them
                // on any thread.
                ImSdk.logout({
                    Logger.logInfo("IM logout success>>>>${Thread.currentThread().name}", tag)
                    val success = ApiResult.Success(logoutResult.data)
                    if (ThreadUtils.isMainThread()) {
                        logoutState.value = success
                    } else {
                        logoutState.postValue(success)
                    }
                }, { code, s ->
                    val error = ApiResult.Error(code, s)
                    if (ThreadUtils.isMainThread()) {
                        logoutState.value = error
                    } else {
                        logoutState.postValue(error)
                    }
                    Logger.logInfo("IM logout Fail[${code}, ${s}]>>>>${Thread.currentThread().name}", tag)
                })
                // 退出FB授权登录
                LoginManager.getInstance().logOut()
                // 退出Google授权登录
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                // The Facebook and Google sign-outs run right after ImSdk.logout returns, without
                // waiting for its callbacks. The Task that signOut returns is not awaited or
                // checked.
                GoogleSignIn.getClient(context, gso).signOut()
            } else {
                // When the server logout fails, the IM, Facebook and Google sessions are left
                // untouched.
                val success = ApiResult.Error(logoutResult.code, logoutResult.msg)
                if (ThreadUtils.isMainThread()) {
                    logoutState.value = success
                } else {
                    logoutState.postValue(success)
                }
            }
        })
    }

    fun requestAccountBindInfo() {
        launchResult(accountBindInfoState, {
            userRepository.requestAccountBindInfo()
        })
    }

    fun requestLaborUnionInvited(data: RequestInvitedVo) {
        launchResult(laborUnionInvitedState, {
            userRepository.requestLaborUnionInvited(data)
        })
    }

    fun requestSubscriptionBuy(ssSettingId: Int) {
        launchResult(subscriptionBuyState, {
            userRepository.subscriptionBuy(ssSettingId)
        })
    }

    /** Other names of the members above, as the screens call them. */
    fun loadCountry(page: Int) = getCountry(page)
    fun loadInvitedCode() = getInvitedCode()
    /**
     * Runs the combined code-and-sync flow of invitedCode. loadInvitedCode only requests labor
     * info, but both write invitedCodeState.
     */
    fun syncInvitedCode() = invitedCode()
    fun requestIdBind(openId: String, type: Int, email: String?, accountName: String?) = requestIDBind(openId, type, email, accountName)
    fun loadRechargeRecord(page: Int) = getRechargeRecord(page)
    fun uploadLocalFiles(localPathList: List<String>) = asyncUploadAsync(localPathList)
    /**
     * Routes to requestMySelfSync, so the result appears in mySelfState.
     */
    fun fetchInfo() = requestMySelfSync()
}
