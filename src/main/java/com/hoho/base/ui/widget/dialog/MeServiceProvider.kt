/*
 * On each call, supplies an IMeService by asking AppRouter.navigateToService for that interface.
 */
package com.hoho.base.ui.widget.dialog

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService

internal object MeServiceProvider : () -> IMeService {
    override fun invoke(): IMeService {
        return AppRouter.navigateToService(IMeService::class.java)
    }
}
