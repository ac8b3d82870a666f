/*
 * Loads the turntable draw settings, starts a draw and closes one for a room through
 * LiveRepository, publishing each call's ApiResult in its own LiveData. Each request method passes
 * launchResult the target LiveData and a lambda that calls the repository.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult
import com.module.live.model.StartTurntableVo
import com.module.live.model.TurntableSettingVo
import com.module.live.repo.LiveRepository

class TurntableViewModel : BaseViewModel() {
    private val repository = LiveRepository()

    // 抽奖配置
    @get:JvmName("turntableSettingValue") val turntableSetting = MutableLiveData<ApiResult<TurntableSettingVo>>()
    // 启动抽奖
    @get:JvmName("startTurntableValue") val startTurntable = MutableLiveData<ApiResult<StartTurntableVo>>()
    // 结束抽奖
    @get:JvmName("closeTurntableValue") val closeTurntable = MutableLiveData<ApiResult<Any>>()

    /**
     * JvmName renames the properties' JVM getters so these getX functions don't clash with them,
     * and both return the same object.
     */
    fun getCloseTurntable(): MutableLiveData<ApiResult<Any>> = closeTurntable

    fun getStartTurntable(): MutableLiveData<ApiResult<StartTurntableVo>> = startTurntable

    fun getTurntableSetting(): MutableLiveData<ApiResult<TurntableSettingVo>> = turntableSetting

    // 结束抽奖
    fun requestCloseTurntable(roomId: Long) {
        launchResult(closeTurntable, { repository.requestCloseTurntable(roomId) })
    }

    // 启动抽奖
    fun requestStartTurntable(playSettingId: Long, roomId: Long) {
        launchResult(startTurntable, { repository.requestStartTurntable(playSettingId, roomId) })
    }

    // 抽奖配置
    fun requestTurntableSetting() {
        launchResult(turntableSetting, { repository.requestTurntableSetting() })
    }

}
