package com.module.live.repo

import com.hoho.base.other.RouteManager
import com.hoho.base.service.IFriendShipService

/**
 * Each call looks the service up through RouteManager; nothing is cached here.
 */
internal object LiveRepositoryFriendShipService : () -> IFriendShipService {
    override fun invoke(): IFriendShipService {
        return RouteManager.navigateToService(IFriendShipService::class.java)
    }
}
