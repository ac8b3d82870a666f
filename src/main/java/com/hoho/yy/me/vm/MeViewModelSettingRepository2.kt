/*
 * Creates a new SettingRepository each time it is invoked, without caching.
 */
package com.hoho.yy.me.vm

import com.hoho.yy.me.repo.SettingRepository

internal object MeViewModelSettingRepository2 : () -> SettingRepository {
    override fun invoke(): SettingRepository = SettingRepository()
}
