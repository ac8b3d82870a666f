/*
 * Supplies the gift service by asking AppRouter to resolve IGiftService on every invocation.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IGiftService

internal object MeViewModelGiftService2 : () -> IGiftService {
    override fun invoke(): IGiftService = AppRouter.navigateToService(IGiftService::class.java)
}
