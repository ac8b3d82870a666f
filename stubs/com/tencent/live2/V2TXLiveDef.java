// Stand-in for LiteAV's V2 live definitions (com.tencent.live2), native pusher/player: the types the app uses.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveMode {
        TXLiveMode_RTMP,
        TXLiveMode_RTC
    }

    /**
     * Only four resolutions are listed here, while the SDK's enum has more, such as 1920x1080, so
     * code that names another resolution will not compile against this stub.
     */
    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution640x360(640, 360),
        V2TXLiveVideoResolution640x480(640, 480),
        V2TXLiveVideoResolution960x540(960, 540),
        V2TXLiveVideoResolution1280x720(1280, 720);

        public final int width;
        public final int height;

        V2TXLiveVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public enum V2TXLivePixelFormat {
        V2TXLivePixelFormatUnknown,
        V2TXLivePixelFormatI420,
        V2TXLivePixelFormatTexture2D
    }

    public enum V2TXLiveBufferType {
        V2TXLiveBufferTypeUnknown,
        V2TXLiveBufferTypeByteBuffer,
        V2TXLiveBufferTypeByteArray,
        V2TXLiveBufferTypeTexture
    }

    public enum V2TXLiveMirrorType {
        V2TXLiveMirrorTypeAuto,
        V2TXLiveMirrorTypeEnable,
        V2TXLiveMirrorTypeDisable
    }

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected,
        V2TXLivePushStatusConnecting,
        V2TXLivePushStatusConnectSuccess,
        V2TXLivePushStatusReconnecting
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public int videoFps = 15;
        public int videoBitrate;
        public int minVideoBitrate;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            this.videoResolution = resolution;
        }
    }

    public static class V2TXLiveTexture {
        public int textureId;
    }

    public static class V2TXLiveVideoFrame {
        public V2TXLivePixelFormat pixelFormat;
        public V2TXLiveBufferType bufferType;
        public V2TXLiveTexture texture = new V2TXLiveTexture();
        public int width;
        public int height;
        public int rotation;
    }

    public static class V2TXLivePusherStatistics {
        public int appCpu;
        public int systemCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }
}
