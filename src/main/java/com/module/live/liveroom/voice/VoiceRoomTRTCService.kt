package com.module.live.liveroom.voice

import com.module.live.liveroom.LiveRoomTRTCCloud
import com.tencent.trtc.TRTCCloudDef

import org.json.JSONException
import org.json.JSONObject

class VoiceRoomTRTCService private constructor() : LiveRoomTRTCCloud(){

    companion object{
        const val TAG5 = "VoiceRoomTRTCService"
        const val INVALID_VALUE = -1
        const val FRAMEWORK_COMPONENT = 6
        /**
         * The private constructor plus lazy init keep one shared service per class loader.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            VoiceRoomTRTCService()
        }

        fun getInstance() = sInstance
    }

    // Reports framework and component to the SDK through its experimental API
    private fun setupFramework() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("api", "setFramework")
            val params = JSONObject()
            params.put("framework", 1)
            params.put("component", FRAMEWORK_COMPONENT)
            jsonObject.put("params", params)
            // When trtcCloud is null the request is skipped without error.
            trtcCloud?.callExperimentalAPI(jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun setUpAndStart(
        appId: Long? = null,
        roomId: String? = null,
        sceneCode: Int? = null,
        role: Int = 0
    ) {
        // The framework report is sent before enterRoom2, on every start.
        setupFramework()
        enterRoom2(appId, roomId, sceneCode, role)
    }

    /** Enters the voice room's TRTC room; the second argument is the TRTC role (TRTCRoleAnchor on the mic). */
    fun initWithDefaults(liveRoomId: Long?, roomId: Int) =
        enterRoom(liveRoomId, role = if (roomId == TRTCCloudDef.TRTCRoleAnchor) 0 else 1, rtcMode = ENTER_MODE_VOICE)

    private fun enterRoom2(appId: Long?, roomId: String?, sceneCode: Int?, role: Int) = enterRoom(roomId?.toLongOrNull(), role = role, rtcMode = ENTER_MODE_VOICE)

    fun stopAndMute() {
        stopLocalAudioWithLog()
        setLocalAudioMuted(true)
    }

    fun startStreamTranscoding(mStreamId: String) {
        val config = TRTCCloudDef.TRTCTranscodingConfig()
        // Only mode and stream id are set; other fields keep TRTCTranscodingConfig defaults.
        config.mode = 2
        config.streamId = mStreamId
        setMixConfig(config)
    }

}
