/*
 * Turns incoming IM messages and push payloads into NotificationVo values or navigation.
 * parseTimMsg filters out messages that should not alert. detailTimMsg then loads a rounded avatar
 * and the unread count before passing a finished chat notice to result.
 * createSubscribeNotification runs the same avatar step for subscribe bodies. On the push side, an
 * ext_chat string is pulled from intent extras or a data map, parseExtChat unwraps it from JSON,
 * and saveExtData hands it to AppRouter.openSplash.
 */
package com.hoho.base.ui.notice

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.android.lib.utils.ImageUtils
import com.android.lib.utils.ScreenUtils
import com.google.gson.JsonParser
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.other.AppRouter
import com.hoho.base.push.AppPushManager
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.im.conversation.ConversationManager
import com.tencent.imsdk.v2.V2TIMMessage
import app.utils.AppUtils
import app.image.ImageRequest
import app.image.ImageSource
import app.image.ImageTarget
import image.loader.ImageLoader
import app.image2.ImageUrlHelper
import app.log2.Logger

object NotificationParse {

    private const val TAG = "NotificationParse"

    fun getExtChatFromIntent(intent: Intent): String? {
        // Returns null when the intent has no extras. A non-empty ext wins and is unwrapped by
        // parseExtChat. Otherwise ext_chat is returned only through the key loop below, and only
        // as a String, on the device branch that AppPushManager selects.
        val bundle = intent.extras ?: return null


        val ext_chat = bundle.getString("ext_chat")
        val ext = bundle.getString("ext")


        val ext_chat1 = intent.getStringExtra("ext_chat")
        val ext1 = intent.getStringExtra("ext")

        Logger.logError("push data: ${ext_chat}, " +
                "${ext} , " +
                "${ext_chat1}, ${ext1} ", TAG)

        if (!TextUtils.isEmpty(ext)) {
            return ext?.let { parseExtChat(it) }
        }

        if (AppPushManager.isOppo()){
            val keys = bundle.keySet()
            keys?.forEach {

                val any = bundle.get(it)

                if ("ext_chat" == it) {
                    if (any is String) {
                        return any
                    }
                }

            }
        }


        return null
    }

    fun parseTimMsg(timMsg: V2TIMMessage, result: (NotificationVo?) -> Unit) {
        //已删除的消息不弹窗
        if (timMsg.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            result(null)
            return
        }
        //系统消息不弹窗
        if (timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_NONE || timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            result(null)
            return
        }
        //群聊消息不弹窗
        if (!TextUtils.isEmpty(timMsg.groupID)) {
            result(null)
            return
        }
        //自定义消息
        if (timMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val customData = timMsg.customElem.data
            val imCustomerVo = ImCustomerVo.fromJsonBytes(customData)
            if (imCustomerVo != null) {

                val type = imCustomerVo.type
                // For custom types 1 to 5, a body whose msgCount is -1 or 1 stops here without
                // calling result, so no notice is made.
                if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
                    val body = imCustomerVo.body
                    if (body != null) {
                        // 需要检查的统一值
                        val key = body.msgCount
                        if (key == -1 || key == 1) {
                            return
                        }
                    }
                }
                // Any other custom message reaches detailTimMsg only if its payload's own
                // notification check passes. Otherwise result is not called.
                if (imCustomerVo.careCustomNotificationType()) {
                    detailTimMsg(timMsg, result)
                }
            }
            return
        }
        detailTimMsg(timMsg, result)

    }

    private fun detailTimMsg(timMsg: V2TIMMessage, result: (NotificationVo?) -> Unit) {
        loadAvatar(timMsg.faceUrl) {
            // Every chat notice gets id 1, so senders are told apart by the tag, which is set to
            // the sender's userID below.
            val vo = NotificationVo(1, timMsg.nickName)
            ConversationManager.getInstance().getUnreadCount(timMsg.userID) { unreadCount ->
                val content = when (timMsg.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> timMsg.textElem.text
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> "[自定义消息]"
                    // The image and sound labels come from the top Activity's resources, and they
                    // are null when there is no top Activity.
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> BaseApp.getInstance().topActivity?.resources?.getString(
                        R.string.msg_image)
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> "[自定义表情]"
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> BaseApp.getInstance().topActivity?.resources?.getString(
                        R.string.msg_sound)
                    else -> "未知消息"
                }
                vo.content = content
                if (unreadCount > 0) {
                    // For example, 3 unread messages with the text hi give [3条]hi.
                    vo.content = "[$unreadCount" + "条]" + vo.content;
                }
                vo.userId = timMsg.userID
                // The message time is in seconds while the notice needs milliseconds, so 12
                // becomes 12000.
                vo.timestamp = timMsg.timestamp * 1000
                vo.avatar = it
                vo.tag = timMsg.userID
                // Element types outside the when branches end here without calling result.
                if (vo.content == "未知消息") {
                    return@getUnreadCount
                } else {
                    result(vo)
                }
            }
        }
    }

    fun createSubscribeNotification(
        body: Body, desc: String, result: (NotificationVo?) -> Unit,
    ) {
        // A body with a null portrait yields no notice and no callback. An empty portrait still
        // goes on and gets the default avatar.
        body.portrait ?: return
        loadAvatar(body.portrait!!) {
            val vo = NotificationVo(body.userNo, body.nickName)

            vo.content = desc
            vo.timestamp = body.createTime
            vo.userId = body.userId.toString()
            vo.avatar = it
            vo.tag = body.userId.toString()
            result(vo)
        }
    }

    private fun loadAvatar(url: String?, callback: (Bitmap?) -> Unit) {

        // An empty or null URL skips loading and answers at once with the bundled default avatar.
        if (TextUtils.isEmpty(url)) {
            callback(
                BitmapFactory.decodeResource(AppUtils.getAppContext().resources,
                R.drawable.default_avatar)
            )
            return
        }

        val imageTarget: ImageTarget<Bitmap> = AvatarLoadCallback(callback)
        // The URL is resized to a 100 by 100 box, and the request asks for the same size.
        val credits: Int = 100
        ImageLoader.displayImage(
            AppUtils.getAppContext(),
            ImageRequest.ImageRequestBuilder()
                .withSource(
                    ImageSource.FACTORY.fromUrl(
                        ImageUrlHelper.resizeToBox(
                            url,
                            credits,
                            credits
                        )
                    )
                ).withBitmapCallback(imageTarget)
                .withHeight(credits)
                .withWidth(credits)
                .build()
        )
    }

    /**
     * Adapts the image loader's target to a plain callback. A successful load is passed on with
     * rounded corners, and a failed one is replaced by the default avatar.
     */
    class AvatarLoadCallback(
        private val callback: (Bitmap?) -> Unit,
    ) : ImageTarget<Bitmap> {
        override fun onLoadStarted(loadingImage: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap) {
            // The corner radius is 18 dp, converted to pixels for the current screen.
            callback(
                ImageUtils.toRoundCorner(resource,
                    ScreenUtils.dpToPx(dp = 18f)))
        }

        override fun onLoadFailed(errorImage: Drawable?) {
            callback(
                BitmapFactory.decodeResource(AppUtils.getAppContext().resources,
                    R.drawable.default_avatar)
            )
        }
    }

    // 从推送 ext 的 JSON 中取出 ext_chat 字段，取不到或解析失败时返回原字符串
    private fun parseExtChat(ext: String): String {
        val parser = JsonParser()
        try {
            // asJsonObject throws when ext is not a JSON object, and asString throws when ext_chat
            // is not a primitive; both are caught, and the raw string is returned. For example,
            // {"ext_chat":"abc"} gives abc, while {"a":1} comes back unchanged.
            val ele = parser.parse(ext).asJsonObject
            if (ele.has("ext_chat")) {
                val extChat = ele.get("ext_chat").asString
                Logger.logError("pushData>>> parseExtChat $extChat", TAG)
                return extChat
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ext
    }

    fun saveExtData(extStr: String) {

        val extChat = parseExtChat(extStr)
        // The result is empty only when ext_chat holds an empty string or extStr is itself empty;
        // in that case the whole extStr is passed on.
        if (!TextUtils.isEmpty(extChat)) {
            AppRouter.openSplash(extChat)
        } else {
            AppRouter.openSplash(extStr)
        }
    }

    fun handlePushData(data: Map<String, String>?) {
        // A null or empty map, or one without an ext entry, does nothing.
        if (data.isNullOrEmpty()) {
            return
        }
        val extChat = data["ext"] ?: return
        saveExtData(extChat)
    }
}
