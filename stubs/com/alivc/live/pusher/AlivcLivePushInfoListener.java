// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public interface AlivcLivePushInfoListener {
    void onPreviewStarted(AlivcLivePusher pusher);

    void onPreviewStoped(AlivcLivePusher pusher);

    void onPushStarted(AlivcLivePusher pusher);

    void onFirstFramePreviewed(AlivcLivePusher pusher);

    void onPushPauesed(AlivcLivePusher pusher);

    void onPushResumed(AlivcLivePusher pusher);

    void onPushStoped(AlivcLivePusher pusher);

    void onPushRestarted(AlivcLivePusher pusher);

    void onFirstAVFramePushed(AlivcLivePusher pusher);

    void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo info);

    void onSetLiveMixTranscodingConfig(AlivcLivePusher pusher, boolean isSuccess, String url);

    void onDropFrame(AlivcLivePusher pusher, int before, int after);

    void onAdjustFps(AlivcLivePusher pusher, int before, int after);

    void onAdjustBitRate(AlivcLivePusher pusher, int before, int after);
}
