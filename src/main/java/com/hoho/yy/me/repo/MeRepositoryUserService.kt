/*
 * Each call of this lambda asks AppRouter for IUserService; nothing is cached.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService

val MeRepositoryUserService: () -> IUserService = {
    AppRouter.navigateToService(IUserService::class.java)
}
