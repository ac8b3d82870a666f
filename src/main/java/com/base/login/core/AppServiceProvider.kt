/*
 * Singleton supplier that asks AppRouter for the IAppService implementation each time it is
 * invoked.
 */
package com.base.login.core

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IAppService

object AppServiceProvider : () -> IAppService{
    override fun invoke(): IAppService {
        return AppRouter.navigateToService(IAppService::class.java)
    }
}
