/*
 * Lists the one-to-one call events a listener may handle. TrtcManager2 keeps its listeners in a
 * copy-on-write list, adding each one once and ignoring null. Its cloud listener passes a subset
 * of the cloud's events to each listener in order, under the call's names; for example,
 * onRemoteUserEnterRoom arrives as onUserEnter.
 */
package trtc;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Events of the one-to-one call layer (TrtcManager2 delegates, chat.TrtcListenerDispatcher).
 * Every event has an empty default, so a listener implements only what it needs.
 */
public interface TrtcEventListener {
    /**
     * TrtcManager2 sends -1 here when login gets a null or empty id or signature. Cloud errors
     * arrive with their own code, and the cloud's extra Bundle is not passed on.
     */
    default void onError(int errorCode, String errorMsg) {}
    default void onRemoteVideo(String userId, List<String> fileList, boolean isVideoAvailable, int size) {}
    default void onCalling() {}
    default void onCallTimeout() {}
    default void onUserMicChanged(String userId, boolean isMic) {}
    default void onUserCameraChanged(String userId, boolean isCam) {}
    default void onCallAccepted(String data) {}
    default void onCallRejected(String data) {}
    default void onUserStateChanged(String userId) {}
    default void onLineBusy(String userId) {}
    default void onJoinAccepted(String data) {}
    default void onCallEnd() {}
    default void onUserListChanged(List<String> userIds) {}
    default void onUserVolume(Map<String, Integer> volumes) {}
    default void onStatusChanged(int status) {}
    default void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {}
    default void onCallTimeUpdate(int elapsed) {}
    default void onUserEnter(String userId) {}
    /**
     * TrtcManager2 passes only the id; the cloud's leave reason is dropped.
     */
    default void onUserLeave(String userId) {}
    default void onUserVideoAvailable(String userId, boolean available) {}
    default void onUserAudioAvailable(String userId, boolean available) {}
    default void onNoResp(String userId) {}
    default void onReject(String userId) {}
    default void onUserVoiceVolume(Map<String, Integer> volumeMap) {}
    default void onCallingTimeout() {}
    default void onCallingCancel() {}
    default void onInvited(String inviter, List<String> inviteeList, boolean isFromGroup, int callType) {}
    default void onInviteeListUpdate(List<String> userIdList) {}
    default void onGroupCallInviteeListUpdate(List<String> userIdList) {}
    /**
     * Receives the cloud's own reason code unchanged.
     */
    default void onExitRoom(int reason) {}
}
