/*
 * Forwards calls to a ConfigApi service that is created lazily through NetEngine. The two suspend
 * methods return their endpoint results directly.
 */
package com.jalvedex.module

import com.hoho.base.model.OssTokenVo
import com.hoho.base.other.ResultVo
import com.hoho.net.NetEngine
import com.jalvedex.ConfigApi
import retrofit2.Call

class SplashRemoteSource {

    private val splashApiService: ConfigApi by lazy {
        NetEngine.getLazyInstance().createService(ConfigApi::class.java)
    }

    suspend fun requestAdvertise(
    ) = splashApiService.getActiveBanners(9)

    suspend fun requestAppConfig(
    ) = splashApiService.getAppConfig()

    /**
     * Returns the Retrofit Call without running it; the caller must execute or enqueue it.
     */
    fun getOssToken(): Call<ResultVo<OssTokenVo>> {
        return splashApiService.getOssToken()
    }
}
