/*
 * Supplies the user service by asking AppRouter to resolve IUserService on every invocation.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService

internal object MeViewModelUserService2 : () -> IUserService {
    override fun invoke(): IUserService = AppRouter.navigateToService(IUserService::class.java)
}
