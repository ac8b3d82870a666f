/*
 * Each call of this lambda asks AppRouter for IDynamicService; nothing is cached.
 */
package com.hoho.yy.me.repo

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IDynamicService

val MeRepositoryDynamicService: () -> IDynamicService = {
    AppRouter.navigateToService(IDynamicService::class.java)
}
