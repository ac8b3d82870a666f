/*
 * Turns the extras of an Intent opened from a vendor push into an OfflineMessageBean. parseOemPush
 * first looks for a JSON string under "ext". If one is found, it is read as an
 * OfflineMessageContainer and the bean inside it is returned. If not, the vendor reported by
 * AppPushManager picks a fallback: on Xiaomi the ext comes from the serialized message's extra map
 * and is parsed as a container, and on Oppo the "entity" extra is parsed directly as a bean. Parse
 * errors are caught and logged, and then null is returned.
 */
package com.hoho.base.offlinepush

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.log.Logger
import chat.OfflineMessageBean2 as OfflineMessageBean
import chat.OfflineMessageHolder as OfflineMessageContainer
import com.hoho.base.push.AppPushManager
import com.hoho.base.utils.GsonUtils

class OfflineMessageDispatcher  {

    companion object {
        /**
         * 离线消息的 ext key
         */
        private val EXT_KEY = "ext"

        /**
         * 小米推送消息在 bundle 中的 key
         */
        private val MESSAGE_KEY = "key_message"
        const val TAG : String = "OfflineMessageDispatcher"

        /**
         * 从 intent 的 bundle 中解析 离线消息
         */
        fun fromIntent(intent: Intent?): OfflineMessageBean? = parseOemPush(intent)

        fun parseOemPush(intent: Intent?): OfflineMessageBean? {
            // A null intent or one with no extras yields null before any vendor check.
            if (intent == null) return null
            Logger.info("parse OEM push",TAG)
            val bundle = intent.extras
            Logger.info("bundle: $bundle",TAG)
            if (bundle == null) {
                Logger.info("bundle is null",TAG)
                return null
            }
            val ext = bundle.getString(EXT_KEY)
            Logger.info("push custom data ext: $ext",TAG)
            // A non-empty ext is always treated as container JSON, whatever the vendor; only a
            // missing or empty one falls through to the vendor branches.
            return if (TextUtils.isEmpty(ext)) {
                // Only Xiaomi and Oppo have a fallback; other vendors without ext give null.
                if (AppPushManager.instance.isXiaomi()) {
                    parseOfflineMessageContainer(getXiaomiExt(bundle))
                } else if (AppPushManager.instance.isOppo()) {
                    parseOfflineMessage(getEntityFromBundle(bundle))
                } else {
                    Logger.info("ext is null",TAG)
                    null
                }
            } else {
                parseOfflineMessageContainer(ext)
            }
        }

        /**
         * 从bundle里获取 ext 具体内容，获取失败时返回空字符串
         */
        private fun getXiaomiExt(bundle: Bundle): String {
            // The object under key_message is read by reflection through a no-argument getExtra
            // method. A missing object (the !! throws), a missing method or a result that is not a
            // Map all land in the catch, which gives an empty string.
            val extra: Map<*, *>? = try {
                val message = bundle.getSerializable(MESSAGE_KEY)
                message!!.javaClass.getMethod("getExtra").invoke(message) as Map<*, *>
            } catch (e: Exception) {
                Logger.error("getXiaomiMessage e = $e",TAG)
                null
            }
            if (extra == null) {
                Logger.error("getXiaomiMessage is null",TAG)
                return ""
            }
            Logger.info("getXiaomiMessage ext: ${extra[EXT_KEY]}",TAG)
            return extra[EXT_KEY].toString()
        }

        /**
         * 兼容OPPO厂商的遍历特殊处理
         */
        private fun getEntityFromBundle(bundle: Bundle): String? {
            // Every extra is logged while scanning. The first key equal to "entity" ends the scan
            // and returns its value's toString; with no such key the result is null.
            val keys = bundle.keySet() //依次获取key
            if (keys != null) {
                for (key in keys) {
                    val value = bundle.get(key)
                    Logger.info("push custom data key: $key value: $value",TAG)
                    if (TextUtils.equals("entity", key)) {
                        return value.toString() //服务端传的json字串
                    }
                }
            }
            return null
        }

        private fun parseOfflineMessageContainer(ext: String?): OfflineMessageBean? {
            if (TextUtils.isEmpty(ext)) return null
            // Only the container's offlineMessageBean is returned, so JSON that parses to a
            // container without a bean also gives null.
            var offlineMessageContainer: OfflineMessageContainer? = null
            try {
                if (ext != null) {
                    offlineMessageContainer = GsonUtils.fromJson(ext,OfflineMessageContainer::class.java)
                }
            } catch (e: Exception) {
                Logger.warn("getOfflineMessageBeanFromContainer: " + e.message,TAG)
            }
            return offlineMessageContainer?.offlineMessageBean
        }

        private fun parseOfflineMessage(ext: String?): OfflineMessageBean? {
            // Uses the same empty guard and error handling as the container parser, but here the
            // JSON must be the bean itself, as Oppo's entity extra is.
            if (TextUtils.isEmpty(ext)) return null
            var offlineMessageBean: OfflineMessageBean? = null
            try {
                if (ext != null) {
                    offlineMessageBean = GsonUtils.fromJson(ext,OfflineMessageBean::class.java)
                }
            } catch (e: Exception) {
                Logger.warn("getOfflineMessageBean: " + e.message,TAG)
            }
            return offlineMessageBean
        }
    }


}
