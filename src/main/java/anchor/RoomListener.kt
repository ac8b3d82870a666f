/*
 * Callback interface for room events, covering anchors joining, leaving and updating, mic and
 * camera changes, and room info or closing. Only onAnchorLeft and onAnchorUpdated must be
 * implemented; every other callback defaults to doing nothing.
 */
package anchor

import com.module.live.trtcroom.IMAnchorInfo
import com.module.live.trtcroom.IMRoomInfo

interface RoomListener {
    fun onRoomClosed2() {}
    fun onAnchorJoined(imAnchorInfo: IMAnchorInfo?) {}
    fun onAnchorLeft(imAnchorInfo: IMAnchorInfo?)
    fun onAnchorUpdated(imAnchorInfo: IMAnchorInfo?)      //麦位用户属性更新回调
    fun onUserMicChanged(userId: String?, micOn: Boolean) {}   //房间内有人的麦克风有变化
    fun onUserCameraChanged(userId: String?, cameraOn: Boolean) {}    //房间内有人的摄像头有变化
    fun onRoomInfoUpdated(newRoomInfo: IMRoomInfo?) {}   //房间状态有更新
}
