package com.module.live.repo

import com.hoho.base.other.RouteManager
import com.hoho.base.service.IUserService

/**
 * Each call looks the service up through RouteManager; nothing is cached here.
 */
internal object LiveRepositoryUserService : () -> IUserService {
    override fun invoke(): IUserService {
        return RouteManager.navigateToService(IUserService::class.java)
    }
}
