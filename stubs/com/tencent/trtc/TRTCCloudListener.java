// Stand-in for the TRTC SDK (com.tencent.trtc), native video/audio that cannot load on a JVM:
// the event listener, with every event a no-op to override.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onSwitchRole(int errCode, String errMsg) {
    }

    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
    }

    public void onDisConnectOtherRoom(int errCode, String errMsg) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    /** Not an SDK event: a call's callee declined to join, as the app's server tells it (TRTCCloud.serverReject). */
    public void onRemoteUserReject(String userId) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }

    public void onUserAudioAvailable(String userId, boolean available) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    }

    public void onConnectionLost() {
    }

    public void onTryToReconnect() {
    }

    public void onConnectionRecovery() {
    }

    public void onCameraDidReady() {
    }

    public void onMicDidReady() {
    }

    public void onSendFirstLocalAudioFrame() {
    }

    public void onStartPublishing(int err, String errMsg) {
    }

    public void onStopPublishing(int err, String errMsg) {
    }

    public void onStartPublishCDNStream(int err, String errMsg) {
    }

    public void onStopPublishCDNStream(int err, String errMsg) {
    }

    public void onSetMixTranscodingConfig(int err, String errMsg) {
    }

    public interface TRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame);

        void onGLContextDestory();
    }
}
