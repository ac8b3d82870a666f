/*
 * ARouter provider contract for the broadcasting side: posting a live chat event bound to an
 * activity, stopping the pushed stream, and fetching live banners.
 */
package com.hoho.base.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.model.LiveListBannerVo
import com.hoho.net.ApiResult

interface ILivePushService : IProvider {
    fun sendLiveChatEvent(event: LiveChatEvent, lifecycleOwner: FragmentActivity)
    fun stopPushStream()
    suspend fun fetchLiveBanners(liveType: Int): ApiResult<List<LiveListBannerVo>>
}
