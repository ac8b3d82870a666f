/*
 * Exposes video-call, wallet and profile requests to the UI, with one LiveData per request type.
 * Each public method passes its target LiveData and a block calling VideoRepo, IMeService or
 * IUserService to launchResult, so callers observe the matching field instead of reading a return
 * value. No method depends on another having run first.
 */
package com.android.video.vm

import androidx.lifecycle.MutableLiveData
import com.android.video.repo.VideoRepo
import com.google.gson.JsonArray
import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppraisalTag
import com.hoho.base.model.CallFee
import com.hoho.base.model.CallVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.model.VideoHistoryVo
import com.hoho.base.model.WalletVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.base.utils.AppUtils
import com.hoho.net.ApiResult

class VideoViewModel : BaseViewModel() {
    private val videoRepo by lazy { VideoRepo() }

    /**
     * Looked up through AppRouter only on first access, so IMeService is never resolved unless the
     * wallet is requested.
     */
    private val meService by lazy { AppRouter.getService(IMeService::class.java) }

    private val userService by lazy { AppRouter.getService(IUserService::class.java) }

    /**
     * Each field is fed by one kind of request only; both history endpoints write to
     * videoHistoryResult.
     */
    val videoHistoryResult = MutableLiveData<ApiResult<PageResponseVo<List<VideoHistoryVo>>>>()
    val callResult = MutableLiveData<ApiResult<CallVo>>()
    val callAcceptResult = MutableLiveData<ApiResult<CallVo>>()
    val callFeeResult = MutableLiveData<ApiResult<CallFee>>()
    val hangupResult = MutableLiveData<ApiResult<Any>>()
    val rejectResult = MutableLiveData<ApiResult<Any>>()
    val evaluateResult = MutableLiveData<ApiResult<Any>>()
    val walletResult = MutableLiveData<ApiResult<WalletVo>>()
    val appraisalTagResult = MutableLiveData<ApiResult<List<AppraisalTag>>>()
    val userFrameResult = MutableLiveData<ApiResult<UserInfoVo>>()
    val userInfoResult = MutableLiveData<ApiResult<UserInfoVo>>()
    val userMediasResult = MutableLiveData<ApiResult<PageResponseVo<List<VideoDetailVo>>>>()

    fun getWalletBalance() {
        launchResult(walletResult) {
            meService.requestWallet()
        }
    }

    fun postCall(userId: String) {
        launchResult(callResult) {
            videoRepo.postCall(userId)
        }
    }

    fun postCallAccept(sponsor: String) {
        launchResult(callAcceptResult) {
            videoRepo.postCallAccept(sponsor)
        }
    }

    fun postCallEvaluate(callId: String, score: Int, tagArray: JsonArray) {
        launchResult(evaluateResult) {
            videoRepo.postCallEvaluate(callId, score, tagArray)
        }
    }

    fun postCallFee(callId: String, nth: Int) {
        launchResult(callFeeResult) {
            videoRepo.postCallFee(callId, nth)
        }
    }

    fun postCallHangup(callId: String) {
        launchResult(hangupResult) {
            videoRepo.postCallHangup(callId)
        }
    }

    fun postCallReject(sponsor: String) {
        launchResult(rejectResult) {
            videoRepo.postCallReject(sponsor)
        }
    }

    fun requesetFrame(userId: String) {
        launchResult(userFrameResult) {
            videoRepo.requesetFrame(userId)
        }
    }

    /**
     * A null userId returns at once, so no request is made and userInfoResult keeps its previous
     * value.
     */
    fun requestUserInfo(userId: String?, forceUpdate: Boolean = false) {
        if (userId == null) return
        launchResult(userInfoResult) {
            userService.requestUserInfoByKey(userId, forceUpdate)
        }
    }

    /**
     * A null userId skips the request, as in requestUserInfo; page size defaults to 20 when the
     * caller omits it.
     */
    fun requestUserMedias(userId: String?, type: Int, page: Int, size: Int = 20) {
        if (userId == null) return
        launchResult(userMediasResult) {
            userService.requestUserVideos(userId, type, page, size)
        }
    }

    fun requestVideoCallHistory(page: Int) {
        // Anchor mode and ordinary users query different history endpoints but share one LiveData,
        // so a single observer handles both.
        if (AppUtils.isAnchorMode()) {
            launchResult(videoHistoryResult) {
                videoRepo.requestVideoCallHistory(page)
            }
        } else {
            launchResult(videoHistoryResult) {
                videoRepo.requestUserVideoCallHistory(page)
            }
        }
    }

    fun getAppraisalTag() {
        launchResult(appraisalTagResult) {
            videoRepo.getAppraisalTag()
        }
    }

    /**
     * hangUpCall and chargeCall forward unchanged to postCallHangup and postCallFee;
     * hangUpLiveData and chargeLiveData return the same LiveData objects, not new ones.
     */
    fun hangUpCall(callId: String) = postCallHangup(callId)
    val hangUpLiveData get() = hangupResult
    fun chargeCall(callId: String, nth: Int) = postCallFee(callId, nth)
    val chargeLiveData get() = callFeeResult
    /**
     * The appraisalTagResult property already compiles to a JVM getter named
     * getAppraisalTagResult, so this function needs another JVM name to avoid a signature clash.
     */
    @JvmName("getAppraisalTagResultAlias143")
    fun getAppraisalTagResult() = appraisalTagResult
    /**
     * Avoids the same clash with the getter of the evaluateResult property.
     */
    @JvmName("getEvaluateResultAlias144")
    fun getEvaluateResult() = evaluateResult
}
