/*
 * Resolves the user service through the app router each time this function value is invoked.
 */
package com.module.live.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IUserService

private val mUserService: () -> IUserService = { AppRouter.navigateToService(IUserService::class.java) }
