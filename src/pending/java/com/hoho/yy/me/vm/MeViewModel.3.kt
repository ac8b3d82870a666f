package com.hoho.yy.me.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RoomDataVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePushService
import com.hoho.base.service.IRoomService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.hoho.yy.me.repo.MeRepository

class MeViewModel : BaseViewModel() {

    private val meRepository by lazy { MeRepository() }
    private val upLoadRepository by lazy { UpLoadRepository() }
    private val mainService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }
    private val roomService by lazy {
        AppRouter.navigateToService(IRoomService::class.java)
    }
    /**
     * Resolved as soon as the view model is built, unlike the lazy services above, which resolve
     * on first use.
     */
    private val livePushService = AppRouter.navigateToService(ILivePushService::class.java)
    private val objectResult = MutableLiveData<ApiResult<Any>>()
    private val friendCount = MutableLiveData<ApiResult<FriendCountVo>>()
    private val dynamicList = MutableLiveData<ApiResult<PageResponseVo<List<DynamicListVoItem>>>>()
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    private val blackList = MutableLiveData<ApiResult<PageResponseVo<List<BlackListVo>>>>()
    private val followBlackResult = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val blackActionResult = MutableLiveData<ApiResult<Any>>()
    private val checkinResult = MutableLiveData<ApiResult<CheckinVo>>()
    private val roomDataResult = MutableLiveData<ApiResult<RoomDataVo>>()


    private val videoDetailResult = MutableLiveData<ApiResult<VideoDetailVo>>()
    private val userCertSubmitResult = MutableLiveData<ApiResult<UserCertVo>>()
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()


    private val googlePayResult2 = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val googlePayCallback = MutableLiveData<ApiResult<GooglePayResultVo>>()
    private val subscriptionResult = MutableLiveData<ApiResult<SubscriptionItemVo>>()
    private val actionResult = MutableLiveData<ApiResult<Any>>()

    private val myDecorationListResult = MutableLiveData<ApiResult<List<MyDecorationVo>>>()
    private val decorateTypeList = MutableLiveData<ApiResult<List<DecorateTypeVo>>>()
    private val decorateList = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val decoratePage = MutableLiveData<ApiResult<PageResponseVo<List<DecorateVo>>>>()
    private val badgeResult = MutableLiveData<ApiResult<DecorateVo>>()
    private val bannerResult = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val liveBannerExposedList = MutableLiveData<List<LiveListBannerVo>>()

    private val banners = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()

    private val userPhotosState = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val recentVideoPage = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()
    private val userDetailResult = MutableLiveData<ApiResult<UserVo>>()


    /**
     * Callers must pass a non-null id, because the !! inside the block throws on null. Loading is
     * posted to blackActionResult, while the outcome goes to getUnfollowResult().
     */
    fun deleteDynamic(id: String?) {
        blackActionResult.value = ApiResult.Loading()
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
        // The profile result is published to userDetailResult, which getUserState exposes.
        launchResult(
            resultLiveData = userDetailResult,
            block = {
                mainService.requestUserProfile()
            }
        )
    }

    fun getUserInfoState(): MutableLiveData<ApiResult<UserInfoVo>> {
        return userInfo
    }

    fun requestUserInfo(userId: String, forceUpdate: Boolean) {
        launch(
            block = {
                meRepository.getUserInfoById(userId, forceUpdate)
            }
        )
    }

    /**
     * success is handed to destroyRoom unchanged, so when it runs depends on that service.
     */
    fun refreshRooms(success: () -> Unit){
        roomService.destroyRoom(success = success)
    }

    /**
     * certId may be null and is passed on to the repository as is.
     */
    fun getUserCert(certId: String?) {
        launchResult(
            resultLiveData = userCertSubmitResult,
            block = {
                meRepository.getUserCert(certId)
            }
        )
    }

    /**
     * Backs requestUserMedias, whose results are written to recentVideoPage.
     */
    fun getUserMediasState(): MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>> {
        return recentVideoPage
    }

    fun getUserPhotosState(): MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>> {
        return userPhotosState
    }

    fun requestUserMedias(userId: String?, type: Int, page: Int, size: Int) {
        // A null userId returns without posting Loading or a failure, so observers of
        // recentVideoPage keep their last value.
        if (userId == null) return
        launchResult(
            resultLiveData = recentVideoPage,
            block = {
                mainService.requestUserVideos(userId, type, page, size)
            }
        )
    }

    fun feedback(
        contactInfo: String?,
        feedbackType: Int,
        question: String,
        photoList: JsonArray?,
    ) {
        launchResult(
            resultLiveData = actionResult,
            block = {
                meRepository.feedback(contactInfo, feedbackType, question, photoList)
            }
        )
    }

    /**
     * Holds the profile loaded by getUser.
     */
    fun getUserState(): MutableLiveData<ApiResult<UserVo>> {
        return userDetailResult
    }

    fun getRoomDataState(): MutableLiveData<ApiResult<RoomDataVo>> {
        return roomDataResult
    }

    /**
     * Returns the service's own LiveData for this user rather than this view model's userInfo, so
     * updates come from wherever the service refreshes it.
     */
    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo> {
        return mainService.observeUserInfo(userId)
    }

    /**
     * Exposes googlePayCallback, not googlePayResult2.
     */
    fun getGooglePayResultState(): MutableLiveData<ApiResult<GooglePayResultVo>> {
        return googlePayCallback
    }

    fun requestUserPhoto(userId: String?, page: Int, size: Int) {
        // As in requestUserMedias, a null userId posts nothing to userPhotosState.
        if (userId == null) return
        // This is the same request as requestUserMedias with the type fixed, but it has its own
        // LiveData so photo pages and media pages don't overwrite each other.
        launchResult(
            resultLiveData = userPhotosState,
            block = {
                // media type 1 selects photos
                mainService.requestUserVideos(userId, 1, page, size)
            }
        )
    }

    fun getVideoDetailState(): MutableLiveData<ApiResult<VideoDetailVo>> {
        return videoDetailResult
    }
}
