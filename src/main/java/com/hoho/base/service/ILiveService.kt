/*
 * ARouter provider contract for live requests: banners by live type or by opOrder, stream status,
 * and quitting a room identified by a string id.
 */
package com.hoho.base.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.model.LiveListBannerVo
import com.hoho.net.ApiResult

interface ILiveService : IProvider {
    /**
     * Same signature as ILivePushService.fetchLiveBanners.
     */
    suspend fun fetchLiveBanners(liveType: Int): ApiResult<List<LiveListBannerVo>>
    /**
     * 获取直播流状态。
     *
     * @param streamId 直播流 ID
     */
    suspend fun fetchLiveStatus(streamId: String): ApiResult<Any>
    suspend fun requestLiveBanner(opOrder: Int): ApiResult<List<LiveListBannerVo>>
    suspend fun requestLiveQuit(roomId: String): ApiResult<Any>
}
