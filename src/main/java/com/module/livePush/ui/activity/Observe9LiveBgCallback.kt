/*
 * Posts a fresh LiveBgRefreshEvent on the "LIVE_BG_DATA_CHANGE" channel of LiveDataBus each time
 * it receives an ApiResult.
 */
package com.module.livePush.ui.activity

import com.hoho.base.bus.LiveBgRefreshEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.net.ApiResult

object Observe9LiveBgCallback : Function1<ApiResult<*>, Unit> {
    override fun invoke(result: ApiResult<*>) {
        // The result's content is never inspected, so every call posts an event.
        LiveDataBus.default.with("LIVE_BG_DATA_CHANGE").postValue(LiveBgRefreshEvent())
    }
}
