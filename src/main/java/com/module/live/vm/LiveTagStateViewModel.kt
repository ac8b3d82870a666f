/*
 * Keeps five Boolean LiveData flags for the live room screens, and each getter returns the mutable
 * object itself. Three flags have setters that pick setValue or postValue by the calling thread.
 * The request-error and data-changed flags have no setter here, so callers write them through the
 * returned objects.
 */
package com.module.live.vm

import androidx.lifecycle.MutableLiveData
import com.android.lib.utils.ThreadUtils
import com.hoho.base.ui.BaseViewModel

class LiveTagStateViewModel : BaseViewModel() {

    /**
     * 设置标记
     */
    // 标记A：界面数据发生了变化
    private val dataChangedState = MutableLiveData<Boolean>()

    // 标记C：异常请求，避免弹窗 公平
    private val requestErrorState = MutableLiveData<Boolean>()

    // 标记B：返回
    private val backState = MutableLiveData<Boolean>()

    // 标记D: 日志用户点击下载
    private val pendingTagState = MutableLiveData<Boolean>()

    // 标记E：防止进入房间无数据拉取数据
    private val roomDataState = MutableLiveData<Boolean>()

    fun getRoomDataState(): MutableLiveData<Boolean> = roomDataState

    fun getBackState(): MutableLiveData<Boolean> = backState

    fun getPendingTagState(): MutableLiveData<Boolean> = pendingTagState

    fun getRequestErrorState(): MutableLiveData<Boolean> = requestErrorState

    fun getDataChangedState(): MutableLiveData<Boolean> = dataChangedState


    // 避免进入房间无数据拉取数据
    fun setRoomDataState(state: Boolean) {
        // setValue throws off the main thread, so other threads post instead; a posted value
        // reaches observers later, and repeated posts before then keep only the last.
        if (ThreadUtils.isMainThread()) {
            roomDataState.value = state
        } else {
            roomDataState.postValue(state)
        }
    }

    // 只会置为 true
    fun setBackState() {
        // No method here ever sets this flag back to false.
        if (ThreadUtils.isMainThread()) {
            backState.value = true
        } else {
            backState.postValue(true)
        }
    }

    // 日志用户点击下载
    fun setPendingTagState(state: Boolean) {
        if (ThreadUtils.isMainThread()) {
            pendingTagState.value = state
        } else {
            pendingTagState.postValue(state)
        }
    }

}
