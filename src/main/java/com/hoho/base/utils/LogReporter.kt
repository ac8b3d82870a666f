/*
 * Builds a log producer client for a remote log service and queues log entries tagged with the
 * current user. init must run first: it stores the enabled flag, configures batching, timeouts,
 * on-disk persistence and global tags (channel, device map, app version, decrypted device ID),
 * then creates the client. Until then config and client are null, so no send call queues anything.
 * All send methods share one config, so each call sets the topic on it before queuing. The single
 * instance is created lazily through a nested holder object.
 */
package com.hoho.base.utils

import android.content.Context
import android.os.Build
import com.android.lib.utils.CurrencyUtils as DeviceInfoUtils
import com.android.lib.utils.RomUtils
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.hoho.base.BaseApp
import com.hoho.base.model.UserManager
import java.io.File

class LogReporter private constructor() {
    companion object {
        fun getInstance() = SingletonHolder.instance
        /**
         * The JvmName gives the property getter its own JVM name, so it does not clash with the
         * getInstance() function; both return the same holder instance.
         */
        @get:JvmName("instanceValue")
        val instance: LogReporter get() = getInstance()
    }
    private var enabled = false
    private var config: LogProducerConfig? = null


    private var client: LogProducerClient? = null

    fun init(context: Context, enabled: Boolean) {
        this.enabled = enabled
        val endpoint = "ap-southeast-1.log.aliyuncs.com"
        val project = "YOUR_SLS_PROJECT"
        val topic = "YOUR_SLS_LOGSTORE"
        val accessKeyId = "YOUR_ACCESS_KEY_ID"
        val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"

        val producerConfig = LogProducerConfig(endpoint, project, topic, accessKeyId, accessKeySecret)
        config = producerConfig
        producerConfig.apply {
            // Batching limits are 1 MiB or 1024 entries per packet, a 3000 ms packet timeout and a
            // 64 MiB buffer cap.
            setPacketLogBytes(1024 * 1024)
            setPacketLogCount(1024)
            setPacketTimeout(3000)
            setMaxBufferLimit(64 * 1024 * 1024)
            setSendThreadCount(1)
            setConnectTimeoutSec(10)
            setSendTimeoutSec(10)
            setDestroyFlusherWaitSec(2)
            setDestroySenderWaitSec(2)
            setCompressType(1)
            setNtpTimeOffset(3)
            // 7 * 24 * 60 * 60 = 604800 seconds, which is one week.
            setMaxLogDelayTime(7 * 24 * 60 * 60)
            setDropDelayLog(0)
            // With persistence on, entries are stored under <filesDir>/log_data.dat, with at most
            // 10 files of 1 MiB each and 65536 entries.
            setPersistent(1)
            setPersistentFilePath(
                    context.filesDir.toString() + String.format("%slog_data.dat", File.separator))
            setPersistentForceFlush(0)
            setPersistentMaxFileCount(10)
            setPersistentMaxFileSize(1024 * 1024)
            setPersistentMaxLogCount(65536)
            val channel = AppUtils.getChannel()
            val versionName = AppUtils.getVersionName(context)
            val versionCode = AppUtils.getAppVersionCode()
            addTag("channel", channel)
            addTag("device", buildDeviceInfo().toString())

            try {
                // An exception while reading the application class skips only this tag, and the
                // rest of init still runs.
                addTag("Path", BaseApp.getApp()::class.java.simpleName)
            } catch (_: Exception) {}
            addTag("user-agent", "${Build.BRAND}--${Build.MODEL}")
            addTag("version_name", versionName)
            addTag("version", "$versionCode")

            // The stored APP_UUID is decrypted and its prefix removed; for example, "GoogleIDabc"
            // becomes DeviceID "abc". A value with neither prefix leaves uuidPure empty, so only
            // DeviceType is tagged. Any exception in this block drops just these tags.
            val tag = MmkvStore.getString("APP_UUID")
            try {
                if (tag.isNotEmpty()) {
                    val key = "YOUR_DECRYPT_KEY"
                    // 解密本地保存的设备标识，并去掉来源前缀
                    val data = CipherUtils.decrypt(tag, key)
                    val deviceType =
                            MmkvStore.getString("IdType", "\u975e\u6cd5\u7be1\u6539")
                    if (!data.isNullOrEmpty()) {
                        var uuidPure = ""
                        if (data.contains("GoogleID")) {
                            uuidPure = data.replace("GoogleID", "")
                        } else if (data.contains("UTDevice")) {
                            uuidPure = data.replace("UTDevice", "")
                        }
                        if (uuidPure.isNotEmpty()) {
                            addTag("DeviceID", uuidPure)
                            addTag("DeviceType", deviceType)
                        } else {
                            addTag("DeviceType", deviceType)
                        }
                    }
                }
            } catch (e: Exception) {}
        }
        // The client is created last so that it is built from the config with all tags already
        // added.
        client = LogProducerClient(producerConfig, null)
    }

    /**
     * The map's toString becomes the single "device" tag, in the form {bi=..., ct=..., ...}. The
     * ROM name and version fall back to empty strings when they are null.
     */
    private fun buildDeviceInfo(): MutableMap<String,String> {
        val map = mutableMapOf<String,String>()
        map["bi"] = Build.BRAND
        map["ct"] = DeviceUtils.getCountry2()
        map["cu"] = DeviceInfoUtils.getCu()
        map["mo"] = Build.MODEL
        map["os"] = "${Build.VERSION.SDK_INT}"
        map["ro"] = Build.VERSION.RELEASE
        val romInfo = RomUtils.getRomInfo()
        map["rn"] = romInfo.name ?: ""
        map["rv"] = romInfo.version ?: ""
        map["la"] = DeviceUtils.getLanguage2()
        try {
            map["path"] = BaseApp.getApp()::class.java.simpleName
        } catch (_: Exception) {}
        return map
    }

    /**
     * A null or empty desc returns before the topic is changed. Each entry carries UID and UNO
     * when they are non-null, UserType ANCHOR or USER depending on anchor mode, and desc.
     * Exceptions are swallowed.
     */
    fun sendLog(topic:String,desc: String?=""){

        if (desc.isNullOrEmpty()) return
        this.config?.setTopic(topic)
        try {
            val log = Log()
            val userNo = UserManager.default.userNo
            val ucode = UserManager.default.userId
            ucode?.let {
                log.putContent("UID", ucode)
            }
            userNo?.let {
                log.putContent("UNO", userNo)
            }
            log.putContent("UserType", if (AppUtils.isAnchorMode()) "ANCHOR" else "USER")
            if (desc.isNullOrEmpty().not()) {
                log.putContent("desc", desc)
            }
            client?.addLog(log)
        } catch (_: Exception) {
        }
    }

    fun report(topic: String, desc: String?) = sendLog(topic, desc)
    fun reportMessage(topic: String, desc: String?) = sendLog(topic, desc)
    fun reportMap(topic: String, logContent: Map<String, String>) = sendLogMap(topic, logContent)
    fun loge(topic: String, desc: String?) = sendLog(topic, desc)
    /**
     * logFlagDebug goes through sendLogWithFlag, which builds the same entry as sendLog.
     */
    fun logFlagDebug(topic: String, desc: String?) = sendLogWithFlag(topic, desc)

    fun sendLogWithFlag(topic:String,desc: String?="",loadbool:Boolean=true){
        if (desc.isNullOrEmpty()) return
        this.config?.setTopic(topic)
        try {
            val log = Log()
            val userNo = UserManager.default.userNo
            val ucode = UserManager.default.userId
            ucode?.let {
                log.putContent("UID", ucode)
            }
            userNo?.let {
                log.putContent("UNO", userNo)
            }
            log.putContent("UserType", if (AppUtils.isAnchorMode()) "ANCHOR" else "USER")
            if (desc.isNullOrEmpty().not()) {
                log.putContent("desc", desc)
            }
            client?.addLog(log)
        } catch (_: Exception) {
        }
    }
    /**
     * Unlike sendLog, there is no early return here: an empty map is still sent with desc "{}".
     * Only addLog is inside the try, so exceptions from UserManager or AppUtils reach the caller.
     */
    fun sendLogMap(topic:String, logContent:Map<String,String>,loadbool:Boolean=true){
        this.config?.setTopic(topic)
        val log = Log()
        val userNo = UserManager.default.userNo
        val ucode = UserManager.default.userId
        ucode?.let {
            log.putContent("UID", ucode)
        }
        userNo?.let {
            log.putContent("UNO", userNo)
        }
        log.putContent("UserType", if (AppUtils.isAnchorMode()) "ANCHOR" else "USER")
        log.putContent("desc", logContent.toString())
        try {
            client?.addLog(log)
        } catch (_: Exception) {
        }
    }
    /**
     * The JVM creates the instance when this object is first accessed.
     */
    private object SingletonHolder {
        val instance = LogReporter()
    }
}
