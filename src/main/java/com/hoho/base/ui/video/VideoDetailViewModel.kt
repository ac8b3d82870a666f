/*
 * Puts the user, video, gift and friendship services, each found through AppRouter, behind one
 * ViewModel for video screens. Each request method first checks its nullable inputs. It then gives
 * launchResult a private MutableLiveData and a lambda that makes one service call, and the screen
 * observes the matching public property for the ApiResult. The service lookups are lazy, so a
 * service is resolved only when a method that uses it first runs. The gift and user-sheet methods
 * pass a FragmentManager straight to the services and use no LiveData.
 */
package com.hoho.base.ui.video

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IUserService
import com.hoho.base.service.IVideoService
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.ui.widget.GiftFloatLayout
import com.hoho.net.ApiResult

class VideoDetailViewModel : BaseViewModel() {

    /**
     * Resolved on first access, so creating the ViewModel looks up no service; the typed getters
     * below read these delegates.
     */
    private val lazyUserService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }
    private val lazyVideoService by lazy {
        AppRouter.navigateToService(IVideoService::class.java)
    }
    private val lazyGiftService by lazy {
        AppRouter.navigateToService(IGiftService::class.java)
    }
    private val lazyFriendShipService by lazy {
        AppRouter.navigateToService(IFriendShipService::class.java)
    }

    private val userService: IUserService
        get() = lazyUserService

    private val videoService: IVideoService
        get() = lazyVideoService

    private val giftService: IGiftService
        get() = lazyGiftService

    private val friendShipService: IFriendShipService
        get() = lazyFriendShipService

    /**
     * launchResult writes into each private field, and the screen observes the getter without the
     * underscore that follows it.
     */
    private val _unlockLiveData = MutableLiveData<ApiResult<VideoDetailVo>>()

    val unlockLiveData get() = _unlockLiveData

    private val _userMediasLiveData = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    val userMediasLiveData get() = _userMediasLiveData

    private val _homeVideoLiveData = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    val homeVideoLiveData get() = _homeVideoLiveData

    private val _deleteMediaLiveData = MutableLiveData<ApiResult<Any>>()

    val deleteMediaLiveData get() = _deleteMediaLiveData

    private val _videoLikeLiveData = MutableLiveData<ApiResult<Any>>()

    val videoLikeLiveData get() = _videoLikeLiveData

    private val _videoWatchPvLiveData = MutableLiveData<ApiResult<Any>>()

    val videoWatchPvLiveData get() = _videoWatchPvLiveData

    private val _followLiveData = MutableLiveData<ApiResult<FollowResultVo>>()
    val followLiveData: MutableLiveData<ApiResult<FollowResultVo>> get() = _followLiveData

    /**
     * 是否关注
     */
    fun requestFollowOrNot(relationUserId: String, follow: Boolean) {
        // The follow flag is passed through unchanged, so the same method and LiveData serve both
        // follow and unfollow.
        launchResult(_followLiveData, {
            friendShipService.setFollowState(relationUserId, follow)
        })
    }

    /**
     * 请求解锁视频
     */
    fun requestUnlock(id: String) {
        launchResult(_unlockLiveData, {
            userService.requestVideoDetail(id)
        })
    }

    /**
     * 请求主播的视频列表
     */
    fun requestVideoPage(userId: String?, page: Int) = requestUserMedias(userId, page)
    /**
     * Both this line and the one above forward their arguments unchanged, so callers may use
     * either name.
     */
    fun deleteUserMedia(id: Long?) = requestDeleteUserMedia(id)
    fun requestUserMedias(userId: String?, page: Int, size: Int = 20) {
        // A null userId returns before anything is launched, so _userMediasLiveData keeps its last
        // value.
        userId ?: return
        // paramsExt holds user_id and goes both to the service call and to launchResult as its
        // extra argument; for example, requestUserMedias("42", 1) asks for page 1 with the default
        // size of 20.
        val paramsExt = HashMap<String, Any>()
        paramsExt["user_id"] = userId
        launchResult(_userMediasLiveData, {
            videoService.requestUserMedias(userId, page, size, paramsExt)
        }, paramsExt)
    }

    /**
     * 请求首页视频列表
     */
    fun requestHomeVideoRecommend(page: Int) {
        launchResult(_homeVideoLiveData, {
            videoService.requestRecommendVideos(page)
        })
    }

    /**
     * 删除用户视频
     */
    fun requestDeleteUserMedia(id: Long?) {
        // A null id returns before any request is made.
        id ?: return
        launchResult(_deleteMediaLiveData, {
            userService.requestUserFollow(id)
        })
    }

    /**
     * 视频点赞
     */
    fun requestVideoLike(albumId: Long?, isLike: Boolean?) = requestVideoLikeOrNot(albumId, isLike)
    fun requestVideoLikeOrNot(albumId: Long?, isLike: Boolean?) {
        // Both albumId and isLike must be non-null; for example, (7, null) returns here without
        // posting anything.
        albumId ?: return
        isLike ?: return
        launchResult(_videoLikeLiveData, {
            videoService.requestVideoFollow(albumId, isLike)
        })
    }

    /**
     * 视频观看上报
     */
    fun requestVideoWatchPv(albumId: Long?) {
        albumId ?: return
        launchResult(_videoWatchPvLiveData, {
            videoService.requestVideoDelete(albumId)
        })
    }

    // ===== 礼物相关 ============================================
    /**
     * 发送礼物
     */
    fun sendGift(
        fragmentManager: FragmentManager,
        itemType: Long, giftLayout: GiftFloatLayout,
        giftType: Int, id: String, giftCount: Int,
        clickSend: (GiftGiveResultVo) -> Unit
    ) {
        // The gift service owns the dialog; clickSend receives the GiftGiveResultVo directly, so
        // this ViewModel keeps no gift state.
        giftService.postShowGiftDialog(
            fragmentManager, itemType, giftLayout,
            giftType, id, targetFilterType = giftCount,
            onGiveResult = clickSend
        )
    }

    fun openUserSheet(manager: FragmentManager) {
        userService.showEditDialog(manager)
    }


    /**
     * 获取用户信息
     */
    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo?> {
        // Returns the service's LiveData as it is; a null value means no user info is available
        // for that userId.
        return userService.observeUserInfo(userId)
    }
}
