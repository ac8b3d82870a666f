package com.module.live.vm

import com.hoho.base.ext.launch
import com.hoho.base.model.DecorateLiveRoomVo
import com.hoho.base.model.LiveNecessaryVo
import com.hoho.base.model.UserManager

internal fun LiveViewModel.updateLiveDecorate(decorateLiveRoomVos: List<DecorateLiveRoomVo>, liveNecessaryVo: LiveNecessaryVo?) {
    launch {
        // First type-7 entry with a non-null current decorate; null when none exists.
        val currentDecorate = decorateLiveRoomVos.filter { it.decorateType == 7 }
            .firstNotNullOfOrNull { it.currentDecorate }
        liveNecessaryVo?.decorateList?.forEach { decorateAllVo ->
            if (decorateAllVo.decorateType == 7) {
                decorateAllVo.decorateName = currentDecorate?.decorateName
                decorateAllVo.decorateType = currentDecorate?.decorateType
                // A missing decorate stores the text "null" here, not a null.
                decorateAllVo.decorateUserId = currentDecorate?.decorateUserId.toString()
                decorateAllVo.effectsImage = currentDecorate?.effectsImage
                decorateAllVo.icon = currentDecorate?.icon
                decorateAllVo.specialEffects = currentDecorate?.specialEffects
                decorateAllVo.expireTime = currentDecorate?.expireTime
            }
            // The user record is rewritten once per list entry; an empty list skips it.
            UserManager.default.userData?.apply {
                decorateList = liveNecessaryVo?.decorateList
            }?.apply {
                UserManager.default.updateUserVo(this)
            }
        }
        // Posted even when liveNecessaryVo is null.
        LiveViewModel.getLiveNecessaryValue(this@updateLiveDecorate).postValue(liveNecessaryVo)
    }
}
