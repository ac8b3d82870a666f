package com.module.live.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IGiftService

/** The gift module's IGiftService, looked up through the router on first use. */
class GiftRepository {
    private val service by lazy { AppRouter.navigateToService(IGiftService::class.java) }

    fun getValue(): IGiftService = service
}
