/*
 * Supplies the message service by asking AppRouter to resolve IMsgService on every invocation.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMsgService

internal object MeViewModelMsgService2 : () -> IMsgService {
    override fun invoke(): IMsgService = AppRouter.navigateToService(IMsgService::class.java)
}
