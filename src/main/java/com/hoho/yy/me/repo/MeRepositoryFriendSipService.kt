/*
 * Each call of this lambda asks AppRouter for IFriendShipService; nothing is cached.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IFriendShipService

val MeRepositoryFriendSipService: () -> IFriendShipService = {
    AppRouter.navigateToService(IFriendShipService::class.java)
}
