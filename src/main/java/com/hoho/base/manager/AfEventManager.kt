/*
 * Sends analytics events to AppsFlyer through one shared instance. logPurchase and logRegister
 * build a parameter map and pass it to logEvent2, the single path to AppsFlyerLib. The companion
 * object holds the event names and the fixed currency. Sending needs a Context from AppUtils, but
 * the key and map are logged locally in every case.
 */
package com.hoho.base.manager

import android.content.Context
import app.core.AppUtils
import app.log2.Logger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

class AfEventManager private constructor() {

    companion object {
        private val TAG: String = AfEventManager::class.java.simpleName
        /**
         * Both instance and getInstance return the one object created in InstanceHolder.
         */
        val instance: AfEventManager = InstanceHolder.instance
        @JvmName("getInstanceFun")
        fun getInstance(): AfEventManager = instance
        val registerEvent = "af_register"
        val purchaseEvent = "af_purchase"
        val vipEvent = "af_vip"
        val activationEvent = "af_activation"
        val signUpEvent = "af_sign_up"
        val logInEvent = "af_log_in"
        val payContentType = "pay"
        val subscribeContentType = "subscribe"
        val currency = "SGD"
        const val wakeRechargeEvent = "af_wake_recharge"
        val wakeSubscriptionEvent = "af_wake_subscription"
        const val wakeVipEvent = "af_wake_vip"
    }

    private object InstanceHolder {
        var instance: AfEventManager = AfEventManager()
    }

    fun logPurchase(price: String, type: String, id: String) {
        // The price goes in as the given string without conversion, and the currency is always the
        // companion value.
        val map: HashMap<String, Any> = HashMap()
        map["af_revenue"] = price
        map["af_content_type"] = type
        map["af_content_id"] = id
        map["af_currency"] = currency // SGD
        logEvent2(purchaseEvent, map)
    }

    /**
     * 注册
     */
    fun logRegister() {
        val map: HashMap<String, Any> = HashMap()
        logEvent2(registerEvent, map)
    }

    /**
     * 自定义事件
     */
    fun logEvent2(key: String, map: Map<String, Any>) {
        // With no context the event is not sent to AppsFlyer, but the info log below still records
        // it.
        val context: Context? = AppUtils.instance.getContext()
        if (context != null) {
            // The listener only writes debug logs, so a failed send is not retried or reported to
            // the caller.
            AppsFlyerLib.getInstance().logEvent(context, key, map,
                object : AppsFlyerRequestListener {
                    override fun onSuccess() {
                        Logger.logDebug("onSuccess---->", TAG)
                    }

                    override fun onError(code: Int, msg: String) {
                        Logger.logDebug("onError---code----" + code + "---msg--" + msg + ">", TAG)
                    }
                })
        }
        Logger.logInfo("$key:$map", TAG)
    }


}
