/*
 * Copies launch-intent extras into a LoginByPhoneActivity's fields as ARouter's ISyringe injector;
 * each extra is read by its key, defaulting to the field's existing value when absent.
 */
package com.hoho.user.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginByPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target that is not a LoginByPhoneActivity throws ClassCastException here, before any
        // of its fields is set.
        val substitute = target as LoginByPhoneActivity
        substitute.backTipRes = substitute.intent.getIntExtra(
            "backTipRes",
            substitute.backTipRes
        )
        substitute.showTip = substitute.intent.getBooleanExtra(
            "showTip",
            substitute.showTip
        )
    }
}
