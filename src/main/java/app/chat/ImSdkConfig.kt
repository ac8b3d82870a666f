/*
 * Holds the chat SDK settings in one shared instance that is created on first use. Each setter
 * stores one value and returns the same object so calls can be chained, while most properties can
 * only be written through those setters. Turning logging on or off also switches the shared Logger
 * and moves logLevel between debug and none. Timeout, interval and retry count start at 60, 15 and
 * 3.
 */
package app.chat

import app.log.Logger
import com.tencent.imsdk.v2.V2TIMSDKConfig

class ImSdkConfig {

    var sdkConfig: V2TIMSDKConfig? = null
        private set

    var isLogEnabled = false
        private set

    /** SDK log level that follows isLogEnabled. */
    val logLevel get() = if (isLogEnabled) V2TIMSDKConfig.V2TIM_LOG_DEBUG else V2TIMSDKConfig.V2TIM_LOG_NONE

    /**
     * Unlike the other settings, this can be assigned directly and has no default value.
     */
    var appCacheDir: String? = null

    var isForceUpdate = false
        private set

    var customFaceConfig: StickerGroups? = null
        private set

    var timeout = DEFAULT_TIMEOUT
        private set

    var interval = DEFAULT_INTERVAL
        private set

    var maxRetries = 3
        private set

    fun setLogEnabled(enabled: Boolean): ImSdkConfig {
        // Logger is switched here as well, so app logging and the SDK log level always change
        // together.
        isLogEnabled = enabled
        Logger.setEnabled(enabled)
        return this
    }

    fun setAppKey(appKey: String?): ImSdkConfig {
        this.appCacheDir = appKey
        return this
    }

    fun setTimeout(timeout: Int): ImSdkConfig {
        this.timeout = timeout
        return this
    }

    fun setCustomFaceConfig(customFaceConfig: StickerGroups): ImSdkConfig {
        this.customFaceConfig = customFaceConfig
        return this
    }

    fun setMaxRetries(maxRetries: Int): ImSdkConfig {
        this.maxRetries = maxRetries
        return this
    }

    fun setSdkConfig(sdkConfig: V2TIMSDKConfig?): ImSdkConfig {
        this.sdkConfig = sdkConfig
        return this
    }

    fun setForceUpdate(forceUpdate: Boolean): ImSdkConfig {
        isForceUpdate = forceUpdate
        return this
    }

    fun setInterval(interval: Int): ImSdkConfig {
        this.interval = interval
        return this
    }

    companion object {
        private const val DEFAULT_TIMEOUT = 60
        private const val DEFAULT_INTERVAL = 15
        private var instance: ImSdkConfig? = null

        /**
         * The first call creates the instance and later calls return that same object, so settings
         * made through one caller are seen by all.
         */
        fun getInstance(): ImSdkConfig {
            if (instance == null) {
                instance = ImSdkConfig()
            }
            return instance!!
        }
    }

}
