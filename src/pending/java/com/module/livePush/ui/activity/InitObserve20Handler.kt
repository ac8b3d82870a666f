package com.module.livePush.ui.activity

import com.hoho.base.ext.logWithTag
import com.module.live.model.PkInfoVo

internal class InitObserve20Handler(private val activity: AnchorLivePushActivity) : (PkInfoVo?) -> Unit {
    override fun invoke(pkInfo: PkInfoVo?) {
        // Only logs the success; the returned PK info is not used.
        activity.logWithTag("直播界面--PK创建成功-->", saveToFile = true, tag = "AnchorLivePushActivity")
    }
}
