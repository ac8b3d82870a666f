/*
 * Wraps a custom IM message as JSON with a typed body, a numeric type and a version, and sorts
 * types into the ones the client handles. Incoming JSON, as a string or as UTF-8 bytes, goes
 * through the companion's fromJson family into Gson with a TypeToken so the generic body keeps its
 * type. Outgoing messages are built by create and written by toJson. Every parse or write returns
 * null instead of throwing, both on a Gson exception and when JsonUtils.gson is null.
 */
package com.hoho.yy.im.chat.model

import app.chat.ui.ApiResult
import com.hoho.yy.im.util.JsonUtils
import com.google.gson.reflect.TypeToken
import java.nio.charset.Charset

/**
 * 用来解析ImCustom自定义消息
 * TODO 内部jsonbody得注意混淆
 */
data class ImCustomerVo<T>(
    val body: T?,
    val type: Int,
    val version: Int,
    val appType: Int = 0,
    val userType: Int = 0
) {

    /**
     * True for the five social notification types 1 to 5 (friendship, dynamic like, comment like,
     * at, comment); any other type gives false.
     */
    fun careCustomNotificationType(): Boolean {
        return (CUSTOMER_FRIEND_SHIP == type
                || CUSTOMER_DYNAMIC_LIKE == type
                || CUSTOMER_COMMEND_LIKE == type
                || CUSTOMER_AT == type
                || CUSTOMER_COMMEND == type
                || CUSTOMER_DYNAMIC_LIKE == type)
    }

    /**
     * appType and userType are left out of this text.
     */
    override fun toString(): String {
        return "ImCustomerVo(body=$body, type=$type, version=$version)"
    }

    companion object {

        const val CUSTOMER_FRIEND_SHIP = 1
        const val CUSTOMER_DYNAMIC_LIKE = 2
        const val CUSTOMER_COMMEND_LIKE = 3
        const val CUSTOMER_AT = 4
        const val CUSTOMER_COMMEND = 5

        const val CUSTOMER_SHARE_TYPE = 10000

        const val SYS_CUSTOMER_TYPE = 6
        const val CUSTOM_GUILD = 7//公会通知
        const val CUSTOM_GIFT_FLOAT = 8//礼物浮窗通知
        const val CUSTOM_FIRST_FLUSH = 9//是否首页刷新
        const val CUSTOM_UPDATE_USERINFO = 10//更新个人信息

        const val CUSTOM_PAY_FLOAT = 13//充值模型


        const val CUSTOM_VIP_OVERDUE = 15//vip过期
        const val CUSTOM_GIFT_MSG = 16//礼物资源消息
        const val CUSTOM_PROHIBIT_LIVE = 17

        const val CUSTOM_ASK_GIFT_MSG = 18
        const val COSTOM_PAY_HINT_UI = 19
        const val CUSTOM_INVITE_CALL = 20//语音邀请
        const val CUSTOM_FROZEN = 21//账号封禁
        const val CUSTOM_LIVE_PUSH = 22//直播订阅
        const val CUSTOM_FEED_BACK = 23//系统消息反馈

        const val CUSTOM_LIVE_INVITE = 24//摄像头邀请

        const val CUSTOM_JACKPOT = 25
        const val CUSTOM_RedPacket_Reward = 26//订阅红包消息监听
        const val CUSTOM_SUPER_JACKPOT = 27//订阅超级奖励
        const val CUSTOM_UPDATE_APP_CONFIG = 28//跟新app数据
        const val CUSTOM_EXPIRED_DATA = 29//删除透明通道过期数据

        const val CUSTOM_HALL_OF_FAME_DIALOG = 30

        const val CUSTOM_SUPER_JACKPOT_DATA = 31//超级大奖


        // 代表客户端能识别的最大值,如果新增了消息类型，需要同步更新此值。
        const val CURRENT_MAX_CUSTOM = CUSTOM_SUPER_JACKPOT_DATA
        const val CUSTOM_VIDEO_CALL_MSG = 10001

        // 充值提醒消息
        const val COSTOM_PAY_HINT = 2000
        // 单人视频推送
        const val CUSTOM_VIDEO_MINUTE_MSG = 10002

        /**
         * Null and types 11 and 12 are rejected; 2000, 10000 and 10001 are accepted by name;
         * anything else passes only if it is at most CURRENT_MAX_CUSTOM. For example, 13 gives
         * true, while 10002 gives false because it is above 31 and not listed.
         */
        fun isCustomType(type: Int?): Boolean {
            if (type == null) return false
            return when (type) {
                // 11、12 不作为自定义消息处理
                11, 12 -> false
                COSTOM_PAY_HINT, CUSTOM_VIDEO_CALL_MSG,
                CUSTOMER_SHARE_TYPE, CUSTOMER_SHARE_TYPE,
                -> true
                // 当客户端能识别的最大值
                else -> type <= CURRENT_MAX_CUSTOM
            }
        }

        /**
         * New messages always carry version 1 and the defaults 0 for appType and userType.
         */
        fun create(type: Int, body: Body) = ImCustomerVo<Body>(body, type, 1)

        fun fromJsonWrapper(json: String): ApiResult<Body>? {
            return try {
                // The anonymous TypeToken subclass keeps the ApiResult<Body> type argument, which
                // a plain class literal would lose.
                JsonUtils.gson?.fromJson(json,object : TypeToken<ApiResult<Body>>(){}.type)
            } catch (e: Exception) {
                null
            }
        }

        fun fromJson(json: String): ImCustomerVo<Body>? {
            return try {
                JsonUtils.gson?.fromJson(json,object : TypeToken<ImCustomerVo<Body>>(){}.type)
            } catch (e: Exception) {
                null
            }
        }

        fun parse(json: String): ImCustomerVo<Body>? = fromJson(json)

        /** Custom-message bytes (UTF-8 JSON) to their ImCustomerVo; T names the body type the caller reads. */
        fun <T> parseData(byte: ByteArray): ImCustomerVo<Body>? = fromJsonBytes(byte)

        /**
         * Decodes the bytes as UTF-8 before parsing; fromJson already returns null on bad JSON, so
         * this catch adds cover for the decoding step.
         */
        fun fromJsonBytes(byte: ByteArray): ImCustomerVo<Body>? {
            return try {
                fromJson(String(byte, Charset.forName("utf-8")))
            } catch (e: Exception) {
                null
            }
        }

        fun fromJsonFloatNoticeList(json: String): ImCustomerVo<FloatNoticeListVo>? {
            return try {
                JsonUtils.gson?.fromJson(json,object : TypeToken<ImCustomerVo<FloatNoticeListVo>>(){}.type)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * T is not reified here, so the TypeToken holds only a type variable, and Gson picks the
         * body's runtime type from the JSON itself rather than from T.
         */
        fun <T> fromJsonGeneric(json: String): ImCustomerVo<T>? {
            return try {
                JsonUtils.gson?.fromJson(json,object : TypeToken<ImCustomerVo<T>>(){}.type)
            } catch (e: Exception) {
                null
            }
        }

        fun toJson(vo: ImCustomerVo<Body>): String? {
            return try {
                JsonUtils.gson?.toJson(vo)
            } catch (e: Exception) {
                null
            }
        }

    }

}
