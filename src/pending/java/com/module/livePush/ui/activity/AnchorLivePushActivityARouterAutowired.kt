/*
 * Fills two fields of an AnchorLivePushActivity from its launch intent: the JSON string extra
 * "data" becomes mLiveInfo, and "data_1" becomes mRoomTypeList, each parsed by ARouter's
 * SerializationService. When no service is registered, that field is left unchanged and an error
 * is logged.
 */
package com.module.livePush.ui.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.LiveRoomTypeVo

/**
 * 直播room值自动注入
 */
class `AnchorLivePushActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Set again on every inject call, so it holds whatever SerializationService ARouter returns at
     * that moment, possibly null.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other target type.
        val substitute = target as AnchorLivePushActivity
        val service = serializationService
        if (service != null) {
            substitute.mLiveInfo = service.parseObject(
                substitute.intent.getStringExtra("data"),
                object : TypeWrapper<LiveInfoVo?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'mLiveInfo' in class " +
                        "'AnchorLivePushActivity' , then you should implement 'SerializationService'" +
                        " to support object auto inject!"
            )
        }
        val listService = serializationService
        if (listService != null) {
            // The anonymous TypeWrapper subclass carries the full ArrayList<LiveRoomTypeVo?> type,
            // which a plain class reference would lose to erasure.
            substitute.mRoomTypeList = listService.parseObject(
                substitute.intent.getStringExtra("data_1"),
                object : TypeWrapper<ArrayList<LiveRoomTypeVo?>?>() {}.type
            )
        } else {
            Log.e(
                "ARouter::", "You want automatic inject the field 'mRoomTypeList' in class " +
                        "'AnchorLivePushActivity' , then you should implement 'SerializationService'" +
                        " to support object auto inject!"
            )
        }
    }
}
