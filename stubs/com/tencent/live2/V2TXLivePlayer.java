// Stand-in for LiteAV's V2 player interface (com.tencent.live2), native player.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    void setObserver(V2TXLivePlayerObserver observer);

    int setRenderView(TXCloudVideoView view);

    int startLivePlay(String url);

    int stopPlay();

    int isPlaying();

    int pauseAudio();

    int resumeAudio();

    int pauseVideo();

    int resumeVideo();

    int setCacheParams(float minTime, float maxTime);
}
