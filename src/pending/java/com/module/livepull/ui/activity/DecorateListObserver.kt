package com.module.livepull.ui.activity

import com.hoho.base.model.DecorateVo

internal class DecorateListObserver(private val activity: LiveAudienceActivity) : (List<DecorateVo>?) -> Unit {
    override fun invoke(value: List<DecorateVo>?) {
        // The received list is ignored; any emission, even null, triggers a refresh.
        activity.liveViewModel.refresh()
    }
}
