// Stand-in for LiteAV's V2 player (com.tencent.live2.impl), a native player: it renders nothing and
// reports connect/loading/playing of a started URL to the observer on the main thread.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private String playUrl;
    private boolean audioPaused;
    private boolean videoPaused;
    private boolean played;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return V2TXLIVE_OK;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || !url.matches("(?i)(rtmp|https?|trtc|webrtc)://.+")) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        playUrl = url;
        boolean first = !played;
        played = true;
        main.post(() -> {
            V2TXLivePlayerObserver o = observer;
            if (o == null || !url.equals(playUrl)) return;
            o.onConnected(this, new Bundle());
            o.onVideoLoading(this, new Bundle());
            o.onVideoPlaying(this, first, new Bundle());
        });
        return V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playUrl = null;
        return V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playUrl != null ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLIVE_OK;
    }

    /** The URL being played, or null; for tests. */
    public String getPlayUrl() {
        return playUrl;
    }
}
