/*
 * Loads the task list and claims a task's award through IMeService, each call passing its own
 * public LiveData and service call to launchResult.
 */
package com.hoho.base.vm

import androidx.lifecycle.MutableLiveData
import com.hoho.base.ext.launchResult
import com.hoho.base.model.TaskAwardRespVo
import com.hoho.base.model.TasksResultVo
import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService
import com.hoho.base.ui.BaseViewModel
import com.hoho.net.ApiResult

class TaskViewModel : BaseViewModel() {

    private val meService: IMeService by lazy {
        AppRouter.navigateToService(IMeService::class.java)
    }

    /**
     * Exposed directly as MutableLiveData, so code outside can also set it.
     */
    val tasksLiveData = MutableLiveData<ApiResult<TasksResultVo>>()

    val taskAwardLiveData = MutableLiveData<ApiResult<TaskAwardRespVo>>()

    /**
     * The taskRunId is forwarded unchanged to requestTaskAward.
     */
    fun requestAward(taskRunId: Long) {
        launchResult(taskAwardLiveData) {
            meService.requestTaskAward(taskRunId)
        }
    }

    fun requestTasks() {
        launchResult(tasksLiveData) {
            meService.requestTasks()
        }
    }
}
