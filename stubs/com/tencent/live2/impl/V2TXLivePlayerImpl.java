// Stand-in for LiteAV's V2 player (com.tencent.live2.impl), a native player: it renders nothing and
// reports connect/loading of a started URL to the observer on the main thread, its first frame (playing) on the
// main thread's next turn, and the stream's picture size whenever the app's server (its cloud mixing) sets it.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    public static final int V2TXLIVE_OK = 0;
    public static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    public static final int V2TXLIVE_ERROR_REFUSED = -3;

    /** Each stream's picture size, as the app's server mixes it (a PK mixes its two anchors side by side). */
    private static final Map<String, int[]> sizes = new ConcurrentHashMap<>();
    private static final Set<V2TXLivePlayerImpl> players = Collections.newSetFromMap(new WeakHashMap<>());

    /** The app's server to the players of stream url: its picture is now width x height (players hear a change only). */
    public static void serverResize(String url, int width, int height) {
        int[] was = sizes.put(url, new int[]{width, height});
        if (was != null && was[0] == width && was[1] == height) return;
        synchronized (players) {
            for (V2TXLivePlayerImpl p : players) p.reportSize(url);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private String playUrl;
    private boolean audioPaused;
    private boolean videoPaused;
    private boolean played;

    public V2TXLivePlayerImpl(Context context) {
        synchronized (players) {
            players.add(this);
        }
    }

    private void reportSize(String url) {
        int[] size = sizes.get(url);
        if (size != null && url.equals(playUrl)) main.post(() -> {
            V2TXLivePlayerObserver o = observer;
            if (o != null && url.equals(playUrl)) o.onVideoResolutionChanged(this, size[0], size[1]);
        });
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
            main.post(() -> {
                V2TXLivePlayerObserver p = observer;
                if (p != null && url.equals(playUrl)) p.onVideoPlaying(this, first, new Bundle());
            });
            reportSize(url);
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

    /** The buffer's bounds in seconds; there is no buffer to size here. */
    @Override
    public int setCacheParams(float minTime, float maxTime) {
        return minTime > 0 && minTime <= maxTime ? V2TXLIVE_OK : V2TXLIVE_ERROR_INVALID_PARAMETER;
    }

    /** The URL being played, or null; for tests. */
    public String getPlayUrl() {
        return playUrl;
    }
}
