/*
 * Creates a new MeRepository each time it is invoked, without caching.
 */
package com.hoho.yy.me.vm

import com.hoho.yy.me.repo.MeRepository

internal object MeViewModelMeRepository2 : () -> MeRepository {
    override fun invoke(): MeRepository = MeRepository()
}
