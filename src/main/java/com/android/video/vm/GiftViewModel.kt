/*
 * Loads gift categories, gift lists, wallet balance, level info and magic-gift rules, and sends
 * gifts. Each request method hands a repository or IMeService call to launchResult paired with one
 * MutableLiveData, and screens observe that LiveData. They reach it directly, through an exposed
 * alias, or through the short wrapper members at the end. Every alias and wrapper returns the same
 * LiveData object, so observers under any of its names see the same results.
 */
package com.android.video.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.video.repo.GiftRepository
import com.hoho.base.ext.launchResult
import com.hoho.base.model.GiftGiveResultVo
import com.hoho.base.model.GiftTypeVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.LevelInfoVo
import com.hoho.base.model.MagicPresentRuleVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService
import com.hoho.net.ApiResult

class GiftViewModel: ViewModel() {
    /**
     * Created on first access, so constructing the ViewModel does no repository work.
     */
    private val giftRepository by lazy {
        GiftRepository()
    }
    /**
     * Resolved through AppRouter only when a wallet request first runs.
     */
    private val meService: IMeService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }
    val giftTypesLiveData = MutableLiveData<ApiResult<List<GiftTypeVo>>>()
    val giftVosLiveData = MutableLiveData<ApiResult<List<GiftVo>>>()
    val giftGiveResultLiveData = MutableLiveData<ApiResult<List<GiftGiveResultVo>>>()
    val walletBalanceLiveData = MutableLiveData<ApiResult<WalletVo>>()
    /**
     * Gets the same wallet request as walletBalanceLiveData but is a separate LiveData, so
     * getWalletBalanceT results reach only its own observers and leave the main balance observers
     * untouched.
     */
    private val walletBalanceAltLiveData = MutableLiveData<ApiResult<WalletVo>>()
    val levelInfoLiveData = MutableLiveData<ApiResult<LevelInfoVo>>()

    /**
     * 等级信息。
     */
    val exposedLevelInfo = levelInfoLiveData

    /**
     * 魔法礼物规则。
     */
    private val magicRuleLiveData = MutableLiveData<ApiResult<MagicPresentRuleVo>>()
    /**
     * Same object as magicRuleLiveData, still typed as MutableLiveData.
     */
    val exposedMagicRule = magicRuleLiveData

    val exposedGiftGiveResultLiveData = giftGiveResultLiveData
    fun requestMagicRule(){
        launchResult(magicRuleLiveData, {
            return@launchResult giftRepository.requestMagicRule()
        })
    }

    // 钱包余额查询
    fun getWalletBalance() {
        launchResult(walletBalanceLiveData, {
            return@launchResult meService.requestWallet()
        })
    }
    fun getWalletBalanceT() {
        launchResult(walletBalanceAltLiveData, {
            return@launchResult meService.requestWallet()
        })
    }
    // 钱包余额数据暴露
    val exposedWalletBalanceLiveData = walletBalanceLiveData
    val exposedWalletBalanceAltLiveData = walletBalanceAltLiveData
    fun requestGiftTypes(isRequest:Boolean, scene:Int) {
        launchResult(giftTypesLiveData, {
            return@launchResult giftRepository.requestGiftTypes(isRequest, scene)
        })
    }
    fun requestGiftsByTypeId(categoryId: Int?, scene:Int) {
        val paramMap = HashMap<String, Any>()
        // A null categoryId becomes -1000 only inside paramMap, for example null gives
        // {categoryId=-1000}; the repository still receives the raw nullable categoryId, and
        // paramMap is also passed to launchResult.
        paramMap["categoryId"] = categoryId ?: -1000
        launchResult(giftVosLiveData, {
            return@launchResult giftRepository.requestGiftsByTypeId(categoryId, paramMap, scene)
        }, paramMap)
    }
    /**
     * Defaults are one gift, not from the backpack, roomId 0 and a new empty micSeats list on each
     * call; sceneType and relationId must always be supplied.
     */
    fun requestGiveGift(
        presentId: Long,//礼物配置ID
        toUserIds: List<Long>, //送礼对象的用户ID列表
        count: Int = 1,//赠送礼物的个数
        isBackpack: Boolean = false,//是否背包礼物（false代表非背包礼物）
        sceneType: Int,//进行赠送礼物的场景
        relationId: String?,//关联 id
        roomId: Long = 0L,//房间ID，默认0
        micSeats: MutableList<Int> = mutableListOf(), //麦位
    ) {
        launchResult(giftGiveResultLiveData, {
            // The repository takes micSeats before isBackpack and count, a different order from
            // this method's parameters, so any change here must follow the repository's signature.
            return@launchResult giftRepository.requestGiveGift(
                presentId, toUserIds, micSeats, isBackpack, count, sceneType, relationId, roomId
            )
        })
    }

    val exposedGiftTypesLiveData = giftTypesLiveData
    val exposedGiftVosLiveData = giftVosLiveData


    /**
     * 请求指定 levelType 的等级信息。
     */
    fun requestLevelInfoVo(levelType: Int) {
        launchResult(levelInfoLiveData, {
            return@launchResult giftRepository.requestLevelInfoVo(levelType)
        })
    }


    /** The call screen's give: the call id relates the gift to the call (scene 11, as its gift panel). */
    fun requestGiveGift(presentId: Long, toUserIds: List<Long>, count: Int, comboId: String, roomId: String?) =
        requestGiveGift(presentId, toUserIds, count, sceneType = 11, relationId = roomId)
    /**
     * These members are only alternative names that forward to an existing request or return an
     * existing LiveData; for example, requestRechargeWallet fills rechargeWalletLiveData, which is
     * walletBalanceAltLiveData.
     */
    fun requestWalletBalance() = getWalletBalance()
    fun requestWallet() = getWalletBalance()
    fun requestData() = getWalletBalance()
    fun requestRechargeWallet() = getWalletBalanceT()
    val walletLiveData get() = walletBalanceLiveData
    val rechargeWalletLiveData get() = walletBalanceAltLiveData
    val giveGiftLiveData get() = giftGiveResultLiveData
    fun getWalletData() = walletBalanceLiveData
    fun getMagicRuleData() = magicRuleLiveData
    fun getCategoryData() = giftTypesLiveData
    fun getLevelData() = levelInfoLiveData
    fun requestInfo(levelType: Int) = requestLevelInfoVo(levelType)
    fun requestLevelInfo(levelType: Int) = requestLevelInfoVo(levelType)
    fun requestGiftCategory(isRequest: Boolean, scene: Int) = requestGiftTypes(isRequest, scene)
}
