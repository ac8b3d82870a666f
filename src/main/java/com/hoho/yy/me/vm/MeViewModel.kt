/*
 * Backs the user's own area of the app: profile and media, decorations and badges, wallet,
 * recharge and Google Play purchases, check-in and tasks, feedback, blacklist, version check and
 * logout. Most request methods run a repository or routed-service call through launchResult and
 * publish the ApiResult into a dedicated MutableLiveData. The UI reads that LiveData through a
 * matching getter, so a screen calls the request method and observes the getter. Several private
 * fields are second names for one LiveData instance, so differently named getters can return the
 * same stream. Applying a decoration writes into the cached user held by UserManager, and
 * onCleared cancels work in the upload repository.
 */
package com.hoho.yy.me.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.launch
import com.hoho.base.model.AccountInfoVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.MallRecordVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.UpLoadRepository
import com.hoho.base.service.IGiftService
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IMainService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.IRoomService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.repo.SettingRepository
import com.alibaba.sdk.android.oss.model.GetObjectResult
import com.hoho.base.ext.launchResult
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UploadUserMediaBodyVo
import com.hoho.lib.upload.exception.DownloadException
import androidx.lifecycle.LiveData
import com.google.gson.JsonArray
import android.content.Context
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.hoho.base.ext.postOrSetValue
import com.hoho.base.other.ResultVo
import com.hoho.yy.im.ImSdk
import app.log2.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.FragmentManager
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.base.ext.dispatchResult

class MeViewModel : BaseViewModel() {

    /**
     * Repositories and routed services are created lazily on first use, so a screen that never
     * calls a gift method never resolves IGiftService.
     */
    private val meRepository by lazy { MeRepository() }
    private val settingRepository by lazy { SettingRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    /**
     * Each service is looked up through AppRouter by its interface class.
     */
    private val userService by lazy { AppRouter.navigateToService(IUserService::class.java) }
    private val mainService by lazy { AppRouter.navigateToService(IMainService::class.java) }
    private val roomService by lazy { AppRouter.navigateToService(IRoomService::class.java) }
    private val msgService by lazy { AppRouter.navigateToService(IMsgService::class.java) }
    private val giftService by lazy { AppRouter.navigateToService(IGiftService::class.java) }
    /**
     * Resolved by AppRouter when the ViewModel is constructed, unlike the lazy fields above;
     * livePushService below is resolved the same way.
     */
    private val live=AppRouter.navigateToService(ILivePushService::class.java)

    /**
     * This is the logout channel. logout sets Loading("logout") here, and the server, IM and
     * client-error outcomes are all posted into it; getCommonResult exposes it.
     */
    private val objectResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList: MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>> =
        MutableLiveData()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()
    private val dynamicLikeResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val userResult = MutableLiveData<ApiResult<UserVo>>()
    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val userSetting: MutableLiveData<ApiResult<UserSettingVo>> = MutableLiveData()
    private val taskListResult: MutableLiveData<ApiResult<TaskListVo>> = MutableLiveData()
    private val userWallet = MutableLiveData<ApiResult<UserWalletVo>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val checkinResult2 = MutableLiveData<ApiResult<CheckinResultVo>>()
    private val awardResult = MutableLiveData<ApiResult<CheckinResultVo>>()
    private val booleanResult = MutableLiveData<ApiResult<Boolean>>()
    private val mallRecordPage = MutableLiveData<ApiResult<PageResponseVo<List<MallRecordVo>>>>()
    private val giftExchangeResult = MutableLiveData<ApiResult<GiftExchangeVo>>()
    private val giftDetail = MutableLiveData<ApiResult<GiftDetailVo>>()
    private val giftPage = MutableLiveData<ApiResult<PageResponseVo<List<GiftPageVo>>>>()
    private val rankInfoResult = MutableLiveData<ApiResult<RankInfoVo>>()
    private val actionResult4 = MutableLiveData<ApiResult<Any>>()
    private val roomSearchPageResult = MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>>()
    private val roomDataResult: MutableLiveData<ApiResult<RoomDataVo>> = MutableLiveData()
    private val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    private val rechargeSettingList: MutableLiveData<ApiResult<List<RechargeSettingVo>>> =
        MutableLiveData()
    private val rechargeResult: MutableLiveData<ApiResult<RechargeRespVo>> = MutableLiveData()
    private val userInfo: MutableLiveData<ApiResult<UserInfoVo>> = MutableLiveData()
    private val rechargeSettingV2List = MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>>()
    /**
     * A var initialised to the same object as rechargeSettingV2List, so getRechargeSettingsLive
     * observes what getRechargeSettingV2 publishes; reassigning it would detach the two.
     */
    private var rechargeSettings = rechargeSettingV2List
    private val videoDetailResult = MutableLiveData<ApiResult<VideoDetailVo>>()
    private val giftListResult = MutableLiveData<ApiResult<List<GiftVo>>>()
    private val decorateListResult2 = MutableLiveData<ApiResult<List<DecorateVo>>>()
    private val userCert = MutableLiveData<ApiResult<UserCertVo>>()
    private val userCertSubmitResult = MutableLiveData<ApiResult<UserCertVo>>()
    private val userInfoResult = MutableLiveData<ApiResult<UserInfoVo>>()
    private val countryList = MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>>()
    private val commonActionResult = MutableLiveData<ApiResult<Any>>()
    private val googlePayResult = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    /**
     * Second name for googlePayResult2, the channel that postRechargeGooglePay writes and
     * getGooglePayResult2 returns.
     */
    private val googlePayOrderSource = googlePayResult2
    private val googlePayCallback = MutableLiveData<ApiResult<GooglePayResultVo>>()
    /**
     * Second name for googlePayCallback, the channel that postSubGooglePay writes;
     * getGooglePayResultState and getGooglePayCallback both return this one instance.
     */
    private val googlePayCallbackAlias = googlePayCallback
    private val subscriptionResult = MutableLiveData<ApiResult<SubscriptionItemVo>>()
    private val feedBackPageResult = MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>>()
    private val decorateList2 = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val roomInfo = MutableLiveData<ApiResult<RoomInfoVo>>()
    /**
     * Carries raw Ints without an ApiResult wrapper; postSelectedIndex fills it.
     */
    private val intEvent = MutableLiveData<Int>()
    private val intEventView= intEvent
    /**
     * Public so screens can observe it directly; requestDeleteAccount publishes here.
     */
    val deleteAccountResult = MutableLiveData<ApiResult<Any>>()
    /**
     * Same instance as deleteAccountResult, so getRefreshResult and decorateResultView also
     * deliver delete-account results.
     */
    private val decorateResult = deleteAccountResult
    private val actionResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val myDecorationListResult: MutableLiveData<ApiResult<List<MyDecorationVo>>> =
        MutableLiveData()
    private val decorateListResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val myDecoration: MutableLiveData<ApiResult<MyDecorationVo>> = MutableLiveData()
    private val actionResult2: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    private val decorateTypeList: MutableLiveData<ApiResult<List<DecorateTypeVo>>> =
        MutableLiveData()
    private val decorateList: MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> =
        MutableLiveData()
    private val decoratePage: MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> =
        MutableLiveData()
    private val badgeResult: MutableLiveData<ApiResult<DecorateVo>> = MutableLiveData()
    private val bannerResult = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    /**
     * Holds plain banner lists rather than ApiResult values and is read through
     * getLiveListBannerList.
     */
    private val liveBannerExposedList = MutableLiveData<List<LiveListBannerVo>>()
    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val bannerActionResult = MutableLiveData<ApiResult<Any>>()
    private val laborResult = MutableLiveData<ApiResult<LaborVo>>()
    private val actionResult3 = MutableLiveData<ApiResult<Any>>()
    private val accountInfo = MutableLiveData<ApiResult<AccountInfoVo>>()
    private val userPhotosState = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val recentVideoPage = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val pairActionResult = MutableLiveData<ApiResult<Any>>()
    private val deleteMediaResult: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * Both requestFootprints and requestVisitors publish into this one page channel, so
     * getUserListResult shows whichever response arrives last.
     */
    private val footprintPage =
        MutableLiveData<ApiResult<PageResponseVo<List<UserInfoVo>>>>()
    private val greetingResult = MutableLiveData<ApiResult<GreetingSayHaiVo>>()
    private val feedBackDetail: MutableLiveData<ApiResult<FeedBackPageVo>> = MutableLiveData()
    private val userDetailResult = MutableLiveData<ApiResult<UserVo>>()
    private val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo>>()

    // Copies the applied decoration into the cached user; types 1 and 7 also refresh the stored user info
    private fun updateUserDecorate(type:Int?,decorate:DecorateVo?,myList:List<MyDecorationVo>?){
        // Type 2 copies the mount fields synchronously into the cached userVo. A null decorate
        // blanks the strings and sets mountSpecialEffects to 0, and a null userVo skips each
        // assignment.
        if(type==2){
            UserManager.default.userVo?.mount=decorate?.icon?:""
            UserManager.default.userVo?.mountAnimationEffect=decorate?.effectsImage?:""
            UserManager.default.userVo?.mountBackground=decorate?.background?:""
            UserManager.default.userVo?.mountSpecialEffects=decorate?.specialEffects?:0
        }
        // Types 1 and 7 post true to the "complete" bus channel first, before the user-info reload
        // below has run.
        if(type==1||type==7){
            LiveDataBus.default.with("complete").postValue(true)
            launch({
                // Without a logged-in user id, or when requestUserInfo returns null, the coroutine
                // stops and nothing is updated. This holds for type 7 as well, even though type 7
                // does not use r.
                val uid=UserManager.default.userId?:return@launch
                val r=userService.requestUserInfo(uid)?:return@launch
                // Type 7 replaces the decoration list on the stored userData and pushes it back
                // with updateUserVo, then ends the coroutine.
                if(type==7){
                    UserManager.default.userData?.let {
                        it.decorateList=myList
                        UserManager.default.updateUserVo(it)
                    }
                    return@launch
                }
                if(type!=1)return@launch
                // Type 1 writes the frame into the freshly fetched user and saves it through
                // userService. It then mirrors the same two values into the cached userVo so both
                // copies agree. Example: icon "a" with a null frame gives frameIcon "a" and frame
                // "".
                r.frameIcon=decorate?.icon?:""
                r.frame=decorate?.frame?:""
                userService.saveUserInfo(r)
                UserManager.default.userVo?.frameIcon=decorate?.icon?:""
                UserManager.default.userVo?.frame=decorate?.frame?:""
            })
        }
    }

    /**
     * Source for requestBanner's banner fetch.
     */
    private val livePushService = AppRouter.navigateToService(ILivePushService::class.java)

    private val objectActionResult = MutableLiveData<ApiResult<Any>>()
    // Same live data instance as objectActionResult
    private val objectActionResultRef: MutableLiveData<ApiResult<Any>> = objectActionResult

    private val decorationActionResult = MutableLiveData<ApiResult<Any>>()

    fun getSubscription(payType: Int, ssType: Int) {
        // The result is read through getSubscriptionItem.
        launchResult(subscriptionResult) {
            meRepository.getSubscription(payType, ssType)
        }
    }

    /**
     * Returns the deleteMediaResult channel, which requestDeleteUserMedia fills; requestUnlock
     * publishes to videoDetailResult instead.
     */
    val unlockResult: MutableLiveData<ApiResult<Any>>
        get() = deleteMediaResult

    /**
     * Delegates straight to upLoadRepository with the given byte range. No LiveData is involved:
     * progress, success and failure arrive only through the lambdas.
     */
    fun downloadFile(url: String, start: Long, end: Long, progressCallBack: (Long?, Long?, Float?) -> Unit, success: (String?, GetObjectResult?) -> Unit, fail: ((DownloadException?) -> Unit)) {
        upLoadRepository.downloadFile(url, start, end, progressCallBack, success, fail)
    }

    fun getTaskList(taskType: Int) {
        // The no-argument getTaskList returns taskListResult, where this result lands.
        launchResult(taskListResult) {
            meRepository.getTaskList(taskType)
        }
    }

    /**
     * Shared by requestFootprints and requestVisitors.
     */
    fun getUserListResult() = footprintPage

    fun requestUnlock(id: String) {
        // Publishes into videoDetailResult, which getVideoDetailState returns.
        launchResult(videoDetailResult) {
            userService.requestVideoDetail(id)
        }
    }

    fun getGreetingResult() = greetingResult

    fun requestUpdateUser(updateUser: UpdateUserVo) {
        // The update result lands in bannerActionResult, which getUpdateUserResult exposes.
        launchResult(bannerActionResult) {
            userService.requestUpdateUser(updateUser)
        }
    }

    fun downloadFileToLocal(url: String, chatId: Long, messageSn: Long, destinationPath: String, onProgress: (Long?, Long?, Float?) -> Unit, onComplete: (String?, String) -> Unit, onError: ((DownloadException?) -> Unit)) {
        // Same pass-through as downloadFile, keyed by chatId and messageSn and writing to
        // destinationPath; outcomes arrive only through the callbacks.
        upLoadRepository.downloadFileAsync(url, chatId, messageSn, destinationPath, onProgress, onComplete, onError)
    }

    /**
     * Returns decorateListResult, the channel useDecorateList publishes into.
     */
    fun getSettingResult() = decorateListResult

    fun getUpdateUserResult() = bannerActionResult

    fun requestUploadMedias(body: UploadUserMediaBodyVo) {
        // The upload result lands in pairActionResult, which getUploadMediasResult returns.
        launchResult(pairActionResult) {
            userService.uploadUserMedia(body)
        }
    }

    fun clearAppCache() {
        // The cache-clearing outcome lands in booleanResult, which getFollowState returns.
        launchResult(booleanResult) {
            settingRepository.clearAppCache()
        }
    }

    fun getMyDecorationsResult() = myDecorationListResult

    fun getUploadMediasResult() = pairActionResult

    fun requestUserInfo(userId: String, scene: Int) {
        // This overload is keyed by scene and publishes into userInfo, read through
        // getUserInfoState; the forceUpdate overload below publishes nothing.
        launchResult(this.userInfo) {
            meRepository.getUserInfoWithType(userId, scene)
        }
    }

    fun deleteDynamic(id: String?) {
        // Loading is set synchronously before the coroutine starts, so observers see it even if
        // the call fails at once.
        blackActionResult.value = ApiResult.Loading()
        // The outcome lands in blackActionResult through getUnfollowResult. id!! throws inside the
        // block for a null id. Assigning value directly is only legal on the main thread.
        launch(
            block = {
                getUnfollowResult().value = meRepository.deleteDynamic(id!!)
            },
            onError = {
                it.printStackTrace()
                getUnfollowResult().value = ApiResult.ClientFailure(throwable = it)
            }
        )
    }

    fun getUser() {
        // The profile lands in userDetailResult, which getUserState returns.
        launchResult(
            resultLiveData = userDetailResult,
            block = {
                userService.requestUserProfile()
            }
        )
    }

    fun getUserInfoState(): MutableLiveData<ApiResult<UserInfoVo>> {
        return userInfo
    }

    fun requestUserInfo(userId: String, forceUpdate: Boolean) {
        // No LiveData is set and the returned value is discarded, so any effect happens inside
        // getUserInfoById.
        launch(
            block = {
                meRepository.getUserInfoById(userId, forceUpdate)
            }
        )
    }

    fun refreshRooms(success: () -> Unit){
        // success is forwarded as onResult, so it runs whenever the room service invokes that
        // callback.
        roomService.serviceDestoryRoom(onResult = success)
    }

    fun getUserCert(certId: String?) {
        // Publishes into userCertSubmitResult, read through getUserCertSubmitResult; postUserCert
        // uses the separate userCert channel.
        launchResult(
            resultLiveData = userCertSubmitResult,
            block = {
                meRepository.getUserCert(certId)
            }
        )
    }

    fun getUserMediasState(): MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>> {
        return recentVideoPage
    }

    fun getUserPhotosState(): MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>> {
        return userPhotosState
    }

    fun requestUserMedias(userId: String?, type: Int, page: Int, size: Int = 20) {
        // A null userId returns before anything is published, so observers keep their previous
        // state rather than seeing Loading or an error.
        if (userId == null) return
        // type, page and size pass through unchanged; size defaults to 20. The page is read
        // through getUserMediasState.
        launchResult(
            resultLiveData = recentVideoPage,
            block = {
                userService.requestUserVideos(userId, type, page, size)
            }
        )
    }

    fun feedback(
        contactInfo: String?,
        feedbackType: Int,
        question: String,
        photoList: JsonArray?,
    ) {
        // photoList may be null; the outcome lands in actionResult, which getActionResult returns.
        launchResult(
            resultLiveData = actionResult,
            block = {
                meRepository.feedback(contactInfo, feedbackType, question, photoList)
            }
        )
    }

    fun getUserState(): MutableLiveData<ApiResult<UserVo>> {
        return userDetailResult
    }

    fun getRoomDataState(): MutableLiveData<ApiResult<RoomDataVo>> {
        return roomDataResult
    }

    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo?> {
        // Returns the service's LiveData itself, which holds a nullable UserInfoVo with no
        // ApiResult wrapper or loading state.
        return userService.observeUserInfo(userId)
    }

    fun getGooglePayResultState(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayCallback
    }

    fun requestUserPhoto(userId: String?, page: Int, size: Int) {
        // Same null guard as requestUserMedias, but the result goes to userPhotosState rather than
        // recentVideoPage.
        if (userId == null) return
        launchResult(
            resultLiveData = userPhotosState,
            block = {
                // media type 1 selects photos
                userService.requestUserVideos(userId, 1, page, size)
            }
        )
    }

    fun getVideoDetailState(): MutableLiveData<ApiResult<VideoDetailVo>> {
        return videoDetailResult
    }

    /// //////////////////// Public Function /////////////////////////////// ///
    fun getUserSetting() {
        launchResult(userSetting) {
            // Goes through the companion helper to reach the private lazy repository; the result
            // lands in userSetting.
            meRepositoryOf(this@MeViewModel).getUserSetting()
        }
    }

    fun logout(context: Context) {
        // Loading("logout") is set synchronously on objectResult, the same instance
        // getCommonResult returns, before any network work.
        objectResult.value = ApiResult.Loading("logout")
        // An exception thrown in the first block reaches the second lambda and becomes clientError
        // on the same channel.
        launch(
            {
                // logoutSync runs on the IO dispatcher, and await suspends this coroutine until
                // the server call returns, so the checks below see a finished ResultVo.
                val vo: ResultVo<Any> = async(Dispatchers.IO) {
                    logoutSync(this@MeViewModel)
                }.await()
                // Logs the resuming thread and the current user id read from UserManager.
                Logger.logInfo(
                    "logout>>>>${Thread.currentThread().name}, $vo",
                    userIdOf(this@MeViewModel)
                )
                // Server success is not published here; objectResult receives Success(vo.data) or
                // Error(code, msg) only from the IM logout callbacks. A server failure publishes
                // Error(vo.code, vo.msg) and skips every client sign-out.
                if (vo.isSuccess) {
                    // 服务端退出成功后，再退出 IM、Facebook 和 Google 登录
                    ImSdk.logout(
                        logoutSuccessCallback(this@MeViewModel, vo),
                        logoutFailureCallback(this@MeViewModel)
                    )
                    // The Facebook and Google sign-outs run right after ImSdk.logout returns, and
                    // their outcomes are not reported to objectResult. The Google client is built
                    // from context with default sign-in options requesting email, then signed out.
                    LoginManager.getInstance().logOut()
                    val gso: GoogleSignInOptions =
                        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail()
                            .build()
                    val googleSignInClient =
                        GoogleSignIn.getClient(context, gso)
                    googleSignInClient.signOut()
                } else {
                    getCommonResult().postOrSetValue(ApiResult.Error(vo.code, vo.msg))
                }
            },
            { getCommonResult().postOrSetValue(clientError(it)) }
        )
    }

    fun requestVersionCheck(channel: Int, version: Long) {
        // Routed through the companion's mainServiceOf; the answer is read with getVersionCheck.
        launchResult(versionCheckResult) {
            mainServiceOf(this@MeViewModel).checkAppVersion(channel, version)
        }
    }

    fun getDecorates(): MutableLiveData<ApiResult<List<DecorateVo>>> {
        // Filled by fetchMyBadge.
        return this.decorateListResult2
    }

    fun getUserWallet() {
        // The wallet lands in userWallet, which getUserWallet2 returns.
        launchResult(userWallet) {
            meRepositoryOf(this@MeViewModel).getUserWallet()
        }
    }

    fun onLiveRoomInfo(roomId: Long) {
        // The room's info lands in roomInfo, read through getRoomInfo. This is separate from
        // roomDataResult, which requestRoomInfo fills.
        launchResult(roomInfo) {
            meRepositoryOf(this@MeViewModel).getRoomInfo(roomId)
        }
    }

    fun requestVisitors(page: Int, size: Int) {
        launchResult(footprintPage) {
                // Shares footprintPage with requestFootprints.
                meRepositoryOf(this@MeViewModel).requestVisitors(page, size)
        }
    }

    /**
     * 获取广播的轮播列表
     */
    fun getLiveListBanners() = bannerResult

    /**
     * 获取广播的轮播曝光列表
     */
    fun getLiveListBannerList() = liveBannerExposedList

    /**
     * 获取版本检查结果
     */
    fun getVersionCheck() = versionCheckResult

    fun patchDynamicShare(dynamicId: String) {
        launchResult(actionResult4) {
            // The share outcome lands in actionResult4, which getPendingResult returns.
            meRepositoryOf(this@MeViewModel).forwardToDynamicService(dynamicId)
        }
    }

    private val followBlack = MutableLiveData<ApiResult<FollowBlackVo>>()

    private val videoPageResult = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    private val videoPageResult2 = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    fun postDynamicLikeOrNo(dynamicId: String, follow: Boolean) {
        // follow is passed as the flag; the outcome lands in dynamicLikeResult.
        launchResult(dynamicLikeResult) { meRepository.forwardToDynamicServiceWithFlag(dynamicId, follow) }
    }

    fun getWalletBalance() {
        // Read through getWallet; loadWalletBalance calls this same method.
        launchResult(walletResult) { meRepository.getWalletBalance() }
    }

    fun postAward(taskRunId: String) {
        launchResult(awardResult) { meRepository.postAward(taskRunId) }
    }

    fun getPendingResult(): MutableLiveData<ApiResult<Any>> = actionResult4

    fun postExchange(giftId: String) {
        launchResult(giftExchangeResult) { meRepository.postExchange(giftId) }
    }

    fun postCheckin(day: Int) {
        launchResult(checkinResult2) { meRepository.postCheckin(day) }
    }

    fun getBlackList(): MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>> = blackList

    fun sendGift(fragmentManager: FragmentManager,toUserId: Long,giftLayout: GiftFloatLayout,roomId: Int,screenType:Int,clickSend: (GiftGiveResultVo)->Unit) {
        // Opens the gift service's dialog: screenType becomes targetFilterType, and clickSend
        // receives each give result.
        giftService.postShowGiftDialog(fragmentManager, floatLayout = giftLayout, targetFilterType = screenType, onGiveResult = clickSend)
    }

    fun getFollowState(): MutableLiveData<ApiResult<Boolean>> = booleanResult

    fun getBanners():MutableLiveData<ApiResult<List<LiveListBannerVo>>> = banners

    fun getUnfollowResult(): MutableLiveData<ApiResult<Any>> = blackActionResult

    fun getCheckin(): MutableLiveData<ApiResult<CheckinVo>> {
        return checkinResult
    }

    fun showDialog(manager: FragmentManager) {
        userService.showEditDialog(manager)
    }

    fun getCollectPage(page: Int, collectType: Int) {
        // The collection page lands in roomSearchPageResult, which getRoomSearchList returns.
        launchResult(roomSearchPageResult) {
            meRepository.getCollectPage(page,collectType)
        }
    }

    fun postRecharge(payType: Int,rechargeSettingId: String) {
        // Read through getRechargeResult.
        launchResult(rechargeResult) { meRepository.postRecharge(payType,rechargeSettingId) }
    }

    private val taskActionResult = MutableLiveData<ApiResult<Any>>()

    fun postSelectedIndex(index: Int) {
        // postValue may be called from any thread. Several posts made before the main thread runs
        // keep only the last index.
        intEvent.postValue(index)

    }

    fun getCountry(page: Int) {
        // This launch is the private overload near the end of the class, which only forwards to
        // launchResult; the page is read through getCountryList.
        launch(countryList, {
            meRepository.requestCountryList(page)
        })
    }

    fun getFeedBackList(): MutableLiveData<ApiResult<PageResponseVo<List<FeedBackPageVo>>>> {
        return feedBackPageResult
    }

    fun postRechargeGooglePay(
        purchaseData: String?,
        signature: String?,
        purchaseToken: String?,
        payId: String?
    ) {
        // Recharge purchases publish into googlePayResult2, read through getGooglePayResult2.
        // postSubGooglePay makes the same repository call but publishes into googlePayCallback, so
        // the two flows can be observed apart.
        launch(googlePayResult2, {
            meRepository.requestGooglePay(purchaseData, signature, purchaseToken, payId)
        })
    }

    fun getDecorateList(): MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> {
        return decorateList
    }

    fun postSubGooglePay(
        purchaseData: String?,
        signature: String?,
        purchaseToken: String?,
        payId: String?
    ) {
        launch(googlePayCallback, {
            // Read through getGooglePayCallback or getGooglePayResultState, which return the same
            // instance.
            meRepository.requestGooglePay(purchaseData, signature, purchaseToken, payId)
        })
    }

    fun useDecorate(decorateType: Int?, decorateUserId: String?) {
        // Publishes the returned list into myDecorationListResult, read through
        // getMyDecorationsResult. Unlike useDecorateV1, it does not touch the cached user.
        launch(myDecorationListResult, {
            meRepository.useDecorate(decorateType, decorateUserId)
        })
    }

    fun getDecorateTypes(): MutableLiveData<ApiResult<List<DecorateTypeVo>>> {
        return decorateTypeList
    }

    fun getRoomSearchList(): MutableLiveData<ApiResult<PageResponseVo<List<RoomSearchVo>>>> {
        return roomSearchPageResult
    }

    fun postUserCert() {
        // Read through getUserCert2.
        launch(userCert, {
            meRepository.postUserCert()
        })
    }

    fun useDecorateList(
        decorateType: Int?,
        decorateUserIds: com.google.gson.JsonArray?
    ) {
        // Read through getSettingResult.
        launch(decorateListResult, {
            meRepository.useDecorateList(decorateType, decorateUserIds)
        })
    }

    fun getRefreshResult(): MutableLiveData<ApiResult<Any>> {
        return decorateResult
    }

    fun getCountryList(): MutableLiveData<ApiResult<PageResponseVo<List<CountryVo>>>> {
        return countryList
    }

    fun putUserData(userVo: UpdateUserVo) {
        // Read through getUserVo3.
        launch(userResult, {
            meRepository.putUserData(userVo)
        })
    }

    fun useDecorateListV1(decorateType: Int?, decorateUserIds: JsonArray?, onComplete: () -> Unit) {
        launch({
            val result = meRepository.useDecorateList(decorateType, decorateUserIds)
            // Both handlers are empty, so nothing is published and the cached user is unchanged;
            // the caller only learns that the call finished.
            result.dispatchResult(onSuccess = {
            }, onError = { _, _ ->
            })
            // onComplete runs after a result of either kind, and the error lambda below also calls
            // it, so the caller is released on both paths.
            onComplete.invoke()
        }, {
            // the request failed before a result came back; still let the caller finish
            onComplete.invoke()
        })
    }

    fun getFeedBackDetail(feedbackId: String?) {
        launchResult(feedBackDetail) {
            meRepository.getFeedBackDetail(feedbackId)
        }
    }

    fun getFeedBackResult(): MutableLiveData<ApiResult<FeedBackPageVo>> {
        return feedBackDetail
    }

    fun queryCustomLuckyId(customType: Int, specialUserNo: String) {
        launchResult(badgeResult) {
            meRepository.queryCustomLuckyId(customType, specialUserNo)
        }
    }

    fun getActionResult(): MutableLiveData<ApiResult<Any>> {
        return actionResult
    }

    fun getGiftDetailResult(): MutableLiveData<ApiResult<GiftDetailVo>> {
        return giftDetail
    }

    fun requestAccountInfo() {
        launchResult(accountInfo) {
            userService.requestAccountInfo()
        }
    }

    fun useDecorateV1(decorateType: Int?, decorateVo: DecorateVo?, onComplete: () -> Unit) {
        launch({
            // Only the decoration's decorateUserId is sent; the whole DecorateVo is kept for
            // updating the cached user on success.
            val result = meRepository.useDecorate(decorateType, decorateVo?.decorateUserId)
            // On success, updateUserDecorate applies its type rules (2 for mount, 1 for frame, 7
            // for list reload) with no list passed. Errors are dropped silently, and onComplete
            // still runs.
            result.dispatchResult(onSuccess = {
                useDecorateV1Success(decorateType, decorateVo)
            }, onError = { _, _ ->
            })
            onComplete.invoke()
        }, {
            // the request failed before a result came back; still let the caller finish
            onComplete.invoke()
        })
    }

    /**
     * Defaults to the first page of 20. The page lands in feedBackPageResult, which
     * getFeedBackList returns.
     */
    fun requestFeedBackPage(page: Int = 1, size: Int = 20) = getFeedBackPage(page, size)
    fun getFeedBackPage(page: Int, size: Int) {
        launchResult(feedBackPageResult) {
            meRepository.getFeedBackPage(page, size)
        }
    }

    fun getRankInfoResult(): MutableLiveData<ApiResult<RankInfoVo>> {
        return rankInfoResult
    }

    fun requestBanner(opOrder: Int) {
        launchResult(bannerResult) {
            // Fetches through the live-push service rather than meRepository and is read through
            // getLiveListBanners; requestLiveBanner fills the separate banners channel.
            livePushService.fetchLiveBanners(opOrder)
        }
    }

    fun getRechargeSettingResult(): MutableLiveData<ApiResult<List<RechargeSettingVo>>> {
        return rechargeSettingList
    }

    /**
     * Second name for googlePayResult; getGooglePayResultPublic returns it.
     */
    private val googlePayResultPublic: MutableLiveData<ApiResult<GooglePayResultVo>> = googlePayResult

    private val googlePayCallbackResult: MutableLiveData<ApiResult<GooglePayResultVo>> =
        googlePayCallback

    fun getFollowResult(): MutableLiveData<ApiResult<FollowResultVo>> {
        return followResult
    }

    fun requestBlack(relationUserId: String, black: Boolean) {
        // black passes through as the flag; the result is read through getFollowBlack.
        launchResult(followBlackResult) { meRepository.requestFollowBlack(relationUserId, black) }
    }

    fun getGooglePayCallback(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayCallbackResult
    }

    fun getUserCertSubmitResult(): MutableLiveData<ApiResult<UserCertVo>> {
        return userCertSubmitResult
    }

    fun getOtherUserInfo(): MutableLiveData<ApiResult<UserInfoVo>> {
        return userInfoResult
    }

    fun getSubscriptionItem(): MutableLiveData<ApiResult<SubscriptionItemVo>> {
        return subscriptionResult
    }

    fun getGooglePayResultPublic(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayResultPublic
    }

    fun getRechargeSettingsLive(): MutableLiveData<ApiResult<List<RechargeSettingV2Vo>>> {
        return rechargeSettings
    }

    fun getTaskList(): MutableLiveData<ApiResult<TaskListVo>> {
        return taskListResult
    }

    fun requestDecorate(decorateType: Int, page: Int) {
        // Read through getDecorateList2.
        launchResult(decorateList2) { meRepository.requestDecorate(decorateType, page) }
    }

    fun requestDecorateBuy(decorateId: String?, time: Int?, timeType: Int?, toUserId: String?) {
        // Read through getMyDecoration.
        launchResult(
            myDecoration
        ) { meRepository.requestDecorateBuy(decorateId, time, timeType, toUserId) }
    }

    fun requestCustomLuckyIdBuy(
        customType: Int?,
        decorateId: String?,
        specialUserNo: String?,
        time: Int?,
        timeType: Int?
    ) {
        // Read through getActionResult2.
        launchResult(actionResult2) {
            meRepository.requestCustomLuckyIdBuy(
                customType,
                decorateId,
                specialUserNo,
                time,
                timeType
            )
        }
    }

    fun getGiftDetail(giftId: String) {
        launchResult(giftDetail) { meRepository.requestGiftDetail(giftId) }
    }

    fun requestBlackPage(page: Int) {
        // Same manual pattern as deleteDynamic. Loading is set synchronously, then the page, or a
        // ClientFailure wrapping the exception, replaces it through setValue on blackList.
        blackList.setValue(ApiResult.Loading())
        launch(block = {
            getBlackList().setValue(meRepository.requestBlackPage(page))
        }, onError = {
            it.printStackTrace()
            getBlackList().setValue(ApiResult.ClientFailure(throwable = it))
        })
    }

    public override fun onCleared() {
        // Upload-repository work is cancelled while the ViewModel is still intact, before
        // super.onCleared runs. downloadFile and downloadFileToLocal go through this same
        // repository.
        upLoadRepository.cancelAll()
        super.onCleared()
    }

    fun requestDecorateTypeList(scene: String) {
        // Read through getDecorateTypes.
        launchResult(decorateTypeList, {
            meRepository.requestDecorateTypeList(scene)
        })
    }

    fun getUserWallet2() = userWallet

    fun requestDeleteAccount() {
        // Publishes into deleteAccountResult, which getRefreshResult and decorateResultView also
        // return.
        launchResult(deleteAccountResult, {
            meRepository.requestDeleteAccount()
        })
    }

    fun getLabor() = laborResult

    fun getWallet() = walletResult

    // Nothing is sent when no media id is given
    fun requestDeleteUserMedia(id: Long?) {
        id?.let {
            // The id is passed to userService.requestUserFollow, and the outcome lands in
            // deleteMediaResult, read through unlockResult.
            launchResult(deleteMediaResult, { userService.requestUserFollow(id) })
        }
    }

    fun getCommonResult() = objectResult

    fun getGiftList() = giftListResult

    fun requestExchangePage(page: Int, withinDay: Int?) {
        // withinDay may be null; the page is read through getMallRecordPage.
        launchResult(mallRecordPage, { meRepository.requestExchangePage(page, withinDay) })
    }

    fun getDecoratePage() = decoratePage

    fun getGiftPage() = giftPage

    fun requestFollowOrNot(
        relationUserId: String,
        follow: Boolean,
    ) {
        // Read through getFollowResult.
        launchResult(followResult, {
            meRepository.followUser(
                relationUserId,
                follow
            )
        })
    }

    fun getMallRecordPage() = mallRecordPage

    fun requestFootprints(page: Int) {
        launchResult(footprintPage, { meRepository.requestFootprints(page) })
    }

    fun getDynamicListPage() = dynamicList

    fun requestFriendCountInfo(userId: String) {
        launchResult(friendCount, { meRepository.requestFriendCountInfo(userId) })
    }

    fun getFriendCount() = friendCount

    fun requestGiftPage(page: Int) {
        launchResult(giftPage, { meRepository.requestGiftPage(page) })
    }

    //与googlePayResult2为同一对象
    private val googlePayResult2Data = googlePayResult2

    //与googlePayCallback为同一对象
    private val googlePayCallbackData = googlePayCallback

    /**
     * Exposed unchanged as countData, so outside code can both observe and set it.
     */
    private val _countData = MutableLiveData<Int>()
    //对外暴露的计数数据，与_countData为同一对象
    val countData: MutableLiveData<Int> = _countData

    /**
     * 查询自己的动态
     */
    fun fetchMyDynamic(page: Int, userId: String) {
        //loading
        dynamicList.value = ApiResult.Loading()
        // Loading was set synchronously just above; the repository page, or a ClientFailure on
        // error, then replaces it through direct value assignment.
        launch({
            dynamicList.value = meRepository.requestMyDynamic(page, userId)
        }, onError = {
            it.printStackTrace()
            dynamicList.value = ApiResult.ClientFailure(throwable = it)
        })
    }

    /**
     * 查询自己的排行信息
     */
    fun fetchRankInfo() {
        // Read through getRankInfoResult.
        launchResult(rankInfoResult, {
            meRepository.getRankInfo()
        })
    }

    /**
     * 查询个人信息
     */
    fun fetchMySelfInfo(forceUpdate: Boolean) {
        // forceUpdate passes through; the result lands in userInfoResult, which getOtherUserInfo
        // returns.
        launchResult(userInfoResult, {
            meRepository.getSelfUserInfo(forceUpdate)
        })
    }

    /***
     * 查询个人礼物
     */
    fun fetchMyGift(userId: String) {
        // Read through getGiftList.
        launchResult(giftListResult, {
            meRepository.serviceMyGift(userId)
        })
    }

    /***
     * 查询个人勋章信息
     */
    fun fetchMyBadge(userId: String) {
        // Read through getDecorates.
        launchResult(decorateListResult2, {
            meRepository.requestBadge(userId)
        })
    }

    /**
     * 查询邀请码
     */
    fun requestInvitedCode() {
        // Read through getLabor.
        launchResult(laborResult, {
            userService.requestLaborInfo()
        })
    }

    /**
     * 查询直播banner
     */
    fun requestLiveBanner(opOrder: Int) {
        // Read through getBanners; requestBanner fills bannerResult instead.
        launchResult(banners, {
            meRepository.requestLiveBanner(opOrder)
        })
    }

    /**
     * 通过房间服务弹出对话框
     */
    fun showRoomDialog(id: Long, manager: FragmentManager, listener: (String) -> Unit) {
        // The Long id is converted with toString for the room service.
        roomService.showRoomDialog(manager, id.toString())
    }

    /**
     * A third name for deleteAccountResult, by way of decorateResult.
     */
    val decorateResultView: MutableLiveData<ApiResult<Any>> = decorateResult

    fun getRechargeSetting(payType: Int) {
        // Read through getRechargeSettingResult.
        launch(rechargeSettingList, { meRepository.getRechargeSetting(payType) })
    }

    fun getRechargeResult(): MutableLiveData<ApiResult<RechargeRespVo>> {
        return rechargeResult
    }

    fun requestPutInvitedCode(status: Int) {
        // Publishes into actionResult3, which is also exposed as reportResult.
        launch(actionResult3, { userService.requestUserStatus(status) })
    }

    fun getRechargeSettingV2(tagId: Int?) {
        // Fills rechargeSettingV2List, which getRechargeSettingsLive returns through
        // rechargeSettings.
        launch(rechargeSettingV2List, { meRepository.getRechargeSettingV2(tagId) })
    }

    fun getUserCert2(): MutableLiveData<ApiResult<UserCertVo>> {
        return userCert
    }

    fun requestRoomInfo(roomId: Long, pwd: String) {
        // pwd is sent with roomId to the room service; the detail is read through
        // getRoomDataState.
        launch(roomDataResult, { roomService.requestRoomDetail(roomId, pwd) })
    }

    fun getActionResult2(): MutableLiveData<ApiResult<Any>> {
        return actionResult2
    }

    fun getUserVo3(): MutableLiveData<ApiResult<UserVo>> {
        return userResult
    }

    fun getMyDecoration(): MutableLiveData<ApiResult<MyDecorationVo>> {
        return myDecoration
    }

    fun getGooglePayResult2(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayResult2
    }

    fun requestSendSayHai(targetIds: MutableList<String>) {
        // Read through getGreetingResult.
        launch(greetingResult, { msgService.requestGreetingList(targetIds) })
    }

    fun getRoomInfo(): MutableLiveData<ApiResult<RoomInfoVo>> {
        return roomInfo
    }

    fun getAccountInfo(): MutableLiveData<ApiResult<AccountInfoVo>> {
        return accountInfo
    }

    fun requestStoreDecorateList(categoryId: Int, page: Int, size: Int = 20) {
        launch(decorateList, {
            // size defaults to 20; the page is read through getDecorateList.
            meRepository.requestStoreDecorateList(categoryId, page, size)
        })
    }

    fun getFollowBlack(): MutableLiveData<ApiResult<FollowBlackVo>> {
        return followBlackResult
    }

    fun getDecorateList2(): MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>> {
        return decorateList2
    }

    fun requestStoreLuckyIdList(
        price: Int,
        timeType: Int,
        time: Int,
        categoryId: Int,
        page: Int,
        size: Int,
    ) {
        // All six filters pass through in order; the page is read through getDecoratePage.
        launch(decoratePage, {
            meRepository.requestStoreLuckyIdList(price, timeType, time, categoryId, page, size)
        })
    }

    // Helpers the merged members call
    private fun <T> launch(resultLiveData: MutableLiveData<ApiResult<T>>, block: suspend CoroutineScope.() -> ApiResult<T>) = launchResult(resultLiveData, block)
    /**
     * Alias of getWalletBalance.
     */
    fun loadWalletBalance() = getWalletBalance()
    fun getBadgeResult() = badgeResult
    /**
     * The custom getter returns actionResult3 on each read.
     */
    val reportResult get() = actionResult3
    /**
     * Forwards to updateUserDecorate, and callers that omit myList pass null, so a type 7 update
     * from useDecorateV1 stores a null list.
     */
    private fun useDecorateV1Success(type: Int?, decorate: DecorateVo?, myList: List<MyDecorationVo>? = null) = updateUserDecorate(type, decorate, myList)
    /**
     * These helpers take the ViewModel explicitly and can read its private members because a
     * companion object shares the class's private scope.
     */
    companion object {
        fun meRepositoryOf(model: MeViewModel) = model.meRepository
        // Suspends on the repository logout; logout awaits it on Dispatchers.IO.
        suspend fun logoutSync(model: MeViewModel) = model.meRepository.logout()
        fun mainServiceOf(model: MeViewModel) = model.mainService
        // Reads the user id from the UserManager singleton rather than from the model.
        fun userIdOf(model: MeViewModel) = UserManager.default.userId
        fun dispatchUpdateUserDecorate(model: MeViewModel, type: Int?, decorate: DecorateVo?, myList: List<MyDecorationVo>?) = model.updateUserDecorate(type, decorate, myList)
        // Builds the IM success callback, which posts Success carrying the server's vo.data into
        // objectResult.
        fun logoutSuccessCallback(model: MeViewModel, vo: ResultVo<Any>): () -> Unit = { model.getCommonResult().postOrSetValue(ApiResult.Success(vo.data)) }
        // The failure callback forwards the IM code and message as ApiResult.Error into the same
        // objectResult.
        fun logoutFailureCallback(model: MeViewModel): (Int, String?) -> Unit = { code, msg -> model.getCommonResult().postOrSetValue(ApiResult.Error(code, msg)) }
    }
}
