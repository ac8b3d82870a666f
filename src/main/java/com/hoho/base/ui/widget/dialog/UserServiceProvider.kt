package com.hoho.base.ui.widget.dialog

import com.hoho.base.other.RouteManager
import com.hoho.base.service.IUserService

/**
 * Looks up the user service through RouteManager on every call and keeps no copy here.
 */
internal object UserServiceProvider : Function0<IUserService> {
    override fun invoke(): IUserService {
        return RouteManager.navigateToService(IUserService::class.java)
    }
}
