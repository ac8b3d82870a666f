/*
 * Handles the signed-in user's account actions: logout, fetching user info and compressing photos.
 * Logout publishes a Loading state, awaits the server call on the IO dispatcher, and only if that
 * succeeds signs out of IM and the Facebook and Google SDKs. Each later logout state is set
 * directly on the main thread and posted from any other thread. Photo results go to the caller's
 * callback instead of LiveData.
 */
package com.hoho.base.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.log2.Logger
import com.android.lib.utils.ThreadUtils
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.UpLoadRepository
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.im.ImSdk
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class RootViewModel : BaseViewModel() {
    @JvmName("getTagAlias26")
    private fun getTag(): String = "RootViewModel"

    private val uploadRepository = UpLoadRepository()

    /**
     * Receives the logout states in order: Loading("logout"), then one Success or Error.
     */
    val resultLiveData = MutableLiveData<ApiResult<Any>>()

    // 我的个人信息或其他用户信息发生变化的监听
    val userInfoLiveData = MutableLiveData<ApiResult<UserInfoVo>>()

    /**
     * Resolved on first use, so routing lookup is deferred until a request actually needs the
     * service.
     */
    private val meService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }
    private val userService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    fun logout(context: Context) {
        // 正在注销
        resultLiveData.setValue(ApiResult.Loading("logout"))
        // 调用服务端接口
        launch({
            // Awaited immediately, so this is a sequential call moved off the calling thread, not
            // parallel work.
            val logoutSync = async(Dispatchers.IO) { meService.requestSimpleResult() }
            val resultVo = logoutSync.await()
            Logger.logInfo("logout>>>>${Thread.currentThread().name}, $resultVo", getTag())
            if(resultVo.isSuccess) {
                // Success is published only from the IM callback, so a server logout followed by
                // IM failure still ends as Error.
                ImSdk.logout(onSuccess = {
                    Logger.logInfo("IM logout success>>>>${Thread.currentThread().name}", getTag())
                    val success: ApiResult<Any> = ApiResult.Success(resultVo.data)
                    // 主线程直接设置，否则投递到主线程
                    if (ThreadUtils.isMainThread()) {
                        resultLiveData.setValue(success)
                    } else {
                        resultLiveData.postValue(success)
                    }
                }, onFail = { code: Int, msg: String? ->
                    val error: ApiResult<Any> = ApiResult.Error(code, msg)
                    if (ThreadUtils.isMainThread()) {
                        resultLiveData.setValue(error)
                    } else {
                        resultLiveData.postValue(error)
                    }
                    Logger.logInfo("IM logout Fail[$code, $msg]>>>>${Thread.currentThread().name}", getTag())
                })
                // 第三方也退出
                LoginManager.getInstance().logOut()
                // Runs straight after the IM logout call, without waiting for its callbacks or
                // checking their outcome.
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
                GoogleSignIn.getClient(context, gso).signOut()
            }else {
                // The server's own code and message are passed through, so observers can tell a
                // rejected logout from a client exception.
                val error: ApiResult<Any> = ApiResult.Error(resultVo.code, resultVo.msg)
                if (ThreadUtils.isMainThread()) {
                    resultLiveData.setValue(error)
                } else {
                    resultLiveData.postValue(error)
                }
            }
        }, onError = {
            val error: ApiResult<Any> = clientError(it)
            if (ThreadUtils.isMainThread()) {
                resultLiveData.setValue(error)
            } else {
                resultLiveData.postValue(error)
            }
        })
    }

    /**
     * 更新用户信息
     */
    fun requestUserInfo(userId: String?, forceUpdate: Boolean = false) {
        // A null id returns at once, leaving the LiveData untouched.
        if(userId == null) return
        // The LiveData is handed to launchResult, which receives the service call as its block;
        // forceUpdate is passed through unchanged.
        launchResult(userInfoLiveData) {
            userService.requestUserInfoByKey(userId, forceUpdate)
        }
    }

    fun compressPhotos(pathList: List<Uri>, callback: ((List<File>) -> Unit)) {
        // The async has no dispatcher of its own, so compression runs in the launch context; the
        // callback gets the compressed files.
        launch(block = {
            val compressPathList = async { uploadRepository.compressUriPhotos(pathList) }
            callback.invoke(compressPathList.await())
        })
    }

    /**
     * Same flow as compressPhotos, but takes string paths and calls the repository's
     * compressPhotos.
     */
    fun compressPhotoss(pathList: List<String>, callback: ((List<File>) -> Unit)) {
        launch(block = {
            val compressPathList = async { uploadRepository.compressPhotos(pathList) }
            callback.invoke(compressPathList.await())
        })
    }

}
