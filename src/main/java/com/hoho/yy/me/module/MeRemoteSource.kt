/*
 * Turns account, wallet, check-in, task, decoration, blacklist, feedback and withdrawal operations
 * into calls on a single ApiService proxy. Each method is a suspend function that either forwards
 * its arguments unchanged or first packs them into a Gson JsonObject body, then returns the
 * service's result wrapper as-is. The only shared state is that proxy, created once per
 * MeRemoteSource instance. No method depends on another having been called first, and none caches,
 * retries or inspects the response, so callers handle nulls and errors themselves.
 */
package com.hoho.yy.me.module

import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hoho.base.model.AccountBindInfoVo
import com.hoho.base.model.AnchorEarningHomeVo
import com.hoho.base.model.BlackListVo
import com.hoho.base.model.CheckInDaysResultVo
import com.hoho.base.model.CheckInDaysVo
import com.hoho.base.model.CheckinResultVo
import com.hoho.base.model.CheckinVo
import com.hoho.base.model.CountryVo
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateUserBody
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.DynamicListVoItem
import com.hoho.base.model.EarningsRecord
import com.hoho.base.model.ExistPhoneVo
import com.hoho.base.model.FeedBackPageVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FriendCountVo
import com.hoho.base.model.GiftDetailVo
import com.hoho.base.model.GiftExchangeVo
import com.hoho.base.model.GiftPageVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.GooglePayResultVo
import com.hoho.base.model.GreetingSayHaiVo
import com.hoho.base.model.LiveListBannerVo
import com.hoho.base.model.LiveTimeVo
import com.hoho.base.model.MallRecordVo
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.model.OnlineServiceVo
import com.hoho.base.model.OnlineStatus
import com.hoho.base.model.RankInfoVo
import com.hoho.base.model.RankingGiverRecordVo
import com.hoho.base.model.RechargeRespVo
import com.hoho.base.model.RechargeSettingV2Vo
import com.hoho.base.model.RechargeSettingVo
import com.hoho.base.model.RoomSearchVo
import com.hoho.base.model.SubscriptionItemVo
import com.hoho.base.model.TaskAwardRespVo
import com.hoho.base.model.TaskListVo
import com.hoho.base.model.TasksResultVo
import com.hoho.base.model.TradingRecordVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.model.UserCertVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.UserSettingVo
import com.hoho.base.model.UserVo
import com.hoho.base.model.UserWalletVo
import com.hoho.base.model.WalletVo
import com.hoho.base.model.WithdrawAccount
import com.hoho.base.other.PagedResultVo
import com.hoho.base.other.ResultVo
import com.hoho.base.utils.CommonUtils
import com.hoho.net.NetEngine

import api.ApiService

/**
 * Methods here add no caching, retry or response checks, so each call maps to exactly one
 * ApiService call and the caller sees whatever wrapper that call returns.
 */
class MeRemoteSource {

    /**
     * The lazy block's value is read right away, so NetEngine builds the service when
     * MeRemoteSource is constructed, not on first use; every method below shares this one
     * instance.
     */
    private val meApiService: ApiService = lazy {
        NetEngine.lazyInstance.createService(ApiService::class.java)
    }.value

    suspend fun deleteDynamic(value: String): ResultVo<Any>? {
        return meApiService.deleteDynamic(value)
    }

    //------------意见反馈
    suspend fun feedback(contactInfo: String? = null,feedbackType:Int,question:String,photoList: JsonArray?=null): ResultVo<Any>? {
        // TextUtils.isEmpty is true for both null and "", so either value leaves contactInfo out
        // of the body; feedbackType and question are always sent, and photoList is nested as an
        // array only when non-null.
        val mJsonObject=JsonObject()
        if (!TextUtils.isEmpty(contactInfo)) {
            mJsonObject.addProperty("contactInfo", contactInfo)
        }
        mJsonObject.addProperty("feedbackType", feedbackType)
        mJsonObject.addProperty("question", question)
        if (photoList != null) {
            mJsonObject.add("photoList", photoList)
        }
        return meApiService.submitFeedback(mJsonObject)
    }

    //------------签到
    suspend fun getCheckin(): ResultVo<CheckinVo>? {
        return meApiService.getCheckinDetail()
    }

    //------------获取收藏列表
    suspend fun getCollectPage(page: Int, pageSize: Int): PagedResultVo<List<RoomSearchVo>>? {
        return meApiService.getCollectPage(page, pageSize)
    }

    //------------获取国家列表
    suspend fun getCountry(page: Int): PagedResultVo<List<CountryVo>>? {
        // The page size is fixed at 1000, so getCountry(1) asks for the first 1000 countries in a
        // single request; callers supply only the page number.
        return meApiService.getCountryPage(page, 1000)
    }

    //------------获取反馈列表详情
    suspend fun getFeedBackDetail(feedbackId: String?): ResultVo<FeedBackPageVo>? {
        return meApiService.getFeedbackDetail(feedbackId)
    }

    //------------获取反馈列表
    suspend fun getFeedBackPage(page: Int, pageSize: Int): PagedResultVo<List<FeedBackPageVo>>? {
        return meApiService.getFeedBackPage(page, pageSize)
    }

    //------------礼物详情
    suspend fun getGiftDetail(giftId: String): ResultVo<GiftDetailVo>? {
        return meApiService.getGiftDetail(giftId)
    }

    //------------获取个人等级，财富，魅力信息
    suspend fun getRankInfo(): ResultVo<RankInfoVo>?{
        return meApiService.getUserRankInfo()
    }
    //------------获取充值列表数据
    suspend fun getRechargeSetting(type: Int): ResultVo<List<RechargeSettingVo>>? {
        return meApiService.getRechargeList(type)
    }

    //------------获取充值列表数据 V2
    suspend fun getRechargeSettingV2(type: Int?): ResultVo<List<RechargeSettingV2Vo>>? {
        return meApiService.getRechargeListV2(type)
    }

    //------------获取订阅列表数据
    suspend fun getSubscription(page: Int, pageSize: Int): ResultVo<SubscriptionItemVo>? {
        return meApiService.getSubscriptionList(page, pageSize)
    }

    //------------获取任务列表
    suspend fun getTaskList(type: Int): ResultVo<TaskListVo>?{
        return meApiService.getTaskList(type)
    }

    //------------获取用户实名认证状态
    suspend fun getUserCert(userId: String?=null): ResultVo<UserCertVo>? {
        return meApiService.getUserCert(userId)
    }

    //------------获取用户设置
    suspend fun getUserSetting(): ResultVo<UserSettingVo>? {
        return meApiService.getUserSetting()
    }

    //------------获取用户钱包，钻石和金额
    suspend fun getUserWallet(): ResultVo<UserWalletVo>? {
        return meApiService.getUserWallet()
    }

    //------------获取钱包余额
    suspend fun getWalletBalance(): ResultVo<WalletVo> {
        return meApiService.getWalletBalance()
    }

    //领取任务奖励
    suspend fun postAward(taskRunId: String): ResultVo<CheckinResultVo>? {
        return meApiService.receiveTaskAward(taskRunId)
    }

    //------------签到
    suspend fun postCheckin(type: Int?): ResultVo<CheckinResultVo>? {
        return meApiService.checkInWithDay(type)
    }

    //------------兑换礼物
    suspend fun postExchange(giftId: String): ResultVo<GiftExchangeVo> {
        // The body is exactly {"giftId": giftId}; giftId is non-null, so the key is always
        // present.
        val mJsonObject=JsonObject().apply {
            addProperty("giftId",giftId)
        }
        return meApiService.exchangeGift(mJsonObject)
    }

    //------------支付成功之后通知后台
    suspend fun postGooglePay(purchaseData: String?, signature: String?, purchaseToken: String?, payId: String?): ResultVo<GooglePayResultVo>? {
        // All four arguments are nullable and are added without checks; Gson's addProperty stores
        // a null as JSON null, so every key is always present in the object rather than omitted.
        val mJsonObject=JsonObject().apply {
            addProperty("purchaseData",purchaseData)
            addProperty("signature",signature)
            addProperty("purchaseToken",purchaseToken)
            addProperty("payId",payId)
        }
        return meApiService.handleGooglePayCallback(mJsonObject)
    }

    //------------充值
    suspend fun postRecharge(payType: Int, rechargeSettingId: String): ResultVo<RechargeRespVo>? {
        // Both fields are always present; payType is added as a number and rechargeSettingId as a
        // string.
        val mJsonObject=JsonObject().apply {
            addProperty("payType",payType)
            addProperty("rechargeSettingId",rechargeSettingId)
        }
        return meApiService.createRecharge(mJsonObject)
    }

    //任务触发接口
    suspend fun logout() = meApiService.logout()

    /**
     * Wraps the task type as {"type": type} for triggerTask; unlike most methods here, the
     * declared result is non-null.
     */
    suspend fun postTriggerTask(type: Int): ResultVo<Any> {
        val mJsonObject=JsonObject().apply {
            addProperty("type",type)
        }
        return meApiService.triggerTask(mJsonObject)
    }

    //------------实名认证
    suspend fun postUserCert(): ResultVo<UserCertVo>? {
        return meApiService.submitUserCert()
    }

    //------------更新用户数据
    suspend fun putUserData(vo: UpdateUserVo): ResultVo<UserVo> {
        // The UpdateUserVo is passed directly as the request body; no JsonObject is built, so its
        // field names come from that class.
        return meApiService.updateUser(vo)
    }

    //查询自定义靓号
    suspend fun queryCustomLuckyId(type: Int, specialUserNo: String): ResultVo<DecorateVo>? {
        return meApiService.checkSpecialUserNo(type, specialUserNo)
    }

    //------------获取提现流水
    suspend fun queryWalletRecords(type: Int, account: String, realName: String?, page: Int): PagedResultVo<List<TradingRecordVo>>?  {
        return meApiService.queryWalletRecords(type, account, realName,page)
    }

    //绑定三方账号
    suspend fun requestAccountBind(openId: String?, code: String?, beforePhoneCode: String?=""): ResultVo<Any>? {
        // openId and code are always added, becoming JSON null when null.
        val mJsonObject=JsonObject().apply {
            addProperty("openId",openId)
            addProperty("code",code)
            // beforePhoneCode defaults to "", so a call that omits it sends no beforePhoneCode key
            // at all; only a non-empty value is included.
            if(beforePhoneCode!=null&&beforePhoneCode.isNotEmpty()){
                addProperty("beforePhoneCode",beforePhoneCode)
            }
            // type goes out as the string "9", not a number; requestAccountUnbind sends the same
            // literal.
            addProperty("type","9")
        }
        return meApiService.bindAccount(mJsonObject)
    }

    //获取有哪些三方账号已经绑定
    suspend fun requestAccountBindInfo(): ResultVo<AccountBindInfoVo>? {
        return meApiService.getAccountBindInfo()
    }

    //设置账号密码
    suspend fun requestAccountSetPassword(code: String, password: String): ResultVo<Any>? {
        val mJsonObject=JsonObject().apply {
            addProperty("code",code)
            // The password is passed through CommonUtils md5 before it is put in the body, so the
            // plain text is never placed in the request object.
            addProperty("password",CommonUtils.getInstance2().md5(password))
        }
        return meApiService.setPassword(mJsonObject)
    }

    //账户解绑
    suspend fun requestAccountUnbind(code: String?): ResultVo<Any>? {
        val mJsonObject=JsonObject().apply {
            // The user id is read from UserManager at call time, so the body carries whatever id
            // UserManager holds when this runs.
            addProperty("userId",UserManager.default.getUserId())
            addProperty("code",code)
            addProperty("type","9")
        }
        return meApiService.unbindAccount(mJsonObject)
    }

    //获取提现手机验证码
    suspend fun requestAlipaySendCode(): ResultVo<Any>? {
        return meApiService.getWithdrawAccountSmsCode()
    }

    //------------获取主播收益首页
    suspend fun requestAnchorEarn(): ResultVo<AnchorEarningHomeVo>? {
        return meApiService.getAnchorEarningHome()
    }

    //领取任务奖励
    suspend fun requestAward(taskRunId: Long): ResultVo<TaskAwardRespVo>? {
        val mJsonObject=JsonObject().apply {
            addProperty("taskRunId",taskRunId)
        }
        return meApiService.claimTaskAward(mJsonObject)
    }

    //获取用户的徽章
    suspend fun requestBadge(userId: String): ResultVo<List<DecorateVo>>? {
        return meApiService.getBadgeWall(userId)
    }

    //-----------获取活动banner
    suspend fun requestBannerActive(type: Int): ResultVo<List<LiveListBannerVo>>?{
        return meApiService.getActiveBanners(type)
    }

    //绑定支付宝
    suspend fun requestBindAliipay(account: String, realName: String, verifyCode: String): ResultVo<Any>? {
        // All three values are non-null parameters, so each key is always present.
        val mJsonObject=JsonObject().apply {
            addProperty("account",account)
            addProperty("realName",realName)
            addProperty("verifyCode",verifyCode)
        }
        return meApiService.bindAlipayAccount(mJsonObject)
    }

    //绑定身份证
    suspend fun requestBindIdCard(idPhoto: String): ResultVo<Any>? {
        val mJsonObject=JsonObject().apply {
            addProperty("idPhoto",idPhoto)
        }
        return meApiService.submitUserCertV2(mJsonObject)
    }

    //拉黑或取消拉黑
    suspend fun requestBlack(relationUserId: String,isBlack:Boolean): ResultVo<FollowBlackVo> {
        // The same {"relationUserId": ...} body is used either way; isBlack only picks the
        // endpoint: true calls addToBlacklist, false calls removeFromBlacklist.
        val mJsonObject=JsonObject().apply {
            addProperty("relationUserId",relationUserId)
        }
        return if(isBlack){
            meApiService.addToBlacklist(mJsonObject)
        }else{
            meApiService.removeFromBlacklist(mJsonObject)
        }
    }

    //获取黑名单列表
    suspend fun requestBlackPage(page: Int): PagedResultVo<List<BlackListVo>> {
        // Page size is fixed at 20; callers choose only the page.
        return meApiService.getMyBlacklistPage(page,20)
    }

    //实名比对
    suspend fun requestCertMatch(idNo: String, name: String, phone: String): ResultVo<Any>? {
        // The three values are passed as separate arguments, not as a JSON body.
        return meApiService.matchWithdrawPasswordCert(idNo, name,phone)
    }

    //签到
    suspend fun requestCheckIn(): ResultVo<CheckInDaysResultVo>? {
        return meApiService.postCheckIn()
    }

    //签到列表
    suspend fun requestCheckInList(): ResultVo<CheckInDaysVo>? {
        return meApiService.getCheckInDays()
    }

    //购买自定义靓号
    suspend fun requestCustomLuckyIdBuy(customType: Int?, decorateId: String?, specialUserNo: String?, time: Int?, timeType: Int?): ResultVo<Any>? {
        // Every field is nullable and added unconditionally, so a missing value is sent as JSON
        // null under its key instead of being left out.
        val mJsonObject=JsonObject().apply {
            addProperty("customType",customType)
            addProperty("decorateId",decorateId)
            addProperty("specialUserNo",specialUserNo)
            addProperty("time",time)
            addProperty("timeType",timeType)
        }
        return meApiService.purchaseSpecialUserNoDecorate(mJsonObject)
    }

    //获取个人空间装扮数据
    suspend fun requestDecorate(page: Int, pageSize: Int): PagedResultVo<List<DecorateVo>>? {
        return meApiService.requestDecorate(page, pageSize)
    }

    //购买一条直播间主题和直播间皮肤
    suspend fun requestDecorateBuy(decorateId: String?, time: Int?, timeType: Int?, toUserId: String?): ResultVo<MyDecorationVo>? {
        val mJsonObject=JsonObject().apply {
            addProperty("decorateId",decorateId)
            addProperty("time",time)
            addProperty("timeType",timeType)
            // toUserId is included only when it is neither null nor ""; decorateId, time and
            // timeType are always present, null or not.
            if(!TextUtils.isEmpty(toUserId)){
                addProperty("toUserId",toUserId)
            }
        }
        return meApiService.buyDecorate(mJsonObject)
    }

    //获取用户缓存的正在使用的背景列表
    suspend fun requestDecorateLiveRoom(): ResultVo<List<DecorateLiveRoomVo>>? {
        return meApiService.getDecorateLiveRooms()
    }

    //获取直播间皮肤和主题类型
    suspend fun requestDecorateTypeList(category: String): ResultVo<List<DecorateTypeVo>>? {
        return meApiService.getDecorateCategories(category)
    }

    //获取其用户的装扮信息
    suspend fun requestDecorateUser(body: DecorateUserBody): ResultVo<List<DecorateVo>>? {
        // DecorateUserBody is sent as the body directly, like putUserData.
        return meApiService.fetchUserDecorations(body)
    }

    //删除账号
    suspend fun requestDeleteAccount(): ResultVo<Any>? {
        return meApiService.cancelAccount()
    }

    //获取钻石兑换记录
    suspend fun requestExchangePage(page: Int,type:Int?): PagedResultVo<List<MallRecordVo>>? {
        // Page size is fixed at 20, and the nullable type is passed last, unchanged.
        return meApiService.getGiftExchangePage(page, 20, type)
    }

    //校验手机号码是否存在
    suspend fun requestExistChange(phone: String): ResultVo<ExistPhoneVo>? {
        return meApiService.requestExistPhone(phone)
    }

    //获取我的足迹
    suspend fun requestFootprints( page: Int): PagedResultVo<List<UserInfoVo>>?{
        return meApiService.requestFootprints(page)
    }

    //钱兑换钻石
    suspend fun requestForDiamond(mcoin: String, password: String): ResultVo<Any>? {
        val mJsonObject=JsonObject().apply {
            addProperty("mcoin",mcoin)
            addProperty("password",password)
        }
        return meApiService.exchangeMcoinToDiamond(mJsonObject)
    }

    //获取用户关系状态信息
    suspend fun requestFriendCountInfo(userId: String): ResultVo<FriendCountVo> {
        return meApiService.getFollowStat(userId)
    }

    //获取点击打招呼的未读消息列表
    suspend fun requestGetSendSayHaiInfo(userIds: List<String>): ResultVo<GreetingSayHaiVo> {
        // The ids are copied in list order into a JsonArray under "userIds"; an empty list yields
        // an empty array, and duplicates are kept.
        val mJsonObject=JsonObject().apply {
            val mJsonArray=JsonArray().apply {
                userIds.forEach {
                    add(it)
                }
            }
            add("userIds",mJsonArray)
        }
        return meApiService.greetingSayHello(mJsonObject)
    }

    //拥有礼物数
    suspend fun requestGiftPage(page: Int,pageSize: Int=1,giftId:Long?=null): PagedResultVo<List<GiftPageVo>>? {
        // The service receives page, a fixed 20, then the caller's pageSize (default 1) and giftId
        // (default null), in that order.
        return meApiService.requestGiftPage(page,20,pageSize,giftId)
    }

    suspend fun requestHighLight(): ResultVo<Any>? {
        return meApiService.postWithdrawSignHighLight()
    }

    //获取直播时长列表
    suspend fun requestLiveTime(startTime: String, endTime: String, page: Int, pageSize: Int): PagedResultVo<List<LiveTimeVo>>? {
        // Both time bounds are forwarded as strings exactly as given; no parsing or validation
        // happens here.
        return meApiService.getLiveTimePage(startTime,endTime,page,pageSize)
    }

    //获取钱包余额
    suspend fun requestMcoin(): ResultVo<WalletVo>? {
        return meApiService.getMcoinWallet()
    }

    //获取我的动态
    suspend fun requestMyDynamic(page: Int,userId: String): PagedResultVo<List<DynamicListVoItem>>? {
        // Page size is fixed at 20, and userId is passed after it.
        return meApiService.getUserDynamicPage(page, 20,userId)
    }

    //获取用户的礼物列表
    suspend fun requestMyGift(userId: String): ResultVo<List<GiftVo>>? {
        return meApiService.getUserGifts(userId)
    }

    //批量查询用户在播状态
    suspend fun requestOnlineByUserIds(userIds: List<String>): ResultVo<HashMap<String, Int>>? {
        // The id list is forwarded unchanged; the result maps each String key to an Int.
        return meApiService.getBatchOnlineStatus(userIds)
    }

    //获取在线客服
    suspend fun requestOnlineService(page: Int): PagedResultVo<List<OnlineServiceVo>>? {
        return meApiService.requestOnlineService(page)
    }

    //批量查询用户在线状态
    suspend fun requestOnlineStatus(debugUserIds: List<String>): ResultVo<List<OnlineStatus>> {
        // Same kind of input as requestOnlineByUserIds, but it goes to getBatchOnlineStatusV2 and
        // returns a list of OnlineStatus, with a non-null declared result.
        return meApiService.getBatchOnlineStatusV2(debugUserIds)
    }

    //查询多少粉丝送了主播礼物
    suspend fun requestRankingGiverRecord(date: String,type: Int,anchorId: String,page: Int,size:Int): PagedResultVo<List<RankingGiverRecordVo>>? {
        // Only date, type, page and size are forwarded to getAnchorRankPage.
        return meApiService.getAnchorRankPage(date,type,page,size)
    }

    //设置密码
    suspend fun requestSetPassword(password: String, code: String): ResultVo<Any>? {
        // The body matches requestAccountSetPassword (md5 password plus code) and goes to the same
        // setPassword call; only the parameter order differs.
        val mJsonObject=JsonObject()
        mJsonObject.addProperty("password",CommonUtils.getInstance2().md5(password))
        mJsonObject.addProperty("code",code)
        return meApiService.setPassword(mJsonObject)
    }

    //发送验证码
    suspend fun requestSmsSend(phone: String?, type: Int?,token: String?): ResultVo<Any>? {
        val mJsonObject=JsonObject()
        // phone is added only when non-null, while type and token are always present and become
        // JSON null if null.
        if(null!=phone) mJsonObject.addProperty("phone",phone)
        mJsonObject.addProperty("type",type)
        mJsonObject.addProperty("token",token)
        // verifyType is always the string literal "v1", whatever the caller passes.
        mJsonObject.addProperty("verifyType","v1")
        return meApiService.sendSmsCode(mJsonObject)
    }

    //获取个用户使用中的商城装扮列表
    suspend fun requestStoreDecorateList(page: Int, pageSize: Int, type: Int): PagedResultVo<List<DecorateVo>>? {
        return meApiService.getDecorateByCategory(page, pageSize, type)
    }

    //获取个人的自定义id列表
    suspend fun requestStoreLuckyIdList(decorateType: Int, page: Int, priceGear: Int, sort: Int, userIds: Int, year: Int): PagedResultVo<List<DecorateVo>>? {
        // All six filters are required Ints and are forwarded positionally, so their order must
        // match getDecorateByFilter.
        return meApiService.getDecorateByFilter(decorateType, page, priceGear, sort, userIds, year)
    }

    //获取任务中心信息
    suspend fun requestTasks(): ResultVo<TasksResultVo>? {
        return meApiService.getTaskCenter()
    }

    //验证码校验
    suspend fun requestVerifyCode(phone: String?, code: String?,type: Int?): ResultVo<Any>? {
        // Unlike requestSmsSend, no key is skipped: phone, code and type are always present, null
        // or not.
        val mJsonObject=JsonObject()
        mJsonObject.addProperty("phone",phone)
        mJsonObject.addProperty("code",code)
        mJsonObject.addProperty("type",type)
        return meApiService.verifySmsCode(mJsonObject)
    }

    //获取我的来访列表
    suspend fun requestVisitors(page: Int,pageSize: Int): PagedResultVo<List<UserInfoVo>>? {
        return meApiService.requestVisitors(page,pageSize)
    }

    //直接提现
    suspend fun requestWithdraw(amount: String, password: String, withdrawChannel: String,): ResultVo<Any>? {
        // The password is put in the body exactly as passed; unlike the setPassword methods, this
        // one does not apply md5.
        val mJsonObject=JsonObject()
        mJsonObject.addProperty("amount",amount)
        mJsonObject.addProperty("password",password)
        mJsonObject.addProperty("withdrawChannel",withdrawChannel)
        return meApiService.withdraw(mJsonObject)
    }

    //获取提现账号
    suspend fun requestWithdrawAccount(): ResultVo<WithdrawAccount>? {
        return meApiService.getWithdrawPage()
    }

    //设置提现密码
    suspend fun requestWithdrawPassword(password: String): ResultVo<Any>? {
        val mJsonObject=JsonObject()
        // The new withdrawal password is sent as given, with no md5 applied here.
        mJsonObject.addProperty("password",password)
        return meApiService.setWithdrawPassword(mJsonObject)
    }

    //获取提现记录
    suspend fun requestWithdrawRecord(type: Int,account: String, page: Int,startTime: String,endTime: String,status: String): PagedResultVo<List<EarningsRecord>>? {
        // Six filters are forwarded positionally to getMcoinRecords; startTime, endTime and status
        // stay strings.
        return meApiService.getMcoinRecords(type, account,page,startTime,endTime,status)
    }

    //变更提现密码
    suspend fun requestWithdrawRepassword(password: String, verifyCode: String): ResultVo<Any>? {
        val mJsonObject=JsonObject()
        // Carries the new password and the code from requestWithdrawSendCode's flow; both keys are
        // always present.
        mJsonObject.addProperty("password",password)
        mJsonObject.addProperty("verifyCode",verifyCode)
        return meApiService.updateWithdrawPassword(mJsonObject)
    }

    //变更提现密码发送验证码
    suspend fun requestWithdrawSendCode(): ResultVo<Any>? {
        return meApiService.getWithdrawPasswordSmsCode()
    }

    //使用直播间主题和皮肤
    suspend fun useDecorate(decorateType: Int?, decorateUserId: String?): ResultVo<List<MyDecorationVo>>? {
        // decorateType is always sent, even as JSON null; decorateUserId is added only when
        // non-null.
        val mJsonObject=JsonObject()
        mJsonObject.addProperty("decorateType",decorateType)
        if(null!=decorateUserId) mJsonObject.addProperty("decorateUserId",decorateUserId)
        return meApiService.fetchMyDecorations(mJsonObject)
    }

    //使用多个装扮
    suspend fun useDecorateList(decorateType: Int?,  decorateUserIds: JsonArray?=null): ResultVo<Any>? {
        // This uses the same fetchMyDecorations call as useDecorate, but sends a "decorateUserIds"
        // array instead of a single id; when decorateUserIds is null (the default), the body
        // carries only decorateType.
        val mJsonObject=JsonObject()
        mJsonObject.addProperty("decorateType",decorateType)
        if(null!=decorateUserIds) mJsonObject.add("decorateUserIds",decorateUserIds)
        return meApiService.fetchMyDecorations(mJsonObject)
    }

}
