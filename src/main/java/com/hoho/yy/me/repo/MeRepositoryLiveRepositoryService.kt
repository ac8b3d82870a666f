/*
 * Each call of this lambda asks AppRouter for ILivePullService; nothing is cached.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.ILivePullService

val MeRepositoryLiveRepositoryService: () -> ILivePullService = {
    AppRouter.navigateToService(ILivePullService::class.java)
}
