/*
 * Each call fetches the IUserService implementation through AppRouter's service lookup instead of
 * caching it.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService

internal object UserServiceProvider : Function0<IUserService> {
    override fun invoke(): IUserService {
        return AppRouter.navigateToService(IUserService::class.java)
    }
}
