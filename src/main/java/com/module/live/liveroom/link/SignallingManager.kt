/*
 * Turns link and PK signalling payloads and room group attributes into JSON and back.
 * dispatchSignalling parses an incoming payload with Gson, drops anything whose businessID is not
 * Live, and hands the rest to one of three callbacks by command. createSignallingData and
 * fillSignallingData stamp the current user's id, name and portrait into outgoing payloads. The
 * anchor and room-info pairs shape what CallRoomIMManager stores as group attributes and read that
 * data back.
 */
package com.module.live.liveroom.link

import android.text.TextUtils
import logging.Logger
import app.log2.Logger as DebugLog
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.hoho.base.model.UserManager
import com.module.live.model.DataInfo
import com.module.live.model.SignallingVo
import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.trtcroom.IMRoomInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SignallingManager {
    private const val TAG = "SignallingManager"

    fun dispatchSignalling(userId: String?, data: String?, kickout: (() -> Unit)?, joinRequestor: ((user: String, vo: SignallingVo) -> Unit)?, userInRoom: ((user: String, roomId: String, vo: SignallingVo) -> Unit)?) {
        val vo = convert2SignallingVo(data)
        DebugLog.logDebug("convert2SignallingVo------$data:$userId", TAG)
        // Unknown or null commands are ignored. requestJoinAnchor and userInRoom also need a
        // non-null userId, and userInRoom needs a non-null roomId, while kickoutJoinAnchor needs
        // neither.
        when {
            vo == null -> return
            vo.businessID != "Live" -> return
            else -> {
                when (vo.data?.cmd) {
                    "kickoutJoinAnchor" -> kickout?.invoke()
                    "requestJoinAnchor" -> {
                        if (userId == null) return
                        joinRequestor?.invoke(userId, vo)
                    }
                    "userInRoom" -> {
                        if (userId == null) return
                        val roomId = vo.data?.roomId
                        if (roomId != null) {
                            userInRoom?.invoke(userId, roomId, vo)
                        }
                    }
                }
            }
        }
    }

    private fun convert2SignallingVo(json: String?): SignallingVo? {
        // Gson returns null for null or empty input, but malformed JSON throws. Nothing here
        // catches that exception, so it reaches the caller of dispatchSignalling.
        return Gson().fromJson(json, SignallingVo::class.java)
    }

    fun createSignallingData(roomId: String, cmdType: String): String {
        val vo = UserManager.getDefault().userVo
        // The user id fills two positions; a missing userVo leaves all user fields null rather
        // than failing.
        val dataInfo = DataInfo(roomId, cmdType, vo?.userId, vo?.portrait, vo?.userId, vo?.nickName)
        val signallingVo = SignallingVo(1, "Live", "Android", dataInfo)

        return Gson().toJson(signallingVo).apply { Logger.error("createSignallingData:$this", TAG) }
    }

    fun fillSignallingData(mCmd: String, signallingVo: SignallingVo): String {
        val instance = UserManager.getDefault()
        // Changes the given object in place before turning it into JSON. If its data is null, the
        // payload is returned without the user fields or the new cmd.
        signallingVo.data?.apply {
            this.cmd = mCmd
            name = instance.userVo?.nickName
            streamId = instance.userId
            avatar = instance.userVo?.portrait
            userId = instance.userId
        }

        return Gson().toJson(signallingVo)
    }

    /**
     * 将连麦主播与json互转
     */
    fun anchorMapToJson(anchorMap: HashMap<String?, IMAnchorInfo>?): String {
        // Map keys are dropped and only four fields of each value are kept. A null or empty map
        // still gives {"list":[]}, and with org.json a null field value is left out of its item.
        val root = JSONObject()
        try {
            val array = JSONArray()
            anchorMap?.values?.forEach {
                val anchorItem = JSONObject()
                anchorItem.put("streamId", it.streamId)
                anchorItem.put("avatar", it.avatar)
                anchorItem.put("name", it.name)
                anchorItem.put("mute", it.mute)
                array.put(anchorItem)
            }

            root.put("list", array)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return root.toString()
    }

    fun parseAnchorList(json: String?): List<IMAnchorInfo>? {
        Logger.error("$json", TAG)
        // Null or empty input gives null, not an empty list; a missing list or any item that is
        // not an object aborts the whole parse to null.
        if (TextUtils.isEmpty(json)) return null
        return try {
            val root = JSONObject(json)
            val infoList: MutableList<IMAnchorInfo> = mutableListOf()
            val array = root.getJSONArray("list")
            val size = array.length()
            for (i in 0 until size) {
                val item = array.getJSONObject(i)
                // Missing fields become empty strings and mute becomes false, so a sparse item
                // still yields an anchor.
                val avatar = item.optString("avatar")
                val streamId = item.optString("streamId")
                val name = item.optString("name")
                val mute = item.optBoolean("mute")
                val anchorInfo = IMAnchorInfo()
                anchorInfo.avatar = avatar
                anchorInfo.streamId = streamId
                anchorInfo.name = name
                anchorInfo.mute = mute
                infoList.add(anchorInfo)
            }
            infoList
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Written with fastjson but read back by parseRoomInfo with Gson, so IMRoomInfo's field names
     * must come out the same under both libraries.
     */
    fun roomInfoToJson(vo: IMRoomInfo): String = JSON.toJSONString(vo)

    fun parseRoomInfo(json: String?): IMRoomInfo? {
        return when {
            json.isNullOrEmpty() -> null
            else -> {
                try {
                    Gson().fromJson(json, IMRoomInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
