package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.hoho.base.ext.launchResult
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.ILivePushService
import com.hoho.base.ui.BaseViewModel
import com.hoho.lib.upload.exception.DownloadException
import com.hoho.net.ApiResult

// Part of the MeViewModel class: its live data fields and the coroutine-backed calls
// that load subscriptions, tasks, users, uploads and unlocks.
class MeViewModel : BaseViewModel() {
    /**
     * Resolved on first access, so creating the view model does not touch the app component until
     * a repository or service is actually used.
     */
    private val meRepository by lazy { AppMain.getAppComponent()
        .getMeRepository() }
    private val upLoadRepository by lazy { AppMain.getAppComponent()
        .getUpLoadRepository() }
    private val mainService by lazy {
        AppMain.getAppComponent()
            .getMainService()
    }

    private val roomService by lazy {
        AppMain.getAppComponent()
            .getRoomService()
    }

    /**
     * Unlike the lazy fields above, this lookup runs while the view model is being constructed.
     */
    private val livePushService = AppRouter.navigateToService(ILivePushService::class.java)

    private val objectResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult = MutableLiveData<ApiResult<Any>>()
    private val taskListResult = MutableLiveData<ApiResult<TaskListVo>>()
    private val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val booleanResult = MutableLiveData<ApiResult<Boolean>>()
    private val giftExchangeResult = MutableLiveData<ApiResult<GiftExchangeVo>>()
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val videoDetailResult = MutableLiveData<ApiResult<VideoDetailVo>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val subscriptionResult = MutableLiveData<ApiResult<SubscriptionItemVo>>()
    // Same live data instance as objectActionResult
    private val objectActionResultRef: MutableLiveData<ApiResult<Any>> = objectActionResult
    private val actionResult = MutableLiveData<ApiResult<Any>>()
    private val myDecorationListResult = MutableLiveData<ApiResult<List<MyDecorationVo>>>()
    private val decorateListResult = MutableLiveData<ApiResult<Any>>()
    private val myDecoration = MutableLiveData<ApiResult<MyDecorationVo>>()
    private val decorationActionResult = MutableLiveData<ApiResult<Any>>()
    private val bannerActionResult = MutableLiveData<ApiResult<Any>>()
    private val pairActionResult = MutableLiveData<ApiResult<Any>>()
    private val deleteMediaResult = MutableLiveData<ApiResult<Any>>()
    private val footprintPage = MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    private val greetingResult = MutableLiveData<ApiResult<GreetingSayHaiVo>>()

    fun getSubscription(payType: Int, ssType: Int) {
        launchResult(subscriptionResult) {
            meRepository.getSubscription(payType, ssType)
        }
    }

    /**
     * A getter over deleteMediaResult: both names return the same instance, so observers of one
     * see every value posted to the other.
     */
    val unlockResult: MutableLiveData<ApiResult<Any>>
        get() = deleteMediaResult
    /**
     * Bypasses launchResult and updates no live data here; progress, success and failure reach the
     * caller only through the three callbacks.
     */
    fun downloadFile(url: String, start: Long, end: Long, progressCallBack: (Long?, Long?, Float?) -> Unit, success: (String?, GetObjectResult?) -> Unit, fail: ((DownloadException?) -> Unit)) {
        upLoadRepository.download(url, start, end, progressCallBack, success, fail)
    }

    fun getTaskList(taskType: Int) {
        launchResult(taskListResult) {
            meRepository.getTaskList(taskType)
        }
    }

    /**
     * Exposes footprintPage under this name.
     */
    fun getUserListResult() = footprintPage

    fun requestUnlock(id: String) {
        launchResult(videoDetailResult) {
            userService.requestVideoDetail(id)
        }
    }

    fun getGreetingResult() = greetingResult
    fun requestUpdateUser(updateUser: UpdateUserVo) {
        launchResult(bannerActionResult) {
            userService.requestUpdateUser(updateUser)
        }
    }
    /**
     * Same callback-only flow as downloadFile, with the target path passed through as localFile.
     */
    fun downloadFileToLocal(url: String, start: Long, end: Long, localFile: String, progressCallBack: (Long?, Long?, Float?) -> Unit, success: (String?, String?) -> Unit, fail: ((DownloadException?) -> Unit)) {
        upLoadRepository.downloadToLocal(url, start, end, localFile, progressCallBack, success, fail)
    }

    /**
     * Exposes decorateListResult under this name.
     */
    fun getSettingResult() = decorateListResult
    /**
     * The same instance that requestUpdateUser hands to launchResult, so observers should
     * subscribe here before calling it.
     */
    fun getUpdateUserResult() = bannerActionResult
    fun requestUploadMedias(body: UploadUserMediaBodyVo) {
        launchResult(pairActionResult) {
            userService.uploadUserMedia(body)
        }
    }

    fun clearAppCache() {
        launchResult(booleanResult) {
            settingRepository.clearAppCache()
        }
    }

    fun getMyDecorationsResult() = myDecorationListResult
    /**
     * Pairs with requestUploadMedias, which hands pairActionResult to launchResult.
     */
    fun getUploadMediasResult() = pairActionResult
    /**
     * scene is passed unchanged to getUserInfoWithType, and the result lands in the shared
     * userInfo field.
     */
    fun requestUserInfo(userId: String, scene: Int) {
        launchResult(this.userInfo) {
            meRepository.getUserInfoWithType(userId, scene)
        }
    }

}
