/*
 * Supplies the room service by asking AppRouter to resolve IRoomService on every invocation.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IRoomService

internal object MeViewModelRoomService2 : () -> IRoomService {
    override fun invoke(): IRoomService = AppRouter.navigateToService(IRoomService::class.java)
}
