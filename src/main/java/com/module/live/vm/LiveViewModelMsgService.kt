/*
 * Resolves the message service through the app router each time this function value is invoked.
 */
package com.module.live.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IMsgService

private val msgService : () -> IMsgService = { AppRouter.navigateToService(IMsgService::class.java) }
