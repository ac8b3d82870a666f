/*
 * Fetches an offline push token when push is enabled, keeps it in pushToken and registers it with
 * the Tencent IM offline push manager. There are two registration paths. setOfflinePushToken is
 * called from the fetch callback with a business ID picked by AppUtils.isAlwaysEnabled.
 * setPushTokenToTIM reuses the stored token with a vendor channel chosen from the device brand,
 * but only once the IM SDK reports ready. Both paths take their IDs from OfflinePushChannels and
 * only log the outcome through the nested callbacks.
 */
package com.hoho.base.push

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.hoho.base.utils.AppUtils
import com.hoho.yy.im.ImSdk
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import app.log2.Logger
import push.offline.OfflinePushToken

object AppPushManager {
    /**
     * Returns the object itself, for callers written against an instance-style accessor.
     */
    val instance: AppPushManager get() = this
  private val TAG = AppPushManager::class.java.simpleName

    /**
     * Last token delivered by OfflinePushToken.fetchToken, or null until one arrives;
     * setPushTokenToTIM does nothing while it is null or empty.
     */
    var pushToken: String? = null

    fun initPush(context: Context, isOpenPush: Boolean) {
        Logger.logInfo("初始化推送服务, 【isOpenPush=$isOpenPush】", TAG)
        if (!isOpenPush) {
            return
        }
      // Every time the fetch callback runs, the stored token is replaced; a null result leaves
      // pushToken null and skips registration.
      OfflinePushToken.fetchToken(context) {
        pushToken = it

        Logger.logError("pushToken:$it", TAG);
        pushToken?.let { 
          AppPushManager.setOfflinePushToken(it)
        }
      }
    }

    /**
     * Each brand check compares case-insensitively against both Build.BRAND and
     * Build.MANUFACTURER, so either field is enough: BRAND "Redmi" with MANUFACTURER "Xiaomi"
     * still counts as Xiaomi.
     */
    fun isXiaomi(): Boolean {
        return "xiaomi".equals(Build.BRAND, true) || "xiaomi".equals(Build.MANUFACTURER, true)
    }

    private fun isHuawei(): Boolean {
        return "HUAWEI".equals(Build.BRAND, true) || "HUAWEI".equals(Build.MANUFACTURER, true)
    }

    private fun isMeizu(): Boolean {
        // Also matches one extra literal value of Build.BRAND.
        return "Meizu".equals(Build.BRAND, true) || "Meizu".equals(
            Build.MANUFACTURER,
            true
        ) || "22c4185e".equals(Build.BRAND, true)
    }

    fun isOppo(): Boolean {
        return "OPPO".equals(Build.BRAND, true) || "OPPO".equals(Build.MANUFACTURER, true)
    }

    private fun isVivo(): Boolean {
        return "vivo".equals(Build.BRAND, true) || "vivo".equals(Build.MANUFACTURER, true)
    }

    fun initHuaweiPush(context: Context, isOpenPush: Boolean) {
    }

    fun initVivoPush(context: Context, isOpenPush: Boolean) {
    }

    fun setOfflinePushToken(token: String) {
        // The choice between the test and release business ID depends only on
        // AppUtils.isAlwaysEnabled, not on the device brand.
        val id = if (AppUtils.isAlwaysEnabled) {
            OfflinePushChannels.getTestChannelId()
        } else {
            OfflinePushChannels.getReleaseChannelId()
        }
        val config = V2TIMOfflinePushConfig(id, token, false)
        V2TIMManager.getOfflinePushManager()
            .setOfflinePushConfig(config, OfflinePushTokenLogCallback())
    }

    /**
     * Returns without registering in three cases: the token is empty, the IM SDK is not ready, or
     * the brand matches none of the five checks.
     */
    fun setPushTokenToTIM() {
        if (TextUtils.isEmpty(pushToken)) {
            Logger.logInfo("setPushTokenToTIM third token is empty")
            return
        }
        if (!ImSdk.isSdkReady) return
        val config: V2TIMOfflinePushConfig

        // The checks run in order and the first match wins, so a device matching two brands gets
        // the earlier channel.
        when {
            isXiaomi() -> {
                config = V2TIMOfflinePushConfig(OfflinePushChannels.getXiaomiChannel(), pushToken)
            }

            isHuawei() -> {
                config = V2TIMOfflinePushConfig(OfflinePushChannels.getHuaweiChannel(), pushToken)
            }

            isMeizu() -> {
                config = V2TIMOfflinePushConfig(OfflinePushChannels.getMeizuChannel(), pushToken)
            }

            isOppo() -> {
                config = V2TIMOfflinePushConfig(OfflinePushChannels.getOppoChannel(), pushToken)
            }

            isVivo() -> {
                config = V2TIMOfflinePushConfig(OfflinePushChannels.getVivoChannel(), pushToken)
            }

            else -> {
                // Returning here is what lets the compiler treat config as definitely assigned
                // below.
                return
            }
        }

        // The callback used here only logs, without a tag, despite its name.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, OfflinePushTokenToastCallback())
    }

    class OfflinePushTokenLogCallback : V2TIMCallback {

        override fun onSuccess() {
            Logger.logError("setOfflinePushToken success", TAG)
        }

        override fun onError(code: Int, desc: String?) {
            Logger.logError("setOfflinePushToken err code = $code", TAG)
        }

    }

    class OfflinePushTokenToastCallback : V2TIMCallback {

        override fun onSuccess() {
            Logger.logInfo("setOfflinePushToken success")
        }

        override fun onError(code: Int, desc: String?) {
            Logger.logError("setOfflinePushToken err code = $code")
        }

    }
}
