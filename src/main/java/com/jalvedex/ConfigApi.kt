/*
 * Retrofit endpoints for app config, OSS parameters and active banners. The suspend methods return
 * the ResultVo envelope directly to a coroutine caller, while getOssToken returns a Call that the
 * caller must execute or enqueue itself.
 */
package com.jalvedex

import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.OssTokenVo
import com.hoho.base.other.ResultVo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApi {
    /**
     * 获取 App 配置
     */
    @GET("/hoho-api-app/config")
    suspend fun getAppConfig(): ResultVo<AppConfigVo>

    /**
     * 返回 OSS 所需参数
     */
    @GET("/hoho-api-app/oss/token")
    fun getOssToken(): Call<ResultVo<OssTokenVo>>

    /**
     * 获取 Banner 数据源
     */
    @GET("/hoho-api-app/banner/active")
    suspend fun getActiveBanners(@Query("opOrder") opOrder: Int): ResultVo<List<AdvertiseVo>>
}
