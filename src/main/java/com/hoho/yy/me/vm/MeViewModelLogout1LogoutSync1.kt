/*
 * Suspends while the view model's MeRepository performs logout, then returns its ResultVo.
 */
package com.hoho.yy.me.vm

import com.hoho.base.other.ResultVo

internal suspend fun logoutSync(model: MeViewModel): ResultVo<Any> {
    return MeViewModel.meRepositoryOf(model).logout()
}
