/*
 * Loads a user's profile through the user service that AppRouter provides and publishes the
 * ApiResult in userInfoResult.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.UserInfoVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult

class LiveMsgViewModel: BaseViewModel() {

    /**
     * 用户信息
     */
    private val userService: IUserService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    val userInfoResult = MutableLiveData<ApiResult<UserInfoVo>>()

    /**
     * Only delegates to requestUserInfoV1 with the same arguments.
     */
    fun requestUserInfo(userId: String, scene: Int) = requestUserInfoV1(userId, scene)
    fun requestUserInfoV1(userId: String, scene: Int)
    {
        launchResult(userInfoResult, {
            userService.requestUserInfoWithType(userId, scene)
        })
    }
}
