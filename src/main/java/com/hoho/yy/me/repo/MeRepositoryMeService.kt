/*
 * Each call of this lambda asks AppRouter for IMeService; nothing is cached.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService

val MeRepositoryMeService: () -> IMeService = {
    AppRouter.navigateToService(IMeService::class.java)
}
