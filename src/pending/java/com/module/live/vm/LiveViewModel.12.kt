package com.module.live.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launch
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GiftGiveResultV2Vo
import com.hoho.base.model.HomeTagVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.LiveAuthorityVo
import com.module.live.model.LiveGameVo
import com.module.live.model.LiveGiftListVo
import com.module.live.model.LiveMemberVo
import com.module.live.model.LiveRechargeRuleVo
import com.module.live.model.LiveRecommendVo
import com.module.live.model.LiveRoomAdminListVo
import com.module.live.model.LiveTicketVo
import com.module.live.repo.LiveRepository

// This file is an excerpt of LiveViewModel. It holds the live-room state fields and the
// requests that load live info, gifts, games, recommendations, wallet data, managers and
// the album background.
// Members used here but declared elsewhere in the class:
//   private val rechargeRule: MutableLiveData<ApiResult<LiveRechargeRuleVo>>
//   private val objectStatus: MutableLiveData<ApiResult<Any>>
//   fun getMeService(): IMeService
open class LiveViewModel : BaseViewModel() {

    /** 直播数据仓库 */
    val repository = LiveRepository()

    /** IM聊天消息服务 */
    private val msgService by lazy { createMsgService() }

    /** 用户服务 */
    private val mUserService by lazy { createUserService() }

    /** 礼物数据仓库 */
    private val giftRepository by lazy { createGiftRepository() }

    /** 评级标签 LiveData */
    private val appraisalTags = MutableLiveData<ApiResult<List<AppraisalTag>>>()

    /** 直播信息 LiveData */
    private val liveInfo = MutableLiveData<ApiResult<LiveInfoVo>>()

    /** 刷新用直播信息 LiveData */
    private val liveInfoRefresh = MutableLiveData<ApiResult<LiveInfoVo>>()

    /** 直播权限 LiveData */
    private val liveAuthority = MutableLiveData<ApiResult<LiveAuthorityVo>>()
    /** 直播权限 */
    val authority = MutableLiveData<LiveAuthorityVo>()

    /** 礼物列表分页数据 */
    val giftListPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveGiftListVo>>>>()

    /** 直播门票分页 LiveData */
    val ticketPage = MutableLiveData<ApiResult<PageResponseVo<List<LiveTicketVo>>>>()

    /** 推荐直播列表 LiveData */
    val recommendList = MutableLiveData<ApiResult<List<LiveRecommendVo>>>()

    /** 直播间成员分页数据 */
    private val liveMembers = MutableLiveData<ApiResult<PageResponseVo<List<LiveMemberVo>>>>()

    /** 关注结果 */
    private val followResult = MutableLiveData<ApiResult<FollowResultVo>>()

    /** 送礼结果 */
    val giftGiveResult = MutableLiveData<ApiResult<GiftGiveResultV2Vo>>()

    /** 钱包信息 */
    private val walletInfo = MutableLiveData<ApiResult<WalletVo>>()

    /** 游戏列表 LiveData */
    private val gameList = MutableLiveData<ApiResult<List<LiveGameVo>>>()

    /** 通用字符串结果 LiveData */
    private val stringResult = MutableLiveData<ApiResult<String>>()

    /** 直播管理员列表 LiveData */
    private val roomAdminList = MutableLiveData<ApiResult<LiveRoomAdminListVo>>()

    /** 添加管理员操作结果 LiveData */
    private val addManagerResult = MutableLiveData<ApiResult<Any>>()

    /** 删除管理员操作结果 LiveData */
    private val actionResult2 = MutableLiveData<ApiResult<Any>>()

    /** roomId 结果 LiveData */
    private val roomIdLiveData = MutableLiveData<ApiResult<String>>()

    /** 标签列表 LiveData */
    private val homeTags = MutableLiveData<ApiResult<List<HomeTagVo>>>()

    /** 邀请结果 LiveData */
    private val inviteResult = MutableLiveData<ApiResult<Any>>()

    /** 充值规则读取结果 LiveData */
    val rechargeRules: MutableLiveData<ApiResult<LiveRechargeRuleVo>> = rechargeRule

    /** 直播间背景设置结果 LiveData */
    val albumBgResult = MutableLiveData<ApiResult<Any>>()

    /** 通用操作结果 LiveData */
    val objectStatusLiveData: MutableLiveData<ApiResult<Any>> = objectStatus

    /**
     * 结束直播，结果为推荐直播列表
     * @param roomId 房间ID
     */
    fun requestLiveEnd(roomId: Long) {
        // Ending the live room posts its result into recommendList, so anyone observing the
        // recommendation list also receives this end response.
        launch(recommendList, { repository.requestLiveEnd(roomId) })
    }

    /**
     * Unlike the other methods, this starts no request. It returns the user service's LiveData for
     * the given user, which is not held by this view model.
     */
    fun getUserInfoLiveData2(userId: String): LiveData<UserInfoVo> =
        getMeService().observeUserInfo(userId)

    /** 请求直播游戏列表 */
    fun requestLiveGameList(sort: String) {
        launch(gameList, { repository.requestLiveGameList(sort) })
    }

    /** 添加直播背景 */
    fun addAlbumLiveBg(url: String) {
        launch(albumBgResult, { repository.addAlbumLiveBg(url) })
    }

    /** 读取钱包信息 */
    fun getUserInfoLiveDataByDb() {
        // Despite the name, this loads the wallet, not user info. The call goes through the user
        // service rather than the live repository, and the result lands in walletInfo.
        launch(walletInfo, { getMeService().requestWallet() })
    }

    /**
     * 根据条件查询礼物列表分页接口
     * @param roomId 房间Id
     */
    fun requestLiveGiftList(roomId: Long, page: Int) {
        // giftListPage holds only one value at a time, so each page replaces the last. Building up
        // earlier pages is left to the observer.
        launch(giftListPage, { repository.requestLiveGift(roomId, page) })
    }

    /**
     * 添加直播的管理员
     * @param roomId 房间ID
     * @param opUserId 需要设置的用户userId
     */
    fun addLiveManager(roomId: String, opUserId: String) {
        // Manager calls take roomId as a String, while the info, gift and end calls take a Long.
        launch(addManagerResult, { repository.addLiveManager(roomId, opUserId) })
    }

    /**
     * 获取直播间信息
     * @param roomId 直播间id
     * @param password 密码，没有传空
     * @param sessionId 场次ID，没有传空
     */
    fun requestLiveInfo(roomId: Long, password: String?, sessionId: Long?) {
        // Pass null for password or sessionId when there is none. Results go to liveInfo, not
        // liveInfoRefresh.
        launch(liveInfo, { repository.requestLiveInfo(roomId, password, sessionId) })
    }

    /**
     * 删除直播的管理员
     * @param roomId 房间ID
     * @param opUserId 需要移除的用户userId
     */
    fun deleteLiveManager(roomId: String, opUserId: String) {
        // Removal results go to actionResult2, kept apart from addManagerResult so observers can
        // tell a removal outcome from an add outcome.
        launch(actionResult2, { repository.deleteLiveManager(roomId, opUserId) })
    }
}
