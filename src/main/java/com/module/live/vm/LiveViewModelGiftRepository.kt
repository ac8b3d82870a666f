/*
 * Resolves the gift service through the app router each time this function value is invoked.
 */
package com.module.live.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.IGiftService

private val giftRepository: () -> IGiftService = { AppRouter.navigateToService(IGiftService::class.java) }
