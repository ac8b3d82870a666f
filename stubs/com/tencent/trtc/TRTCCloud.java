// Stand-in for the TRTC SDK (com.tencent.trtc), native video/audio that cannot load on a JVM.
// A device stand-in: it keeps the room/preview/publish state the calls set and reports each change
// to the listener on the main thread. Nothing is captured, sent or rendered.
// Test hooks: remoteUserEnter/remoteUserLeave report a remote user of the current room; isLocalAudioMuted reads the mute.
// The app's server hears a user leave a room (TRTC's room-exit event) through serverCallback, and tells
// the user in a call's room that the callee declined through serverReject.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One shared instance holds the room, publish and remote-view state. enterRoom with no params,
 * with neither a non-empty strRoomId nor a non-zero roomId, or with no userId posts onError and
 * then onEnterRoom(-3316), and the instance stays out of the room. report takes the listener when
 * it is called, so events reported while no listener is set are lost. exitRoom clears publishing,
 * the other-room link and the remote views before it tells serverCallback and posts onExitRoom(0).
 */
public class TRTCCloud {
    private static TRTCCloud instance;

    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean inRoom;
    private boolean previewing;
    private boolean audioStarted;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private String publishingStreamId;
    private String cdnUrl;
    private String otherRoom;
    private int playoutVolume = 100;
    private int volumeEvaluationInterval;
    private int customCmdSeq;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private TRTCCloudDef.TRTCTranscodingConfig mixConfig;
    private final Map<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();
    private final Map<String, Boolean> remoteAudioMuted = new LinkedHashMap<>();

    /** TRTC's room-exit event to the app's server: the room (its string id, else its number) and the user who left it. */
    public interface ExitCallback {
        void onExit(String roomId, String userId);
    }

    public static volatile ExitCallback serverCallback;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    /** The app's server to the user toUserId in room roomId: userId declined to join (a declined call); the listener hears onRemoteUserReject. */
    public static synchronized void serverReject(String roomId, String toUserId, String userId) {
        TRTCCloud c = instance;
        if (c != null && c.inRoom && roomId.equals(c.params.strRoomId) && toUserId.equals(c.params.userId)) c.report(l -> l.onRemoteUserReject(userId));
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    private interface Event {
        void send(TRTCCloudListener l);
    }

    private void report(Event e) {
        TRTCCloudListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> e.send(l));
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        boolean noRoom = params == null || ((params.strRoomId == null || params.strRoomId.isEmpty()) && params.roomId == 0);
        if (noRoom || params.userId == null || params.userId.isEmpty()) {
            int code = -3316;
            report(l -> {
                l.onError(code, "enterRoom: room id or user id missing", null);
                l.onEnterRoom(code);
            });
            return;
        }
        this.params = params;
        this.role = params.role;
        this.inRoom = true;
        report(l -> l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start)));
        if (audioStarted) report(TRTCCloudListener::onSendFirstLocalAudioFrame);
    }

    public void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        publishingStreamId = null;
        otherRoom = null;
        remoteViews.clear();
        ExitCallback server = serverCallback;
        if (server != null) server.onExit(params.strRoomId != null && !params.strRoomId.isEmpty() ? params.strRoomId : String.valueOf(params.roomId), params.userId);
        report(l -> l.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
        report(l -> l.onSwitchRole(0, ""));
    }

    public void ConnectOtherRoom(String param) {
        String userId = null;
        try {
            JSONObject json = new JSONObject(param);
            userId = json.optString("userId", null);
        } catch (Exception ignored) {
        }
        String uid = userId;
        if (!inRoom || uid == null) {
            report(l -> l.onConnectOtherRoom(uid, -3330, "not in a room or no userId"));
            return;
        }
        otherRoom = param;
        report(l -> l.onConnectOtherRoom(uid, 0, ""));
    }

    public void DisconnectOtherRoom() {
        boolean was = otherRoom != null;
        otherRoom = null;
        report(l -> l.onDisConnectOtherRoom(was ? 0 : -3331, was ? "" : "not connected"));
    }

    /**
     * The view is ignored and nothing is drawn, unlike TRTC, which renders the local camera
     * preview into it.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        deviceManager.switchCamera(frontCamera);
        previewing = true;
        report(TRTCCloudListener::onCameraDidReady);
    }

    public void stopLocalPreview() {
        previewing = false;
    }

    public void startLocalAudio(int quality) {
        audioStarted = true;
        report(TRTCCloudListener::onMicDidReady);
        if (inRoom) report(TRTCCloudListener::onSendFirstLocalAudioFrame);
    }

    public void stopLocalAudio() {
        audioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteAudioMuted.put(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void setAudioPlayoutVolume(int volume) {
        playoutVolume = volume;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        if (userId != null) remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    public void startPublishing(String streamId, int streamType) {
        if (!inRoom) {
            report(l -> l.onStartPublishing(-3320, "not in a room"));
            return;
        }
        publishingStreamId = streamId;
        report(l -> l.onStartPublishing(0, ""));
    }

    public void stopPublishing() {
        boolean was = publishingStreamId != null;
        publishingStreamId = null;
        if (was) report(l -> l.onStopPublishing(0, ""));
    }

    public void startPublishCDNStream(TRTCCloudDef.TRTCPublishCDNParam param) {
        if (!inRoom || param == null || param.url == null || param.url.isEmpty()) {
            report(l -> l.onStartPublishCDNStream(-3321, "not in a room or no url"));
            return;
        }
        cdnUrl = param.url;
        report(l -> l.onStartPublishCDNStream(0, ""));
    }

    public void stopPublishCDNStream() {
        boolean was = cdnUrl != null;
        cdnUrl = null;
        if (was) report(l -> l.onStopPublishCDNStream(0, ""));
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
        mixConfig = config;
        boolean ok = inRoom;
        report(l -> l.onSetMixTranscodingConfig(ok ? 0 : -3322, ok ? "" : "not in a room"));
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    /**
     * Empty here, unlike TRTC, where this sets whether the picture that remote users receive is
     * mirrored.
     */
    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setGSensorMode(int mode) {
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
    }

    public void showDebugView(int showType) {
    }

    public String callExperimentalAPI(String jsonStr) {
        return null;
    }

    /**
     * Returns 0 but never calls the listener, unlike TRTC, which passes each captured frame to it
     * for processing.
     */
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) {
        return 0;
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (!inRoom) return false;
        customCmdSeq++;
        return true;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    // ---- state, for tests ----

    public boolean isInRoom() {
        return inRoom;
    }

    public String getPublishingStreamId() {
        return publishingStreamId;
    }

    public int getRole() {
        return role;
    }

    /** The view a remote user's video plays in, or null. */
    public TXCloudVideoView getRemoteView(String userId) {
        return remoteViews.get(userId);
    }

    /** Test hook: a remote user enters the current room (with video and audio). */
    public void remoteUserEnter(String userId) {
        if (!inRoom) return;
        report(l -> {
            l.onRemoteUserEnterRoom(userId);
            l.onUserVideoAvailable(userId, true);
            l.onUserAudioAvailable(userId, true);
        });
    }

    /** Test hook: a remote user leaves the current room. */
    public void remoteUserLeave(String userId, int reason) {
        if (!inRoom) return;
        remoteViews.remove(userId);
        report(l -> l.onRemoteUserLeaveRoom(userId, reason));
    }
}
