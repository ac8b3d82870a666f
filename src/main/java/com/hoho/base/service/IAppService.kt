/*
 * Declares app-level requests exposed as an ARouter provider: suspend calls for ads and app
 * config, and a request for an OSS token.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.AdvertiseVo
import com.hoho.base.model.AppConfigVo
import com.hoho.base.model.OssTokenVo
import com.hoho.base.other.ResultVo
import com.hoho.net.ApiResult
import retrofit2.Call

interface IAppService : IProvider {
    suspend fun fetchAdvertises(): ApiResult<List<AdvertiseVo>>
    suspend fun fetchAppConfig(): ApiResult<AppConfigVo>
    suspend fun fetchAppConfigResult(): ResultVo<AppConfigVo>
    /**
     * Not a suspend call: it returns a Retrofit Call, which the caller must execute or enqueue
     * itself.
     */
    fun fetchOssToken(): Call<ResultVo<OssTokenVo>>
}
