/*
 * Resolves the search service through the app router each time this function value is invoked.
 */
package com.module.live.vm

import com.hoho.base.other.AppRouter
import com.hoho.base.service.ISearchService

private val mSearchService : () -> ISearchService = { AppRouter.navigateToService(ISearchService::class.java) }
