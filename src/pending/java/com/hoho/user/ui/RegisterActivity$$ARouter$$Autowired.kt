/*
 * Copies RegisterActivity's intent extras into its @Autowired fields when ARouter's inject is
 * called on it, as initView does. String fields take the extra directly, so a missing extra leaves
 * them null. The Int and Boolean fields use their current values as defaults. The serialization
 * service is looked up before any field is set.
 */
package com.hoho.user.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a RegisterActivity makes this cast throw.
        val target = `object` as RegisterActivity
        target.thirdName = target.intent.getStringExtra("thirdName")
        target.deviceId = target.intent.getStringExtra("deviceId")
        target.openId = target.intent.getStringExtra("openId")
        target.email = target.intent.getStringExtra("email")
        // The !! depends on the non-null defaults 0 and false declared on the activity's fields.
        target.accountType = target.intent.getIntExtra("accountType", target.accountType!!)
        target.isPhone = target.intent.getBooleanExtra("isPhone", target.isPhone!!)
        target.verifyCode = target.intent.getStringExtra("verifyCode")
        target.phoneNumber = target.intent.getStringExtra("phoneNumber")
        target.password = target.intent.getStringExtra("password")
        target.applicationToken = target.intent.getStringExtra("applicationToken")
        target.applicationId = target.intent.getStringExtra("applicationId")
    }
}
