// Stand-in for LiteAV's V2 pusher (com.tencent.live2.impl), a native camera/encoder/pusher: it
// captures and sends nothing (a started camera's preview is a plain warm grey in its render view),
// keeps the state the calls set and reports each change to the observer on the main thread.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Start calls refuse with -3 once release has run, and release posts onGLContextDestroyed only if
 * startCamera posted onGLContextCreated. report reads the observer when the posted task runs, so
 * an observer set just after a call still hears its events and one cleared first hears none.
 * startPush posts connecting and then connected only while the same URL is still being pushed.
 */
public class V2TXLivePusherImpl {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView view;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private boolean cameraStarted;
    private boolean micStarted;
    private String pushUrl;
    private boolean released;
    private boolean customProcess;
    private boolean glCreated;
    private boolean encoderMirror;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    private interface Event {
        void send(V2TXLivePusherObserver o);
    }

    private void report(Event e) {
        main.post(() -> {
            V2TXLivePusherObserver o = observer;
            if (o != null) e.send(o);
        });
    }

    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return V2TXLIVE_OK;
    }

    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        this.videoQuality = param;
        return V2TXLIVE_OK;
    }

    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat format, V2TXLiveDef.V2TXLiveBufferType type) {
        customProcess = enable;
        return V2TXLIVE_OK;
    }

    /**
     * The mirror type is ignored and nothing changes, unlike LiteAV, where this sets whether the
     * local preview is mirrored.
     */
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType type) {
        return V2TXLIVE_OK;
    }

    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return V2TXLIVE_OK;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public int startCamera(boolean frontCamera) {
        if (released) return V2TXLIVE_ERROR_REFUSED;
        deviceManager.switchCamera(frontCamera);
        cameraStarted = true;
        if (view != null) view.setBackgroundColor(0xFF7D5F50);
        // With custom video processing on, the first capture creates the processing GL context.
        if (customProcess && !glCreated) {
            glCreated = true;
            report(V2TXLivePusherObserver::onGLContextCreated);
        }
        report(V2TXLivePusherObserver::onCaptureFirstVideoFrame);
        return V2TXLIVE_OK;
    }

    public int stopCamera() {
        cameraStarted = false;
        if (view != null) view.setBackground(null);
        return V2TXLIVE_OK;
    }

    public int startMicrophone() {
        if (released) return V2TXLIVE_ERROR_REFUSED;
        micStarted = true;
        report(V2TXLivePusherObserver::onCaptureFirstAudioFrame);
        return V2TXLIVE_OK;
    }

    public int stopMicrophone() {
        micStarted = false;
        return V2TXLIVE_OK;
    }

    public int stopVirtualCamera() {
        return V2TXLIVE_OK;
    }

    public int pauseAudio() {
        return V2TXLIVE_OK;
    }

    public int resumeAudio() {
        return V2TXLIVE_OK;
    }

    public int pauseVideo() {
        return V2TXLIVE_OK;
    }

    public int resumeVideo() {
        return V2TXLIVE_OK;
    }

    /** 0 when started; -2 for an empty or non-stream URL; -3 after release. */
    public int startPush(String url) {
        if (released) return V2TXLIVE_ERROR_REFUSED;
        if (url == null || !url.matches("(?i)(rtmp|trtc|webrtc|srt)://.+")) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        pushUrl = url;
        report(o -> {
            if (!url.equals(pushUrl)) return;
            o.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting", new Bundle());
            o.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected", new Bundle());
        });
        return V2TXLIVE_OK;
    }

    public int stopPush() {
        pushUrl = null;
        return V2TXLIVE_OK;
    }

    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    public void release() {
        released = true;
        pushUrl = null;
        if (glCreated) {
            glCreated = false;
            report(V2TXLivePusherObserver::onGLContextDestroyed);
        }
        cameraStarted = false;
        micStarted = false;
    }

    /** Whether the pushed picture is mirrored; for tests. */
    public boolean isEncoderMirror() {
        return encoderMirror;
    }

    /** The encoder settings last set; for tests. */
    public V2TXLiveDef.V2TXLiveVideoEncoderParam getVideoQuality() {
        return videoQuality;
    }

    /** The URL being pushed, or null; for tests. */
    public String getPushUrl() {
        return pushUrl;
    }
}
