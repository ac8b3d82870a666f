/*
 * Resolves the me service through the app router each time this function value is invoked.
 */
package com.module.live.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMeService

private val meService : () -> IMeService = { AppRouter.navigateToService(IMeService::class.java) }
