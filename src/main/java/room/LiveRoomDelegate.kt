/*
 * Declares the room callbacks a delegate may override. Since every body is empty, an event that a
 * delegate does not override is dropped, and an event added here leaves existing delegates
 * compiling.
 */
package room

import android.os.Bundle
import com.tencent.trtc.TRTCCloudDef

/** Room events LiveRoomTRTCCloud passes on to its delegate (the screen that pushes or links); each has a no-op default. */
interface LiveRoomDelegate {
    fun onEnterRoom(result: Long) {}
    fun onNetworkPoor() {}
    fun onLocalNetworkQuality(quality: Int) {}
    /**
     * Both the remote list and its entries are nullable, so an override must check them before
     * reading a quality.
     */
    fun onNetworkQuality(localQuality: TRTCCloudDef.TRTCQuality?, remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality?>?) {}
    fun onExitRoom(reason: Int) {}
    fun onSwitchRole(code: Int, errMsg: String) {}
    fun onRemoteUserEnterRoom(userId: String?) {}
    fun onUserAudioAvailable(userId: String?, available: Boolean) {}
    fun onUserVideoAvailable(userId: String?, available: Boolean) {}
    fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo?>?, totalVolume: Int) {}
    fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {}
    fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {}
    fun onStartPublishing(errCode: Int, errMsg: String?) {}
    fun onConnectOtherRoom(success: Boolean, userId: String?, errMsg: String?) {}
    fun onDisConnectOtherRoom(errCode: Int, errMsg: String?) {}
}
