/*
 * Holds the main screen's request results as LiveData. The invite code, the version check and the
 * newcomer reward each pass their LiveData and a request block to launchResult. The unread message
 * count is taken straight from MainRepository's LiveData. The repository and the user service are
 * created lazily on first use.
 */
package com.jalvedex.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.hoho.base.ext.launchResult
import com.hoho.base.model.AppMsgCountNoticeVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.NewcomerRewardVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService
import com.hoho.net.ApiResult
import com.jalvedex.repo.MainRepository

class MainViewModel : ViewModel() {
    val laborResult = MutableLiveData<ApiResult<LaborVo>>()

    /**
     * 更新版本
     */
    val versionCheckResult = MutableLiveData<ApiResult<VersionCheckVo>>()

    /**
     * 新人福利背包
     */
    val newcomerRewardResult = MutableLiveData<ApiResult<List<NewcomerRewardVo>>>()

    /**
     * Resolved through AppRouter on the first call to getUserService, not when the view model is
     * built.
     */
    private val userServiceLazy = lazy { AppRouter.navigateToService(IUserService::class.java) }

    private val mainRepoLazy = lazy { MainRepository() }

    private fun getMainRepo() = mainRepoLazy.value

    private fun getUserService() = userServiceLazy.value

    /**
     * 获取邀请码
     */
    fun getInvitedCode() {
        launchResult(laborResult, {
            getUserService().requestLaborInfo()
        })
    }

    /**
     * 消息未读数
     */
    fun getNoticeCount(): LiveData<AppMsgCountNoticeVo> {
        // Returns the repository's own LiveData, and no request is started here.
        return getMainRepo().appMsgCountNotice
    }

    /**
     * 版本检查
     */
    fun getVersionCheck(channel: Int, version: Long) {
        launchResult(versionCheckResult, {
            getMainRepo().getVersionCheck(channel, version)
        })
    }

    /**
     * 请求新人奖励
     */
    fun requestNewcomerReward(order: Int) {
        launchResult(newcomerRewardResult, {
            getMainRepo().getNewcomerReward(order)
        })
    }
}
