/*
 * Creates a new UpLoadRepository each time it is invoked, without caching.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.UpLoadRepository

internal object MeViewModelUpLoadRepository2 : () -> UpLoadRepository {
    override fun invoke(): UpLoadRepository = UpLoadRepository()
}
