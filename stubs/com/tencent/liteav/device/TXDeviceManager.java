// Stand-in for the LiteAV device manager (com.tencent.liteav.device), native: keeps the camera choice.
package com.tencent.liteav.device;

public class TXDeviceManager {
    private boolean frontCamera = true;
    private boolean autoFocus;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }

    private int audioRoute;

    /** 0: speaker, 1: earpiece. */
    public int setAudioRoute(int route) {
        this.audioRoute = route;
        return 0;
    }

    public int enableCameraAutoFocus(boolean enable) {
        this.autoFocus = enable;
        return 0;
    }
}
