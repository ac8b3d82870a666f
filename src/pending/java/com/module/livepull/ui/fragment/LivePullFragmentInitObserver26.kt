package com.module.livepull.ui.fragment

import com.hoho.base.model.LiveNecessaryVo
import live.text.LiveMsgFactory

/**
 * Only updates LiveMsgFactory; fragment fields and UI stay untouched, even for null.
 */
internal object LivePullFragmentInitObserver26 : (LiveNecessaryVo?) -> Unit {
    override fun invoke(result: LiveNecessaryVo?) {
        LiveMsgFactory.setLiveNecessary(result)
    }
}
