/*
 * Zero-argument supplier that looks up the user service through AppRouter on every call.
 */
package com.module.live.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService

internal object LiveRepositoryUserService : () -> IUserService {
    override fun invoke(): IUserService {
        return AppRouter.navigateToService(IUserService::class.java)
    }
}
