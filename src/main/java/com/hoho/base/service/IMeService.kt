/*
 * Declares the personal-center module's service contract: suspend calls for tasks, gifts,
 * decorations, check-ins, wallet and recharge, plus one LiveData observer of user info. Extending
 * ARouter's IProvider lets other modules obtain an implementation through ARouter without
 * depending on the module that provides it. Most calls wrap their result in ApiResult, but a few
 * return ResultVo directly, so callers must handle both result shapes.
 */
package com.hoho.base.service

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskAwardRespVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.TasksResultVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult

/**
 * 个人中心模块服务接口
 */
interface IMeService : IProvider {
    suspend fun requestTasks(): ApiResult<TasksResultVo>
    /**
     * Only page is required. A caller that omits bigId gets 1 and one that omits giftId gets null,
     * so requestGiftPage(2) asks for page 2 with bigId 1 and no gift id.
     */
    suspend fun requestGiftPage(page: Int, bigId: Int = 1, giftId: Long? = null): ApiResult<PageResponseVo<List<GiftPageVo>>>
    suspend fun requestDecorateLiveRooms(): ApiResult<List<DecorateLiveRoomVo>>
    suspend fun requestGiftDetail(giftId: String): ApiResult<GiftDetailVo>
    suspend fun requestTaskAward(taskId: Long): ApiResult<TaskAwardRespVo>
    suspend fun requestFollowBlack(userId: String, isBlack: Boolean): ApiResult<FollowBlackVo>
    /**
     * Every parameter is nullable but none has a default, so each call passes all four values,
     * using null for any filter or paging value it does not set.
     */
    suspend fun requestMyDecoration(type: String?, page: Int?, pageSize: Int?, param: String?): ApiResult<MyDecorationVo>
    /**
     * Unlike most calls here, the result comes back as ResultVo rather than ApiResult, as it also
     * does for requestSimpleResult, requestActionResult and requestWalletResult.
     */
    suspend fun requestGreetingSayHai(userIds: List<String>): ResultVo<GreetingSayHaiVo>
    suspend fun requestGiftExchange(giftId: String): ApiResult<GiftExchangeVo>
    suspend fun requestCheckInDaysResult(): ApiResult<CheckInDaysResultVo>
    /**
     * The result is a HashMap from String keys to Int counts, fetched for the given list of user
     * ids.
     */
    suspend fun requestUnreadCounts(userIds: List<String>): ApiResult<HashMap<String, Int>>
    suspend fun requestCountryList(version: Int): ApiResult<PageResponseVo<List<CountryVo>>>
    suspend fun requestRechargeSettings(tab: Int): ApiResult<List<RechargeSettingVo>>
    /**
     * All four purchase fields are nullable Strings with no defaults, so every call passes all
     * four, any of which may be null.
     */
    suspend fun requestGooglePay(
        productId: String?,
        orderNo: String?,
        signedTransactionInfo: String?,
        originalTransactionIdentifierValue: String?
    ): ApiResult<GooglePayResultVo>
    suspend fun requestSimpleResult(): ResultVo<Any>
    suspend fun requestOnlineStatus(userIds: List<String>): ApiResult<List<OnlineStatus>>
    /**
     * This method is not suspend and returns LiveData whose value may be null, so observers must
     * handle a missing user. IUserService declares an observer with the same signature.
     */
    fun observeUserInfo(userId: String): LiveData<UserInfoVo?>
    suspend fun requestRechargeSettingsV2(type: Int?): ApiResult<List<RechargeSettingV2Vo>>
    suspend fun requestRecharge(premDiamondId: Int, payMethod: String): ApiResult<RechargeRespVo>
    suspend fun requestTaskList(page: Int): ApiResult<TaskListVo>
    suspend fun requestWallet(): ApiResult<WalletVo>
    suspend fun requestCheckInDays(): ApiResult<CheckInDaysVo>
    suspend fun requestCheckinInfo(): ApiResult<CheckinVo>
    suspend fun requestCheckinWithId(id: String): ApiResult<CheckinResultVo>
    suspend fun requestUserWallet(): ApiResult<UserWalletVo>
    suspend fun requestActionResult(action: Int): ResultVo<Any>
    suspend fun requestSubscriptionItem(subscriptionProductId: Int, premDiamondId: Int): ApiResult<SubscriptionItemVo>
    suspend fun requestDecorates(decorationUserBody: DecorateUserBody): ApiResult<List<DecorateVo>>
    suspend fun requestWalletResult(): ResultVo<WalletVo>
    /**
     * This overload takes a nullable Int id, while requestCheckinWithId takes a String id, and
     * both yield a CheckinResultVo.
     */
    suspend fun requestCheckin(id: Int?): ApiResult<CheckinResultVo>
}
