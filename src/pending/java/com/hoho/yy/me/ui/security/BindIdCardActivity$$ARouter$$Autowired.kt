/*
 * Copies the "data" int extra from the activity's launch intent into BindIdCardActivity.data when
 * BindIdCardActivity calls ARouter inject; if the extra is absent, the current value (0 by
 * default) is kept.
 */
package com.hoho.yy.me.ui.security

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindIdCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindIdCardActivity
        substitute.data = substitute.intent.getIntExtra("data", substitute.data)
    }
}
