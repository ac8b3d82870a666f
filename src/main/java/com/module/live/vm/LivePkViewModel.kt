/*
 * Backs the PK screens: each request method passes one LivePkRepository call to launchResult,
 * together with the private MutableLiveData source that belongs to that call. The UI observes the
 * public field paired with that source. The methods share no state beyond these holders and the
 * single repository. They need no particular call order. Some pairings cross names, so check which
 * holder a method feeds before observing it.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.other.PageResponseVo
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.PkInfoVo
import com.module.live.model.PkInviteVo
import com.module.live.model.PkRankVo
import com.module.live.model.PkRecommendVo
import com.module.live.model.PkRecordVo
import com.module.live.model.PkSearchVo
import com.module.live.model.PkSettingVo
import com.module.live.repo.LivePkRepository

class LivePkViewModel : BaseViewModel() {

    /**
     * One repository per ViewModel instance, used by every request method.
     */
    private val repository = LivePkRepository()

    private val recommendListSource = MutableLiveData<ApiResult<List<PkRecommendVo>>>()
    /**
     * Holds the same object as recommendListSource, not a copy, so both names see the same values;
     * each source/public pair below works the same way.
     */
    val recommendList: MutableLiveData<ApiResult<List<PkRecommendVo>>> = recommendListSource

    private val recordPageSource = MutableLiveData<ApiResult<PageResponseVo<List<PkRecordVo>>>>()
    val recordPage: MutableLiveData<ApiResult<PageResponseVo<List<PkRecordVo>>>> = recordPageSource

    private val inviteSource = MutableLiveData<ApiResult<PkInviteVo>>()
    val invite: MutableLiveData<ApiResult<PkInviteVo>> = inviteSource

    private val pkInfoSource = MutableLiveData<ApiResult<PkInfoVo>>()
    val pkInfo: MutableLiveData<ApiResult<PkInfoVo>> = pkInfoSource

    private val pkCreateSource = MutableLiveData<ApiResult<Any>>()
    /**
     * Fed by requestAccept, not by requestPkCreate, whose result goes to pkInfo instead.
     */
    val pkCreate: MutableLiveData<ApiResult<Any>> = pkCreateSource

    private val pkBlackSource = MutableLiveData<ApiResult<Any>>()
    val pkBlack: MutableLiveData<ApiResult<Any>> = pkBlackSource
    /**
     * Returns the pkBlack property itself; the property's JVM getter is getPkBlack, so this
     * function does not clash with it.
     */
    fun pkBlack() = pkBlack
    /**
     * Reads pkSetting when called, so referring to the property declared further down works once
     * construction has finished.
     */
    fun pkSetting() = pkSetting
    /** Leaving the PK (the record closed), as the PK-out dialog calls it. */
    @JvmName("topRankState") fun getTopRank() = topRank
    /**
     * Delegates to the no-argument requestPkRank, which fills topRank, not rank.
     */
    fun requestTopRank() = requestPkRank()

    private val searchSource = MutableLiveData<ApiResult<List<PkSearchVo>>>()
    val search: MutableLiveData<ApiResult<List<PkSearchVo>>> = searchSource

    private val rankSource = MutableLiveData<ApiResult<PageResponseVo<List<PkRankVo>>>>()
    val rank: MutableLiveData<ApiResult<PageResponseVo<List<PkRankVo>>>> = rankSource

    private val topRankSource = MutableLiveData<ApiResult<Any>>()
    val topRank: MutableLiveData<ApiResult<Any>> = topRankSource

    private val pkSettingSource = MutableLiveData<ApiResult<PkSettingVo>>()
    val pkSetting: MutableLiveData<ApiResult<PkSettingVo>> = pkSettingSource

    private val pkSetSource = MutableLiveData<ApiResult<Any>>()
    val pkSet: MutableLiveData<ApiResult<Any>> = pkSetSource

    fun requestAccept(userId: String) {
        launchResult(pkCreateSource, {
            repository.requestPkAccept(userId)
        })
    }

    /**
     * userId may be null and is forwarded without a check.
     */
    fun requestPkBlack(userId: String?) {
        launchResult(pkBlackSource, {
            repository.requestPkBlack(userId)
        })
    }

    fun requestPkCreate(peerUserId: String, type: Long, userId: String) {
        // The created PK arrives in pkInfo as a PkInfoVo, while pkCreate holds the accept result.
        launchResult(pkInfoSource, {
            repository.requestPkCreate(peerUserId, type, userId)
        })
    }

    fun requestPkInvite(inviteId: Long) {
        launchResult(inviteSource, {
            repository.requestPkInvite(inviteId)
        })
    }

    /**
     * Despite its name, this overload calls requestRecordClose; the paged overload below is the
     * one that loads rankings into rank.
     */
    fun requestPkRank() {
        launchResult(topRankSource, {
            repository.requestRecordClose()
        })
    }

    /**
     * roomId and page go to the repository unchanged.
     */
    fun requestPkRank(roomId: Long, page: Int) {
        launchResult(rankSource, {
            repository.requestPkRank(roomId, page)
        })
    }

    fun requestPkRecommendList() {
        launchResult(recommendListSource, {
            repository.requestPkRecommendList()
        })
    }


    fun requestPkRecord(page: Int) {
        launchResult(recordPageSource, {
            repository.requestPkRecord(page)
        })
    }

    fun requestPkSearch(q: String) {
        launchResult(searchSource, {
            repository.requestPkSearch(q)
        })
    }

    fun requestPkSetting() {
        launchResult(pkSettingSource, {
            repository.requestPkSetting()
        })
    }

    /** The duration dialog's form: it sets only the PK time (timeS); the other two are the accept switches. */
    fun requestPutPkSet(vararg noPositional: Unit, timeS: Int?, switched: Boolean?, autoAddTime: Boolean?) = requestPutPkSet(timeS, switched, autoAddTime)
    /**
     * Every argument defaults to null and is forwarded as is, so requestPutPkSet(pkTime = 30)
     * sends (30, null, null) to requestPutPkSetting. The named-only overload above maps timeS,
     * switched and autoAddTime onto these three in that order.
     */
    fun requestPutPkSet(pkTime: Int? = null, acceptOn: Boolean? =null, acceptNonFriendOn: Boolean? =null) {
        launchResult(pkSetSource, {
            repository.requestPutPkSetting(pkTime,acceptOn,acceptNonFriendOn)
        })
    }
}
