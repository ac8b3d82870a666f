/*
 * Forwards requests to a TaskApi service that NetEngine creates lazily on first use. Each suspend
 * method passes its arguments to one endpoint and returns that result unchanged.
 */
package com.jalvedex.module

import com.hoho.net.NetEngine
import com.jalvedex.TaskApi

class MainRemoteSource {

    private val mainApiService: TaskApi by lazy {
        NetEngine.getLazyInstance().createService(TaskApi::class.java)
    }

    suspend fun requestNewcomerReward(
        order: Int
    ) = mainApiService.getNewcomerRewards(order)

    suspend fun requestVersionCheck(
        channel: Int, version: Long
    ) = mainApiService.getVersionCheck(channel, version)
}
