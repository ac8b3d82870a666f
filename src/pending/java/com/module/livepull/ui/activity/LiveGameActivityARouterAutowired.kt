/*
 * Fills LiveGameActivity.url from the intent's "url" extra when ARouter injects that activity. A
 * target of any other type fails the cast with ClassCastException, and a missing extra leaves url
 * null.
 */
package com.module.livepull.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by the name "<target>$$ARouter$$Autowired"
class `LiveGameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as LiveGameActivity
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
