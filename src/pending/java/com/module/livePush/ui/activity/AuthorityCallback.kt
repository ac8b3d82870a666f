package com.module.livePush.ui.activity

import com.module.live.model.LiveAuthorityVo

class AuthorityCallback(private val activity: AnchorLivePushActivity) : (LiveAuthorityVo?) -> Unit {
    override fun invoke(p1: LiveAuthorityVo?) {
        // postValue dispatches asynchronously, so the view update below can run before observers
        // see p1.
        activity.liveViewModel.authorityLiveData.postValue(p1)
        activity.binding.pushBottomLayout.setPkPlayAuthority(p1?.pkPlayAuthority)
    }

}
