/*
 * Zero-argument supplier that looks up the me service through AppRouter on every call.
 */
package com.module.live.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService

internal object LiveRepositoryMeService : () -> IMeService {
    override fun invoke(): IMeService {
        return AppRouter.navigateToService(IMeService::class.java)
    }
}
