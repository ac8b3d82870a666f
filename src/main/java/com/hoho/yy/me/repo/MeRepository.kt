/*
 * Serves as the repository behind the "me" screens and is registered with ARouter under a path, so
 * other modules reach it through the IMeService interface. Most methods pass their arguments to a
 * MeRemoteSource and, inside callMe from BaseRepository, convert the returned ResultVo into an
 * ApiResult with coverResultVo2RequestState, or with the paged variant for list endpoints. Some
 * calls instead forward to other services that are looked up lazily through ARouter, covering user
 * data, follows, posts and live rooms. A few calls also update shared state after a successful
 * response: the cached user record and wallet in UserManager.default, and the block list kept by
 * FriendShipManager. The override block at the end maps the interface's method names onto these
 * methods.
 */
package com.hoho.yy.me.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonArray
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomInfoVo
import com.hoho.base.model.TaskAwardRespVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.BaseRepository
import com.hoho.base.other.ResultVo
import com.hoho.base.service.IDynamicService
import com.hoho.base.service.IFriendShipService
import com.hoho.base.service.ILivePullService
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.hoho.yy.im.friendship.FriendShipManager
import com.hoho.yy.me.module.MeRemoteSource
import kotlinx.coroutines.delay

/**
 * ARouter creates this class when the path or IMeService is requested. init below does nothing, so
 * all setup comes from the field initialisers.
 */
@Route(path = "/me/main/service")
class MeRepository: BaseRepository(), IMeService {
    /**
     * Created once per repository instance and shared by every direct network call in this class.
     */
    private val remoteSource = MeRemoteSource()

    /**
     * Each service is resolved through ARouter on first access, not at construction, so a failing
     * lookup only shows up when a method first uses it. meService is looked up by the same
     * interface this class implements, and postExchange uses it to refresh the wallet.
     */
    private val meService by lazy { ARouter.getInstance().navigation(IMeService::class.java) }
    private val userService by lazy { ARouter.getInstance().navigation(IUserService::class.java) }
    private val friendSipService by lazy { ARouter.getInstance().navigation(IFriendShipService::class.java) }
    private val dynamicService by lazy { ARouter.getInstance().navigation(IDynamicService::class.java) }
    private val liveRepositoryService by lazy { ARouter.getInstance().navigation(ILivePullService::class.java) }

    /**
     * 提交意见反馈
     */
    suspend fun feedback(
        contactInfo: String? = null,
        feedbackType: Int,
        question: String,
        photoList: JsonArray? = null
    ) = callMe {
        // contactInfo and photoList default to null and are passed through unchanged when omitted.
        remoteSource.feedback(
            contactInfo = contactInfo,
            feedbackType = feedbackType,
            question = question,
            photoList = photoList
        ).coverResultVo2RequestState()
    }

    /**
     * Not wrapped in callMe. The user service's LiveData is returned directly, so observers see
     * whatever that service posts for userId.
     */
    override fun observeUserInfo(userId: String): LiveData<UserInfoVo?> {
        return userService.observeUserInfo(userId)
    }

    suspend fun getGiftDetail(giftId: String) = callMe {
        remoteSource.getGiftDetail(giftId).coverResultVo2RequestState()
    }

    /**
     * 获取收藏页数据
     */
    suspend fun getCollectPage(
        page: Int,
        collectType: Int
    ) = callMe {
        // Paged endpoints use coverPagedResultVo2RequestState instead of the single-object
        // conversion. page and collectType are passed in that order.
        remoteSource.getCollectPage(
            page, collectType
        ).coverPagedResultVo2RequestState()
    }

    suspend fun requestAward(taskRunId: Long): ApiResult<TaskAwardRespVo> = callMe {
        remoteSource.requestAward(taskRunId).coverResultVo2RequestState()
    }

    suspend fun getRechargeSetting(payType: Int): ApiResult<List<RechargeSettingVo>> = callMe {
        remoteSource.getRechargeSetting(payType).coverResultVo2RequestState()
    }

    /**
     * 获取反馈详情
     */
    suspend fun getFeedBackDetail(feedbackId: String?): ApiResult<FeedBackPageVo> = callMe  {
        remoteSource.getFeedBackDetail(
            feedbackId = feedbackId
        ).coverResultVo2RequestState()
    }

    /**
     * 删除动态
     */
    suspend fun deleteDynamic(id: String) = callMe {
        remoteSource.deleteDynamic(id).coverResultVo2RequestState()
    }

    suspend fun getFeedBackPage(
        page: Int,
        size: Int
    ) = callMe {
        remoteSource.getFeedBackPage(
            page, size
        ).coverPagedResultVo2RequestState()
    }

    /**
     * 请求顶部滚动广告
     */
    suspend fun requestLiveBanner(opOrder: Int) = callMe {
        remoteSource.requestBannerActive(
            opOrder
        ).coverResultVo2RequestState()
    }

    suspend fun getRankInfo() = callMe {
        remoteSource.getRankInfo().coverResultVo2RequestState()
    }

    /**
     * Bypasses remoteSource and callMe, so the live service's own ApiResult is returned unchanged.
     */
    suspend fun getRoomInfo(roomId: Long): ApiResult<RoomInfoVo> {
        return liveRepositoryService.fetchRoomInfo(roomId)
    }

    /**
     * 获取ｋyc　info
     * @param [certId] 认证id
     */
    suspend fun getUserCert(certId: String? = null) = callMe {
        // certId defaults to null and is sent as given.
        remoteSource.getUserCert(certId).coverResultVo2RequestState()
    }

    /**
     * Always queries the id currently stored in UserManager.default; refresh is handed to the user
     * service as is.
     */
    suspend fun getSelfUserInfo(refresh: Boolean): ApiResult<UserInfoVo> {
        return userService.requestUserInfoByKey(UserManager.default.userId, refresh)
    }

    suspend fun requestBlack(
        relationUserId: String,
        black: Boolean
    ): ApiResult<FollowBlackVo> = callMe {
        // The local block list in FriendShipManager changes only when the server accepted the
        // request. black = true adds the single id and false removes it. The converted server
        // result is returned in either case.
        val vo = remoteSource.requestBlack(relationUserId, black)
        if (vo.isSuccess) {
            if (black) {
                FriendShipManager.getInstance().addToBlackList(listOf(relationUserId))
            } else {
                FriendShipManager.getInstance().deleteFromBlackList(listOf(relationUserId))
            }
        }
        vo.coverResultVo2RequestState()
    }

    suspend fun getCountry(page: Int) = callMe {
        remoteSource.getCountry(page).coverPagedResultVo2RequestState()
    }

    /**
     * 获取设置
     */
    suspend fun getUserSetting() = callMe {
        remoteSource.getUserSetting().coverResultVo2RequestState()
    }

    /**
     * Deletes a post through the dynamic service and returns its ApiResult directly, unlike
     * deleteDynamic above, which goes through remoteSource and callMe.
     */
    suspend fun forwardToDynamicService(id: String): ApiResult<Any> {
        return dynamicService.deleteDynamic(id)
    }

    /**
     * flag is passed to setDynamicLiked as the liked state for id.
     */
    suspend fun forwardToDynamicServiceWithFlag(id: String, flag: Boolean): ApiResult<Any> {
        return dynamicService.setDynamicLiked(id, flag)
    }

    /**
     * 保存　kyc　info
     */
    suspend fun postUserCert() = callMe {
        remoteSource.postUserCert().coverResultVo2RequestState()
    }

    /** Server-side logout; the caller then signs out of IM and the third-party accounts. */
    suspend fun logout() = callMe { remoteSource.logout() }

    /**
     * Returns the raw ResultVo without conversion; requestActionResult in the override block
     * exposes it under the interface name.
     */
    suspend fun postTriggerTask(type: Int): ResultVo<Any> = callMe {
        remoteSource.postTriggerTask(type)
    }

    /**
     * 更新个人信息
     * @param [userVo]
     */
    suspend fun putUserData(userVo: UpdateUserVo) = callMe {
        val result = remoteSource.putUserData(userVo)
        // On failure the converted error is returned at once, and neither UserManager nor the user
        // service is touched.
        if (result.isSuccess.not())
            return@callMe result.coverResultVo2RequestState()
        val me = result.data
        // The cached user record takes the data the server returned, when there is any. The
        // friend-ship layer is then asked to refresh that user id when one is present.
        if (me != null) UserManager.default.userVo = me
        result.data?.userId?.let {
            FriendShipManager.getInstance().getUserInfoByIdsV2(listOf(it))
        }
        // Without returned data there is nothing to merge into the stored user info, so the server
        // result is returned here.
        me ?: return@callMe result.coverResultVo2RequestState()
        // Only birthday, portrait, nickName and signature are copied from the response onto the
        // user service's record before it is saved; the other fields of that record keep their
        // values. When requestUserInfo yields null, nothing is saved.
        val userInfo = userService.requestUserInfo(me.userId)
        userInfo?.let {
            it.birthday = me.birthday
            it.portrait = me.portrait
            it.nickName = me.nickName
            it.signature = me.signature
            userService.saveUserInfo(it)
        }
        // The server result is returned whether or not the local record was updated.
        result.coverResultVo2RequestState()
    }

    /**
     * 根据自定义号码查询资源
     * @param specialUserNo 自定义号码
     */
    suspend fun queryCustomLuckyId(customType: Int, specialUserNo: String) = callMe {
        // Waits 500 ms before each lookup. The coroutine is suspended, not blocked, and cancelling
        // it during the wait skips the request.
        delay(500)
        remoteSource.queryCustomLuckyId(customType, specialUserNo).coverResultVo2RequestState()
    }

    suspend fun requestDecorateBuy(
        decorateId: String?,
        time: Int?,
        timeType: Int?,
        toUserId: String?
    ): ApiResult<MyDecorationVo> = callMe {
        remoteSource.requestDecorateBuy(decorateId, time, timeType, toUserId).coverResultVo2RequestState()
    }

    /**
     * 我的勋章
     */
    suspend fun requestBadge(
        userId: String
    ) = callMe {
        // userId is passed as given, so any user's badges can be requested, not only the signed-in
        // user's.
        remoteSource.requestBadge(userId).coverResultVo2RequestState()
    }

    /**
     * 获取黑名单列表
     */
    suspend fun requestBlackPage(
        page: Int
    ) = callMe {
        remoteSource.requestBlackPage(page).coverPagedResultVo2RequestState()
    }

    /**
     * 用户签到
     */
    suspend fun requestCheckIn() = callMe {
        remoteSource.requestCheckIn().coverResultVo2RequestState()
    }

    /**
     * 获取签到信息，用于用户到签多少天
     */
    suspend fun requestCheckInList() = callMe {
        remoteSource.requestCheckInList().coverResultVo2RequestState()
    }

    /**
     * Not wrapped in callMe; the raw ResultVo is returned. The cached wallet in
     * UserManager.default is replaced by the response data on success and set to null on any
     * failure. After a failed call, readers of currentWallet therefore see no wallet rather than
     * an old one.
     */
    suspend fun getWalletBalanceSync(): ResultVo<WalletVo> {
        val vo = remoteSource.getWalletBalance()
        if (vo.isSuccess) {
            UserManager.default.currentWallet = vo.data
        } else {
            UserManager.default.currentWallet = null
        }
        return vo
    }

    /**
     * 自定义ID
     * @param decorateId 装扮ID
     * @param specialUserNo 自定义选号
     */
    suspend fun requestCustomLuckyIdBuy(
        customType: Int?,
        decorateId: String?,
        specialUserNo: String?,
        time: Int?,
        timeType: Int?
    ) = callMe {
        // The five purchase values go to the remote source in declaration order, each possibly
        // null.
        remoteSource.requestCustomLuckyIdBuy(
            customType,
            decorateId,
            specialUserNo,
            time,
            timeType
        ).coverResultVo2RequestState()
    }

    /**
     * Follow state is handled by the friend-ship service, and its ApiResult is returned as is.
     */
    suspend fun followUser(userId: String, follow: Boolean): ApiResult<FollowResultVo> {
        return friendSipService.setFollowState(userId, follow)
    }

    /**
     *请求装扮
     */
    suspend fun requestDecorate(
        decorateType: Int,
        page: Int
    ) = callMe {
        remoteSource.requestDecorate(
            decorateType, page
        ).coverPagedResultVo2RequestState()
    }

    /**
     * Interface entry that reuses requestCheckInList, so both names run the same request and
     * conversion.
     */
    override suspend fun requestCheckInDays(): ApiResult<CheckInDaysVo> {
        return requestCheckInList()
    }

    /**
     * 查询所有装扮分类
     */
    suspend fun requestDecorateTypeList(scene: String) = callMe {
        remoteSource.requestDecorateTypeList(scene).coverResultVo2RequestState()
    }

    /**
     * 删除账号啊
     */
    suspend fun requestDeleteAccount() = callMe {
        remoteSource.requestDeleteAccount().coverResultVo2RequestState()
    }

    /**
     * Interface entry that reuses requestCheckIn and returns its converted result.
     */
    override suspend fun requestCheckInDaysResult(): ApiResult<CheckInDaysResultVo> {
        return requestCheckIn()
    }

    /**
     * 获取兑换记录
     */
    suspend fun requestExchangePage(
        page: Int,
        withinDay: Int?
    ) = callMe {
        remoteSource.requestExchangePage(
            page, withinDay
        ).coverPagedResultVo2RequestState()
    }

    /**
     * The four purchase values are sent in this order. requestGooglePay in the override block
     * fills these slots positionally from its own parameters.
     */
    suspend fun postGooglePay(
        purchaseData: String?,
        signature: String?,
        purchaseToken: String?,
        payId: String?
    ) = callMe {
        remoteSource.postGooglePay(
            purchaseData, signature, purchaseToken, payId
        ).coverResultVo2RequestState()
    }

    /**
     * 查看访客
     */
    suspend fun requestFootprints(page: Int) = callMe {
        remoteSource.requestFootprints(page).coverPagedResultVo2RequestState()
    }

    suspend fun postCheckin(day: Int?) = callMe {
        remoteSource.postCheckin(day).coverResultVo2RequestState()
    }

    /**
     * 黑名单，粉丝，好友，关注，点赞统计
     */
    suspend fun requestFriendCountInfo(userId: String) = callMe {
        remoteSource.requestFriendCountInfo(userId).coverResultVo2RequestState()
    }

    /**
     * 查询用户任务
     */
    override suspend fun requestTasks() = callMe {
        // Overrides IMeService but still runs through callMe and the single-object conversion,
        // like the non-interface calls.
        remoteSource.requestTasks().coverResultVo2RequestState()
    }

    /**
     * 查询用户动态
     */
    suspend fun requestMyDynamic(page: Int, userId: String) = callMe {
        remoteSource.requestMyDynamic(
            page, userId
        ).coverPagedResultVo2RequestState()
    }

    /**
     * 支付请求
     */
    suspend fun postRecharge(
        payType: Int,
        rechargeSettingId: String
    ) = callMe {
        remoteSource.postRecharge(
            payType, rechargeSettingId
        ).coverResultVo2RequestState()
    }

    /**
     * 客服专员
     */
    suspend fun requestOnlineService(
        page: Int
    ) = callMe {
        remoteSource.requestOnlineService(page).coverPagedResultVo2RequestState()
    }

    /**
     * Goes through getWalletBalanceSync, so the UserManager wallet cache is updated before the
     * result is converted to ApiResult.
     */
    suspend fun getWalletBalance() = callMe {
        getWalletBalanceSync().coverResultVo2RequestState()
    }

    suspend fun serviceMyGift(userId: String) = callMe {
        remoteSource.requestMyGift(userId = userId).coverResultVo2RequestState()
    }

    override suspend fun requestGiftPage(page: Int, type: Int, sceneId: Long?) = callMe {
        remoteSource.requestGiftPage(
            page = page, pageSize = type, giftId = sceneId
        ).coverPagedResultVo2RequestState()
    }

    /**
     * 装扮商店查列表
     */
    suspend fun requestStoreDecorateList(
        categoryId: Int,
        page: Int,
        size: Int
    ) = callMe {
        // categoryId, page and size are passed in that order to the paged store endpoint.
        remoteSource.requestStoreDecorateList(
            categoryId, page, size
        ).coverPagedResultVo2RequestState()
    }

    suspend fun requestDecorateUser(data: DecorateUserBody) = callMe {
        remoteSource.requestDecorateUser(data).coverResultVo2RequestState()
    }

    /**
     * 获取装扮商店靓号
     * @param price 价格
     * @param size 条数
     * @param time 数量
     * @param categoryId 分类id
     */
    suspend fun requestStoreLuckyIdList(
        price: Int,
        timeType: Int,
        time: Int,
        categoryId: Int,
        page: Int,
        size: Int
    ) = callMe {
        // All six values go to the remote source in declaration order.
        remoteSource.requestStoreLuckyIdList(
            price, timeType, time, categoryId, page, size
        ).coverPagedResultVo2RequestState()
    }

    /**
     * 根据id获取用户信息
     */
    suspend fun getUserInfoById(userId: String, refresh: Boolean): ApiResult<UserInfoVo> {
        // Same lookup as getSelfUserInfo, but for a caller-supplied id; not wrapped in callMe.
        return userService.requestUserInfoByKey(userId, refresh)
    }

    suspend fun postAward(taskRunId: String) = callMe {
        remoteSource.postAward(taskRunId).coverResultVo2RequestState()
    }

    /**
     * 粉丝访客
     */
    suspend fun requestVisitors(page: Int, size: Int) = callMe {
        remoteSource.requestVisitors(page, size).coverPagedResultVo2RequestState()
    }

    suspend fun getUserWallet(): ApiResult<UserWalletVo> {
        // Written as a block body with an explicit ApiResult type; it behaves like the
        // expression-bodied calls around it.
        return callMe { remoteSource.getUserWallet().coverResultVo2RequestState() }
    }

    /**
     * 使用装扮
     */
    suspend fun useDecorate(
        decorateType: Int?,
        decorateUserId: String?
    ) = callMe {
        remoteSource.useDecorate(decorateType, decorateUserId).coverResultVo2RequestState()
    }

    override suspend fun requestGreetingSayHai(list: List<String>): ResultVo<GreetingSayHaiVo> {
        // Not wrapped in callMe; the remote ResultVo for the id list is returned directly.
        return remoteSource.requestGetSendSayHaiInfo(list)
    }

    /**
     * 取消装扮
     */
    suspend fun useDecorateList(decorateType: Int?, decorateUserIds: JsonArray?) = callMe {
        // decorateUserIds is sent as a Gson JsonArray, and both arguments may be null.
        remoteSource.useDecorateList(decorateType, decorateUserIds).coverResultVo2RequestState()
    }

    suspend fun requestDecorateLiveRoom() = callMe {
        remoteSource.requestDecorateLiveRoom().coverResultVo2RequestState()
    }

    suspend fun getUserInfoWithType(userId: String, type: Int): ApiResult<UserInfoVo> {
        // type is forwarded unchanged to the user service, which produces the ApiResult.
        return userService.requestUserInfoWithType(userId, type)
    }

    override suspend fun requestOnlineStatus(
        userIds: List<String>
    ) = callMe {
        // The whole id list is sent in one request.
        remoteSource.requestOnlineStatus(userIds).coverResultVo2RequestState()
    }

    suspend fun postExchange(giftId: String) = callMe {
        // After a successful exchange, the wallet is fetched again through
        // meService.requestWalletResult, which lands in getWalletBalanceSync when meService
        // resolves to this repository. Its result is discarded. A failed exchange skips the
        // refresh, and the exchange's own result is returned either way.
        val vo = remoteSource.postExchange(giftId)
        if (vo.isSuccess) {
            meService.requestWalletResult()
        }
        vo.coverResultVo2RequestState()
    }

    suspend fun requestOnlineByUserIds(userIds: List<String>): ApiResult<HashMap<String, Int>> = callMe {
        // The converted data is a HashMap with String keys and Int values.
        remoteSource.requestOnlineByUserIds(userIds).coverResultVo2RequestState()
    }

    suspend fun getCheckin() = callMe {
        remoteSource.getCheckin().coverResultVo2RequestState()
    }

    suspend fun getTaskList(taskType: Int) = callMe {
        remoteSource.getTaskList(taskType).coverResultVo2RequestState()
    }

    suspend fun getSubscription(payType: Int, ssType: Int) = callMe {
        remoteSource.getSubscription(payType, ssType).coverResultVo2RequestState()
    }

    /**
     * tagId may be null and is passed on unchanged.
     */
    suspend fun getRechargeSettingV2(tagId: Int?): ApiResult<List<RechargeSettingV2Vo>> = callMe {
        remoteSource.getRechargeSettingV2(tagId).coverResultVo2RequestState()
    }

    /**
     * Nothing to set up when ARouter initialises the provider; dependencies come from the lazy
     * fields and remoteSource.
     */
    override fun init(context: Context?) {}

    override suspend fun requestSimpleResult(): ResultVo<Any> {
        // Delegated to the user service without callMe, so its ResultVo is returned unconverted.
        return userService.requestUserResult()
    }

    // IMeService names for the calls above
    override suspend fun requestTaskAward(taskId: Long) = requestAward(taskId)
    override suspend fun requestRechargeSettings(tab: Int) = getRechargeSetting(tab)
    override suspend fun requestFollowBlack(userId: String, isBlack: Boolean) = requestBlack(userId, isBlack)
    override suspend fun requestCountryList(version: Int) = getCountry(version)
    override suspend fun requestActionResult(action: Int) = postTriggerTask(action)
    /**
     * Arguments are forwarded positionally: type becomes decorateId, page becomes time, pageSize
     * becomes timeType, and param becomes toUserId.
     */
    override suspend fun requestMyDecoration(type: String?, page: Int?, pageSize: Int?, param: String?) = requestDecorateBuy(type, page, pageSize, param)
    /**
     * Returns the raw ResultVo from getWalletBalanceSync, while requestWallet below returns the
     * converted ApiResult. Both refresh the cached wallet.
     */
    override suspend fun requestWalletResult() = getWalletBalanceSync()
    override suspend fun requestGooglePay(productId: String?, orderNo: String?, signedTransactionInfo: String?, originalTransactionIdentifierValue: String?) = postGooglePay(productId, orderNo, signedTransactionInfo, originalTransactionIdentifierValue)
    override suspend fun requestCheckin(id: Int?) = postCheckin(id)
    /**
     * Positional forwarding: premDiamondId fills postRecharge's payType, and payMethod fills its
     * rechargeSettingId.
     */
    override suspend fun requestRecharge(premDiamondId: Int, payMethod: String) = postRecharge(premDiamondId, payMethod)
    override suspend fun requestWallet() = getWalletBalance()
    override suspend fun requestDecorates(decorationUserBody: DecorateUserBody) = requestDecorateUser(decorationUserBody)
    override suspend fun requestCheckinWithId(id: String) = postAward(id)
    override suspend fun requestUserWallet() = getUserWallet()
    override suspend fun requestDecorateLiveRooms() = requestDecorateLiveRoom()
    override suspend fun requestGiftExchange(giftId: String) = postExchange(giftId)
    /**
     * Forwards to requestOnlineByUserIds, whose result carries the String-to-Int map for the given
     * ids.
     */
    override suspend fun requestUnreadCounts(userIds: List<String>) = requestOnlineByUserIds(userIds)
    override suspend fun requestCheckinInfo() = getCheckin()
    override suspend fun requestTaskList(page: Int) = getTaskList(page)
    /**
     * subscriptionProductId fills getSubscription's payType, and premDiamondId fills its ssType.
     */
    override suspend fun requestSubscriptionItem(subscriptionProductId: Int, premDiamondId: Int) = getSubscription(subscriptionProductId, premDiamondId)
    override suspend fun requestRechargeSettingsV2(type: Int?) = getRechargeSettingV2(type)
    override suspend fun requestGiftDetail(giftId: String) = getGiftDetail(giftId)
}
