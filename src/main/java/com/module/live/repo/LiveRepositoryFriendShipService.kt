/*
 * Resolves the friendship service through AppRouter on each invocation, acting as a zero-argument
 * supplier.
 */
package com.module.live.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IFriendShipService

internal object LiveRepositoryFriendShipService : () -> IFriendShipService {
    override fun invoke(): IFriendShipService {
        return AppRouter.navigateToService(IFriendShipService::class.java)
    }
}
