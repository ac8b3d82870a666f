// Stand-in for LiteAV's V2 pusher observer (com.tencent.live2), native pusher: events to override.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePusherObserver {
    public void onError(int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(int code, String msg, Bundle extraInfo) {
    }

    public void onCaptureFirstAudioFrame() {
    }

    public void onCaptureFirstVideoFrame() {
    }

    public void onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus status, String msg, Bundle extraInfo) {
    }

    public void onStatisticsUpdate(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
    }

    public void onGLContextCreated() {
    }

    public int onProcessVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame srcFrame, V2TXLiveDef.V2TXLiveVideoFrame dstFrame) {
        return 0;
    }

    public void onGLContextDestroyed() {
    }
}
