/*
 * Supplies the main service by asking AppRouter to resolve IMainService on every invocation.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMainService

internal object MeViewModelMainService2 : () -> IMainService {
    override fun invoke(): IMainService = AppRouter.navigateToService(IMainService::class.java)
}
