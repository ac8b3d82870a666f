/*
 * Retrofit endpoints for the newcomer reward list and the version check. Both are suspend
 * functions returning the ResultVo envelope, and every argument is sent as a query string value.
 */
package com.jalvedex

import com.hoho.base.model.NewcomerRewardVo
import com.hoho.base.model.VersionCheckVo
import com.hoho.base.other.ResultVo
import retrofit2.http.GET
import retrofit2.http.Query

interface TaskApi {
    /**
     * 获取新手奖励列表
     */
    @GET("/hoho-api-app/task/list")
    suspend fun getNewcomerRewards(@Query("order") order: Int): ResultVo<List<NewcomerRewardVo>>

    /**
     * 检查版本
     */
    @GET("/hoho-api-app/version_check")
    suspend fun getVersionCheck(
        @Query("channel") channel: Int,
        @Query("version") version: Long
    ): ResultVo<VersionCheckVo>
}
