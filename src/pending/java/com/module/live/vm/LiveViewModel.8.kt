package com.module.live.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.ext.launch
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AlbumVo
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.GiftGivePostData
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.LiveRoomRankVo
import com.hoho.base.model.MainGameSate
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.service.IGiftService
import com.hoho.base.service.IMsgService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LastLiveRoomSession
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveHomeVo
import com.module.live.model.LiveOfflineVo
import com.module.live.model.LiveTicketVo
import com.module.live.repo.LiveRepository

// This file shows part of the class LiveViewModel: its live-room request functions and the
// LiveData fields they post to. Members declared in other parts and used here:
//   private val liveOfflineList: MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>>
//   private val liveNecessaryValue: MutableLiveData<LiveNecessaryVo>
//   fun getGiftService2(): IGiftService
//   fun getRepository(): LiveRepository
open class LiveViewModel : BaseViewModel() {

    private val repository = LiveRepository()
    /**
     * Each service is looked up through ARouter on first access rather than when the ViewModel is
     * built, and that instance is reused afterwards.
     */
    private val msgService = lazy { ARouter.getInstance().navigation(IMsgService::class.java) }
    private val userService = lazy { ARouter.getInstance().navigation(IUserService::class.java) }
    private val giftRepository = lazy { ARouter.getInstance().navigation(IGiftService::class.java) }
    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()
    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    private val authority = MutableLiveData<LiveAuthorityVo>()
    private val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()
    private val followBlack = MutableLiveData<ApiResult<FollowBlackVo>>()
    private val lastLiveRoomSession = MutableLiveData<ApiResult<LastLiveRoomSession>>()
    private val ackLiveData = MutableLiveData<ApiResult<Any>>()
    private val homeList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val followList = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val giftResults = MutableLiveData<ApiResult<List<GiftGiveResultVo>>>()
    private val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()
    private val bannerList = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val bannerList2 = MutableLiveData<ApiResult<List<LiveListBannerVo>>>()
    private val stringResult = MutableLiveData<ApiResult<String>>()
    private val homeList2 = MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>()
    private val mainGameState = MutableLiveData<ApiResult<MainGameSate>>()
    private val homeTags = MutableLiveData<ApiResult<List<HomeTagVo>>>()
    private val kickResult2 = MutableLiveData<ApiResult<Any>>()
    /**
     * Same object as liveOfflineList, not a copy, so anything posted through either name reaches
     * observers of both.
     */
    private val offlineList: MutableLiveData<ApiResult<PageResponseVo<List<LiveOfflineVo>>>> = liveOfflineList

    /**
     * Same object as liveNecessaryValue, so a post through either name reaches observers of both.
     */
    private val liveNecessaryState: MutableLiveData<LiveNecessaryVo> = liveNecessaryValue
    private val userInfo = MutableLiveData<ApiResult<UserInfoVo>>()
    private val albumPage = MutableLiveData<ApiResult<PageResponseVo<List<AlbumVo>>>>()
    private val albumBgResult = MutableLiveData<ApiResult<Any>>()
    private val roomRank = MutableLiveData<ApiResult<LiveRoomRankVo>>()
    private val selfInfoLiveData = MutableLiveData<ApiResult<UserInfoVo>>()
    fun getHomeTag(roomType: Long?){
        launchResult(homeTags,{
            getRepository().requestHomeTag(roomType)
        })
    }
    fun getUserService(): IUserService {
        return userService.value
    }
    fun requestBanner(opOrder:Int){
        launchResult(bannerList,{
            getRepository().requestBannerActive(opOrder)
        })
    }

    /**
     * Unlike the other requests, this one posts its result to no LiveData field here.
     */
    fun requestUserInfo(userId: String, forceUpdate: Boolean){
        launch {
            getRepository().requestUserInfo(userId,forceUpdate)
        }
    }
    fun getGameState(): MutableLiveData<ApiResult<MainGameSate>> {
        return mainGameState
    }
    /**
     * Uses the same call for both directions; black decides whether the relation is set or
     * cleared.
     */
    fun requestBlack(relationUserId: String,black: Boolean){
        launchResult(followBlack,{
            getRepository().requestRelationBlack(relationUserId,black)
        })
    }

    fun getRankLiveData(): MutableLiveData<ApiResult<LiveRoomRankVo>> {
        return roomRank
    }
    /**
     * Returns the mutable instance, so callers can post to it as well as observe it.
     */
    fun getMainLiveFollowLiveData(): MutableLiveData<ApiResult<PageResponseVo<List<LiveHomeVo>>>>{
        return homeList2
    }



    /**
     * Goes through getGiftService2() rather than the lazily resolved giftRepository, and posts to
     * giftGiveResult.
     */
    fun requestBodyGiveGiftV2(data : GiftGivePostData){
        launchResult(giftGiveResult,{
            getGiftService2().sendGift(data)
        })
    }

    /**
     * Returns the user service's own LiveData for this userId, not a field of this ViewModel, so
     * it follows that service's cache.
     */
    fun getUserInfoLiveData(userId: String): LiveData<UserInfoVo> = getUserService().observeUserInfo(userId)
    fun getLastLiveRoomSession2(){
        launchResult(lastLiveRoomSession,{
            getRepository().requestLastLiveRoomSession()
        })
    }
    /**
     * Every page posts into homeList2, so observers of getMainLiveFollowLiveData see each page
     * replace the previous value and must merge pages themselves.
     */
    fun getMainLiveFollow(page: Int){
        launchResult(homeList2,{
            getRepository().getMainLiveFollow(page)
        })
    }
}
