// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
// A device stand-in: it captures and sends nothing, keeps the state the calls set and reports each
// change to the listeners on the main thread.
package com.alivc.live.pusher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

public class AlivcLivePusher {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AlivcLivePushConfig config;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushCustomFilter customFilter;
    private boolean previewing;
    private String pushUrl;
    private boolean paused;
    private boolean muted;
    private boolean frontCamera = true;

    private interface Info {
        void send(AlivcLivePushInfoListener l);
    }

    private void info(Info e) {
        main.post(() -> {
            AlivcLivePushInfoListener l = infoListener;
            if (l != null) e.send(l);
        });
    }

    private boolean check() {
        if (config != null) return true;
        AlivcLivePushError error = new AlivcLivePushError(-1, "AlivcLivePusher is not initialized");
        main.post(() -> {
            AlivcLivePushErrorListener l = errorListener;
            if (l != null) l.onSDKError(this, error);
        });
        return false;
    }

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
        this.frontCamera = config == null || config.cameraType == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        this.errorListener = listener;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        this.infoListener = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        this.networkListener = listener;
    }

    /**
     * This stub never calls the filter's create or process methods, only customFilterDestroy from
     * destroy(); the live pusher SDK runs the filter on rendered frames.
     */
    public void setCustomFilter(AlivcLivePushCustomFilter filter) {
        this.customFilter = filter;
    }

    public void startPreviewAysnc(SurfaceView view) {
        if (!check()) return;
        previewing = true;
        info(l -> {
            l.onPreviewStarted(this);
            l.onFirstFramePreviewed(this);
        });
    }

    public void stopPreview() {
        if (!previewing) return;
        previewing = false;
        info(l -> l.onPreviewStoped(this));
    }

    public void startPushAysnc(String url) {
        if (!check()) return;
        if (url == null || !url.matches("(?i)(rtmp|artc)://.+")) {
            AlivcLivePushError error = new AlivcLivePushError(-2, "invalid push url: " + url);
            main.post(() -> {
                AlivcLivePushErrorListener l = errorListener;
                if (l != null) l.onSDKError(this, error);
            });
            return;
        }
        pushUrl = url;
        paused = false;
        // Both callbacks are posted at once and no connection is made, whereas the live pusher SDK
        // reports them only after it reaches the server and sends the first frame.
        info(l -> {
            l.onPushStarted(this);
            l.onFirstAVFramePushed(this);
        });
    }

    public void reconnectPushAsync(String url) {
        if (!check() || pushUrl == null) return;
        pushUrl = url;
        info(l -> l.onPushRestarted(this));
    }

    public void pause() {
        if (pushUrl == null || paused) return;
        paused = true;
        info(l -> l.onPushPauesed(this));
    }

    public void resume() {
        if (!paused) return;
        paused = false;
        info(l -> l.onPushResumed(this));
    }

    public void resumeAsync() {
        resume();
    }

    public void stopPush() {
        if (pushUrl == null) return;
        pushUrl = null;
        paused = false;
        info(l -> l.onPushStoped(this));
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    /**
     * This and setPushMirror do nothing in this stub, unlike the live pusher SDK, which mirrors
     * the image.
     */
    public void setPreviewMirror(boolean mirror) {
    }

    public void setPushMirror(boolean mirror) {
    }

    public void destroy() {
        pushUrl = null;
        previewing = false;
        config = null;
        AlivcLivePushCustomFilter f = customFilter;
        customFilter = null;
        if (f != null) f.customFilterDestroy();
    }

    /** The URL being pushed, or null; for tests. */
    public String getPushUrl() {
        return pushUrl;
    }
}
