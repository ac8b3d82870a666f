// Stand-in for the TRTC SDK (com.tencent.trtc), native video/audio that cannot load on a JVM:
// the parameter holders and constants the app uses.
package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Plain holders with public fields and default values, plus the int constants. Nothing here checks
 * any value, so a field can hold anything, and the code that reads it has to check it.
 */
public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTC_GSENSOR_MODE_DISABLE = 0;

    public static final int TRTC_QUALITY_UNKNOWN = 0;
    public static final int TRTC_QUALITY_Excellent = 1;
    public static final int TRTC_QUALITY_Good = 2;
    public static final int TRTC_QUALITY_Poor = 3;
    public static final int TRTC_QUALITY_Bad = 4;
    public static final int TRTC_QUALITY_Vbad = 5;
    public static final int TRTC_QUALITY_Down = 6;

    public static final int TRTC_TranscodingConfigMode_Unknown = 0;
    public static final int TRTC_TranscodingConfigMode_Manual = 1;

    public static final int TRTC_VIDEO_MIRROR_TYPE_AUTO = 0;
    public static final int TRTC_VIDEO_MIRROR_TYPE_ENABLE = 1;
    public static final int TRTC_VIDEO_MIRROR_TYPE_DISABLE = 2;

    public static final int TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1;
    public static final int TRTC_VIDEO_QOS_PREFERENCE_CLEAR = 2;

    public static final int TRTC_VIDEO_RESOLUTION_160_90 = 100;
    public static final int TRTC_VIDEO_RESOLUTION_256_144 = 102;
    public static final int TRTC_VIDEO_RESOLUTION_320_180 = 104;
    public static final int TRTC_VIDEO_RESOLUTION_480_270 = 106;
    public static final int TRTC_VIDEO_RESOLUTION_640_360 = 108;
    public static final int TRTC_VIDEO_RESOLUTION_960_540 = 110;
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 112;

    public static final int TRTCVideoResolutionModeLandscape = 0;
    public static final int TRTCVideoResolutionModePortrait = 1;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 0;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT = 1;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 1;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 2;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
        public int role = TRTCRoleAnchor;
        public String streamId;
    }

    public static class TRTCVideoEncParam {
        public int videoResolution = TRTC_VIDEO_RESOLUTION_640_360;
        public int videoResolutionMode = TRTCVideoResolutionModePortrait;
        public int videoFps = 15;
        public int videoBitrate = 550;
        public int minVideoBitrate;
        public boolean enableAdjustRes;
    }

    public static class TRTCNetworkQosParam {
        public int preference = TRTC_VIDEO_QOS_PREFERENCE_CLEAR;
    }

    public static class TRTCRenderParams {
        public int mirrorType = TRTC_VIDEO_MIRROR_TYPE_AUTO;
    }

    public static class TRTCPublishCDNParam {
        public int appId;
        public int bizId;
        public String url;
    }

    public static class TRTCMixUser {
        public String userId;
        public String roomId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
    }

    public static class TRTCTranscodingConfig {
        public int mode = TRTC_TranscodingConfigMode_Unknown;
        public String streamId;
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate = 15;
        public int videoGOP = 2;
        public int audioSampleRate = 48000;
        public int audioBitrate = 64;
        public int audioChannels = 1;
        public ArrayList<TRTCMixUser> mixUsers = new ArrayList<>();
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class TRTCTexture {
        public int textureId;
    }

    public static class TRTCVideoFrame {
        public int pixelFormat;
        public int bufferType;
        public TRTCTexture texture = new TRTCTexture();
        public int width;
        public int height;
        public long timestamp;
        public int rotation;
    }
}
